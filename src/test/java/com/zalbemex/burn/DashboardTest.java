/*
 * Drives the signed-in dashboard under Robolectric against the fake server inherited from
 * AppTestSupport: footer tabs, the side menu and the pages its rows open, the home screen's class
 * and marketing cards, the check-in dialog, the geofence and class-reminder notifications,
 * feedback, log-out and travel passes. Most tests start from openDashboard and then poll with the
 * inherited waitFor through small helpers that look up a resumed fragment by tag, the showing
 * check-in dialog or the opened menu's row container. Setup the app must see while loading, such
 * as menu items or marketing widgets, goes into the server's maps before openDashboard. The
 * barcode tests change the member's profile after launch on purpose, to tell a fresh fetch from a
 * value kept at log-in.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.WebViewFragment;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.SplashActivity;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.utils.CommonRateDialog;
import com.zalbemex.burn.utils.PrefsHelper;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.adapters.LocationListAdapter;

import android.graphics.Color;

import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.models.LeaderBoardModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestSupport {

    /** The signed-in member's start: log in, then the app starts again straight into the dashboard. */
    private static DashboardActivity openDashboard() {
        logIn();
        return launch(DashboardActivity.class);
    }

    /**
     * Polls until the fragment with this tag is both attached and resumed, so a transaction that
     * has been committed but has not reached onResume does not count; callers use the returned
     * fragment for its view or its arguments.
     */
    private static Fragment shown(DashboardActivity dashboard, String tag) {
        return waitFor(() -> {
            Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.isResumed() ? fragment : null;
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Yields the latest dialog only when it is showing and contains ll_barcode_layout;
     * findViewById finds that layout even while it is GONE, so this also matches the payment-due
     * and travel-pass variants, where the barcode is hidden.
     */
    private static Dialog checkInDialog() {
        return waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.ll_barcode_layout) != null ? latest : null;
        });
    }

    /**
     * Footer tab labels are compared by their current text colour: the selected tab's label takes
     * the theme colour.
     */
    private static int colour(DashboardActivity dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Opens the side menu and waits until its parent panel is VISIBLE before handing back
     * lly_menu_item, whose children are the menu rows in display order; tests index those rows
     * directly.
     */
    private static LinearLayout openMenu(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.img_menu_open).performClick();
        waitFor(() -> dashboard.findViewById(R.id.lly_menu_parent).getVisibility() == View.VISIBLE);
        return dashboard.findViewById(R.id.lly_menu_item);
    }

    /**
     * Walks the four footer tabs, checking that each resumes its fragment and that the theme
     * colour moves to the selected label, then checks the side menu's rows, closes the menu and
     * reopens it to follow the Leaderboard row.
     */
    @Test
    public void footerTabsSwitchTheContentInTheThemeAndTheSideMenuListsTheStudiosItems() {
        DashboardActivity dashboard = openDashboard();
        shown(dashboard, HomeFragment.TAG);
        // Color.parseColor turns the hex string into the packed ARGB int that getCurrentTextColor
        // returns, so the two can be compared with assertEquals.
        int theme = Color.parseColor("#1E88E5");
        assertEquals(theme, colour(dashboard, R.id.tv_footer_home));

        dashboard.findViewById(R.id.ll_schedule).performClick();
        shown(dashboard, ScheduleFragment.TAG);
        assertEquals(theme, colour(dashboard, R.id.tv_footer_schedule));
        // Selecting Schedule must take the theme colour off Home, so the colour follows the
        // selection instead of piling up.
        assertTrue(colour(dashboard, R.id.tv_footer_home) != theme);
        dashboard.findViewById(R.id.ll_buy).performClick();
        shown(dashboard, BuyDetailsFragment.TAG);
        dashboard.findViewById(R.id.ll_profile).performClick();
        shown(dashboard, ProfileFragment.TAG);
        assertEquals(theme, colour(dashboard, R.id.tv_footer_profile));

        LinearLayout items = openMenu(dashboard);
        // These are the exact order and count the seeded menu yields; adding or hiding an item
        // would shift every index the other tests click (2 for Contact, 4 for Our website, 9 for
        // Rewards).
        String[] labels = {"Leaderboard", "Wearables", "Contact", "Storage bracelet", "Our website", "Guest pass", "Inbox", "Photos", "Partner app", "Rewards", "SETTINGS"};
        assertEquals(labels.length, items.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(items.getChildAt(i), R.id.tv_left_menu_list_name));
        }
        // Row icons are text in an icon font, so the icon is read and compared as a one-character
        // string.
        assertEquals("\uf091", text(items.getChildAt(0), R.id.img_left_menu_list_icon));
        dashboard.findViewById(R.id.img_close_side_menu).performClick();
        // Closing must set the panel to GONE, not INVISIBLE, for this wait to end.
        waitFor(() -> dashboard.findViewById(R.id.lly_menu_parent).getVisibility() == View.GONE);

        // the leaderboard item opens with the member's place from the home data
        items = openMenu(dashboard);
        // Row 0 is Leaderboard; its fragment is checked through the Bundle it was created with, a
        // serialized LeaderBoardModel under LEADERBOARD and the title under TITLE.
        items.getChildAt(0).performClick();
        LeaderBoardFragment leaderboard = (LeaderBoardFragment) shown(dashboard, LeaderBoardFragment.TAG);
        assertEquals(1, ((LeaderBoardModel) leaderboard.getArguments().getSerializable("LEADERBOARD")).getRANK());
        assertEquals("Leaderboard", leaderboard.getArguments().getString("TITLE"));
        // Opening a page from the menu must also close the menu panel.
        assertEquals(View.GONE, dashboard.findViewById(R.id.lly_menu_parent).getVisibility());
    }

    /**
     * Row 2, Contact, first asks for a permission; Robolectric only records the request, so the
     * test grants it on the shadow application and then calls onRequestPermissionsResult by hand
     * with the recorded code and permissions.
     */
    @Test
    public void theMenuIsClosedOverTheLocationsTheLocationGrantOpens() {
        DashboardActivity dashboard = openDashboard();
        shown(dashboard, HomeFragment.TAG);
        openMenu(dashboard).getChildAt(2).performClick();

        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = org.robolectric.Shadows.shadowOf(dashboard).getLastRequestedPermission();
        org.robolectric.Shadows.shadowOf(dashboard.getApplication()).grantPermissions(request.requestedPermissions);
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // The granted result must lead to FindLocationFragment, with the menu closed over it.
        shown(dashboard, com.zalbemex.burn.fragments.FindLocationFragment.TAG);
        assertEquals(View.GONE, dashboard.findViewById(R.id.lly_menu_parent).getVisibility());
    }

    /** Taps this side-menu row on a new dashboard; the web page it opens has this title. Gives the address it loaded. */
    private String menuPageUrl(int row, String title) {
        DashboardActivity dashboard = openDashboard();
        shown(dashboard, HomeFragment.TAG);
        openMenu(dashboard).getChildAt(row).performClick();

        // The toolbar shows the title the caller passes, for example "OUR WEBSITE" for the "Our
        // website" row; the address is read from the shadow WebView, which records the last
        // loadUrl call.
        WebViewFragment page = (WebViewFragment) shown(dashboard, WebViewFragment.TAG);
        assertEquals(title, text(page.getView(), R.id.tv_toolbar_title));
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void aMenuLinkOpensTheStudiosPageForTheSignedInMember() {
        // Row 4 is Our website; the page is loaded through the server's /home/redirect endpoint,
        // with the target URL-encoded in url and the member's profileID, the app ID, the access
        // token as key and locationID appended.
        String url = menuPageUrl(4, "OUR WEBSITE");
        // The key must be the newest access token the fake server issued, taken as the last entry
        // of server.tokens().
        assertTrue(url, url.contains("/home/redirect?url=https%3A%2F%2Fwww.example.com%2Fburn&profileID=501&ID=YOUR_APP_ID&key="
                + server.tokens().get(server.tokens().size() - 1).accessToken() + "&locationID=101&app=1"));
    }

    @Test
    public void rewardsInTheMenuOpensTheRewardsWidgetsPageThroughThePortalsRedirect() throws Exception {
        // Row 9 is Rewards; the address is also fetched over real HTTP from the fake server with
        // redirects turned off, so the 302 and its Location header can be read; the url parameter
        // https%3A%2F%2Fwww.example.com%2Fburn%2Frewards decodes to exactly the Location expected.
        String url = menuPageUrl(9, "REWARDS");
        assertTrue(url, url.contains("/home/redirect?url=https%3A%2F%2Fwww.example.com%2Fburn%2Frewards&profileID=501"));
        java.net.HttpURLConnection redirect = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        redirect.setInstanceFollowRedirects(false);
        assertEquals(302, redirect.getResponseCode());
        assertEquals("https://www.example.com/burn/rewards", redirect.getHeaderField("Location"));
    }

    /**
     * Appends a menu item whose URL uses the market: scheme to the configuration before launch;
     * tapping it is expected to start an ACTION_VIEW activity instead of a web page.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aMenuLinkToAnotherAppOpensItsStorePage() {
        ((List<Map<String, Object>>) server.configuration(APP_ID).get("MENUITEMS")).add(Map.of("POSITION", "8", "LABEL", "Rides",
                "ICON", "&#f206;", "URL", "market://details?hl=en&id=com.example.rides", "MENUID", "RIDES", "ISHIDDEN", false));
        DashboardActivity dashboard = openDashboard();
        shown(dashboard, HomeFragment.TAG);
        // Row 10 is where the test expects the added Rides entry.
        openMenu(dashboard).getChildAt(10).performClick();

        Intent store = org.robolectric.Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the id parameter reaches the started intent; the hl=en parameter from the
        // configured URL is not in the expected data string.
        assertEquals("market://details?id=com.example.rides", store.getDataString());
    }

    @Test
    public void homeShowsTheMemberTheNextBookedClassAndTheCurrentMarketing() {
        DashboardActivity dashboard = openDashboard();
        View home = shown(dashboard, HomeFragment.TAG).getView();

        // Waits for the class name before reading the other fields; the expected time is session
        // 9002's STARTDATETIME in the US h:mm a pattern, so a 13:05 start reads 1:05 PM.
        waitFor(() -> text(home, R.id.tv_name).equals("HIIT Strength"));
        assertEquals("Jane Doe", text(home, R.id.tv_user_name));
        assertEquals("Burn Downtown", text(home, R.id.tv_user_location));
        assertEquals("Chris Park", text(home, R.id.tv_instructor_name));
        assertEquals(start(9002).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)), text(home, R.id.tv_time));
        assertEquals("50 min", text(home, R.id.tv_spend_time));
        // One marketing page is in the pager, and the static str_url_marketing holds its link, the
        // same address aMarketingMessageOpensItsPage loads.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("https://www.example.com/burn/summer", HomeFragment.str_url_marketing);
    }

    /**
     * Reads an appointment's start from the fake server's session map as ISO local date-time text,
     * so expectations follow the seed's times instead of fixed clock values.
     */
    private LocalDateTime start(long appointmentId) {
        return LocalDateTime.parse((String) server.session(appointmentId).get("STARTDATETIME"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void marketingShowsOnlyActiveMessagesWhoseDatesIncludeToday() {
        // Before launch, widget 0 is made to end yesterday, widget 1 becomes active from today's
        // midnight, one added message ends at today's midnight, and one added message is marked
        // INACTIVE although its dates cover today; the pager then holds two pages, and
        // str_url_marketing points to the old page, not the summer one.
        List<Map<String, Object>> widgets = (List<Map<String, Object>>) server.configuration(APP_ID).get("MARKETINGWIDGETS");
        String today = LocalDate.now() + "T00:00:00";
        widgets.get(0).put("ENDDATETIME", LocalDate.now().minusDays(1) + "T23:59:59");
        widgets.get(1).put("STARTDATETIME", today);
        widgets.get(1).put("INACTIVE", false);
        widgets.add(Map.of("POSITION", 3, "URL", "buy", "TITLE", "Last day", "SUBTITLE", "", "STARTDATETIME", "2020-01-01T00:00:00",
                "ENDDATETIME", today, "INACTIVE", false));
        widgets.add(Map.of("POSITION", 4, "URL", "buy", "TITLE", "Paused", "SUBTITLE", "", "STARTDATETIME", "2020-01-01T00:00:00",
                "ENDDATETIME", "2040-01-01T00:00:00", "INACTIVE", true));

        View home = shown(openDashboard(), HomeFragment.TAG).getView();

        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("https://www.example.com/burn/old", HomeFragment.str_url_marketing);
    }

    /**
     * With the default configuration the check-in dialog shows the barcode and hides payment; the
     * name and number are read from the dialog's content view, and the barcode image is awaited
     * until its drawable is set.
     */
    @Test
    public void checkInShowsTheMembersBarcode() {
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.btn_check_in).performClick();

        Dialog dialog = checkInDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_barcode_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_make_payment).getVisibility());
        assertEquals("Jane Doe", text(dialog.findViewById(android.R.id.content), R.id.tv_name));
        assertEquals("BRN0000501", text(dialog.findViewById(android.R.id.content), R.id.tv_number));
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.barcodeImage)).getDrawable());
    }

    /**
     * With SCHEDULINGSYSTEMID "2" the barcode is changed on the server after the dashboard is up,
     * so a dialog that ends up showing ABC0077 proves the number is fetched at check-in time.
     */
    @Test
    public void abcFinancialStudiosShowTheBarcodeTheServerHoldsNow() {
        server.configuration(APP_ID).put("SCHEDULINGSYSTEMID", "2");
        DashboardActivity dashboard = openDashboard();
        ((Map<String, Object>) server.member(MEMBER).get("profile")).put("BARCODEID", "ABC0077");

        View home = shown(dashboard, HomeFragment.TAG).getView();
        home.findViewById(R.id.btn_check_in).performClick();

        Dialog dialog = checkInDialog();
        waitFor(() -> text(dialog.findViewById(android.R.id.content), R.id.tv_number).equals("ABC0077"));
    }

    /**
     * The same server-side change under the default scheduling system leaves the number at
     * BRN0000501, the value kept from log-in.
     */
    @Test
    public void otherStudiosShowTheBarcodeKeptAtLogIn() {
        DashboardActivity dashboard = openDashboard();
        ((Map<String, Object>) server.member(MEMBER).get("profile")).put("BARCODEID", "ABC0077");

        dashboard.findViewById(R.id.btn_check_in).performClick();

        Dialog dialog = checkInDialog();
        assertEquals("BRN0000501", text(dialog.findViewById(android.R.id.content), R.id.tv_number));
    }

    /**
     * With SHOWPROFILEBARCODE false the barcode layout is hidden, and the dialog's payment button
     * opens a WebViewFragment titled make_payment.
     */
    @Test
    public void paymentDueCheckInOpensThePaymentPage() {
        server.configuration(APP_ID).put("SHOWPROFILEBARCODE", false);
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.btn_check_in).performClick();

        Dialog dialog = checkInDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_barcode_layout).getVisibility());
        dialog.findViewById(R.id.btn_make_payment).performClick();

        WebViewFragment page = (WebViewFragment) shown(dashboard, WebViewFragment.TAG);
        assertEquals(dashboard.getString(R.string.make_payment), text(page.getView(), R.id.tv_toolbar_title));
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertNotNull(url);
        // The loaded address must carry the encoded target
        // MemberPortal/MyProfile?app=1#profilePayment (%2F, %3F, %3D and %23 stand for /, ?, = and
        // #) together with profileID=501.
        assertTrue(url, url.contains("MemberPortal%2FMyProfile%3Fapp%3D1%23profilePayment") && url.contains("profileID=501"));
    }

    @Test
    public void enteringTheHomeLocationPostsTheYoureAtTheGymNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted before launch, so at start the dashboard stores the geofence
        // latitude 30.265 read back below.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openDashboard();
        assertEquals("30.265", PrefsHelper.getSharedPrefStringData(app, "last_geofence_latitude"));

        // the member walks in: the device's location comes to the studio
        Location studio = new Location(LocationManager.GPS_PROVIDER);
        // 30.2651 is one ten-thousandth of a degree of latitude, about eleven metres, from the
        // stored 30.265, so the simulated fix lands at the studio.
        studio.setLatitude(30.2651);
        studio.setLongitude(-97.7444);
        org.robolectric.Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(studio);

        // Polls the shadow NotificationManager until anything is posted and takes the first; its
        // title names the home location and its text is the geofence string resource.
        Notification notification = waitFor(() -> {
            List<Notification> all = org.robolectric.Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            return all.isEmpty() ? null : all.get(0);
        });
        assertEquals("Welcome to Burn Downtown", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.geofence_transition_notification_text), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theNextBookedClassGetsAReminderThatOpensTheDashboardUntilItIsCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View home = shown(openDashboard(), HomeFragment.TAG).getView();
        waitFor(() -> text(home, R.id.tv_name).equals("HIIT Strength"));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = org.robolectric.Shadows.shadowOf(alarms).getNextScheduledAlarm();
        long classStart = java.sql.Timestamp.valueOf(start(9002)).getTime();
        // The reminder must be set one hour before the class: 3600_000 ms is subtracted from the
        // start, which java.sql.Timestamp converts to epoch milliseconds in the default time zone.
        assertEquals(classStart - 3600_000L, alarm.getTriggerAtMs());
        // Sending the alarm's PendingIntent by hand delivers it as the alarm would, which posts
        // the reminder.
        alarm.operation.send();

        Notification notification = waitFor(() -> {
            List<Notification> all = org.robolectric.Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            return all.isEmpty() ? null : all.get(0);
        });
        // The notification's tap intent carries appointment_id 9002; starting DashboardActivity
        // with it shows a dialog that names the class and its start time.
        Intent tap = org.robolectric.Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("9002", tap.getStringExtra("appointment_id"));
        DashboardActivity dashboard = org.robolectric.Robolectric.buildActivity(DashboardActivity.class, tap).setup().get();
        assertEquals("HIIT Strength starts at " + start(9002).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)), dialogMessage());

        // the member cancels the class under Profile → Upcoming: its reminder goes
        dashboard.findViewById(R.id.ll_profile).performClick();
        // Cancelling runs through ScheduleTest's helpers: find the upcoming row, swipe it open,
        // press the cancel action, then confirm with the btn_yes_log_out button.
        View row = ScheduleTest.upcomingRow(dashboard, "HIIT Strength");
        ScheduleTest.swipe(row);
        ScheduleTest.action(row, R.string.yes_cancel).performClick();
        ScheduleTest.cancelDialogMessage();
        ScheduleTest.clickInDialog(R.id.btn_yes_log_out);
        assertEquals(app.getString(R.string.successfully_canceled_your_class), dialogMessage());
        // After a successful cancel no alarm is left, so the reminder went with the class.
        assertNull(org.robolectric.Shadows.shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void feedbackIsSentToTheStudio() {
        DashboardActivity dashboard = openDashboard();
        // Opens the feedback dialog directly through CommonRateDialog and picks it out as the
        // latest dialog holding edt_enter_text.
        new CommonRateDialog().displayFeedBackDialog(dashboard, CommonRateDialog.TYPE_FEEDBACK);
        Dialog dialog = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.findViewById(R.id.edt_enter_text) != null ? latest : null;
        });
        ((EditText) dialog.findViewById(R.id.edt_enter_text)).setText("Love the new bikes");
        dialog.findViewById(R.id.btn_submit).performClick();

        // ll_bottom turning visible marks the end of the submission; only then is the fake
        // server's feedback list read, and its first entry must carry the comment, TYPE FEEDBACK,
        // the member's id 501 and location 101 as recipient.
        waitFor(() -> dialog.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        Map<String, Object> stored = server.dashboardList("feedback").get(0);
        assertEquals("Love the new bikes", stored.get("COMMENT"));
        assertEquals("FEEDBACK", stored.get("TYPE"));
        assertEquals("501", stored.get("PROFILEID"));
        assertEquals("101", stored.get("RECIPIENTID"));
    }

    @Test
    public void logOutClearsTheSessionAndStartsOver() {
        DashboardActivity dashboard = openDashboard();
        // logOut must clear the token held by AuthManager and the stored profile id, then restart
        // at SplashActivity, which moves on to LoginActivity.
        dashboard.logOut();

        SplashActivity splash = next(dashboard, SplashActivity.class);
        assertEquals(null, AuthManager.getInstance().getUserToken());
        assertEquals("", PrefsHelper.getProfileId(dashboard));
        next(splash, LoginActivity.class);
    }

    @Test
    public void aMarketingMessageOpensItsPage() {
        DashboardActivity dashboard = openDashboard();
        View home = shown(dashboard, HomeFragment.TAG).getView();
        // The marketing title view is awaited until the pager has built it; clicking it opens the
        // str_url_marketing address in a WebViewFragment.
        TextView title = waitFor(() -> (TextView) home.findViewById(R.id.tv_parent));
        assertEquals("Summer challenge", title.getText().toString());
        title.performClick();

        WebViewFragment page = (WebViewFragment) shown(dashboard, WebViewFragment.TAG);
        assertEquals("https://www.example.com/burn/summer",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Marks the location at index 1 as TRAVELPASS before launch, then builds LocationListAdapter
     * over the dashboard's parsed locations outside any screen, using a throwaway RecyclerView and
     * LinearLayout.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aTravelPassChecksTheMemberInAtAnotherLocation() {
        ((List<Map<String, Object>>) server.configuration(APP_ID).get("LOCATIONS")).get(1).put("TRAVELPASS", true);
        DashboardActivity dashboard = openDashboard();
        RecyclerView list = new RecyclerView(dashboard);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(dashboard));
        LocationListAdapter adapter = new LocationListAdapter(dashboard, dashboard.mConfigurationsModel.getLocationsModels(),
                new LinearLayout(dashboard), list, null);
        // The adapter is used through the raw RecyclerView.Adapter type, so its final
        // createViewHolder and bindViewHolder can be called with a plain ViewHolder; view type 0
        // bound at position 1 gives the Burn Highlands row.
        RecyclerView.Adapter rows = adapter;
        RecyclerView.ViewHolder highlands = rows.createViewHolder(list, 0);
        rows.bindViewHolder(highlands, 1);
        assertEquals("Burn Highlands", text(highlands.itemView, R.id.tv_location_name));

        // The travel-pass link opens a confirm dialog, recognised by btn_use_travel_pass, that
        // states the passes left this month.
        highlands.itemView.findViewById(R.id.tv_use_travel_pass).performClick();
        Dialog confirm = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.findViewById(R.id.btn_use_travel_pass) != null ? latest : null;
        });
        assertEquals("You have 2 travel passes left this month.", text(confirm.findViewById(android.R.id.content), R.id.tv_you_have_used));
        confirm.findViewById(R.id.btn_use_travel_pass).performClick();

        // Confirming opens the check-in dialog in travel-pass mode: the pass section shows
        // TP-501-Q7 and the barcode is hidden.
        Dialog checkIn = checkInDialog();
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.ll_travel_pass).getVisibility());
        assertEquals(View.GONE, checkIn.findViewById(R.id.ll_barcode_layout).getVisibility());
        assertEquals("TP-501-Q7", text(checkIn.findViewById(android.R.id.content), R.id.tv_pass_number));
    }
}
