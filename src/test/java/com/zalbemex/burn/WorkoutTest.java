/*
 * Drives whole workout flows through the real activities under Robolectric, signed in on
 * DashboardActivity, as a member would tap them. HeartRateDevice plays the strap or bracelet over
 * the shadowed Bluetooth stack, and the shared fake server records each posted workout. The
 * private helpers chain the steps: openWorkoutsHub, scan, startWorkout, run, finish. The tests
 * read results from three places: the screens, the local PostWorkoutDataSource rows and the
 * server's list of posted workouts.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.MemoryReadActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.db.DeviceMemoryDataSource;
import com.zalbemex.burn.db.PostWorkoutDataSource;
import com.zalbemex.burn.db.WearablesDataSource;
import com.zalbemex.burn.device.HeartRateDevice;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.graphs.StepLineChart;
import com.zalbemex.burn.models.DbPostWorkoutModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Before each test, the phone reports Bluetooth LE and an enabled adapter; a test that needs
 * Bluetooth off changes that itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest extends AppTestSupport {

    /** Jane's age today (born 1990-04-12) and her maximum heart rate by the studio's rule (220 - age). */
    private static final int AGE = Period.between(LocalDate.of(1990, 4, 12), LocalDate.now()).getYears();

    private DashboardActivity dashboard;
    /**
     * The server's workout count before the test, so posted(i) skips the seed's workouts.
     */
    private int seeded;

    @Before
    public void signIn() {
        // Read before logging in, so everything added later counts as posted by this test.
        seeded = server.workouts().size();
        logIn();
        dashboard = launch(DashboardActivity.class);
        shadowOf(dashboard.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void hubShowsTheFiguresTheServerComputesFromThePostedWorkouts() {
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        StartWorkoutActivity workout = startWorkout("WORKOUT", strap);
        workout.findViewById(R.id.btn_start_workout).performClick();
        // 120 s at 150 bpm; the same run is posted with ZONE3TIME 120 in the finish test.
        run(strap, 120, 150);
        finish(workout);

        openWorkoutsHub();
        waitFor(() -> "3".equals(text(dashboard, R.id.tv_this_week_workouts)));    // with the two of the seed
        Map<String, Object> posted = posted(0);
        // The expected total uses this workout's posted ZONE3CALORIES, so the check does not hang
        // on the calorie formula.
        waitFor(() -> String.valueOf(133 + 55 + (long) posted.get("ZONE3CALORIES")).equals(text(dashboard, R.id.tv_this_month_calories)));  // its own request
        ViewPager pages = dashboard.findViewById(R.id.view_pager);
        // The pager's pages appear after layout, so the chart is polled for rather than read at
        // once.
        StepLineChart week = waitFor(() -> pages.getChildCount() > 0 ? pages.getChildAt(0).findViewById(R.id.step_chart) : null);
        assertEquals(" 00:04:00", week.getLabels().get(4));    // zone 3: two minutes of the seed's class, two of this workout
        assertEquals(250f, week.getData().get(4).getValue(), 0f);
    }

    @Test
    public void liveWorkoutShowsTheStrapsHeartRateAndAddsUpTimeCaloriesAndPoints() {
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        StartWorkoutActivity workout = startWorkout("WORKOUT", strap);

        strap.beat(150);
        idle();
        // The int cast truncates: at age 35, 150 / 185 × 100 = 81.08 shows as "81%".
        int percent = (int) (150.0 / (220 - AGE) * 100);
        assertEquals("150", text(workout, R.id.tv_heart_rate));
        assertEquals(percent + "%", text(workout, R.id.tv_heart_rate_percentage));
        // The cast needs lly_heart1's background to be a plain ColorDrawable.
        assertEquals(Color.parseColor("#FF9800"), ((android.graphics.drawable.ColorDrawable) workout.findViewById(R.id.lly_heart1).getBackground()).getColor());

        workout.findViewById(R.id.btn_start_workout).performClick();
        run(strap, 60, 150);
        // At age 35: (2.59 − 8.04 + 67.08 − 20.40) / 60 / 4.184 ≈ 0.1642 a second, so 60 s gives
        // 9.85, shown as "9".
        double caloriesPerSecond = (AGE * 0.074 - 140 * 0.05741 + 150 * 0.4472 - 20.4022) / 60 / 4.184;
        assertEquals("00:01:00", text(workout, R.id.tv_time));
        assertEquals(String.valueOf((int) (60 * caloriesPerSecond)), text(workout, R.id.tv_calories));
        // Points track zone-3 time here: 60 s gives 4, and 120 s gives 8 in the next test.
        assertEquals("4", text(workout, R.id.tv_points));
        // The argument matches the row's ISALIVE flag; "1" is the workout still running and "0" is
        // finished but not yet posted.
        List<DbPostWorkoutModel> running = new PostWorkoutDataSource(workout).selectAll("1");
        // The running row already holds the zone time as a string, so it is saved while the
        // workout goes on.
        assertEquals("60", running.get(0).getZONE3TIME());
        assertEquals("Workout@Austin", running.get(0).getNAME());
    }

    @Test
    public void finishedWorkoutIsPostedAndGreetedWithTheServersPoints() {
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        StartWorkoutActivity workout = startWorkout("RUNNING", strap);
        workout.findViewById(R.id.btn_start_workout).performClick();
        run(strap, 120, 150);

        Dialog greatJob = finish(workout);
        assertEquals("8 POINTS", ((TextView) greatJob.findViewById(R.id.tv_points)).getText().toString());
        assertEquals("Austin", ((TextView) greatJob.findViewById(R.id.tv_place)).getText().toString());
        Map<String, Object> posted = posted(0);
        assertEquals("Running@Austin", posted.get("NAME"));
        // The server's map holds numbers as Long; an int 120 would be boxed to Integer and never
        // equal it.
        assertEquals(120L, posted.get("ZONE3TIME"));
        assertEquals("AA:BB:CC:DD:EE:01", posted.get("DEVICEID"));
        // selectAll returns null, not an empty list, when no row has that flag.
        assertEquals(null, new PostWorkoutDataSource(workout).selectAll("0"));
        greatJob.findViewById(R.id.btn_earned).performClick();
        DashboardActivity back = next(workout, DashboardActivity.class);
        assertTrue(workout.isFinishing());
        waitFor(() -> back.findViewById(R.id.lly_workout));
    }

    @Test
    public void workoutOverlappingABookedClassGetsTheServersQuestionAndIsSavedWhenConfirmed() {
        // The class began 30 minutes ago and runs 60, so a workout done now falls inside it;
        // MEMBERS holds the booking.
        server.sessions().add(Map.of("APPOINTMENTID", 77L, "ACTIVITYID", 401, "INSTRUCTORID", 301, "FACILITYLOCATIONID", 101,
                "STARTSINMINUTES", -30, "LENGTHMINUTES", 60, "MAXCAPACITY", 20, "TAKEN", 0, "MEMBERS", List.of("501")));
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        StartWorkoutActivity workout = startWorkout("CYCLING", strap);
        workout.findViewById(R.id.btn_start_workout).performClick();
        run(strap, 5, 120);
        // The same button pauses a running workout, which comes before finishing.
        workout.findViewById(R.id.btn_start_workout).performClick();
        workout.findViewById(R.id.btn_finish).performClick();

        Dialog question = waitFor(() -> latestDialogWith(R.id.btn_discard));
        assertEquals("This workout overlaps Cycle Burn, which you booked. Save it anyway?",
                ((TextView) question.findViewById(R.id.tv_content)).getText().toString());
        // Nothing is stored on the server while the question is open.
        assertEquals(seeded, server.workouts().size());
        question.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> latestDialogWith(R.id.btn_earned));
        // Confirming ties the posted workout to the overlapping class.
        assertEquals(77L, posted(0).get("APPOINTMENTID"));
    }

    @Test
    public void scanListsTheDevicesFoundAndThePickedOneIsSavedAndSentToTheProfile() {
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        HeartRateDevice band = HeartRateDevice.monitor("Polar H10 6A", "AA:BB:CC:DD:EE:02");
        Dialog devices = scan("WORKOUT");
        strap.advertise(-40);
        band.advertise(-90);
        ListView list = devices.findViewById(R.id.list_devices);
        waitFor(() -> list.getChildCount() == 2);
        // The strap's advertised name "HW702-12345" is listed under the studio name plus the part
        // after the dash, while the other device keeps its name.
        assertEquals("ZALBEMEX 12345", ((TextView) list.getChildAt(0).findViewById(R.id.tv_device_id)).getText().toString());
        assertEquals("Polar H10 6A", ((TextView) list.getChildAt(1).findViewById(R.id.tv_device_id)).getText().toString());

        list.getChildAt(0).performClick();
        next(dashboard, StartWorkoutActivity.class);
        assertEquals("AA:BB:CC:DD:EE:01", new WearablesDataSource(dashboard).selectAll().get(0).getmAddress());
        // The profile gets only that serial part, "12345", not the Bluetooth address.
        waitFor(() -> "12345".equals(server.member(MEMBER).get("profile") instanceof Map<?, ?> p ? p.get("DEVICEID") : null));
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Dialog devices = scan("WORKOUT");

        Dialog ask = waitFor(() -> latestDialogWith(R.id.btn_allow));
        assertEquals("Allow Burn to use your bluetooth?", ((TextView) ask.findViewById(R.id.tv_alert_hint)).getText().toString());
        ask.findViewById(R.id.btn_allow).performClick();
        // Allowing asks the system to turn Bluetooth on, with the dashboard waiting for the
        // result, while the device list stays open.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(dashboard).getNextStartedActivityForResult().intent.getAction());
        assertTrue(devices.isShowing());
    }

    @Test
    public void noDeviceFoundSaysSoAndOffersToTryAgain() {
        Dialog devices = scan("RUNNING");
        // Advancing the main looper 5 s with no advertisement lets the scan run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("No match found", ((TextView) devices.findViewById(R.id.tv_status_lable)).getText().toString());
        assertEquals(View.VISIBLE, devices.findViewById(R.id.btn_try_again).getVisibility());
    }

    @Test
    public void braceletsStoredWorkoutsAreReadSavedAndPosted() {
        HeartRateDevice bracelet = HeartRateDevice.bracelet("H603B 0042", "AA:BB:CC:DD:EE:03");
        // Nanoseconds are dropped so the formatted start matches the posted STARTDATETIME to the
        // second.
        LocalDateTime yesterday = LocalDateTime.now().minusDays(1).withNano(0);
        int[] run = new int[120];
        Arrays.fill(run, 150);
        bracelet.keepWorkout(yesterday.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), run);
        bracelet.keepWorkout(yesterday.plusHours(3).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), 120, 121, 122);
        MemoryReadActivity memory = readBracelet(bracelet);

        assertEquals("2 workouts found", memory.txt_records_found.getText().toString());
        // The readings may be split between the "s0" and "s1" sets, so only their sum is fixed:
        // 120 + 3.
        assertEquals(123, new DeviceMemoryDataSource(memory).getAllRecords("s0").getList_memory_device().size()
                + new DeviceMemoryDataSource(memory).getAllRecords("s1").getList_memory_device().size());
        memory.mLlyPost.performClick();

        waitFor(() -> memory.txt_download_content.getText().toString().equals("All workouts have been saved successfully"));
        assertEquals(seeded + 2, server.workouts().size());
        Map<String, Object> first = posted(0);
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(yesterday), first.get("STARTDATETIME"));
        assertEquals(120L, first.get("ZONE3TIME"));
        assertEquals(8L, first.get("POINTS"));
        assertEquals("150", first.get("MAXHEARTRATE"));
        assertEquals("150", first.get("HEARTRATEBREAKDOWN"));
        assertEquals("120", posted(1).get("MINHEARTRATE"));
        // The second workout's readings 120, 121, 122 give minimum 120 and average 121.
        assertEquals("121", posted(1).get("AVGHEARTRATE"));
        // Posting clears the stored readings.
        assertEquals(0, new DeviceMemoryDataSource(memory).getAllRecords("s0").getList_memory_device().size());
    }

    @Test
    public void discardingAStoredWorkoutThatOverlapsABookedClassGoesOnToTheNextOne() {
        // The class began 1470 minutes (24.5 h) ago and ran 120 minutes. It covers the workout 24
        // h ago but not the one 3 h later.
        server.sessions().add(Map.of("APPOINTMENTID", 78L, "ACTIVITYID", 401, "INSTRUCTORID", 301, "FACILITYLOCATIONID", 101,
                "STARTSINMINUTES", -1470, "LENGTHMINUTES", 120, "MAXCAPACITY", 20, "TAKEN", 0, "MEMBERS", List.of("501")));
        HeartRateDevice bracelet = HeartRateDevice.bracelet("H603B 0042", "AA:BB:CC:DD:EE:03");
        LocalDateTime yesterday = LocalDateTime.now().minusDays(1).withNano(0);
        bracelet.keepWorkout(yesterday.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), 150, 151, 152);
        bracelet.keepWorkout(yesterday.plusHours(3).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), 120, 121, 122);
        MemoryReadActivity memory = readBracelet(bracelet);
        memory.mLlyPost.performClick();

        // Discarding the overlapping first workout must not stop the second from being posted.
        waitFor(() -> latestDialogWith(R.id.btn_discard)).findViewById(R.id.btn_discard).performClick();
        waitFor(() -> memory.txt_download_content.getText().toString().equals("All workouts have been saved successfully"));
        assertEquals(seeded + 1, server.workouts().size());
        assertEquals("120", posted(0).get("MINHEARTRATE"));
    }

    /** Scans, picks the bracelet and waits until its stored workouts are read. */
    private MemoryReadActivity readBracelet(HeartRateDevice bracelet) {
        // The storage tab makes the tap open MemoryReadActivity, which reads the bracelet's
        // memory.
        Dialog devices = scan("WORKOUT", true);
        bracelet.advertise(-60);
        ListView list = devices.findViewById(R.id.list_devices);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        MemoryReadActivity memory = next(dashboard, MemoryReadActivity.class);
        // The post control appears only once reading has ended.
        waitFor(() -> memory.mLlyPost.getVisibility() == View.VISIBLE);
        return memory;
    }

    @Test
    public void interruptedWorkoutIsResumedFromTheHub() {
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        // A paused workout left unfinished keeps its row flagged "1".
        pausedWorkout(strap, 30);    // left unfinished

        openWorkoutsHub();
        Dialog resume = waitFor(() -> latestDialogWith(R.id.btn_continue));
        assertEquals("1 Workout found do you want to continue?", ((TextView) resume.findViewById(R.id.txt_content)).getText().toString());
        resume.findViewById(R.id.btn_continue).performClick();
        StartWorkoutActivity workout = next(dashboard, StartWorkoutActivity.class);
        // Resuming restores the 30 s already counted, so 30 more at 150 bpm are posted as 60.
        assertEquals("00:00:30", text(workout, R.id.tv_time));
        // The strap drops beats until the resumed screen turns its notifications back on.
        waitFor(strap::isSendingHeartRate);
        run(strap, 30, 150);
        finish(workout);
        assertEquals(60L, posted(0).get("ZONE3TIME"));
    }

    @Test
    public void workoutFinishedOfflineIsPostedFromTheHubOnceOnline() {
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        StartWorkoutActivity workout = pausedWorkout(strap, 60);
        network(false);
        workout.findViewById(R.id.btn_finish).performClick();
        waitFor(workout::isFinishing);
        // Finished offline, the workout stays local, flagged "0", for posting later.
        assertEquals("0", new PostWorkoutDataSource(workout).selectAll("0").get(0).getISALIVE());

        network(true);
        openWorkoutsHub();
        Dialog post = waitFor(() -> latestDialogWith(R.id.btn_post));
        assertEquals("1 Workouts Found do you want to post to the server?", ((TextView) post.findViewById(R.id.txt_content)).getText().toString());
        post.findViewById(R.id.btn_post).performClick();
        // Posting from the hub opens a fresh dashboard.
        next(dashboard, DashboardActivity.class);
        assertEquals(60L, posted(0).get("ZONE3TIME"));
        assertEquals(null, new PostWorkoutDataSource(workout).selectAll("0"));
    }

    @Test
    public void aWorkoutFinishedOfflineLeavesAnInterruptedOneAsItWas() {
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        pausedWorkout(strap, 30);    // left unfinished

        StartWorkoutActivity workout = pausedWorkout(strap, 60);
        network(false);
        workout.findViewById(R.id.btn_finish).performClick();
        waitFor(workout::isFinishing);
        PostWorkoutDataSource rows = new PostWorkoutDataSource(workout);
        assertEquals("60", rows.selectAll("0").get(0).getZONE3TIME());
        // The unfinished row ("1", 30 s) is left as it was beside the new finished one ("0", 60
        // s).
        assertEquals("30", rows.selectAll("1").get(0).getZONE3TIME());
    }

    @Test
    public void discardingACachedWorkoutThatOverlapsABookedClassGoesOnToTheNextOne() {
        // The class began 30 minutes ago and runs 60, so both workouts cached below overlap it.
        server.sessions().add(Map.of("APPOINTMENTID", 78L, "ACTIVITYID", 401, "INSTRUCTORID", 301, "FACILITYLOCATIONID", 101,
                "STARTSINMINUTES", -30, "LENGTHMINUTES", 60, "MAXCAPACITY", 20, "TAKEN", 0, "MEMBERS", List.of("501")));
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        network(false);
        for (int seconds : new int[] {60, 30}) {
            StartWorkoutActivity workout = pausedWorkout(strap, seconds);
            workout.findViewById(R.id.btn_finish).performClick();
            waitFor(workout::isFinishing);
        }

        network(true);
        openWorkoutsHub();
        waitFor(() -> latestDialogWith(R.id.btn_post)).findViewById(R.id.btn_post).performClick();
        waitFor(() -> latestDialogWith(R.id.btn_discard)).findViewById(R.id.btn_discard).performClick();
        Dialog second = waitFor(() -> latestDialogWith(R.id.btn_discard));    // the second overlaps the class too
        // After one discard, only the 30 s workout is left among the unposted rows.
        assertEquals("30", new PostWorkoutDataSource(dashboard).selectAll("0").get(0).getZONE3TIME());    // only the first is gone
        second.findViewById(R.id.btn_ok).performClick();
        next(dashboard, DashboardActivity.class);
        assertEquals(seeded + 1, server.workouts().size());
        assertEquals(30L, posted(0).get("ZONE3TIME"));
    }

    private void network(boolean on) {
        ConnectivityManager connectivity = dashboard.getSystemService(ConnectivityManager.class);
        // Mobile follows the argument and Wi-Fi is always down, so the app is online exactly when
        // on is true.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, on, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void savedWearableIsPairedAgainFromTheWearablesScreen() {
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        startWorkout("WORKOUT", strap);

        // Location permission is granted first, for the Wearables screen's pairing scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        dashboard.findViewById(R.id.img_menu_open).performClick();
        LinearLayout menu = waitFor(() -> dashboard.findViewById(R.id.lly_menu_item));
        // The second menu row must be Wearables before it is tapped.
        assertEquals("Wearables", ((TextView) menu.getChildAt(1).findViewById(R.id.tv_left_menu_list_name)).getText().toString());
        menu.getChildAt(1).performClick();
        LinearLayout saved = waitFor(() -> dashboard.findViewById(R.id.lly_device_list));
        assertEquals("ZALBEMEX 12345", ((TextView) saved.getChildAt(0).findViewById(R.id.tv_device_id)).getText().toString());
        saved.getChildAt(0).performClick();
        Dialog pairing = waitFor(() -> latestDialogWith(R.id.btn_try_again));
        strap.advertise(-50);
        // The dialog reports the saved device as paired as soon as its advertisement arrives.
        assertEquals("Device paired", ((TextView) pairing.findViewById(R.id.tv_status_lable)).getText().toString());
        pairing.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> dashboard.findViewById(R.id.lly_workout));
    }

    /** The workout posted in this test at this index (the server keeps the seed's first). */
    private Map<String, Object> posted(int index) {
        // Counts from the seed, so index 0 is the first workout posted in this test.
        return server.workouts().get(seeded + index);
    }

    /** Pauses the running workout and finishes it; the "great job" dialog that follows. */
    private static Dialog finish(StartWorkoutActivity workout) {
        // This pauses the running workout; finishing comes after.
        workout.findViewById(R.id.btn_start_workout).performClick();
        workout.findViewById(R.id.btn_finish).performClick();
        return waitFor(() -> latestDialogWith(R.id.btn_earned));
    }

    /** The device sends this heart rate every second for this many seconds. */
    private static void run(HeartRateDevice device, int seconds, int bpm) {
        for (int second = 0; second < seconds; second++) {
            device.beat(bpm);
            // Each beat is followed by one second of main-looper time, so one reading falls in
            // each tick of the workout timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** From the workouts hub: picks the workout type, pairs the device and starts the live workout. */
    private StartWorkoutActivity startWorkout(String type, HeartRateDevice device) {
        Dialog devices = scan(type);
        device.advertise(-40);
        ListView list = devices.findViewById(R.id.list_devices);
        View row = waitFor(() -> {
            // Idling inside the poll lets queued work fill the list before each look.
            idle();
            return list.getChildCount() > 0 ? list.getChildAt(0) : null;
        });
        row.performClick();
        return next(dashboard, StartWorkoutActivity.class);
    }

    /** Starts a workout with the strap, works out for the seconds at 150 bpm and pauses it. */
    private StartWorkoutActivity pausedWorkout(HeartRateDevice strap, int seconds) {
        StartWorkoutActivity workout = startWorkout("WORKOUT", strap);
        workout.findViewById(R.id.btn_start_workout).performClick();
        run(strap, seconds, 150);
        workout.findViewById(R.id.btn_start_workout).performClick();
        return workout;
    }

    /** From the workouts hub: picks the workout type and scans for devices. */
    private Dialog scan(String type) {
        return scan(type, false);
    }

    /** The same, on the storage tab when asked (bracelets whose memory is to be read). */
    private Dialog scan(String type, boolean storage) {
        openWorkoutsHub();
        // Any type other than WORKOUT or RUNNING picks the cycling tile.
        int tile = type.equals("WORKOUT") ? R.id.lly_workout : type.equals("RUNNING") ? R.id.lly_running : R.id.lly_cycling;
        dashboard.findViewById(tile).performClick();
        Dialog devices = waitFor(() -> latestDialogWith(R.id.btn_connect_to_device));
        if (storage) {
            // The storage tab has to be chosen before connecting.
            devices.findViewById(R.id.lly_storage).performClick();
        }
        devices.findViewById(R.id.btn_connect_to_device).performClick();
        idle();
        return devices;
    }

    /** The dashboard's Workouts tab. */
    private void openWorkoutsHub() {
        idle();
        // The current hub is captured first, so the wait needs a new, resumed instance, not the
        // old one.
        Fragment before = dashboard.getSupportFragmentManager().findFragmentByTag(WorkoutsFragment.TAG);
        dashboard.findViewById(R.id.ll_workouts).performClick();
        waitFor(() -> {
            Fragment hub = dashboard.getSupportFragmentManager().findFragmentByTag(WorkoutsFragment.TAG);
            return hub != null && hub != before && hub.isResumed();
        });
    }

    private static Dialog latestDialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null means no showing dialog has that view yet; the callers keep polling until one does.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only the main-looper tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
