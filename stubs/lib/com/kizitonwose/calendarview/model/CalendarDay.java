// Stand-in for com.kizitonwose.calendarview (CalendarView 1.x, not served by Maven Central): see README, Stand-ins.
package com.kizitonwose.calendarview.model;

import java.io.Serializable;
import java.time.LocalDate;

/** One day cell of the calendar. */
public final class CalendarDay implements Serializable {
    private final LocalDate date;

    public CalendarDay(LocalDate date) {
        this.date = date;
    }

    public LocalDate getDate() {
        return date;
    }
}
