/*
 * Drives the dashboard's schedule, upcoming-class, instructor and favourite screens under
 * Robolectric against the server object shared through AppTestSupport, and asserts both what the
 * screens show and what the server records afterwards. Each test signs in through openSchedule or
 * openUpcoming. classRow then reaches a class by reading its start and name from the server's
 * session, swiping the week strip until firstDayShown covers that day, tapping the day and
 * matching the row by name and time. Detail screens are found by fragment tag, dialogs through
 * ShadowDialog's latest dialog, and web pages through the URL the WebView last loaded.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kizitonwose.calendarview.CalendarView;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.ClassDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The qualifiers give every test a 411dp by 1400dp xhdpi screen, so the lists lay out the same
 * rows on each run and the row finders, which walk only laid-out child views, see the same set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xhdpi")
public class ScheduleTest extends AppTestSupport {

    /**
     * The member's profile id on the server after logIn; bookings and favourites are looked up
     * under this id.
     */
    static final String PROFILE = "501";

    @Test
    public void dateTabShowsTheWeeksClassesOfTheLocationPastOnesClosed() {
        DashboardActivity dashboard = openSchedule();

        // The past class 9001's row carries a visible v_disable overlay, and the click on it must
        // not open a detail screen.
        View past = classRow(dashboard, 9001);
        assertEquals(View.VISIBLE, past.findViewById(R.id.v_disable).getVisibility());
        past.performClick();
        View future = classRow(dashboard, 9002);
        assertEquals(View.GONE, future.findViewById(R.id.v_disable).getVisibility());
        // Checked after the past row's click and before the future one's, so a detail fragment
        // here could only have come from the past row.
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag(ClassDetailFragment.TAG));
        // Row and Core is session 9006, which appears only after switching to Burn Highlands in
        // changingTheLocationShowsItsClasses, so its absence shows the list is limited to the
        // selected location.
        assertTrue(texts(dashboard.findViewById(R.id.list)).stream().noneMatch("Row and Core"::equals));

        future.performClick();
        // The fragment is added under its tag after the click, and its view is awaited separately
        // because the fragment exists before its view is created.
        ClassDetailFragment detail = waitFor(() -> (ClassDetailFragment) dashboard.getSupportFragmentManager().findFragmentByTag(ClassDetailFragment.TAG));
        assertEquals("HIIT Strength", text(waitFor(detail::getView), R.id.tv_class_name));
    }

    @Test
    public void bookingAClassTakesAPlaceAndFavouriteMarksIt() {
        DashboardActivity dashboard = openSchedule();
        View detail = openClass(dashboard, 9003);
        // 9003 still has room, so the full label stays hidden and the button books rather than
        // joining a waitlist.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_currently_class_full).getVisibility());

        detail.findViewById(R.id.iv_favourite).performClick();
        // The favourite is confirmed on the server before the booking starts, so the two requests
        // are checked one after the other.
        waitFor(() -> server.isFavourite(PROFILE, 9003));
        detail.findViewById(R.id.btn_schedule_class).performClick();
        clickInDialog(R.id.btn_yes);

        assertEquals(dashboard.getString(R.string.class_booked), dialogMessage());
        assertEquals(Boolean.FALSE, server.booking(9003, PROFILE).get("WAITLIST"));
        // The expected counts keep the boxed types the server stores, Long here and Integer for
        // TOTALBOOKEDWAITLIST below, because assertEquals on objects uses equals and 20 would not
        // equal 20L.
        assertEquals(20L, server.session(9003).get("TOTALBOOKED"));
        assertEquals("BOOKED", text(detail, R.id.btn_schedule_class));
        assertFalse(detail.findViewById(R.id.btn_schedule_class).isEnabled());
    }

    @Test
    public void fullClassOffersItsWaitlistAndOneWithoutIsClosed() {
        DashboardActivity dashboard = openSchedule();
        // 9005 is checked on the week list before 9004 is opened: a full class without a waitlist
        // gets the same closed overlay as a past one.
        assertEquals(View.VISIBLE, classRow(dashboard, 9005).findViewById(R.id.v_disable).getVisibility());
        View detail = openClass(dashboard, 9004);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_currently_class_full).getVisibility());
        assertEquals("JOIN WAITLIST", text(detail, R.id.btn_schedule_class));

        detail.findViewById(R.id.btn_schedule_class).performClick();
        clickInDialog(R.id.btn_yes);

        assertEquals(dashboard.getString(R.string.added_to_waitlist), dialogMessage());
        assertEquals(Boolean.TRUE, server.booking(9004, PROFILE).get("WAITLIST"));
        assertEquals(2L, server.session(9004).get("TOTALBOOKED"));
        assertEquals(1, server.session(9004).get("TOTALBOOKEDWAITLIST"));
    }

    @Test
    public void upcomingClassIsCancelledFreeingItsPlace() {
        DashboardActivity dashboard = openUpcoming();
        View row = upcomingRow(dashboard, "Row and Core");
        assertEquals("Spot# : 1", text(row, R.id.tv_spot));

        // The row is swiped open before its cancel action is clicked; the action itself is found
        // by its content description.
        swipe(row);
        action(row, R.string.yes_cancel).performClick();
        // Row and Core gets the plain confirmation, unlike HIIT Strength in the next test, whose
        // start falls inside the configured late-cancellation hours.
        assertEquals(dashboard.getString(R.string.are_you_sure_you_want_to_cancel_this_class), cancelDialogMessage());
        clickInDialog(R.id.btn_yes_log_out);

        assertEquals(dashboard.getString(R.string.successfully_canceled_your_class), dialogMessage());
        // The cancel removes the member's booking for 9006 and returns its place, so TOTALBOOKED
        // drops to 0.
        assertNull(server.booking(9006, PROFILE));
        assertEquals(0L, server.session(9006).get("TOTALBOOKED"));
        // The list reloads after the server answers, so the row's disappearance is awaited; HIIT
        // Strength stays because only one booking was cancelled.
        waitFor(() -> !texts(dashboard.findViewById(R.id.list)).contains("Row and Core"));
        assertTrue(texts(dashboard.findViewById(R.id.list)).contains("HIIT Strength"));
    }

    @Test
    public void cancellingWithinTheConfiguredHoursWarnsOfALateCancellation() {
        DashboardActivity dashboard = openUpcoming();
        View row = upcomingRow(dashboard, "HIIT Strength");

        swipe(row);
        action(row, R.string.yes_cancel).performClick();

        // The warning is not a string resource but the studio configuration's
        // LATECANCELLATIONTEXT, read from the server for APP_ID.
        assertEquals(server.configuration(APP_ID).get("LATECANCELLATIONTEXT"), cancelDialogMessage());
    }

    @Test
    public void modifyingABookedSpotOpensTheStudiosPageForThatClass() {
        DashboardActivity dashboard = openUpcoming();
        View row = upcomingRow(dashboard, "Row and Core");
        assertEquals(View.GONE, action(upcomingRow(dashboard, "HIIT Strength"), R.string.modify_class).getVisibility());

        swipe(row);
        action(row, R.string.modify_class).performClick();

        String url = webPage(dashboard);
        // The URL is the assertion message, so a failure prints where the page went; 9006 and 102
        // are Row and Core's appointment and location.
        assertTrue(url, url.contains("/webportal/schedulemobile/") && url.contains("appointmentID=9006") && url.contains("locationid=102"));
    }

    @Test
    public void classTabListsTheLocationsClassTypesAndShowsTheWeekOfOne() {
        DashboardActivity dashboard = openSchedule();
        dashboard.findViewById(R.id.ll_class).performClick();
        android.widget.GridView grid = waitFor(() -> {
            android.widget.GridView view = dashboard.findViewById(R.id.grid_view);
            // The grid is taken only once its three cells are laid out, so texts(grid) reads every
            // class type in order.
            return view != null && view.getChildCount() == 3 ? view : null;
        });
        assertEquals(List.of("Favorites", "Cycle Burn", "HIIT Strength"), texts(grid));

        // Position 1 is Cycle Burn, the first type after the Favorites cell; 9003, a Cycle Burn
        // class, must then be reachable while HIIT Strength is not listed.
        grid.performItemClick(grid.getChildAt(1), 1, 0);

        classRow(dashboard, 9003);
        assertTrue(texts(dashboard.findViewById(R.id.list)).stream().noneMatch("HIIT Strength"::equals));
    }

    @Test
    public void changingTheLocationShowsItsClasses() {
        DashboardActivity dashboard = openSchedule();
        dashboard.findViewById(R.id.tv_location).performClick();
        // The location picker is an AppCompat AlertDialog whose list adapter holds the location
        // names, with Burn Highlands at position 1.
        androidx.appcompat.app.AlertDialog dialog = waitFor(() -> (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        android.widget.ListView locations = dialog.getListView();
        assertEquals("Burn Highlands", locations.getAdapter().getItem(1));

        locations.performItemClick(locations.getChildAt(1), 1, 1);

        assertEquals("Burn Highlands", text(dashboard.getWindow().getDecorView(), R.id.tv_location));
        // 9006, Row and Core, belongs to Burn Highlands, while the Cycle Burn classes of the first
        // location must be gone.
        classRow(dashboard, 9006);
        assertTrue(texts(dashboard.findViewById(R.id.list)).stream().noneMatch("Cycle Burn"::equals));
    }

    @Test
    public void bookedClassGoesIntoTheDeviceCalendar() {
        DashboardActivity dashboard = openSchedule();
        View detail = openClass(dashboard, 9003);
        detail.findViewById(R.id.btn_schedule_class).performClick();
        clickInDialog(R.id.btn_yes);
        // The second confirmation is clicked only after the server holds the booking, so
        // clickInDialog cannot pick the first confirmation dialog again while it is still showing.
        waitFor(() -> server.booking(9003, PROFILE));
        clickInDialog(R.id.btn_yes);

        // Robolectric records the permission request without answering it, so the test grants the
        // permissions on the application's shadow and hands the result to the activity itself.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = waitFor(() -> org.robolectric.Shadows.shadowOf(dashboard).getLastRequestedPermission());
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(android.Manifest.permission.WRITE_CALENDAR));
        org.robolectric.Shadows.shadowOf(dashboard.getApplication()).grantPermissions(request.requestedPermissions);
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});

        // The Instances query spans every time from 0 to Long.MAX_VALUE and is retried until the
        // event written after the permission grant turns up.
        android.database.Cursor event = waitFor(() -> {
            android.database.Cursor found = android.provider.CalendarContract.Instances.query(dashboard.getContentResolver(),
                    new String[]{"title"}, 0, Long.MAX_VALUE, "appointmentID=9003");
            return found.moveToFirst() ? found : null;
        });
        assertTrue(event.getString(0), event.getString(0).startsWith("Cycle Burn (Burn, Burn Downtown)"));
    }

    @Test
    public void aBookedClassIsTheNextClassOnHomeAndOnceStartedAPastClass() {
        DashboardActivity dashboard = openSchedule();
        openClass(dashboard, 9007).findViewById(R.id.btn_schedule_class).performClick();
        clickInDialog(R.id.btn_yes);
        assertEquals(dashboard.getString(R.string.class_booked), dialogMessage());

        dashboard.findViewById(R.id.ll_home).performClick();
        waitFor(() -> {
            Fragment home = dashboard.getSupportFragmentManager().findFragmentByTag(com.zalbemex.burn.fragments.HomeFragment.TAG);
            // Home must be resumed as well as found by tag, and its next-class name must be Cycle
            // Burn, the class 9007 just booked.
            return home != null && home.isResumed() && "Cycle Burn".equals(text(home.getView(), R.id.tv_name));
        });

        // the class starts: the server's session is moved to an hour ago
        server.sessions().stream().filter(s -> ((Number) s.get("APPOINTMENTID")).longValue() == 9007).findFirst().get().put("STARTSINMINUTES", -60);
        // The profile tab is opened only after the session is moved, so whatever it asks the
        // server for sees 9007 as started an hour ago.
        dashboard.findViewById(R.id.ll_profile).performClick();
        waitFor(() -> (View) dashboard.findViewById(R.id.pastClasses)).performClick();
        androidx.recyclerview.widget.RecyclerView past = dashboard.findViewById(R.id.pastClassesRecyclerView);
        waitFor(() -> past.getChildCount() > 0 && "Cycle Burn".equals(text(past.getChildAt(0), R.id.className)));
    }

    @Test
    public void bookAnAppointmentOpensTheLocationsBookingPage() {
        DashboardActivity dashboard = openSchedule();

        dashboard.findViewById(R.id.ll_book_appointment).performClick();

        // The dashboard opens on location 101, so the page URL must end with it; webPage is called
        // again for each part of the check.
        assertTrue(webPage(dashboard), webPage(dashboard).contains("/webportal/schedulemobile/") && webPage(dashboard).endsWith("locationid=101"));
    }

    @Test
    public void instructorTabListsTheLocationsInstructorsAndShowsOnesWeek() {
        DashboardActivity dashboard = openSchedule();
        android.widget.GridView grid = instructors(dashboard);
        assertEquals(List.of("Maya L.", "Chris P."), texts(grid));

        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Fragment page = waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(com.zalbemex.burn.fragments.ScheduleInstructorDetailViewFragment.TAG));
        assertEquals("Maya L.", text(waitFor(page::getView), R.id.tv_instructor_name));
        // Her week contains 9003 but no HIIT Strength class, so the list is limited to her
        // classes.
        classRow(dashboard, 9003);
        assertTrue(texts(dashboard.findViewById(R.id.list)).stream().noneMatch("HIIT Strength"::equals));
    }

    @Test
    public void theMenuButtonComesBackAfterAnInstructorsPage() {
        DashboardActivity dashboard = openSchedule();
        android.widget.GridView grid = instructors(dashboard);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Fragment page = waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(com.zalbemex.burn.fragments.ScheduleInstructorDetailViewFragment.TAG));
        View menuButton = dashboard.findViewById(R.id.img_menu_open);
        // While the instructor page is up the menu button is not shown; isShown also checks every
        // ancestor's visibility.
        assertFalse(menuButton.isShown());

        waitFor(page::getView).findViewById(R.id.tv_back_icon).performClick();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof com.zalbemex.burn.fragments.ScheduleFragment);
        assertTrue(menuButton.isShown());
        menuButton.performClick();
        waitFor(() -> dashboard.findViewById(R.id.lly_menu_parent).getVisibility() == View.VISIBLE);
    }

    @Test
    public void favouriteWithAnExpiredTokenRenewsTheTokenAndMarksTheClass() {
        DashboardActivity dashboard = openSchedule();
        View detail = openClass(dashboard, 9003);
        com.zalbemex.burn.models.AccessToken token = com.zalbemex.burn.authorization.AuthManager.getInstance().getUserToken();
        // Zeroing the expiry and storing the token again leaves the member with an expired token,
        // so the favourite request has to renew it before the server marks 9003.
        token.setExpiresIn(0);
        com.zalbemex.burn.authorization.AuthManager.getInstance().setUserToken(token);

        detail.findViewById(R.id.iv_favourite).performClick();
        waitFor(() -> server.isFavourite(PROFILE, 9003));
    }

    @Test
    public void viewFavouriteClassesFromHomeListsOnlyTheMembersFavourites() {
        DashboardActivity dashboard = openSchedule();
        openClass(dashboard, 9003).findViewById(R.id.iv_favourite).performClick();
        waitFor(() -> true);    // the next frame, where the next tap counts
        dashboard.findViewById(R.id.ll_home).performClick();    // before the answer comes
        waitFor(() -> server.isFavourite(PROFILE, 9003));
        waitFor(() -> (View) dashboard.findViewById(R.id.tv_view_fav_classes)).performClick();

        classRow(dashboard, 9003);
        // view_class must be visible, and every adapter item, not only the laid-out ones, must be
        // either a ScheduleDatePlaceHolderModel or the favourite 9003.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.view_class).getVisibility());
        android.widget.ListAdapter list = ((se.emilsjolander.stickylistheaders.StickyListHeadersListView) dashboard.findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            com.zalbemex.burn.models.ScheduleDateModel shown = (com.zalbemex.burn.models.ScheduleDateModel) list.getItem(i);
            assertTrue(shown instanceof com.zalbemex.burn.models.ScheduleDatePlaceHolderModel || shown.getAPPOINTMENTID() == 9003);
        }
    }

    // ---- helpers ----

    /** The studio page the web page screen (tag "WebViewFragment") opened, signed in through the redirect. */
    static String webPage(DashboardActivity dashboard) {
        Fragment page = waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
        android.webkit.WebView web = waitFor(() -> page.getView() == null ? null : (android.webkit.WebView) page.getView().findViewById(R.id.web_view));
        // The WebView loads a redirect whose url query parameter holds the studio page;
        // getQueryParameter returns it decoded, or null if it is missing.
        return android.net.Uri.parse(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()).getQueryParameter("url");
    }

    /** Signs in and opens the Profile tab: the member's upcoming classes. */
    DashboardActivity openUpcoming() {
        logIn();
        DashboardActivity dashboard = launch(DashboardActivity.class);
        waitFor(() -> (View) dashboard.findViewById(R.id.ll_profile)).performClick();
        return dashboard;
    }

    static View upcomingRow(DashboardActivity dashboard, String name) {
        return waitFor(() -> {
            View list = dashboard.findViewById(R.id.list);
            // Before the list exists an empty list is searched, so the lambda returns null and the
            // wait goes on.
            for (TextView tv : list == null ? new ArrayList<TextView>() : find(list, TextView.class)) {
                if (tv.getId() == R.id.tv_name && name.contentEquals(tv.getText())) {
                    View row = tv;
                    // Walks up from the name label to the enclosing SwipeLayout, the view that
                    // takes the swipe touch and holds the row's actions.
                    while (!(row instanceof ru.rambler.libs.swipe_layout.SwipeLayout)) {
                        row = (View) row.getParent();
                    }
                    return row;
                }
            }
            return null;
        });
    }

    /** The action view (edit, cancel) of an upcoming-class row; the adapter renumbers their ids. */
    static View action(View row, int description) {
        // Ids cannot be used, so each ImageView's content description is matched against the
        // resource string; the first match wins, and no match fails the test with the missing
        // text.
        for (View view : find(row, android.widget.ImageView.class)) {
            if (row.getContext().getString(description).contentEquals(view.getContentDescription())) {
                return view;
            }
        }
        throw new AssertionError("no action " + row.getContext().getString(description));
    }

    /** A touch on an upcoming-class row swipes it open (the adapter drags it to the left). */
    static void swipe(View row) {
        // Both events share t as their down time and sit at the same point, 10px from the top in
        // the middle; the up comes 50ms after the down.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getWidth() / 2f, 10, 0));
    }

    static String cancelDialogMessage() {
        return waitFor(() -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Only a showing dialog that contains txt_dialog_message counts, so a dialog with
            // another layout keeps the wait going.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txt_dialog_message) != null
                    ? text(dialog.findViewById(R.id.txt_dialog_message).getRootView(), R.id.txt_dialog_message) : null;
        });
    }

    /** Taps the class in the week list and waits for its detail screen. */
    View openClass(DashboardActivity dashboard, long appointmentId) {
        classRow(dashboard, appointmentId).performClick();
        ClassDetailFragment detail = waitFor(() -> (ClassDetailFragment) dashboard.getSupportFragmentManager().findFragmentByTag(ClassDetailFragment.TAG));
        return waitFor(detail::getView);
    }

    static void clickInDialog(int buttonId) {
        View button = waitFor(() -> {
            // findViewById returns null when the latest showing dialog has no such button, so the
            // wait lasts until a dialog holding buttonId is up.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? (View) dialog.findViewById(buttonId) : null;
        });
        button.performClick();
    }

    /** Signs in, and opens the dashboard's Schedule tab. */
    DashboardActivity openSchedule() {
        logIn();
        DashboardActivity dashboard = launch(DashboardActivity.class);
        waitFor(() -> (View) dashboard.findViewById(R.id.ll_schedule)).performClick();
        waitFor(() -> dashboard.findViewById(R.id.calendarWeek));
        return dashboard;
    }

    /** The row of a class in the week list: the week strip is swiped to its week and its day tapped. */
    View classRow(DashboardActivity dashboard, long appointmentId) {
        // STARTDATETIME must be an ISO local date-time string, the only form LocalDateTime.parse
        // accepts without a formatter.
        String start = (String) server.session(appointmentId).get("STARTDATETIME");
        LocalDate day = LocalDateTime.parse(start).toLocalDate();
        CalendarView week = waitFor(() -> dashboard.findViewById(R.id.calendarWeek));
        while (true) {
            LocalDate first = firstDayShown(week);
            // the week's classes are in before the next swipe: an earlier week's answer coming late would replace them
            waitFor(() -> {
                android.widget.ListAdapter list = ((se.emilsjolander.stickylistheaders.StickyListHeadersListView) dashboard.findViewById(R.id.list)).getAdapter();
                return text(dashboard.getWindow().getDecorView(), R.id.tv_available_class).length() > 0 && (list.getCount() == 0
                        || ((com.zalbemex.burn.models.ScheduleDateModel) list.getItem(0)).getSTARTDATETIME().startsWith(first.toString()));
            });
            // A class 9 days after the strip's first day is past first+6, so the strip swipes
            // forward once; the new first day is 7 days later, the class falls at offset 2, and
            // the loop ends.
            if (day.isBefore(first)) {
                swipe(week, true);
            } else if (day.isAfter(first.plusDays(6))) {
                swipe(week, false);
            } else {
                break;
            }
        }
        String name = (String) server.session(appointmentId).get("NAME");
        // Formats the start the way the row shows it, so 18:05 gives 6:05 PM; name and time
        // together tell apart same-named classes on one day.
        String time = LocalDateTime.parse(start).format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US));
        return waitFor(() -> {
            for (TextView tv : find(week, TextView.class)) {
                // The day is tapped again on every pass, so a tap that landed before the week
                // finished loading is repeated until the row appears.
                if (tv.getId() == R.id.tv_day && tv.getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                    ((View) tv.getParent()).performClick();
                }
            }
            for (TextView tv : find(dashboard.findViewById(R.id.list), TextView.class)) {
                // The row is three levels above its name label, and that row's tv_time must equal
                // the formatted start.
                View row = tv.getId() == R.id.tv_name && name.contentEquals(tv.getText()) ? (View) tv.getParent().getParent().getParent() : null;
                if (row != null && time.equals(text(row, R.id.tv_time))) {
                    return row;
                }
            }
            return null;
        });
    }

    /** The first day of the week the strip shows: its first cell's day of the month, in the week nearest to this one. */
    static LocalDate firstDayShown(CalendarView week) {
        String day = text(week.getChildAt(0), R.id.tv_day);
        // thisWeek is the start of the current week by the default locale's first day of week.
        LocalDate thisWeek = LocalDate.now().with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).getFirstDayOfWeek()));
        // A day of the month alone is ambiguous, so weeks are tried outward, forward before back,
        // up to nine away; with this week starting on day 5 and the strip showing day 19 of the
        // same month, two weeks forward matches first.
        for (int weeks = 0; weeks < 10; weeks++) {
            for (LocalDate first : List.of(thisWeek.plusWeeks(weeks), thisWeek.minusWeeks(weeks))) {
                if (String.valueOf(first.getDayOfMonth()).equals(day)) {
                    return first;
                }
            }
        }
        throw new AssertionError("the week strip starts on day " + day);
    }

    static void swipe(View view, boolean toPrevious) {
        long t = SystemClock.uptimeMillis();
        // The finger moves right from 10% to 90% of the width for the previous week and left for
        // the next; a 400px strip going back gives 40, 220 and 360.
        float from = view.getWidth() * (toPrevious ? 0.1f : 0.9f);
        float to = view.getWidth() * (toPrevious ? 0.9f : 0.1f);
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    static String text(View root, int id) {
        // findViewById returns the first match depth-first; a missing or non-TextView view throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Visibility is not checked, so text of hidden views counts too, and the order follows
        // find's depth-first walk.
        for (TextView tv : find(root, TextView.class)) {
            texts.add(tv.getText().toString());
        }
        return texts;
    }

    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The root itself comes first, then each child's subtree in child index order, so grid
        // cells come out in position order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Opens the instructor tab; its grid once the location's two instructors are in. */
    private static android.widget.GridView instructors(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.ll_instructor).performClick();
        return waitFor(() -> {
            android.widget.GridView view = dashboard.findViewById(R.id.grid_view);
            return view != null && view.getChildCount() == 2 ? view : null;
        });
    }
}
