/*
 * Drives the side menu's community screens against the test server. Each test seeds the server's
 * lists (workouts, guest passes, travel pass) or the local notification table, then signs in
 * through the UI and opens a screen from the menu. It then reads back what the views show and what
 * the server stored. Every read goes through waitFor, so a view or a row count is only used once
 * the main looper and the request threads have produced it. Seeding comes before the menu opens
 * because a screen loads its data when it opens; later server changes only show up after an action
 * that asks again, such as a tab tap or a button tap.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.db.NotificationDataSource;
import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.fragments.NotificationsFragment;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.models.NotificationModel;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The community screens of the side menu: leaderboard, guest pass, refer a friend, inbox, trainer chat, locations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommunityTest extends AppTestSupport {

    /**
     * The dashboard from the second launch, not the one logIn reached; every helper below looks up
     * views in it.
     */
    private DashboardActivity dashboard;

    /** Signs in; the app starts again into the dashboard. */
    private void signIn() {
        // logIn already ends on a dashboard, but that instance is dropped and the app is started
        // again from the splash screen.
        logIn();
        // With a member signed in, the splash routes straight to the dashboard, and this instance
        // is the one the tests drive.
        dashboard = launch(DashboardActivity.class);
    }

    /** Signs in and taps the side menu's item with this label. */
    private void menu(String label, String... permissions) {
        // Permissions are granted before sign-in so screens that need them open directly;
        // pickedContactsGetAGuestPass passes none so that it can see the app's permission request.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // Sign-in goes through the UI each time, so every menu test starts from a fresh login and
        // dashboard.
        signIn();
        openMenuItem(dashboard, label);
    }

    /** A workout of the member this many days ago, outside the studio, as the server stores them. */
    private void workout(String profileId, long daysAgo, long points) {
        // The Map.of result is copied into a HashMap because Map.of gives an unmodifiable map.
        // DATECOMPLETED is an ISO local date-time cut to whole seconds, so a workout 10 days ago
        // falls in the month but not the week.
        server.workouts().add(new java.util.HashMap<>(java.util.Map.of("PROFILEID", profileId, "APPOINTMENTID", "", "CHECKEDIN", false,
                "DATECOMPLETED", java.time.LocalDateTime.now().minusDays(daysAgo).withNano(0).toString(), "POINTS", points)));
    }

    /** The texts of a view and its children, space separated. */
    static String texts(View view) {
        // A TextView ends the recursion with its own text, even when that text is empty.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Children are walked in order, so a row reads left to right as its layout lists them.
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // Empty children are skipped so there are no doubled spaces; for example, children
                // "Ann Lee", "" and "3035550101" give "Ann Lee 3035550101".
                if (!text.isEmpty()) {
                    out.append(out.length() > 0 ? " " : "").append(text);
                }
            }
        }
        // A view that is neither a TextView nor a ViewGroup, such as an image, contributes "".
        return out.toString();
    }

    /** The rows a list shows, once it shows the expected number of them. */
    private String[] rows(int listId, int count) {
        // Returning null keeps waitFor polling, so the caller only gets rows once the list has
        // exactly this many children; a count that never matches ends in waitFor's AssertionError.
        return waitFor(() -> {
            ViewGroup list = dashboard.findViewById(listId);
            // The list may not be attached yet while its fragment is still being added, hence the
            // null check; the child count is the number of rows laid out, not the adapter size.
            if (list == null || list.getChildCount() != count) {
                return null;
            }
            String[] rows = new String[count];
            for (int i = 0; i < count; i++) {
                rows[i] = texts(list.getChildAt(i));
            }
            return rows;
        });
    }

    private void click(int id) {
        // Waiting first covers fragments whose views only appear after the looper has run.
        waitFor(() -> dashboard.findViewById(id) != null);
        dashboard.findViewById(id).performClick();
    }

    private String text(int id) {
        // Same wait as click; the cast assumes the id belongs to a TextView or a subclass such as
        // a Button.
        waitFor(() -> dashboard.findViewById(id) != null);
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    @Test
    public void leaderboardRanksTheWeekAndTheMonthFromTheWorkouts() {
        // Sam (502) gets 50 points ten days ago: outside this week, inside this month. The week
        // below shows Sam at 55, while the month shows 55 + 50 = 105.
        workout("502", 10, 50);
        menu("Leaderboard");
        String[] week = rows(R.id.rv_data, 2);
        assertEquals("Leaderboard", text(R.id.tv_toolbar_title));
        // The week list opens first; Jane (the signed-in member, 501) leads with 60 against Sam's
        // 55.
        assertEquals("1st Jane D. 60 POINTS", week[0]);
        assertEquals("2nd Sam L. 55 POINTS", week[1]);
        // The screen shows the member's own rank, which is 1st for the week.
        waitFor(() -> text(R.id.txt_rank).equals("1st"));

        // Switching to the month tab asks the server again, and Sam's 105 now puts Jane 2nd with
        // 60.
        click(R.id.lly_this_month);
        waitFor(() -> rows(R.id.rv_data, 2)[0].equals("1st Sam L. 105 POINTS"));
        assertEquals("2nd Jane D. 60 POINTS", rows(R.id.rv_data, 2)[1]);
        waitFor(() -> text(R.id.txt_rank).equals("2nd"));
        // txt_visits holds the member's points for the chosen period, here 60.
        assertEquals("60", text(R.id.txt_visits));

        // Tapping the header replaces the leaderboard with LeaderBoardPointFragment, which still
        // lists the month's order with Jane 2nd.
        click(R.id.ll_header);
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof com.zalbemex.burn.fragments.LeaderBoardPointFragment);
        assertEquals("2nd Jane D. 60 POINTS", rows(R.id.rv_data, 2)[1]);
    }

    @Test
    public void equalTotalsShareARankAndNoWorkoutsMeanNoRank() {
        // Sam gets 5 points three days ago, which lifts his week from 55 to 60, level with Jane.
        workout("502", 3, 5);
        workout("502", 20, 1);  // Sam leads the month: the screen opens with the home's place (2nd), not the week's rank
        menu("Leaderboard");
        String[] week = rows(R.id.rv_data, 2);
        assertEquals("1st Jane D. 60 POINTS", week[0]);
        // Equal totals give both rows "1st" rather than 1st and 2nd.
        assertEquals("1st Sam L. 60 POINTS", week[1]);
        waitFor(() -> text(R.id.txt_rank).equals("1st"));  // the week's own rank is in before the next request

        // All of the member's workouts are removed on the server; the screen only sees this once
        // the week tab refetches.
        server.workouts().removeIf(w -> "501".equals(w.get("PROFILEID")));
        click(R.id.lly_this_week);
        // With no workouts, the member has no row at all, leaving Sam alone in the list.
        assertEquals("1st Sam L. 60 POINTS", rows(R.id.rv_data, 1)[0]);
        // No workouts means the rank shows "-" and the points "0", not a last place.
        waitFor(() -> text(R.id.txt_rank).equals("-"));
        assertEquals("0", text(R.id.txt_visits));
    }

    /** Ticks the contact in the given row of the contacts list. */
    private void pick(int row) {
        // Row index counts laid-out children of rv_contacts, so it only works once rows() has
        // waited for them.
        ViewGroup item = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.rv_contacts)).getChildAt(row);
        // The tick control is taken to be the row's last child; tapping it again unticks the
        // contact.
        item.getChildAt(item.getChildCount() - 1).performClick();
    }

    /**
     * Earlier passes are stored on the server before the screen opens, so the sent counter starts
     * at alreadySent.
     */
    private void openGuestPass(int alreadySent) {
        for (int i = 0; i < alreadySent; i++) {
            givePassElsewhere();
        }
        // READ_CONTACTS is granted up front, so the contact list opens without a permission
        // request.
        menu("Guest pass", android.Manifest.permission.READ_CONTACTS);
        waitFor(() -> dashboard.findViewById(R.id.tv_you_have_sent_guest) != null
                && text(R.id.tv_you_have_sent_guest).equals("You have sent " + alreadySent + " of 2 guest passes"));
        // Waits until all three device contacts are listed, so pick() can index rows.
        rows(R.id.rv_contacts, 3);
    }

    /** A pass the member gave this month from another device. */
    private void givePassElsewhere() {
        // The pass is dated now, so it counts toward this month's limit of 2 that the screen's
        // counter shows.
        server.guestPasses().add(new java.util.HashMap<>(java.util.Map.of("PROFILEID", "501", "NAME", "Dee", "PHONE", "1",
                "SENTDATE", java.time.LocalDateTime.now().toString())));
    }

    @Test
    public void pickedContactsGetAGuestPass() {
        // No permission is granted here, so the menu tap ends in a permission request instead of
        // the screen.
        menu("Guest pass");
        // the app asks for the contacts first; the screen opens once the member allows it
        assertEquals(com.zalbemex.burn.utils.Constants.CONTACT_PERMISSION_GUEST_PASS, org.robolectric.Shadows.shadowOf(dashboard).getLastRequestedPermission().requestCode);
        // The grant is set on the shadow before the result callback runs, so a permission check
        // made inside the callback also passes.
        org.robolectric.Shadows.shadowOf(dashboard.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        dashboard.onRequestPermissionsResult(com.zalbemex.burn.utils.Constants.CONTACT_PERMISSION_GUEST_PASS, new String[]{android.Manifest.permission.READ_CONTACTS}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        waitFor(() -> dashboard.findViewById(R.id.tv_you_have_sent_guest) != null
                && text(R.id.tv_you_have_sent_guest).equals("You have sent 0 of 2 guest passes"));
        // The contacts only load after the permission result.
        rows(R.id.rv_contacts, 3);
        pick(0);
        pick(2);
        // The button label follows the number of ticked contacts.
        assertEquals("SEND 2 GUEST PASSES", text(R.id.btn_refer));
        click(R.id.btn_refer);

        assertEquals("Your guest passes are on their way.", dialogMessage());
        // The counter is refreshed from the sent passes: 0 + 2 = 2 of 2.
        assertEquals("You have sent 2 of 2 guest passes", text(R.id.tv_you_have_sent_guest));
        assertEquals(2, server.guestPasses().size());
        // Stored passes keep the order of the rows picked: row 0, then row 2.
        assertEquals("Ann Lee 3035550101", server.guestPasses().get(0).get("NAME") + " " + server.guestPasses().get(0).get("PHONE"));
        assertEquals("Studio 7 7205550177", server.guestPasses().get(1).get("NAME") + " " + server.guestPasses().get(1).get("PHONE"));
        // After sending, the picks are cleared, and the label goes back to the form used with
        // nothing ticked.
        assertEquals("SEND GUEST PASS", text(R.id.btn_refer));
    }

    @Test
    public void guestPassesStopAtTheMonthlyLimit() {
        // One pass is already sent, leaving room for 1 of the monthly 2.
        openGuestPass(1);
        pick(0);
        pick(1);
        // Two picks against 1 remaining is refused in the app, and the dialog names the number
        // still allowed.
        click(R.id.btn_refer);
        assertEquals("You can send 1 more guest passes this month.", dialogMessage());
        // Nothing was added by the refused send; the one stored pass is the seeded one.
        assertEquals(1, server.guestPasses().size());

        // the server holds the limit too: a pass given meanwhile from another device
        pick(1);
        // Unticking row 1 leaves one pick, which the app's own count of 1 sent would allow. The
        // pass given elsewhere now fills the month, so the refusal can only come from the server's
        // count.
        givePassElsewhere();
        click(R.id.btn_refer);
        assertEquals("You can send 0 more guest passes this month.", dialogMessage());
        // Still 2: the send was refused, and the counter shown is taken from the server's total.
        assertEquals(2, server.guestPasses().size());
        assertEquals("You have sent 2 of 2 guest passes", text(R.id.tv_you_have_sent_guest));
    }

    @Test
    public void contactSearchMatchesNameOrNumberOnce() {
        openGuestPass(0);
        android.widget.EditText search = dashboard.findViewById(R.id.edt_search);
        // Matching ignores case: "BOB" finds Bob Stone. The trailing ○ is the unticked marker of
        // the row.
        search.setText("BOB");
        assertEquals("Bob Stone 3035550102 \u25CB", rows(R.id.rv_contacts, 1)[0]);
        // Digits match inside the phone number, so "0101" finds Ann Lee's 3035550101.
        search.setText("0101");
        assertTrue(rows(R.id.rv_contacts, 1)[0].startsWith("Ann Lee"));
        // "7" occurs in both the name and the number of the Studio 7 contact, yet that contact is
        // listed once.
        search.setText("7");
        assertTrue(rows(R.id.rv_contacts, 1)[0].startsWith("Studio 7"));
        // A search with no match shows the full list again, not an empty one, and so does an empty
        // search.
        search.setText("nobody");
        rows(R.id.rv_contacts, 3);
        search.setText("");
        rows(R.id.rv_contacts, 3);
    }

    private static void notify(String title, String body) {
        NotificationModel notification = new NotificationModel();
        notification.setTitle(title);
        notification.setBody(body);
        notification.setTime("09:00");
        // Notifications are written straight into the local table, not fetched from the server;
        // each has the fixed time 09:00 so the row text is stable.
        new NotificationDataSource(org.robolectric.RuntimeEnvironment.getApplication()).insertData(notification);
    }

    private void swipeLeft(ViewGroup list, int row) {
        View item = list.getChildAt(row);
        // Touches run along the vertical middle of the row.
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The gesture runs from near the right edge, 50 px left, then to x = 20, with events 50 ms
        // apart, so it reads as a leftward swipe.
        float[] xs = {list.getWidth() - 10, list.getWidth() - 60, 20};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(now, now + i * 50, actions[i], xs[i], y, 0);
            list.dispatchTouchEvent(event);
            // Each obtained event is recycled once dispatched, returning it to the MotionEvent
            // pool.
            event.recycle();
        }
    }

    @Test
    public void referredFriendsGetTheStudiosMessage() {
        // Only contacts are needed here; the refer screen is reached from the dashboard button,
        // not the menu.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_CONTACTS);
        signIn();
        click(R.id.btn_refer_friend);
        rows(R.id.rv_contacts, 3);
        pick(0);
        pick(1);
        assertEquals("REFER 2 FRIENDS", text(R.id.btn_refer));
        // The message is the studio's text with the member's first name, filled in once the
        // request returns.
        waitFor(() -> text(R.id.tv_send).equals("Jane invites you to a free class at Burn Downtown."));
        click(R.id.btn_refer);

        // Sending opens the SMS app instead of calling the server.
        android.content.Intent sms = waitFor(() -> org.robolectric.Shadows.shadowOf(dashboard).getNextStartedActivity());
        // Both picked numbers go into one smsto URI, separated by ";".
        assertEquals("smsto:3035550101;3035550102", sms.getDataString());
        assertEquals("Jane invites you to a free class at Burn Downtown.", sms.getStringExtra("sms_body"));
        // After the send, row 0 shows the ticked marker ◉ while the button label resets to REFER.
        assertEquals("Ann Lee 3035550101 \u25C9", rows(R.id.rv_contacts, 3)[0]);
        assertEquals("REFER", text(R.id.btn_refer));
    }

    @Test
    public void inboxReadsAndSwipeDeletesNotifications() {
        notify("Class reminder", "Spin starts at 6 pm.");
        notify("New challenge", "Burn 5,000 points this month.");
        menu("Inbox");

        String[] inbox = rows(R.id.listView, 2);
        // The notification inserted last is listed first.
        assertEquals("New challenge Burn 5,000 points this month. 09:00", inbox[0]);
        // The header counts unread notifications: 2 before any is opened.
        assertEquals("NOTIFICATIONS (2)", text(R.id.tv_notifications));

        android.widget.ListView list = dashboard.findViewById(R.id.listView);
        // Opening row 1 (Class reminder) shows its body in the styled dialog and marks it read, so
        // the count drops to 1.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        assertEquals("Spin starts at 6 pm.", dialogMessage());
        assertEquals("NOTIFICATIONS (1)", text(R.id.tv_notifications));

        swipeLeft(list, 0);
        // The swipe adds a second child to the row, which is the delete button; waiting on that
        // child count tells when the swipe has been handled.
        ViewGroup swiped = waitFor(() -> {
            ViewGroup row = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.listView)).getChildAt(0);
            return row.getChildCount() == 2 ? row : null;
        });
        assertEquals("DELETE", texts(swiped.getChildAt(1)));
        swiped.getChildAt(1).performClick();

        assertEquals("Class reminder Spin starts at 6 pm. 09:00", rows(R.id.listView, 1)[0]);
        // Only the opened notification is left in the table, and its opened flag is "Y".
        java.util.List<NotificationModel> kept = new NotificationDataSource(dashboard).selectAll();
        assertEquals(1, kept.size());
        assertEquals("Y", kept.get(0).getIsopened());
        // With no unread notifications left, the header drops the count.
        assertEquals("NOTIFICATIONS", text(R.id.tv_notifications));
    }

    @Test
    public void sentNotesComeBackInTheTrainerChat() {
        menu("Inbox");
        click(R.id.rl_trainer_Chat);
        // The trainer grid has three entries; each cell reads a number followed by the trainer's
        // name.
        String[] trainers = rows(R.id.grid_view, 3);
        assertEquals("1 Maya L.", trainers[0]);
        ((ViewGroup) dashboard.findViewById(R.id.grid_view)).getChildAt(0).performClick();

        // The thread opens with the one note already stored on the server.
        assertEquals("Great ride on Monday! Ready for intervals?", rows(R.id.recycle_message, 1)[0]);
        type(dashboard, R.id.et_message, "Yes, see you Thursday!");
        click(R.id.tv_send);

        String[] thread = rows(R.id.recycle_message, 2);
        assertEquals("Yes, see you Thursday!", thread[1]);
        // The input is cleared after a successful send.
        assertEquals("", text(R.id.et_message));
        // Index 1 is the new note, after the stored one; it records trainer 301, client 501, and
        // that it came from the client.
        java.util.Map<String, Object> sent = server.trainerNotes().get(1);
        assertEquals("301 501 true Yes, see you Thursday!", sent.get("TRAINERID") + " " + sent.get("CLIENTID") + " "
                + sent.get("FROMCLIENT") + " " + sent.get("NOTE"));
    }

    /** Opens the locations from the menu, the device being at this place; gives the map, which Play services fills. */
    private View openLocations(double latitude, double longitude) {
        // A last known GPS fix is set on the shadow LocationManager so the screen can sort by
        // distance from it.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        menu("Contact", android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The fragment is found by its tag once added; its view may still be null, so the map
        // container is awaited separately.
        com.zalbemex.burn.fragments.FindLocationFragment screen = waitFor(() -> (com.zalbemex.burn.fragments.FindLocationFragment)
                dashboard.getSupportFragmentManager().findFragmentByTag(com.zalbemex.burn.fragments.FindLocationFragment.TAG));
        return waitFor(() -> screen.getView() == null ? null : screen.getView().findViewById(R.id.map_container));
    }

    /** The location rows, once the list shows this many. */
    private View[] locations(int count) {
        // Only used to wait for the count; the rows are then read as views so callers can reach
        // their buttons.
        rows(R.id.rv_locations, count);
        ViewGroup list = dashboard.findViewById(R.id.rv_locations);
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) {
            rows[i] = list.getChildAt(i);
        }
        return rows;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_location_name)).getText().toString();
    }

    @Test
    public void locationsNearestFirstWithSearchAndDirections() {
        // From this point, Burn Highlands is nearer than Burn Downtown and is listed first.
        View map = openLocations(39.75, -105.0);
        View[] rows = locations(2);
        assertEquals("Burn Highlands", name(rows[0]));
        assertEquals("Burn Downtown", name(rows[1]));
        // The map container's texts list the locations in the same order as the list.
        assertEquals("Burn Highlands Burn Downtown", texts(map));

        type(dashboard, R.id.edt_search_location, "DOWN");
        // Searching also ignores case; both the list and the map shrink to the one match.
        waitFor(() -> name(locations(1)[0]).equals("Burn Downtown"));
        assertEquals("Burn Downtown", texts(map));
        assertEquals(View.VISIBLE, locations(1)[0].findViewById(R.id.tv_facebook_icon).getVisibility());

        locations(1)[0].findViewById(R.id.tv_directions).performClick();
        android.content.Intent directions = waitFor(() -> org.robolectric.Shadows.shadowOf(dashboard).getNextStartedActivity());
        // Directions go to the maps app through its package, with a URI built from the location's
        // coordinates and name.
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        assertEquals("http://maps.google.com/maps?q=30.265,-97.7445(Burn Downtown@Austin)&iwloc=A&hl=es", directions.getDataString());
    }

    @Test
    public void travelPassFollowsTheArrearsAndUsesTheServerKeeps() {
        // The member's travel pass is marked in arrears before the screen opens.
        server.travelPass("501").put("memberInArrears", true);
        openLocations(39.75, -105.0);
        View[] rows = locations(2);
        // Only the first location offers a travel pass; the second row hides the button.
        assertEquals(View.GONE, rows[1].findViewById(R.id.tv_use_travel_pass).getVisibility());
        rows[0].findViewById(R.id.tv_use_travel_pass).performClick();
        assertTrue(dialogMessage().startsWith("Your travel pass cannot be used while your account has a balance due."));
        // The dialog is dismissed so the next wait cannot find it again.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        server.travelPass("501").put("memberInArrears", false);
        // The server state changes without reopening the screen, so the next tap's result comes
        // from what the server now holds.
        server.travelPass("501").put("remaining", 0L);
        rows[0].findViewById(R.id.tv_use_travel_pass).performClick();
        android.app.Dialog confirm = waitFor(() -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.btn_use_travel_pass) != null ? latest : null;
        });
        assertEquals("You have used all your travel passes for this month.",
                ((TextView) confirm.findViewById(R.id.tv_you_have_used)).getText().toString());
        // With 0 passes left, the confirm dialog still opens, but its use button is disabled.
        assertTrue(!confirm.findViewById(R.id.btn_use_travel_pass).isEnabled());
    }
}
