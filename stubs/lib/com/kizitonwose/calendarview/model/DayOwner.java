// Stand-in for com.kizitonwose.calendarview (CalendarView 1.x, not served by Maven Central): see README, Stand-ins.
package com.kizitonwose.calendarview.model;

/** Which month a day cell belongs to. */
public enum DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
