// Stand-in for com.kizitonwose.calendarview.CalendarView (CalendarView 1.x, not served by Maven Central): see
// README, Stand-ins. Only the week-row form the app uses (maxRowCount 1, no month boundaries): one row of seven
// day cells, a horizontal swipe or scrollToDate shows another week and tells the month scroll listener.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CalendarView extends LinearLayout {

    private int dayViewResource;
    private DayBinder<ViewContainer> dayBinder;
    private Function1<? super CalendarMonth, Unit> monthScrollListener;
    private int maxRowCount = 6;
    private boolean hasBoundaries = true;
    private LocalDate firstDay;
    private LocalDate lastDay;
    private DayOfWeek firstDayOfWeek;
    private CalendarMonth shown;
    private float downX;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDayViewResource(int layout) {
        dayViewResource = layout;
    }

    @SuppressWarnings("unchecked")
    public void setDayBinder(DayBinder<?> binder) {
        dayBinder = (DayBinder<ViewContainer>) binder;
    }

    public void setMonthScrollListener(Function1<? super CalendarMonth, Unit> listener) {
        monthScrollListener = listener;
    }

    public void setMaxRowCount(int count) {
        maxRowCount = count;
    }

    public void setHasBoundaries(boolean boundaries) {
        hasBoundaries = boundaries;
    }

    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        if (maxRowCount != 1 || hasBoundaries) {
            // Any other set-up throws here, while the library's CalendarView also shows several
            // week rows and whole months with their boundaries.
            throw new UnsupportedOperationException("the stand-in shows one week row without month boundaries");
        }
        this.firstDayOfWeek = firstDayOfWeek;
        firstDay = startMonth.atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek));
        lastDay = endMonth.atEndOfMonth();
    }

    /** Shows the week that holds the date (within the months set up). */
    public void scrollToDate(LocalDate date) {
        if (date.isBefore(firstDay) || date.isAfter(lastDay)) {
            return;
        }
        LocalDate start = date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek));
        if (shown != null && shown.getWeekDays().get(0).get(0).getDate().equals(start)) {
            return;
        }
        List<CalendarDay> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(new CalendarDay(start.plusDays(i)));
        }
        shown = new CalendarMonth(Collections.singletonList(week));
        notifyCalendarChanged();
        if (monthScrollListener != null) {
            monthScrollListener.invoke(shown);
        }
    }

    /** Binds every day cell shown again. */
    public void notifyCalendarChanged() {
        removeAllViews();
        if (shown == null || dayBinder == null) {
            return;
        }
        for (CalendarDay day : shown.getWeekDays().get(0)) {
            // Each rebind inflates a new cell and calls create for every day, where the library's
            // list keeps and reuses its day containers and only binds them again.
            View cell = LayoutInflater.from(getContext()).inflate(dayViewResource, this, false);
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            dayBinder.bind(dayBinder.create(cell), day);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        // A swipe here changes the week only once the finger has travelled more than an eighth of
        // the width, and nothing moves before that; the library's list follows the finger as it
        // scrolls.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > getWidth() / 8f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && shown != null && Math.abs(event.getX() - downX) > getWidth() / 8f) {
            scrollToDate(shown.getWeekDays().get(0).get(0).getDate().plusDays(event.getX() < downX ? 7 : -7));
        }
        return true;
    }
}
