// Stand-in for com.kizitonwose.calendarview (CalendarView 1.x, not served by Maven Central): see README, Stand-ins.
package com.kizitonwose.calendarview.model;

import java.io.Serializable;
import java.util.List;

/** A page of the calendar: its rows of days (one row when maxRowCount is 1). */
public final class CalendarMonth implements Serializable {
    private final List<List<CalendarDay>> weekDays;

    public CalendarMonth(List<List<CalendarDay>> weekDays) {
        this.weekDays = weekDays;
    }

    public List<List<CalendarDay>> getWeekDays() {
        return weekDays;
    }
}
