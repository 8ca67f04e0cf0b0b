// Stand-in for the app's backend server (stubs/server, see README): HTTPS, state in memory, seeded from seed.json.
package com.zalbemex.burn.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The app's backend, small: one tenant configuration per app id, members and their tokens, all in memory and
 * loaded from the seed file (system property {@code burn.server.seed}, default {@code stubs/server/seed.json}).
 * Routes are listed in the constructor, one handler method each; paths are matched after "//" is folded to "/"
 * and a trailing "/" is dropped.
 */
public final class Server {

    public static final String KEYSTORE_PASSWORD = "changeit";
    static final String LOGIN_FAILED = "The credentials entered do not match.";

    /** An issued token pair; the access token stays valid until its own expiry, even after a refresh. */
    public record Token(String accessToken, String refreshToken, String appId, String profileId, long expiresAtMillis) {
        public boolean isExpired() {
            return System.currentTimeMillis() >= expiresAtMillis;
        }
    }

    private interface Handler {
        Reply handle(Request request);
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    private record Request(Matcher path, Map<String, String> query, String authorization, String body, byte[] raw) {
        String segment(int group) {
            return path.group(group);
        }

        Map<String, Object> json() {
            if (body.isBlank()) {
                return new LinkedHashMap<>();
            }
            if (Json.parse(body) instanceof Map<?, ?> map) {
                @SuppressWarnings("unchecked") Map<String, Object> object = (Map<String, Object>) map;
                return object;
            }
            throw new IllegalArgumentException("JSON object expected");
        }
    }

    private record Reply(int status, Object body) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Map<String, Object>> configurations = new LinkedHashMap<>();
    private final List<Map<String, Object>> members = new ArrayList<>();
    private final List<Map<String, Object>> workouts = new ArrayList<>();
    private final Map<String, Token> accessTokens = new LinkedHashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long tokenLifetimeSeconds = 3600;
    private HttpsServer https;
    private ExecutorService executor;

