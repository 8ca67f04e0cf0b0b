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
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xhdpi")
public class ScheduleTest extends AppTestSupport {

    static final String PROFILE = "501";

    @Test
    public void dateTabShowsTheWeeksClassesOfTheLocationPastOnesClosed() {
        DashboardActivity dashboard = openSchedule();

        View past = classRow(dashboard, 9001);
        assertEquals(View.VISIBLE, past.findViewById(R.id.v_disable).getVisibility());
        past.performClick();
        View future = classRow(dashboard, 9002);
        assertEquals(View.GONE, future.findViewById(R.id.v_disable).getVisibility());
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag(ClassDetailFragment.TAG));
        assertTrue(texts(dashboard.findViewById(R.id.list)).stream().noneMatch("Row and Core"::equals));

        future.performClick();
        ClassDetailFragment detail = waitFor(() -> (ClassDetailFragment) dashboard.getSupportFragmentManager().findFragmentByTag(ClassDetailFragment.TAG));
        assertEquals("HIIT Strength", text(waitFor(detail::getView), R.id.tv_class_name));
    }

    @Test
    public void bookingAClassTakesAPlaceAndFavouriteMarksIt() {
        DashboardActivity dashboard = openSchedule();
        View detail = openClass(dashboard, 9003);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_currently_class_full).getVisibility());

        detail.findViewById(R.id.iv_favourite).performClick();
        waitFor(() -> server.isFavourite(PROFILE, 9003));
        detail.findViewById(R.id.btn_schedule_class).performClick();
        clickInDialog(R.id.btn_yes);

        assertEquals(dashboard.getString(R.string.class_booked), dialogMessage());
        assertEquals(Boolean.FALSE, server.booking(9003, PROFILE).get("WAITLIST"));
        assertEquals(20L, server.session(9003).get("TOTALBOOKED"));
        assertEquals("BOOKED", text(detail, R.id.btn_schedule_class));
        assertFalse(detail.findViewById(R.id.btn_schedule_class).isEnabled());
    }

    @Test
    public void fullClassOffersItsWaitlistAndOneWithoutIsClosed() {
        DashboardActivity dashboard = openSchedule();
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

    // ---- helpers ----

    /** Taps the class in the week list and waits for its detail screen. */
    View openClass(DashboardActivity dashboard, long appointmentId) {
        classRow(dashboard, appointmentId).performClick();
        ClassDetailFragment detail = waitFor(() -> (ClassDetailFragment) dashboard.getSupportFragmentManager().findFragmentByTag(ClassDetailFragment.TAG));
        return waitFor(detail::getView);
    }

    static void clickInDialog(int buttonId) {
        View button = waitFor(() -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? (View) dialog.findViewById(buttonId) : null;
        });
        button.performClick();
    }

    /** Signs in, and opens the schedule tab of the dashboard. */
    DashboardActivity openSchedule() {
        logIn();
        DashboardActivity dashboard = launch(DashboardActivity.class);
        Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, null, dashboard);
        waitFor(() -> dashboard.findViewById(R.id.calendarWeek));
        return dashboard;
    }

    /** The row of a class in the week list: the week strip is swiped to its week and its day tapped. */
    View classRow(DashboardActivity dashboard, long appointmentId) {
        String start = (String) server.session(appointmentId).get("STARTDATETIME");
        LocalDate day = LocalDateTime.parse(start).toLocalDate();
        CalendarView week = dashboard.findViewById(R.id.calendarWeek);
        while (true) {
            LocalDate first = week.findFirstVisibleMonth().getWeekDays().get(0).get(0).getDate();
            if (day.isBefore(first)) {
                swipe(week, true);
            } else if (day.isAfter(first.plusDays(6))) {
                swipe(week, false);
            } else {
                break;
            }
        }
        String name = (String) server.session(appointmentId).get("NAME");
        String time = LocalDateTime.parse(start).format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US));
        return waitFor(() -> {
            for (TextView tv : find(week, TextView.class)) {
                if (tv.getId() == R.id.tv_day && tv.getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                    ((View) tv.getParent()).performClick();
                }
            }
            for (TextView tv : find(dashboard.findViewById(R.id.list), TextView.class)) {
                View row = tv.getId() == R.id.tv_name && name.contentEquals(tv.getText()) ? (View) tv.getParent().getParent().getParent() : null;
                if (row != null && time.equals(text(row, R.id.tv_time))) {
                    return row;
                }
            }
            return null;
        });
    }

    static void swipe(View view, boolean toPrevious) {
        long t = SystemClock.uptimeMillis();
        float from = view.getWidth() * (toPrevious ? 0.1f : 0.9f);
        float to = view.getWidth() * (toPrevious ? 0.9f : 0.1f);
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView tv : find(root, TextView.class)) {
            texts.add(tv.getText().toString());
        }
        return texts;
    }

    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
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
}
