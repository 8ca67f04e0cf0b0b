// Stand-in for com.kizitonwose.calendarview (CalendarView 1.x, not served by Maven Central): see README, Stand-ins.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;

/** Makes a container for a day cell's view, and shows a day in it. */
public interface DayBinder<T extends ViewContainer> {
    T create(View view);

    void bind(T container, CalendarDay day);
}