    @SuppressWarnings("unchecked")
    private Server(Map<String, Object> seed) {
        ((Map<String, Object>) seed.get("apps")).forEach((appId, config) -> configurations.put(appId, (Map<String, Object>) config));
        ((List<Object>) seed.get("members")).forEach(member -> members.add((Map<String, Object>) member));
        dashboard = (Map<String, Object>) seed.get("dashboard");
        ((List<Object>) seed.get("workouts")).forEach(w -> workouts.add(seededWorkout((Map<String, Object>) w)));

        route("GET", "/api/app/profile/requestrefreshtoken", this::refreshToken);
        route("GET", "/api/app/([^/]+)/configuration", this::configuration);
        route("POST", "/api/app/([^/]+)/login(?:/[^/]+)?", this::login);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)", this::profile);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/home", this::home);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/barcode", this::barcode);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/travelpass", this::travelPass);
        route("POST", "/api/app/([^/]+)/profile/feedback", this::feedback);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/update", this::updateProfile);
        route("POST", "/api/app/([^/]+)/workout", this::postWorkout);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/recentworkoutcount", this::recentWorkoutCount);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/recentcalories", this::recentCalories);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/recentheartrate", this::recentHeartRate);
        scheduleSeed = seed.get("schedule") instanceof Map<?, ?> m ? (Map<String, Object>) m : Map.of();
        route("GET", "/api/app/([^/]+)/appointments", this::appointments);
        route("GET", "/api/app/([^/]+)/activities", this::activities);
        route("GET", "/api/app/([^/]+)/instructors", this::instructors);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/appointments", this::upcoming);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/appointment/([^/]+)/(book|waitlist|cancel)", this::booking);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/appointment/([^/]+)", this::favourite);
        accountSeed(seed);
        route("GET", "/api/app/enterprise/regions", this::regions);
        route("GET", "/api/app/enterprise/locations", this::enterpriseLocations);
        route("POST", "/api/app/([^/]+)/profile/new", this::register);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/updateimage", this::updateImage);
        route("GET", "/images/profile/([^/]+)\\.png", this::profileImage);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/gdpr", this::gdpr);
        route("POST", "/api/app/([^/]+)/ForgotUsername", this::forgotUsername);
        route("POST", "/api/app/([^/]+)/CreateAccountABC", this::createAccountAbc);
        route("POST", "/api/app/([^/]+)/profile/motionsoftregister", this::motionSoftRegister);
        route("POST", "/api/app/([^/]+)/RetrieveAccountABC", this::retrieveAccountAbc);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/acceptances", this::acceptances);
        loadCommunity(seed);
        route("GET", "/api/app/([^/]+)/leaderboard", this::leaderboard);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/leaderboard", this::leaderboardRank);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/guestpass", this::guestPasses);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/guestpass", this::guestPasses);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/trainers", this::trainers);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/notes/([^/]+)", this::notes);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/notes", this::sendNote);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/refer", this::referMessage);
        profileSeed(seed);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/pastclasses", this::pastClassesPage);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/favorites", this::visitStatistics);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/creditsremaining", this::creditsRemaining);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/changepassword", this::changePassword);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/delete", this::deleteAccount);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/pushnotification", this::pushSettings);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/buylist", this::buyList);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/purchase/([^/]+)", this::purchase);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/paymentoptions", this::paymentOptions);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/updatecreditcard", this::updateCreditCard);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/workout", this::workoutHistory);
        route("POST", "/api/app/([^/]+)/workout/([^/]+)", this::updateWorkout);
        route("POST", "/api/app/([^/]+)/profile/([^/]+)/photo", this::uploadPhoto);
        route("GET", "/api/app/([^/]+)/profile/([^/]+)/photos", this::photos);
        route("GET", "/images/gallery/([^/]+)\\.png", this::galleryImage);
        route("GET", "/fitbit/oauth2/authorize", this::fitbitAuthorize);
        route("POST", "/fitbit/1/user/([^/]+)/activities\\.json", this::fitbitLogActivity);
        route("GET", "/home/redirect", this::portalRedirect);
        route("GET", "/MemberPortal/MyProfile", request -> portalPage(200, "My profile"));
        route("GET", "/webportal/schedulemobile(?:/[^/]+)?", request -> portalPage(200, "Schedule"));
    }

    /** Loads the seed and serves HTTPS on the loopback address; port 0 picks a free port (see {@link #port()}). */
    @SuppressWarnings("unchecked")
    public static Server start(int port) throws IOException, GeneralSecurityException {
        Path seed = Path.of(System.getProperty("burn.server.seed", "stubs/server/seed.json"));
        Server server = new Server((Map<String, Object>) Json.parse(Files.readString(seed)));
        server.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.https.createContext("/", server::exchange);
        server.executor = Executors.newCachedThreadPool();
        server.https.setExecutor(server.executor);
        server.https.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("burn.server.port", 8443);
        Server server = start(port);
        System.out.println("Burn stand-in server on https://localhost:" + server.port() + " (keystore " + keystorePath() + ")");
        // the server's threads keep the JVM running until it is killed
    }

    public void stop() {
        https.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return https.getAddress().getPort();
    }

    /** The PKCS12 file holding the server's key; the app's JVM uses it as its trust store. */
    public static Path keystorePath() {
        return Path.of(System.getProperty("burn.server.keystore", "target/server-keystore.p12"));
    }

    /** The stored member record (APPID, USERNAME, PASSWORD, profile) with this user name, or null. */
    public synchronized Map<String, Object> member(String username) {
        return members.stream().filter(m -> username.equalsIgnoreCase((String) m.get("USERNAME"))).findFirst().orElse(null);
    }

    /** The configuration document served for this app id; changes to it show in the next answer. */
    public synchronized Map<String, Object> configuration(String appId) {
        return configurations.get(appId);
    }

    /** Every access token issued so far, oldest first. */
    public synchronized List<Token> tokens() {
        return new ArrayList<>(accessTokens.values());
    }

    // ---- routes ----

    private Reply configuration(Request request) {
        Map<String, Object> configuration = configurations.get(request.segment(1));
        return configuration == null ? unknownApp() : new Reply(200, configuration);
    }

    private Reply login(Request request) {
        String appId = request.segment(1);
        if (!configurations.containsKey(appId)) {
            return unknownApp();
        }
        Map<String, Object> body = request.json();
        Map<String, Object> member = findMember(appId, m -> String.valueOf(body.get("USERNAME")).equalsIgnoreCase((String) m.get("USERNAME")));
        if (member == null || !member.get("PASSWORD").equals(body.get("PASSWORD"))) {
            return new Reply(200, message(LOGIN_FAILED));
        }
        Map<String, Object> profile = profileOf(member);
        Map<String, Object> reply = tokenJson(issueToken(appId, String.valueOf(profile.get("PROFILEID"))));
        reply.put("BARCODEID", profile.get("BARCODEID"));
        reply.put("message", "Login successful");
        reply.put("profile", profile);
        return new Reply(200, reply);
    }

    private Reply profile(Request request) {
        String appId = request.segment(1);
        String profileId = request.segment(2);
        if (!configurations.containsKey(appId)) {
            return unknownApp();
        }
        Token token = bearerToken(request, appId);
        if (token == null) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        Map<String, Object> member = findMember(appId, m -> profileId.equals(String.valueOf(profileOf(m).get("PROFILEID"))));
        if (member == null) {
            return new Reply(404, message("Unknown profile " + profileId));
        }
        if (!token.profileId().equals(profileId)) {
            return new Reply(403, message("The access token belongs to another profile"));
        }
        return new Reply(200, List.of(profileOf(member)));
    }

    private Reply refreshToken(Request request) {
        Token old = refreshTokens.remove(request.query().getOrDefault("refreshToken", ""));
        if (old == null) {
            return new Reply(500, message("Unknown refresh token"));
        }
        return new Reply(200, tokenJson(issueToken(old.appId(), old.profileId())));
    }

    // ---- state helpers ----

    private Map<String, Object> findMember(String appId, Predicate<Map<String, Object>> test) {
        return members.stream().filter(m -> appId.equals(m.get("APPID")) && test.test(m)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> profileOf(Map<String, Object> member) {
        return (Map<String, Object>) member.get("profile");
    }

    private Token issueToken(String appId, String profileId) {
        long expiresAt = System.currentTimeMillis() + tokenLifetimeSeconds * 1000;
        Token token = new Token(randomString(), randomString(), appId, profileId, expiresAt);
        accessTokens.put(token.accessToken(), token);
        refreshTokens.put(token.refreshToken(), token);
        return token;
    }

    private Map<String, Object> tokenJson(Token token) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("AccessToken", token.accessToken());
        json.put("RefreshToken", token.refreshToken());
        json.put("ExpiresIn", tokenLifetimeSeconds);
        return json;
    }

    /** The valid, unexpired token of this app named by the "Authorization: Bearer" header, or null. */
    private Token bearerToken(Request request, String appId) {
        String header = request.authorization();
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        Token token = accessTokens.get(header.substring("Bearer ".length()).trim());
        return token == null || token.isExpired() || !token.appId().equals(appId) ? null : token;
    }

    private String randomString() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Map<String, Object> message(String text) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("message", text);
        return json;
    }

    private static Reply unknownApp() {
        return new Reply(404, message("Unknown app id"));
    }

    // ---- HTTP plumbing ----

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (IllegalArgumentException e) {
            reply = new Reply(400, message(e.getMessage()));
        } catch (RuntimeException e) {
            reply = new Reply(500, message(e.toString()));
        }
        byte[] bytes = reply.body() instanceof Raw raw ? raw.bytes() : Json.write(reply.body()).getBytes(UTF_8);
        if (reply.status() == 302) {
            exchange.getResponseHeaders().set("Location", new String(bytes, UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.body() instanceof Raw raw ? raw.contentType() : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws IOException {
        // the raw target: URI would read a leading "//" as the start of a host name
        String target = exchange.getRequestURI().toString();
        int q = target.indexOf('?');
        String path = URI.create((q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/")).getPath();
        String rawQuery = q < 0 ? null : target.substring(q + 1);
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, UTF_8);
        for (Route route : routes) {
            Matcher matcher = route.path().matcher(path);
            if (route.method().equals(exchange.getRequestMethod()) && matcher.matches()) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                return route.handler().handle(new Request(matcher, query(rawQuery), authorization, body, raw));
            }
        }
        return new Reply(404, message("No route for " + exchange.getRequestMethod() + " " + path));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return query;
    }

    // ---- TLS ----

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        Path keystore = keystorePath();
        if (!Files.exists(keystore)) {
            createKeystore(keystore);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            store.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, KEYSTORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Makes the key with keytool into a temporary file, then moves it in place unless another server was quicker. */
    private static void createKeystore(Path keystore) throws IOException {
        Path dir = keystore.toAbsolutePath().getParent();
        Files.createDirectories(dir);
        Path tmp = dir.resolve(keystore.getFileName() + "." + ProcessHandle.current().pid() + ".tmp");
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-keystore", tmp.toString(), "-storetype", "PKCS12",
                "-storepass", KEYSTORE_PASSWORD, "-keypass", KEYSTORE_PASSWORD, "-alias", "burn", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1").redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while running keytool", e);
        }
        try {
            Files.move(tmp, keystore);
        } catch (FileAlreadyExistsException e) {
            Files.delete(tmp);
        }
    }
    // ---- schedule: class types, instructors, class sessions with capacity, bookings, favourites ----

    private static final java.time.format.DateTimeFormatter SERVER_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private final Map<String, Object> scheduleSeed;
    private final java.time.LocalDateTime scheduleStart = java.time.LocalDateTime.now().withSecond(0).withNano(0)
            .minusMinutes(java.time.LocalDateTime.now().getMinute() % 15);
    /** Bookings per appointment id: {PROFILEID, WAITLIST}; TAKEN seed places are held by "other" members. */
    private final Map<Long, List<Map<String, Object>>> sessionBookings = new HashMap<>();
    private final Map<String, java.util.Set<Long>> favourites = new HashMap<>();

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> scheduleList(String key) {
        return (List<Map<String, Object>>) scheduleSeed.getOrDefault(key, List.of());
    }

    private static long whole(Object value) {
        return value instanceof Number n ? n.longValue() : Long.parseLong(String.valueOf(value));
    }

    private Map<String, Object> byId(String list, String key, long id) {
        return scheduleList(list).stream().filter(m -> whole(m.get(key)) == id).findFirst().orElse(null);
    }

    private java.time.LocalDateTime startOf(Map<String, Object> session) {
        return scheduleStart.plusMinutes(whole(session.get("STARTSINMINUTES")));
    }

    /** The bookings of a session, the seed's TAKEN places first (held by profile "0"), then its MEMBERS. */
    private List<Map<String, Object>> bookingsOf(Map<String, Object> session) {
        return sessionBookings.computeIfAbsent(whole(session.get("APPOINTMENTID")), id -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (long i = 0; i < whole(session.get("TAKEN")); i++) {
                list.add(new LinkedHashMap<>(Map.of("PROFILEID", "0", "WAITLIST", false)));
            }
            for (Object member : (List<?>) session.getOrDefault("MEMBERS", List.of())) {
                list.add(new LinkedHashMap<>(Map.of("PROFILEID", String.valueOf(member), "WAITLIST", false)));
            }
            return list;
        });
    }

    private Map<String, Object> bookingOf(Map<String, Object> session, String profileId) {
        return bookingsOf(session).stream().filter(b -> profileId.equals(b.get("PROFILEID"))).findFirst().orElse(null);
    }

    /** A session as the schedule lists show it to this member. */
    private Map<String, Object> sessionJson(Map<String, Object> session, String profileId) {
        Map<String, Object> activity = byId("activities", "ACTIVITYID", whole(session.get("ACTIVITYID")));
        Map<String, Object> instructor = byId("instructors", "INSTRUCTORID", whole(session.get("INSTRUCTORID")));
        List<Map<String, Object>> all = bookingsOf(session);
        List<Map<String, Object>> waiting = all.stream().filter(b -> Boolean.TRUE.equals(b.get("WAITLIST"))).toList();
        long booked = all.size() - waiting.size();
        long capacity = whole(session.get("MAXCAPACITY"));
        Map<String, Object> mine = bookingOf(session, profileId);
        java.time.LocalDateTime start = startOf(session);
        boolean waitlistAvailable = Boolean.TRUE.equals(session.get("ISWAITLISTAVAILABLE"));
        String status = !start.isAfter(java.time.LocalDateTime.now()) ? "not-bookable" : mine != null ? "modify"
                : booked < capacity ? "bookable" : waitlistAvailable ? "waitlist" : "full";
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("APPOINTMENTID", session.get("APPOINTMENTID"));
        json.put("NAME", activity.get("ACTIVITYNAME"));
        json.put("DESCRIPTION", activity.get("DESCRIPTION"));
        json.put("ACTIVITYID", session.get("ACTIVITYID"));
        json.put("APPICON", activity.get("APPICON"));
        json.put("APPIMAGE", activity.get("APPIMAGE"));
        json.put("FACILITYLOCATIONID", session.get("FACILITYLOCATIONID"));
        json.put("INSTRUCTORID", session.get("INSTRUCTORID"));
        json.put("INSTRUCTORFIRSTNAME", instructor.get("FIRSTNAME"));
        json.put("INSTRUCTORLASTNAME", instructor.get("LASTNAME"));
        json.put("INSTRUCTORIMAGE", instructor.get("IMAGE"));
        json.put("STARTDATETIME", start.format(SERVER_TIME));
        json.put("ENDDATETIME", start.plusMinutes(whole(session.get("LENGTHMINUTES"))).format(SERVER_TIME));
        json.put("ACTIVE", true);
        json.put("ISAVAILABLE", booked < capacity);
        json.put("ISWAITLISTAVAILABLE", waitlistAvailable);
        json.put("MAXCAPACITY", capacity);
        json.put("TOTALBOOKED", booked);
        json.put("TOTALBOOKEDWAITLIST", waiting.size());
        json.put("OPENSPOTS", String.valueOf(Math.max(0, capacity - booked)));
        json.put("BOOKEDSPOTS", String.valueOf(booked));
        json.put("WAITLISTSIZE", String.valueOf(waiting.size()));
        json.put("ISENROLLED", mine != null);
        json.put("WAITLIST", mine != null && Boolean.TRUE.equals(mine.get("WAITLIST")));
        json.put("WAITLISTPOSITION", mine != null && Boolean.TRUE.equals(mine.get("WAITLIST")) ? waiting.indexOf(mine) + 1 : 0);
        boolean spot = mine != null && !Boolean.TRUE.equals(mine.get("WAITLIST")) && Boolean.TRUE.equals(session.get("SPOTS"));
        json.put("SPOTNUMBER", spot ? String.valueOf(all.indexOf(mine) + 1) : "0");
        json.put("ALLOWRESERVATION", true);
        json.put("ISFAVORITE", favourites.getOrDefault(profileId, java.util.Set.of()).contains(whole(session.get("APPOINTMENTID"))));
        json.put("BOOKINGSTATUS", status);
        return json;
    }

    /** The member the bearer token names, or null (the caller answers 401). */
    private String caller(Request request) {
        Token token = bearerToken(request, request.segment(1));
        return token == null ? null : token.profileId();
    }

    private Reply appointments(Request request) {
        String profileId = caller(request);
        if (profileId == null) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        Map<String, String> q = request.query();
        java.time.LocalDate from = java.time.LocalDate.parse(q.get("startdate"));
        java.time.LocalDate to = java.time.LocalDate.parse(q.get("enddate"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> session : scheduleList("sessions")) {
            java.time.LocalDate day = startOf(session).toLocalDate();
            if (String.valueOf(session.get("FACILITYLOCATIONID")).equals(q.get("facilityLocationID")) && !day.isBefore(from) && !day.isAfter(to)
                    && (!q.containsKey("instructorID") || String.valueOf(session.get("INSTRUCTORID")).equals(q.get("instructorID")))
                    && (!q.containsKey("activityID") || String.valueOf(session.get("ACTIVITYID")).equals(q.get("activityID")))) {
                Map<String, Object> json = sessionJson(session, profileId);
                if (!"true".equals(q.get("favorites")) || Boolean.TRUE.equals(json.get("ISFAVORITE"))) {
                    list.add(json);
                }
            }
        }
        list.sort(java.util.Comparator.comparing(m -> (String) m.get("STARTDATETIME")));
        return new Reply(200, list);
    }

    /** The class types that have sessions at the location. */
    private Reply activities(Request request) {
        String location = request.query().get("facilityLocationID");
        return new Reply(200, scheduleList("activities").stream().filter(a -> scheduleList("sessions").stream().anyMatch(s ->
                String.valueOf(s.get("FACILITYLOCATIONID")).equals(location) && whole(s.get("ACTIVITYID")) == whole(a.get("ACTIVITYID")))).toList());
    }

    private Reply instructors(Request request) {
        String location = request.query().get("facilityLocationID");
        return new Reply(200, scheduleList("instructors").stream().filter(i -> String.valueOf(i.get("FACILITYLOCATIONID")).equals(location)).toList());
    }

    /** The member's bookings (places and waitlist) of classes still to come, soonest first. */
    private Reply upcoming(Request request) {
        String profileId = caller(request);
        if (profileId == null || !profileId.equals(request.segment(2))) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        return new Reply(200, upcomingClasses(profileId));
    }

    private List<Map<String, Object>> upcomingClasses(String profileId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> session : scheduleList("sessions")) {
            if (startOf(session).isAfter(java.time.LocalDateTime.now()) && bookingOf(session, profileId) != null) {
                list.add(sessionJson(session, profileId));
            }
        }
        list.sort(java.util.Comparator.comparing(m -> (String) m.get("STARTDATETIME")));
        return list;
    }

    /** Whether the member holds a place (not a waitlist one) in the session. */
    private boolean hasPlace(Map<String, Object> session, String profileId) {
        Map<String, Object> mine = bookingOf(session, profileId);
        return mine != null && !Boolean.TRUE.equals(mine.get("WAITLIST"));
    }

    /** book / waitlist answer as SendNotesParser reads (APPOINTMENTID, or Message); cancel as ClassDeleteParser. */
    private Reply booking(Request request) {
        String profileId = caller(request);
        if (profileId == null || !profileId.equals(request.segment(2))) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        Map<String, Object> session = byId("sessions", "APPOINTMENTID", Long.parseLong(request.segment(3)));
        String action = request.segment(4);
        if (session == null) {
            return new Reply(200, Map.of("Message", "Unknown class", "success", false, "message", "Unknown class"));
        }
        Map<String, Object> json = sessionJson(session, profileId);
        Map<String, Object> mine = bookingOf(session, profileId);
        if (action.equals("cancel")) {
            if (mine == null) {
                return new Reply(200, Map.of("success", false, "message", "You are not booked into this class."));
            }
            bookingsOf(session).remove(mine);
            return new Reply(200, Map.of("success", true, "message", "Your class has been cancelled."));
        }
        String refusal = !"bookable".equals(json.get("BOOKINGSTATUS")) && !"waitlist".equals(json.get("BOOKINGSTATUS"))
                ? "This class can't be booked." : action.equals("book") && !"bookable".equals(json.get("BOOKINGSTATUS"))
                ? "This class is full." : action.equals("waitlist") && !"waitlist".equals(json.get("BOOKINGSTATUS"))
                ? "This class has places; book it instead." : null;
        if (refusal != null) {
            return new Reply(200, Map.of("Message", refusal));
        }
        bookingsOf(session).add(new LinkedHashMap<>(Map.of("PROFILEID", profileId, "WAITLIST", action.equals("waitlist"))));
        return new Reply(200, sessionJson(session, profileId));
    }

    /** ?isfavorite=true|false marks a class as one of the member's favourites (the app ignores the body). */
    private Reply favourite(Request request) {
        String profileId = caller(request);
        if (profileId == null || !profileId.equals(request.segment(2))) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        java.util.Set<Long> set = favourites.computeIfAbsent(profileId, p -> new java.util.HashSet<>());
        long id = Long.parseLong(request.segment(3));
        if (Boolean.parseBoolean(request.query().get("isfavorite"))) {
            set.add(id);
        } else {
            set.remove(id);
        }
        return new Reply(200, message("successfully updated"));
    }

    /** The class sessions as stored (seed key "schedule", "sessions"); changes show in the next answer. */
    public synchronized List<Map<String, Object>> sessions() {
        return scheduleList("sessions");
    }

    /** What a session holds now, as a member other than its bookers sees it (tests read places from it). */
    public synchronized Map<String, Object> session(long appointmentId) {
        return sessionJson(byId("sessions", "APPOINTMENTID", appointmentId), "");
    }

    /** The member's booking of the session ({PROFILEID, WAITLIST}) or null. */
    public synchronized Map<String, Object> booking(long appointmentId, String profileId) {
        return bookingOf(byId("sessions", "APPOINTMENTID", appointmentId), profileId);
    }

    public synchronized boolean isFavourite(String profileId, long appointmentId) {
        return favourites.getOrDefault(profileId, java.util.Set.of()).contains(appointmentId);
    }

    // ---- dashboard: home data, barcode, travel pass, feedback (seed key "dashboard") ----

    private final Map<String, Object> dashboard;

    /** A list of the dashboard state ("feedback"); changes show in the next answer. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> dashboardList(String name) {
        return (List<Map<String, Object>>) dashboard.get(name);
    }

    /** The member of this app whose profile id the request names, when the bearer token is that member's; else null. */
    private Map<String, Object> signedInMember(Request request, String appId, String profileId) {
        Token token = bearerToken(request, appId);
        if (token == null || !token.profileId().equals(profileId)) {
            return null;
        }
        return findMember(appId, m -> profileId.equals(String.valueOf(profileOf(m).get("PROFILEID"))));
    }

    private static Reply notSignedIn() {
        return new Reply(401, message("Missing, unknown or expired access token"));
    }

    /** The member's next class (earliest booked session still to start), their workout counts and leaderboard place. */
    private Reply home(Request request) {
        String appId = request.segment(1);
        String profileId = request.segment(2);
        Map<String, Object> member = signedInMember(request, appId, profileId);
        if (member == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> upcoming = upcomingClasses(profileId);
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("nextworkout", upcoming.isEmpty() ? "" : upcoming.get(0));
        int[] counts = new int[4];
        Map<String, Integer> monthPoints = new LinkedHashMap<>();
        for (Map<String, Object> workout : workouts) {
            long daysAgo = java.time.Duration.between(dateTime(workout.get("DATECOMPLETED")), LocalDateTime.now()).toDays();
            boolean inside = Boolean.TRUE.equals(workout.get("CHECKEDIN"));
            if (daysAgo < 30) {
                monthPoints.merge(String.valueOf(workout.get("PROFILEID")), ((Number) workout.get("POINTS")).intValue(), Integer::sum);
            }
            if (profileId.equals(workout.get("PROFILEID"))) {
                counts[inside ? 0 : 1] += daysAgo < 7 ? 1 : 0;
                counts[inside ? 2 : 3] += daysAgo < 30 ? 1 : 0;
            }
        }
        Map<String, Object> recent = new LinkedHashMap<>();
        recent.put("INSIDEWEEK", counts[0]);
        recent.put("OUTSIDEWEEK", counts[1]);
        recent.put("INSIDEMONTH", counts[2]);
        recent.put("OUTSIDEMONTH", counts[3]);
        home.put("recentworkoutcount", recent);
        int points = monthPoints.getOrDefault(profileId, 0);
        Map<String, Object> profile = profileOf(member);
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("PROFILEID", Integer.parseInt(profileId));
        position.put("FIRSTNAME", profile.get("FIRSTNAME"));
        position.put("LASTNAME", profile.get("LASTNAME"));
        position.put("NICKNAME", profile.get("NICKNAME"));
        position.put("POINTS", points);
        position.put("RANK", 1 + (int) monthPoints.values().stream().filter(p -> p > points).count());
        position.put("SIZE", monthPoints.size());
        home.put("leaderboardposition", position);
        return new Reply(200, home);
    }

    private Reply barcode(Request request) {
        Map<String, Object> member = signedInMember(request, request.segment(1), request.segment(2));
        if (member == null) {
            return notSignedIn();
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Success", true);
        reply.put("Data", profileOf(member).get("BARCODEID"));
        return new Reply(200, reply);
    }

    @SuppressWarnings("unchecked")
    private Reply travelPass(Request request) {
        Map<String, Object> member = signedInMember(request, request.segment(1), request.segment(2));
        if (member == null) {
            return notSignedIn();
        }
        Map<String, Object> pass = ((Map<String, Map<String, Object>>) dashboard.get("travelpasses")).get(request.segment(2));
        return new Reply(200, pass == null ? message("You have no travel pass.") : pass);
    }

    private Reply feedback(Request request) {
        String appId = request.segment(1);
        Map<String, Object> body = request.json();
        String profileId = String.valueOf(body.get("PROFILEID"));
        if (signedInMember(request, appId, profileId) == null) {
            return notSignedIn();
        }
        if (String.valueOf(body.getOrDefault("COMMENT", "")).isBlank()) {
            return new Reply(200, message("Please enter your feedback."));
        }
        Map<String, Object> record = new LinkedHashMap<>(body);
        record.put("FEEDBACKID", String.valueOf(dashboardList("feedback").size() + 1));
        dashboardList("feedback").add(record);
        return new Reply(200, record);
    }

    // ---- workouts and heart-rate devices ----

    private static final String[] ZONE_KEYS = {"TIME", "CALORIES", "RPMTIME", "RPMCALORIES", "PTPTIME"};

    /** The stored workouts (the seed's, then those posted, in the order they came), as answered to the app. */
    public synchronized List<Map<String, Object>> workouts() {
        return workouts;
    }

    /** The member's profile changed through the app (the paired heart-rate device's serial and type). */
    private Reply updateProfile(Request request) {
        Token token = bearerToken(request, request.segment(1));
        if (token == null || !token.profileId().equals(request.segment(2))) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        Map<String, Object> profile = profileOf(findMember(token.appId(), m -> token.profileId().equals(String.valueOf(profileOf(m).get("PROFILEID")))));
        Map<String, Object> body = request.json();
        body.remove("sendEmail");
        body.remove("PROFILEID");
        if (!String.valueOf(body.get("BIRTHDATE")).matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            body.remove("BIRTHDATE");
        }
        profile.putAll(body);
        request.query().forEach(profile::put);
        Map<String, Object> reply = message("Profile has been successfully updated.");
        reply.put("profile", profile);
        return new Reply(200, reply);
    }

    /** Stores a finished workout; one that overlaps a booked class is refused unless the app says to ignore that. */
    private Reply postWorkout(Request request) {
        Token token = bearerToken(request, request.segment(1));
        if (token == null) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        Map<String, Object> body = request.json();
        LocalDateTime start = dateTime(body.get("STARTDATETIME"));
        LocalDateTime end = dateTime(body.get("ENDDATETIME"));
        Map<String, Object> booking = scheduleList("sessions").stream().filter(s -> hasPlace(s, token.profileId())
                && start.isBefore(startOf(s).plusMinutes(whole(s.get("LENGTHMINUTES")))) && startOf(s).isBefore(end))
                .findFirst().map(s -> sessionJson(s, token.profileId())).orElse(null);
        if (booking != null && !"true".equals(request.query().get("ignoreOverlappingAppointments"))) {
            Map<String, Object> refusal = message("This workout overlaps " + booking.get("NAME") + ", which you booked. Save it anyway?");
            refusal.put("error", "Overlapping appointment");
            return new Reply(200, refusal);
        }
        Map<String, Object> workout = new LinkedHashMap<>(body);
        workout.put("PROFILEID", token.profileId());
        workout.put("PROFILEAPPOINTMENTID", String.valueOf(9001 + workouts.size()));
        workout.put("APPOINTMENTID", booking == null ? "" : booking.get("APPOINTMENTID"));
        workout.put("CHECKEDIN", booking != null);
        workout.put("DATECOMPLETED", end.format(SERVER_TIME));
        zoneFigures(workout);
        workout.put("POINTS", (long) number(body.get("TOTALPOINTS")));
        workouts.add(workout);
        List<Map<String, Object>> sameClass = workouts.stream().filter(w -> booking != null && booking.get("APPOINTMENTID").equals(w.get("APPOINTMENTID")))
                .sorted((a, b) -> Long.compare((long) b.get("POINTS"), (long) a.get("POINTS"))).toList();
        workout.put("RANK", booking == null ? "0" : String.valueOf(sameClass.indexOf(workout) + 1));
        workout.put("PARTICIPANTS", String.valueOf(sameClass.size()));
        return new Reply(200, workout);
    }

    /** The workout's zone figures as whole numbers, 0 where none is given. */
    private static void zoneFigures(Map<String, Object> workout) {
        for (int zone = 0; zone < 5; zone++) {
            for (String key : ZONE_KEYS) {
                workout.put("ZONE" + zone + key, (long) number(workout.get("ZONE" + zone + key)));
            }
        }
    }

    /**
     * A workout of the seed (key "workouts") in the posted ones' shape; one given STARTSINMINUTES (after the server's start,
     * as the schedule's sessions) starts then and is completed after its zone times.
     */
    private Map<String, Object> seededWorkout(Map<String, Object> seeded) {
        Map<String, Object> workout = new LinkedHashMap<>(seeded);
        zoneFigures(workout);
        if (workout.remove("STARTSINMINUTES") instanceof Number minutes) {
            LocalDateTime start = scheduleStart.plusMinutes(minutes.longValue());
            long seconds = 0;
            for (int zone = 0; zone < 5; zone++) {
                seconds += (long) workout.get("ZONE" + zone + "TIME");
            }
            workout.put("STARTDATETIME", start.format(SERVER_TIME));
            workout.put("DATECOMPLETED", start.plusSeconds(seconds).format(SERVER_TIME));
        }
        return workout;
    }

    private Reply recentWorkoutCount(Request request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String range : new String[]{"WEEK", "MONTH"}) {
            List<Map<String, Object>> list = recentWorkouts(request, range);
            if (list == null) {
                return new Reply(401, message("Missing, unknown or expired access token"));
            }
            long inside = list.stream().filter(w -> Boolean.TRUE.equals(w.get("CHECKEDIN"))).count();
            long outside = list.size() - inside;
            reply.put("INSIDE" + range, inside);
            reply.put("OUTSIDE" + range, outside);
        }
        return new Reply(200, reply);
    }

    private Reply recentCalories(Request request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String range : new String[]{"WEEK", "MONTH"}) {
            List<Map<String, Object>> list = recentWorkouts(request, range);
            if (list == null) {
                return new Reply(401, message("Missing, unknown or expired access token"));
            }
            List<Long> calories = list.stream().map(w -> {
                long sum = 0;
                for (int zone = 0; zone < 5; zone++) {
                    sum += (long) w.get("ZONE" + zone + "CALORIES");
                }
                return sum;
            }).toList();
            long total = calories.stream().mapToLong(Long::longValue).sum();
            reply.put(range + "TOTAL", total);
            reply.put(range + "AVERAGE", calories.isEmpty() ? 0 : Math.round((double) total / calories.size()));
            reply.put(range + "HIGH", calories.stream().mapToLong(Long::longValue).max().orElse(0));
        }
        return new Reply(200, reply);
    }

    private Reply recentHeartRate(Request request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String range : new String[]{"WEEK", "MONTH"}) {
            List<Map<String, Object>> list = recentWorkouts(request, range);
            if (list == null) {
                return new Reply(401, message("Missing, unknown or expired access token"));
            }
            for (int zone = 0; zone < 5; zone++) {
                String key = "ZONE" + zone;
                reply.put(range + key + "TIME", list.stream().mapToLong(w -> (long) w.get(key + "TIME")).sum());
                reply.put(range + zone + "RPMTIME", list.stream().mapToLong(w -> (long) w.get(key + "RPMTIME")).sum());
            }
            reply.put(range + "AVERAGEHR", Math.round(list.stream().mapToDouble(w -> number(w.get("AVGHEARTRATE"))).average().orElse(0)));
            reply.put(range + "MAXHR", (long) list.stream().mapToDouble(w -> number(w.get("MAXHEARTRATE"))).max().orElse(0));
        }
        return new Reply(200, reply);
    }

    /** The member's workouts that ended in the last 7 (WEEK) or 30 (MONTH) days; null without a valid token. */
    private List<Map<String, Object>> recentWorkouts(Request request, String range) {
        Token token = bearerToken(request, request.segment(1));
        if (token == null || !token.profileId().equals(request.segment(2))) {
            return null;
        }
        LocalDateTime since = LocalDateTime.now().minusDays(range.equals("WEEK") ? 7 : 30);
        return workouts.stream().filter(w -> token.profileId().equals(w.get("PROFILEID"))
                && dateTime(w.get("DATECOMPLETED")).isAfter(since)).toList();
    }

    private static LocalDateTime dateTime(Object text) {
        return LocalDateTime.parse(String.valueOf(text).replace(' ', 'T'));
    }

    private static double number(Object value) {
        return value == null || String.valueOf(value).isBlank() ? 0 : Double.parseDouble(String.valueOf(value));
    }

    // ---- account: regions, sign-up, member sign-up, photo, GDPR, recovery (seed key "account") ----

    /** A body sent as it is (plain text, an image) instead of JSON. */
    public record Raw(String contentType, byte[] bytes) {
        static Raw text(String text) {
            return new Raw("text/plain; charset=utf-8", text.getBytes(UTF_8));
        }
    }

    static final String REGISTERED = "You have successfully registered.";
    static final String MEMBER_REGISTERED = "You have registered! You can now log in with your username.";

    private Map<String, Object> facilities = new LinkedHashMap<>();
    private final List<Map<String, Object>> studioMembers = new ArrayList<>();
    private final Map<String, byte[]> profileImages = new HashMap<>();

    /** The extra tenants (each a copy of its "base" configuration with its own keys), the facilities and the studio's own member records. */
    @SuppressWarnings("unchecked")
    private void accountSeed(Map<String, Object> seed) {
        Map<String, Object> account = (Map<String, Object>) seed.get("account");
        ((Map<String, Object>) account.get("apps")).forEach((appId, keys) -> {
            Map<String, Object> config = new LinkedHashMap<>(configurations.get((String) ((Map<String, Object>) keys).get("base")));
            config.putAll((Map<String, Object>) keys);
            config.remove("base");
            config.put("APPID", appId);
            configurations.put(appId, config);
        });
        facilities = (Map<String, Object>) account.get("facilities");
        ((List<Object>) account.get("studioMembers")).forEach(m -> studioMembers.add(new LinkedHashMap<>((Map<String, Object>) m)));
    }

    /** The stored profile image of this profile id, or null. */
    public synchronized byte[] profileImage(String profileId) {
        return profileImages.get(profileId);
    }

    /** Every app id with its facility: the region list of an enterprise build. */
    private Reply regions(Request request) {
        List<Object> regions = new ArrayList<>();
        configurations.forEach((appId, config) -> {
            Object facility = facilities.get(String.valueOf(config.get("FACILITYID")));
            if (facility == null) {
                return;
            }
            Map<String, Object> appConfiguration = new LinkedHashMap<>();
            for (String key : List.of("FACILITYID", "APPID", "LOGO", "THEMECOLOR", "LEADERBOARDUNIT", "WEEKLYGOALMINIMUM")) {
                appConfiguration.put(key, config.get(key));
            }
            Map<String, Object> region = new LinkedHashMap<>();
            region.put("facility", facility);
            region.put("appConfiguration", appConfiguration);
            regions.add(region);
        });
        return new Reply(200, regions);
    }

    /** Every location of every app, with the app it belongs to. */
    @SuppressWarnings("unchecked")
    private Reply enterpriseLocations(Request request) {
        List<Object> locations = new ArrayList<>();
        configurations.forEach((appId, config) -> ((List<Object>) config.get("LOCATIONS")).forEach(location -> {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("APPID", appId);
            entry.put("FacilityLocation", location);
            locations.add(entry);
        }));
        return new Reply(200, locations);
    }

    /** Stores a new member from the sign-up form; the login (USERNAME) must be free. */
    @SuppressWarnings("unchecked")
    private Reply register(Request request) {
        String appId = request.segment(1);
        if (!configurations.containsKey(appId)) {
            return unknownApp();
        }
        Map<String, Object> body = request.json();
        Map<String, Object> login = (Map<String, Object>) body.getOrDefault("login", Map.of());
        String username = String.valueOf(login.getOrDefault("USERNAME", "")).trim();
        String password = String.valueOf(login.getOrDefault("PASSWORD", ""));
        if (username.isEmpty() || password.isEmpty()) {
            return new Reply(200, message("A username and a password are needed."));
        }
        if (findMember(appId, m -> username.equalsIgnoreCase((String) m.get("USERNAME"))) != null) {
            return new Reply(200, message("An account with the username " + username + " already exists."));
        }
        Map<String, Object> profile = new LinkedHashMap<>(body);
        profile.remove("login");
        profile.remove("sendEmail");
        profile.put("BIRTHDATE", isoDate(String.valueOf(body.getOrDefault("BIRTHDATE", ""))));
        for (String key : List.of("OPTIN", "SCREENOPTIN", "SHOERENTAL", "ACTIVE", "USEPROFILEZONES", "CHALLENGEOPTIN", "FIRSTTIMEVISITOR", "ISVIP")) {
            profile.put(key, Boolean.parseBoolean(String.valueOf(body.get(key))));
        }
        for (String key : List.of("WEIGHT", "HEIGHTFEET", "HEIGHTINCHES", "MAXHEARTRATEOVERRIDE")) {
            profile.put(key, wholeOrZero(body.get(key)));
        }
        for (int zone = 0; zone < 5; zone++) {
            profile.put("HRZONE" + zone + "START", wholeOrZero(body.get("HRZONE" + zone + "START")));
            profile.put("HRZONE" + zone + "END", wholeOrZero(body.get("HRZONE" + zone + "END")));
        }
        if (request.query().containsKey("DEVICEID")) {
            profile.put("DEVICEID", request.query().get("DEVICEID"));
            profile.put("DEVICETYPE", request.query().get("DEVICETYPE"));
        }
        return new Reply(200, memberReply(REGISTERED, addMember(appId, username, password, profile)));
    }

    private Reply updateImage(Request request) {
        Map<String, Object> profile = ownProfile(request);
        if (profile == null) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        byte[] image = Base64.getMimeDecoder().decode(String.valueOf(request.json().getOrDefault("base64string", "")));
        if (image.length < 8 || (image[1] != 'P' || image[2] != 'N' || image[3] != 'G')) {
            return new Reply(200, message("The image must be a PNG picture."));
        }
        String profileId = String.valueOf(profile.get("PROFILEID"));
        profileImages.put(profileId, image);
        String url = "https://localhost:" + port() + "/images/profile/" + profileId + ".png";
        profile.put("IMAGE", url);
        Map<String, Object> reply = message("Your profile picture has been updated.");
        reply.put("url", url);
        return new Reply(200, reply);
    }

    private Reply profileImage(Request request) {
        byte[] image = profileImages.get(request.segment(1));
        return image == null ? new Reply(404, message("No image")) : new Reply(200, new Raw("image/png", image));
    }

    private Reply gdpr(Request request) {
        Map<String, Object> profile = ownProfile(request);
        if (profile == null) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        profile.put("GDPROPTIN", true);
        return new Reply(200, Raw.text("true"));
    }

    /** The member's username for the email, in plain text (the app wraps it as {"message": ...}). */
    private Reply forgotUsername(Request request) {
        String email = request.query().getOrDefault("email", "");
        Map<String, Object> member = findMember(request.segment(1), m -> email.equalsIgnoreCase(String.valueOf(profileOf(m).get("EMAIL"))));
        return new Reply(200, Raw.text(member == null ? "We could not find an account with the email " + email + "."
                : "Your username is " + member.get("USERNAME") + ". We have emailed you a link to reset your password."));
    }

    /** An app account for an ABC Financial member, found by agreement number and barcode. */
    private Reply createAccountAbc(Request request) {
        Map<String, Object> body = request.json();
        Map<String, Object> studioMember = studioMember(request.segment(1), "ABC",
                m -> m.get("agreementNumber").equals(body.get("agreementNumber")) && m.get("barcode").equals(body.get("barcode")));
        if (studioMember == null) {
            return new Reply(200, message("The agreement number and barcode do not match our records."));
        }
        return studioMemberAccount(request.segment(1), studioMember, String.valueOf(body.get("username")),
                String.valueOf(body.get("password")), String.valueOf(body.get("confirmpassword")), message(""));
    }

    /** An app account for a MotionSoft member, found by barcode; a failure carries an empty "profile". */
    private Reply motionSoftRegister(Request request) {
        Map<String, String> query = request.query();
        Map<String, Object> failure = message("");
        failure.put("profile", "");
        Map<String, Object> studioMember = studioMember(request.segment(1), "MOSO", m -> m.get("barcode").equals(query.get("barcode")));
        if (studioMember == null) {
            failure.put("message", "The barcode does not match our records.");
            return new Reply(200, failure);
        }
        Map<String, Object> body = request.json();    // the passwords come in the body, not the address
        return studioMemberAccount(request.segment(1), studioMember, query.getOrDefault("username", ""),
                String.valueOf(body.getOrDefault("password", "")), String.valueOf(body.getOrDefault("confirmpassword", "")), failure);
    }

    /** The agreement number and barcode kept for the email. */
    private Reply retrieveAccountAbc(Request request) {
        String email = request.query().getOrDefault("Email", "");
        Map<String, Object> studioMember = studioMember(request.segment(1), null, m -> email.equalsIgnoreCase((String) m.get("EMAIL")));
        if (studioMember == null) {
            return new Reply(200, message("We could not find a membership with the email " + email + "."));
        }
        return new Reply(200, message(studioMember.containsKey("agreementNumber")
                ? "Your agreement number is " + studioMember.get("agreementNumber") + " and your barcode is " + studioMember.get("barcode") + "."
                : "Your barcode is " + studioMember.get("barcode") + "."));
    }

    /** Adds acceptances (of the terms) to the member's profile, one per category. */
    @SuppressWarnings("unchecked")
    private Reply acceptances(Request request) {
        Map<String, Object> profile = ownProfile(request);
        if (profile == null) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        List<Object> accepted = new ArrayList<>((List<Object>) profile.getOrDefault("ProfileAcceptances", List.of()));
        for (Object acceptance : (List<Object>) request.json().getOrDefault("ProfileAcceptances", List.of())) {
            accepted.removeIf(a -> ((Map<String, Object>) a).get("category").equals(((Map<String, Object>) acceptance).get("category")));
            accepted.add(acceptance);
        }
        profile.put("ProfileAcceptances", accepted);
        return new Reply(200, memberReply("Profile has been successfully updated.", profile));
    }

    private Reply studioMemberAccount(String appId, Map<String, Object> studioMember, String username, String password,
                                      String confirmPassword, Map<String, Object> failure) {
        if (studioMember.containsKey("PROFILEID")) {
            failure.put("message", "This membership already has an app account.");
        } else if (username.isBlank() || password.isEmpty() || !password.equals(confirmPassword)) {
            failure.put("message", "Please enter a username and the same password twice.");
        } else if (findMember(appId, m -> username.equalsIgnoreCase((String) m.get("USERNAME"))) != null) {
            failure.put("message", "The username " + username + " is already taken.");
        } else {
            Map<String, Object> profile = new LinkedHashMap<>();
            for (String key : List.of("FIRSTNAME", "LASTNAME", "EMAIL", "PRIMARYLOCATIONID")) {
                profile.put(key, studioMember.get(key));
            }
            profile.put("BARCODEID", studioMember.get("barcode"));
            profile.put("ProfileAcceptances", List.of(Map.of("category", "T&C", "isAccepted", true)));
            profile = addMember(appId, username, password, profile);
            studioMember.put("PROFILEID", profile.get("PROFILEID"));
            return new Reply(200, memberReply(MEMBER_REGISTERED, profile));
        }
        return new Reply(200, failure);
    }

    private Map<String, Object> studioMember(String appId, String system, Predicate<Map<String, Object>> test) {
        return studioMembers.stream().filter(m -> appId.equals(m.get("APPID")) && (system == null || system.equals(m.get("SYSTEM"))) && test.test(m))
                .findFirst().orElse(null);
    }

    /** Stores a member with the next profile id; gives the stored profile. */
    private Map<String, Object> addMember(String appId, String username, String password, Map<String, Object> profile) {
        long profileId = 1 + members.stream().mapToLong(m -> Long.parseLong(String.valueOf(profileOf(m).get("PROFILEID")))).max().orElse(500);
        profile.put("PROFILEID", String.valueOf(profileId));
        profile.putIfAbsent("BARCODEID", String.format("BRN%07d", profileId));
        profile.put("Login", username);
        profile.putIfAbsent("BIRTHDATE", "");
        profile.putIfAbsent("IMAGE", "");
        profile.putIfAbsent("ProfileAddresses", List.of());
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("APPID", appId);
        member.put("USERNAME", username);
        member.put("PASSWORD", password);
        member.put("profile", profile);
        members.add(member);
        return profile;
    }

    private static Map<String, Object> memberReply(String text, Map<String, Object> profile) {
        Map<String, Object> reply = message(text);
        reply.put("profile", profile);
        return reply;
    }

    /** The profile the bearer token belongs to, when it is the one in the path. */
    private Map<String, Object> ownProfile(Request request) {
        Token token = bearerToken(request, request.segment(1));
        if (token == null || !token.profileId().equals(request.segment(2))) {
            return null;
        }
        Map<String, Object> member = findMember(token.appId(), m -> token.profileId().equals(String.valueOf(profileOf(m).get("PROFILEID"))));
        return member == null ? null : profileOf(member);
    }

    /** "M/d/yyyy" as the profile keeps birthdays, "yyyy-MM-ddT00:00:00"; "" stays "". */
    private static String isoDate(String date) {
        String[] parts = date.split("/");
        if (parts.length != 3) {
            return "";
        }
        return String.format("%04d-%02d-%02dT00:00:00", Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }

    private static long wholeOrZero(Object value) {
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- community: leaderboard, guest passes, referrals, trainer chat, travel passes ----

    private static final DateTimeFormatter WORKOUT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter RANGE_DAY = DateTimeFormatter.ofPattern("MM-dd-yyyy");
    private final List<Map<String, Object>> guestPasses = new ArrayList<>();
    private final List<Map<String, Object>> trainerNotes = new ArrayList<>();

    /** Guest passes given (PROFILEID, NAME, PHONE, SENTDATE as yyyy-MM-dd'T'HH:mm:ss). */
    public synchronized List<Map<String, Object>> guestPasses() {
        return guestPasses;
    }

    /** The member's travel pass as the dashboard seed keeps it (code, remaining, memberInArrears). */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> travelPass(String profileId) {
        return ((Map<String, Map<String, Object>>) dashboard.get("travelpasses")).get(profileId);
    }

    /** Notes (chat messages) between members and trainers: PROFILENOTEID, TRAINERID, CLIENTID, FROMCLIENT, NOTE, ... */
    public synchronized List<Map<String, Object>> trainerNotes() {
        return trainerNotes;
    }

    @SuppressWarnings("unchecked")
    private void loadCommunity(Map<String, Object> seed) {
        ((List<Object>) seed.getOrDefault("trainerNotes", List.of())).forEach(n -> trainerNotes.add(new LinkedHashMap<>((Map<String, Object>) n)));
    }

    /**
     * The members of the app ranked by their stored workouts between the startdate and enddate days (MM-dd-yyyy):
     * summed zone calories, visits or points as the LEADERBOARDUNIT says ("1", "3", else points); equal totals share a rank.
     */
    private List<Map<String, Object>> standings(String appId, Map<String, String> query) {
        LocalDate from = LocalDate.parse(query.get("startdate"), RANGE_DAY);
        LocalDate to = LocalDate.parse(query.get("enddate"), RANGE_DAY);
        String unit = String.valueOf(configurations.get(appId).get("LEADERBOARDUNIT"));
        Map<String, Long> totals = new LinkedHashMap<>();
        for (Map<String, Object> workout : workouts) {
            String profileId = String.valueOf(workout.get("PROFILEID"));
            LocalDate day = dateTime(workout.get("DATECOMPLETED")).toLocalDate();
            if (findMember(appId, m -> profileId.equals(String.valueOf(profileOf(m).get("PROFILEID")))) != null
                    && !day.isBefore(from) && !day.isAfter(to)) {
                long calories = 0;
                for (int zone = 0; zone < 5; zone++) {
                    calories += (long) number(workout.get("ZONE" + zone + "CALORIES"));
                }
                totals.merge(profileId, unit.equals("3") ? 1 : unit.equals("1") ? calories : (long) number(workout.get("POINTS")), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            Map.Entry<String, Long> entry = sorted.get(i);
            boolean tie = i > 0 && entry.getValue().equals(sorted.get(i - 1).getValue());
            Map<String, Object> rank = rankEntry(entry.getKey(), appId, entry.getValue(), tie ? (Long) ranks.get(i - 1).get("RANK") : i + 1L);
            rank.put("SIZE", (long) sorted.size());
            ranks.add(rank);
        }
        return ranks;
    }

    private Map<String, Object> rankEntry(String profileId, String appId, long total, long rank) {
        Map<String, Object> profile = profileOf(findMember(appId, m -> profileId.equals(String.valueOf(profileOf(m).get("PROFILEID")))));
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("PROFILEID", Long.valueOf(profileId));
        for (String key : List.of("FIRSTNAME", "LASTNAME", "NICKNAME", "IMAGE", "GENDER")) {
            entry.put(key, profile.get(key));
        }
        entry.put("POINTS", total);
        entry.put("RANK", rank);
        return entry;
    }

    private Reply leaderboard(Request request) {
        String appId = request.segment(1);
        if (!configurations.containsKey(appId)) {
            return unknownApp();
        }
        if (bearerToken(request, appId) == null) {
            return notSignedIn();
        }
        return new Reply(200, standings(appId, request.query()));
    }

    /** The member's own line of the standings; rank 0 with no workouts in the range. */
    private Reply leaderboardRank(Request request) {
        String appId = request.segment(1);
        String profileId = request.segment(2);
        if (!configurations.containsKey(appId)) {
            return unknownApp();
        }
        if (signedInMember(request, appId, profileId) == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> ranks = standings(appId, request.query());
        Map<String, Object> own = ranks.stream().filter(r -> profileId.equals(String.valueOf(r.get("PROFILEID")))).findFirst()
                .orElseGet(() -> rankEntry(profileId, appId, 0, 0));
        own.put("SIZE", (long) ranks.size());
        return new Reply(200, own);
    }

    /**
     * The guest passes the member sent this month; a POST of PHONENUMBERS and NAMES gives one pass to each,
     * unless that would pass the app's GUESTPASSLIMIT for the month.
     */
    @SuppressWarnings("unchecked")
    private Reply guestPasses(Request request) {
        String appId = request.segment(1);
        String profileId = request.segment(2);
        if (!configurations.containsKey(appId)) {
            return unknownApp();
        }
        if (signedInMember(request, appId, profileId) == null) {
            return notSignedIn();
        }
        String month = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM"));
        long sent = guestPasses.stream().filter(p -> profileId.equals(p.get("PROFILEID"))
                && String.valueOf(p.get("SENTDATE")).startsWith(month)).count();
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, Object> body = request.json();
        if (body.containsKey("PHONENUMBERS")) {
            List<Object> phones = (List<Object>) body.get("PHONENUMBERS");
            List<Object> names = (List<Object>) body.getOrDefault("NAMES", List.of());
            long limit = ((Number) configurations.get(appId).getOrDefault("GUESTPASSLIMIT", 0L)).longValue();
            if (sent + phones.size() > limit) {
                reply.put("Message", "You can send " + Math.max(0, limit - sent) + " more guest passes this month.");
            } else {
                for (int i = 0; i < phones.size(); i++) {
                    Map<String, Object> pass = new LinkedHashMap<>();
                    pass.put("PROFILEID", profileId);
                    pass.put("NAME", i < names.size() ? names.get(i) : "");
                    pass.put("PHONE", phones.get(i));
                    pass.put("SENTDATE", LocalDateTime.now().format(WORKOUT_TIME));
                    guestPasses.add(pass);
                }
                sent += phones.size();
            }
        }
        reply.put("SENT", sent);
        return new Reply(200, reply);
    }

    private List<Map<String, Object>> thread(String profileId, Object trainerId) {
        List<Map<String, Object>> thread = new ArrayList<>();
        for (Map<String, Object> note : trainerNotes) {
            if (profileId.equals(String.valueOf(note.get("CLIENTID"))) && String.valueOf(trainerId).equals(String.valueOf(note.get("TRAINERID")))) {
                thread.add(0, note);
            }
        }
        return thread;
    }

    /** The trainers (the studio's instructors) with the last note exchanged and the count of their notes the member has not read. */
    private Reply trainers(Request request) {
        String appId = request.segment(1);
        String profileId = request.segment(2);
        if (signedInMember(request, appId, profileId) == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> reply = new ArrayList<>();
        for (Map<String, Object> trainer : scheduleList("instructors")) {
            Map<String, Object> entry = new LinkedHashMap<>();
            for (String key : List.of("INSTRUCTORID", "FIRSTNAME", "LASTNAME", "IMAGE")) {
                entry.put(key, trainer.get(key));
            }
            List<Map<String, Object>> thread = thread(profileId, trainer.get("INSTRUCTORID"));
            entry.put("NOTE", thread.isEmpty() ? "" : thread.get(0).get("NOTE"));
            entry.put("CREATEDATE", thread.isEmpty() ? "" : thread.get(0).get("CREATEDATE"));
            entry.put("UNREADMESSAGES", thread.stream().filter(n -> !Boolean.TRUE.equals(n.get("READBYCLIENT"))).count());
            reply.add(entry);
        }
        return new Reply(200, reply);
    }

    /** The notes between the member and a trainer, newest first; the trainer's ones count as read from now on. */
    private Reply notes(Request request) {
        String appId = request.segment(1);
        String profileId = request.segment(2);
        if (signedInMember(request, appId, profileId) == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> thread = thread(profileId, request.segment(3));
        thread.forEach(note -> note.put("READBYCLIENT", true));
        return new Reply(200, thread);
    }

    /** Stores the member's note to a trainer (TRAINERID, NOTE) and answers it; a blank note or unknown trainer gets a Message. */
    private Reply sendNote(Request request) {
        String appId = request.segment(1);
        String profileId = request.segment(2);
        if (signedInMember(request, appId, profileId) == null) {
            return notSignedIn();
        }
        Map<String, Object> body = request.json();
        String text = String.valueOf(body.getOrDefault("NOTE", "")).trim();
        boolean known = scheduleList("instructors").stream().anyMatch(t -> String.valueOf(t.get("INSTRUCTORID")).equals(String.valueOf(body.get("TRAINERID"))));
        if (text.isEmpty() || !known) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Message", text.isEmpty() ? "Please write a message." : "Unknown trainer");
            return new Reply(200, reply);
        }
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("PROFILENOTEID", trainerNotes.stream().mapToLong(n -> ((Number) n.get("PROFILENOTEID")).longValue()).max().orElse(0) + 1);
        note.put("TRAINERID", body.get("TRAINERID"));
        note.put("CLIENTID", Long.valueOf(profileId));
        note.put("APPOINTMENTID", 0L);
        note.put("FROMCLIENT", true);
        note.put("NOTE", text);
        note.put("READBYTRAINER", false);
        note.put("READBYCLIENT", true);
        note.put("CREATEDATE", LocalDateTime.now().format(WORKOUT_TIME));
        trainerNotes.add(note);
        return new Reply(200, note);
    }

    /** The refer-a-friend message, written from the member's name and their home location. */
    @SuppressWarnings("unchecked")
    private Reply referMessage(Request request) {
        String appId = request.segment(1);
        String profileId = request.segment(2);
        Map<String, Object> member = signedInMember(request, appId, profileId);
        if (member == null) {
            return notSignedIn();
        }
        Map<String, Object> profile = profileOf(member);
        String studio = ((List<Object>) configurations.get(appId).get("LOCATIONS")).stream().map(l -> (Map<String, Object>) l)
                .filter(l -> String.valueOf(l.get("FACILITYLOCATIONID")).equals(String.valueOf(profile.get("PRIMARYLOCATIONID"))))
                .map(l -> String.valueOf(l.get("NAME"))).findFirst().orElse("our studio");
        String text = profile.get("FIRSTNAME") + " invites you to a free class at " + studio + ".";
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("textbody", text);
        reply.put("emailsubject", "A free class at " + studio);
        reply.put("emailbody", text);
        return new Reply(200, reply);
    }

    // ---- profile: past classes, visit statistics, credits and packages, password, card, account (seed key "profileArea") ----

    private final Map<String, Long> credits = new HashMap<>();
    private final List<Map<String, Object>> packages = new ArrayList<>();
    private final List<Map<String, Object>> purchases = new ArrayList<>();
    private final Map<String, Map<String, Object>> cards = new HashMap<>();

    @SuppressWarnings("unchecked")
    private void profileSeed(Map<String, Object> seed) {
        Map<String, Object> area = (Map<String, Object>) seed.getOrDefault("profileArea", Map.of());
        ((Map<String, Object>) area.getOrDefault("credits", Map.of())).forEach((profileId, n) -> credits.put(profileId, whole(n)));
        ((List<Object>) area.getOrDefault("packages", List.of())).forEach(p -> packages.add((Map<String, Object>) p));
        ((Map<String, Object>) area.getOrDefault("cards", Map.of())).forEach((profileId, card) -> cards.put(profileId, new LinkedHashMap<>((Map<String, Object>) card)));
    }

    /** The classes the member held a place in that have started, newest first, with their workouts' figures. */
    private List<Map<String, Object>> pastClasses(String profileId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> session : scheduleList("sessions")) {
            if (!hasPlace(session, profileId) || !startOf(session).isBefore(LocalDateTime.now())) {
                continue;
            }
            Map<String, Object> appointment = sessionJson(session, profileId);
            String id = String.valueOf(appointment.get("APPOINTMENTID"));
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("APPOINTMENTID", id);
            json.put("NAME", appointment.get("NAME"));
            json.put("INSTRUCTORNAME", appointment.get("INSTRUCTORFIRSTNAME") + " " + appointment.get("INSTRUCTORLASTNAME"));
            json.put("STARTDATETIME", appointment.get("STARTDATETIME"));
            List<Map<String, Object>> mine = workouts.stream().filter(w -> profileId.equals(w.get("PROFILEID")) && id.equals(String.valueOf(w.get("APPOINTMENTID")))).toList();
            for (int zone = 0; zone < 5; zone++) {
                for (String key : ZONE_KEYS) {
                    String k = "ZONE" + zone + key;
                    json.put(k, String.valueOf(mine.stream().mapToLong(w -> whole(w.get(k))).sum()));
                }
            }
            Map<String, Long> points = new HashMap<>();
            workouts.stream().filter(w -> id.equals(String.valueOf(w.get("APPOINTMENTID"))))
                    .forEach(w -> points.merge(String.valueOf(w.get("PROFILEID")), whole(w.get("POINTS")), Long::sum));
            long own = points.getOrDefault(profileId, 0L);
            json.put("POINTS", own == 0 ? "" : String.valueOf(own));
            json.put("RANK", own == 0 ? "0" : String.valueOf(1 + points.values().stream().filter(p -> p > own).count()));
            list.add(json);
        }
        list.sort((a, b) -> String.valueOf(b.get("STARTDATETIME")).compareTo(String.valueOf(a.get("STARTDATETIME"))));
        return list;
    }

    private Reply pastClassesPage(Request request) {
        if (ownProfile(request) == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> all = pastClasses(request.segment(2));
        int size = (int) wholeOrZero(request.query().getOrDefault("pageSize", "10"));
        int from = (int) Math.max(0, (wholeOrZero(request.query().getOrDefault("pageIndex", "1")) - 1) * size);
        return new Reply(200, all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** Visits this month and year and the three classes (name and time) and week days visited most, from the past classes. */
    private Reply visitStatistics(Request request) {
        if (ownProfile(request) == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> past = pastClasses(request.segment(2));
        LocalDateTime now = LocalDateTime.now();
        Map<String, Long> byClass = new LinkedHashMap<>();
        Map<String, Long> byDay = new LinkedHashMap<>();
        long month = 0;
        long year = 0;
        for (Map<String, Object> visit : past) {
            LocalDateTime start = dateTime(visit.get("STARTDATETIME"));
            month += start.getYear() == now.getYear() && start.getMonth() == now.getMonth() ? 1 : 0;
            year += start.getYear() == now.getYear() ? 1 : 0;
            byClass.merge(visit.get("NAME") + "\t" + start.toLocalTime().format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US)), 1L, Long::sum);
            byDay.merge(start.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US), 1L, Long::sum);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("TOTALVISITSTHISMONTH", month);
        json.put("TOTALVISITSTHISYEAR", year);
        json.put("TOPTHREEFAVNAMEANDTIME", byClass.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(3)
                .map(e -> Map.of("FAVCLASSNAME", e.getKey().split("\t")[0], "FAVCLASSTIME", e.getKey().split("\t")[1], "CLASSESTAKEN", String.valueOf(e.getValue()))).toList());
        json.put("TOPTHREEFAVDAYOFWEEK", byDay.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(3)
                .map(e -> Map.of("FAVDAYOFWEEK", e.getKey(), "CLASSESTAKEN", String.valueOf(e.getValue()))).toList());
        return new Reply(200, json);
    }

    /** The member's class credits left, a bare number. */
    private Reply creditsRemaining(Request request) {
        if (ownProfile(request) == null) {
            return notSignedIn();
        }
        return new Reply(200, Raw.text(String.valueOf(credits.getOrDefault(request.segment(2), 0L))));
    }

    /** A new password for the member who gives the current one; answered with the profile, as at log-in. */
    private Reply changePassword(Request request) {
        Map<String, Object> member = signedInMember(request, request.segment(1), request.segment(2));
        if (member == null) {
            return notSignedIn();
        }
        Map<String, Object> body = request.json();
        if (!member.get("PASSWORD").equals(body.get("PASSWORD"))) {
            return new Reply(200, message("The current password is not correct."));
        }
        member.put("PASSWORD", String.valueOf(body.get("NEWPASSWORD")));
        Map<String, Object> reply = message("Your password has been updated.");
        reply.put("profile", profileOf(member));
        return new Reply(200, reply);
    }

    /** Removes the member: their log-in no longer works. */
    private Reply deleteAccount(Request request) {
        Map<String, Object> member = signedInMember(request, request.segment(1), request.segment(2));
        if (member == null) {
            return notSignedIn();
        }
        members.remove(member);
        return new Reply(200, Map.of("success", true, "message", "Your account has been deleted."));
    }

    private final Map<String, Map<String, Object>> pushDevices = new HashMap<>();

    /** The member's device and whether it opted out of pushes, kept per profile. */
    private Reply pushSettings(Request request) {
        if (ownProfile(request) == null) {
            return notSignedIn();
        }
        Map<String, Object> device = pushDevices.computeIfAbsent(request.segment(2),
                id -> new LinkedHashMap<>(Map.of("PROFILEMOBILEDEVICEID", String.valueOf(pushDevices.size() + 1))));
        device.putAll(request.json());
        return new Reply(200, device);
    }

    /** The push settings the member's app sent last, or null. */
    public synchronized Map<String, Object> pushSettings(String profileId) {
        return pushDevices.get(profileId);
    }

    /** The packages sold at the member's home location, in display order. */
    private Reply buyList(Request request) {
        Map<String, Object> profile = ownProfile(request);
        if (profile == null) {
            return notSignedIn();
        }
        return new Reply(200, packages.stream().filter(p -> String.valueOf(p.get("FACILITYLOCATIONID")).equals(String.valueOf(profile.get("PRIMARYLOCATIONID"))))
                .sorted(java.util.Comparator.comparingLong(p -> whole(p.get("DISPLAYORDER")))).toList());
    }

    /** Buys a package of the member's home location: its QUANTITY is added to the member's credits. */
    private Reply purchase(Request request) {
        Map<String, Object> profile = ownProfile(request);
        if (profile == null) {
            return notSignedIn();
        }
        Map<String, Object> item = packages.stream().filter(p -> String.valueOf(p.get("FACILITYLOCATIONSERVICEID")).equals(request.segment(3))
                && String.valueOf(p.get("FACILITYLOCATIONID")).equals(String.valueOf(profile.get("PRIMARYLOCATIONID")))).findFirst().orElse(null);
        if (item == null) {
            return new Reply(200, Map.of("success", false, "message", "This package is not sold at your home location."));
        }
        purchases.add(Map.of("PROFILEID", request.segment(2), "FACILITYLOCATIONSERVICEID", item.get("FACILITYLOCATIONSERVICEID")));
        long total = credits.merge(request.segment(2), whole(item.get("QUANTITY")), Long::sum);
        return new Reply(200, Map.of("success", true, "message", "Thank you for buying " + item.get("SERVICENAME") + ". You have " + total + " credits."));
    }

    /** The member's card on file (its last four digits only), in the integrator's envelope; none: an empty Data. */
    private Reply paymentOptions(Request request) {
        if (ownProfile(request) == null) {
            return notSignedIn();
        }
        Map<String, Object> card = cards.get(request.segment(2));
        return new Reply(200, Map.of("Success", true, "Data", card == null ? List.of() : List.of(card)));
    }

    /** Stores a new card for the member when its number passes the Luhn check and it has not expired. */
    private Reply updateCreditCard(Request request) {
        if (ownProfile(request) == null) {
            return notSignedIn();
        }
        Map<String, Object> body = request.json();
        String number = String.valueOf(body.getOrDefault("CARDNUMBER", "")).replace(" ", "");
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = Character.digit(number.charAt(number.length() - 1 - i), 10);
            sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
        }
        java.time.YearMonth expiry = java.time.YearMonth.of((int) wholeOrZero(body.get("EXPYEAR")), Math.max(1, (int) wholeOrZero(body.get("EXPMONTH"))));
        if (number.length() < 12 || !number.matches("\\d+") || sum % 10 != 0) {
            return new Reply(200, Map.of("Success", false, "Data", "The card number is not valid."));
        }
        if (expiry.isBefore(java.time.YearMonth.now())) {
            return new Reply(200, Map.of("Success", false, "Data", "The card has expired."));
        }
        Map<String, Object> card = new LinkedHashMap<>(body);
        card.remove("CARDNUMBER");
        card.put("LASTFOUR", number.substring(number.length() - 4));
        card.put("CARDTYPE", number.startsWith("4") ? "Visa" : number.matches("3[47].*") ? "Amex" : number.matches("5[1-5].*|2[2-7].*") ? "MasterCard"
                : number.startsWith("6") ? "Discover" : "Card");
        card.put("ID", String.valueOf(cards.size() + 1));
        cards.put(request.segment(2), card);
        return new Reply(200, Map.of("Success", true, "Data", "Your card has been updated."));
    }

    /** The member's card on file, or null. */
    public synchronized Map<String, Object> paymentCard(String profileId) {
        return cards.get(profileId);
    }

    // ---- workout history: list, notes and edits of a stored workout ----

    /** The member's workouts, newest first, in the history's shape: numbers stay numbers, no MAC as DEVICEID. */
    private Reply workoutHistory(Request request) {
        Token token = bearerToken(request, request.segment(1));
        if (token == null || !token.profileId().equals(request.segment(2))) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        return new Reply(200, workouts.stream().filter(w -> token.profileId().equals(w.get("PROFILEID")))
                .sorted((a, b) -> String.valueOf(b.get("DATECOMPLETED")).compareTo(String.valueOf(a.get("DATECOMPLETED"))))
                .map(Server::historyEntry).toList());
    }

    private static Map<String, Object> historyEntry(Map<String, Object> workout) {
        Map<String, Object> entry = new LinkedHashMap<>(workout);
        entry.values().removeIf(value -> "".equals(value));
        entry.put("ISEDITABLE", String.valueOf(workout.getOrDefault("DEVICEID", "")).isBlank());  // entered by hand
        entry.put("DEVICEID", 0);
        entry.putIfAbsent("APPOINTMENTID", 0);
        return entry;
    }

    /** Changes a stored workout of the member (its notes, or the figures of one entered by hand). */
    private Reply updateWorkout(Request request) {
        Token token = bearerToken(request, request.segment(1));
        if (token == null) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        Map<String, Object> workout = workouts.stream().filter(w -> token.profileId().equals(w.get("PROFILEID"))
                && request.segment(2).equals(w.get("PROFILEAPPOINTMENTID"))).findFirst().orElse(null);
        if (workout == null) {
            Map<String, Object> refusal = message("No such workout");
            refusal.put("error", "Unknown workout");
            return new Reply(200, refusal);
        }
        Map<String, Object> body = request.json();
        body.keySet().retainAll(List.of("NAME", "NOTES", "DISTANCE", "APPICON", "STARTDATETIME", "ZONE0TIME", "ZONE0CALORIES"));
        body.replaceAll((key, value) -> key.startsWith("ZONE") ? (Object) (long) number(value) : value);
        workout.putAll(body);
        return new Reply(200, historyEntry(workout));
    }

    // ---- photo gallery: a member's uploaded photos ----

    private final List<Map<String, Object>> photos = new ArrayList<>();
    private final Map<String, byte[]> galleryImages = new HashMap<>();

    /** A multipart upload (the app sends it without a token) of one PNG photo; the answer is its address as plain text. */
    private Reply uploadPhoto(Request request) {
        if (findMember(request.segment(1), m -> request.segment(2).equals(String.valueOf(profileOf(m).get("PROFILEID")))) == null) {
            return new Reply(404, message("Unknown profile"));
        }
        String text = new String(request.raw(), java.nio.charset.StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.lastIndexOf("\r\n--");
        byte[] image = start < 4 || end < start ? new byte[0] : java.util.Arrays.copyOfRange(request.raw(), start, end);
        if (image.length < 8 || image[1] != 'P' || image[2] != 'N' || image[3] != 'G') {
            return new Reply(400, message("The photo must be a PNG picture."));
        }
        String id = String.valueOf(7001 + photos.size());
        galleryImages.put(id, image);
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("PROFILEID", request.segment(2));
        photo.put("URL", "https://localhost:" + port() + "/images/gallery/" + id + ".png");
        photo.put("APPOINTMENTID", 0);
        photo.put("APPOINTMENTIMAGEID", Integer.parseInt(id));
        photos.add(photo);
        return new Reply(200, Raw.text((String) photo.get("URL")));
    }

    /** The uploaded photos, oldest first. */
    public synchronized List<Map<String, Object>> photos() {
        return photos;
    }

    /** The member's photos, newest first. */
    private Reply photos(Request request) {
        if (ownProfile(request) == null) {
            return new Reply(401, message("Missing, unknown or expired access token"));
        }
        List<Map<String, Object>> own = new ArrayList<>(photos.stream().filter(p -> request.segment(2).equals(p.get("PROFILEID"))).toList());
        java.util.Collections.reverse(own);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("images", own);
        return new Reply(200, reply);
    }

    private Reply galleryImage(Request request) {
        byte[] image = galleryImages.get(request.segment(1));
        return image == null ? new Reply(404, message("No image")) : new Reply(200, new Raw("image/png", image));
    }

    // ---- Fitbit's sign-in and web API (under /fitbit: the app's setting burn.fitbit.url points here) ----

    private final Map<String, String> fitbitTokens = new HashMap<>();
    private final List<Map<String, Object>> fitbitActivities = new ArrayList<>();
    private boolean fitbitUserRefuses;

    /** Whether the Fitbit user says no on the sign-in page (the app is not let in). */
    public synchronized void fitbitUserRefuses(boolean refuses) {
        fitbitUserRefuses = refuses;
    }

    /** OAuth implicit grant: the signed-in Fitbit user is sent back to redirect_uri with a new token, or with access_denied. */
    private Reply fitbitAuthorize(Request request) {
        Map<String, String> q = request.query();
        // Only response_type and redirect_uri are checked here; Fitbit's authorization endpoint
        // also needs a client_id and checks the redirect address against the application
        // registered under it.
        if (!"token".equals(q.get("response_type")) || q.getOrDefault("redirect_uri", "").isEmpty()) {
            return new Reply(400, message("invalid_request"));
        }
        // No sign-in or consent page is shown: the answer redirects at once, as if the Fitbit user
        // had already signed in and chosen, where Fitbit first shows its own sign-in page to a
        // user who is not signed in.
        if (fitbitUserRefuses) {
            return new Reply(302, Raw.text(q.get("redirect_uri") + "#error=access_denied"));
        }
        String token = Long.toHexString(random.nextLong());
        String user = "FB" + (fitbitTokens.size() + 1);
        fitbitTokens.put(token, user);
        // expires_in is always 86400 whatever the request asks for, and fitbitLogActivity accepts
        // the token for as long as the server runs, while Fitbit refuses a token once it has
        // expired.
        return new Reply(302, Raw.text(q.get("redirect_uri") + "#access_token=" + token + "&user_id=" + user
                + "&scope=" + q.getOrDefault("scope", "") + "&token_type=Bearer&expires_in=86400"));
    }

    /** Logs an activity (form: activityName, manualCalories, date, startTime) for the token's user. */
    private Reply fitbitLogActivity(Request request) {
        String user = fitbitTokens.get(String.valueOf(request.authorization()).replaceFirst("^Bearer ", ""));
        // A bad token gets a body with a single message here, where Fitbit answers 401 with a list
        // of errors, each giving its errorType.
        if (user == null || !(request.segment(1).equals("-") || request.segment(1).equals(user))) {
            return new Reply(401, message("invalid_token"));
        }
        Map<String, String> form = query(request.body());
        String name = form.getOrDefault("activityName", "");
        // Only activityName is required here; Fitbit's log-activity call also requires date,
        // startTime and durationMillis, and manualCalories when a name is given instead of an
        // activityId.
        if (name.isEmpty()) {
            return new Reply(400, message("activityName is required"));
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("logId", fitbitActivities.size() + 1);
        log.put("activityId", fitbitActivities.stream().filter(a -> name.equals(a.get("activityParentName")))
                .map(a -> a.get("activityId")).findFirst().orElse(90000 + fitbitActivities.size()));
        log.put("activityParentId", log.get("activityId"));
        log.put("activityParentName", name);
        log.put("calories", Integer.parseInt(form.getOrDefault("manualCalories", "0")));
        log.put("description", form.getOrDefault("date", "") + " " + form.getOrDefault("startTime", ""));
        fitbitActivities.add(log);
        return new Reply(201, Map.of("activityLog", log));
    }

    /** The activities logged in Fitbit, oldest first. */
    public synchronized List<Map<String, Object>> fitbitActivities() {
        return fitbitActivities;
    }

    // ---- the studio's web portal: its sign-in redirect and plain pages for those the app opens ----

    /** The app's fixed web-view key (its Constants.WEBVIEW_KEY), sent where the app does not manage tokens. */
    static final String WEBVIEW_KEY = "YOUR_WEBVIEW_KEY";

    /** Signs the member in and sends the browser on to url: the key is member profileID's access token, or the web-view key. */
    private Reply portalRedirect(Request request) {
        Map<String, String> q = request.query();
        Request bearer = new Request(request.path(), q, "Bearer " + q.get("key"), "", new byte[0]);  // checked as the API routes check a token
        if (!WEBVIEW_KEY.equals(q.get("key")) && signedInMember(bearer, q.get("ID"), q.get("profileID")) == null) {
            return portalPage(401, "You are not signed in");
        }
        return new Reply(302, Raw.text(q.getOrDefault("url", "")));
    }

    private static Reply portalPage(int status, String title) {
        return new Reply(status, new Raw("text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(UTF_8)));
    }
}
