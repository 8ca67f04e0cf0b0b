// Stand-in for com.kizitonwose.calendarview (CalendarView 1.x, not served by Maven Central): see README, Stand-ins.
package com.kizitonwose.calendarview.model;

import java.io.Serializable;
import java.time.LocalDate;

/** One day cell of the calendar. */
public final class CalendarDay implements Serializable {
    private final LocalDate date;
    private final DayOwner owner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() {
        return date;
    }

    public DayOwner getOwner() {
        return owner;
    }
}
