/*
 * Copies views found in a root view onto the fields of a WeekScheduleFragment and clears them
 * again on unbind. The binding is used once: the constructor fills all six fields, and unbind can
 * run only one time.
 */
package com.zalbemex.burn.weekswipe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.kizitonwose.calendarview.CalendarView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WeekScheduleFragment_ViewBinding implements Unbinder {
  private WeekScheduleFragment target;

  public WeekScheduleFragment_ViewBinding(WeekScheduleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.tv_available_class = Utils.findRequiredViewAsType(source, R.id.tv_available_class, "field 'tv_available_class'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", StickyListHeadersListView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data_icon = Utils.findRequiredViewAsType(source, R.id.tv_no_data_icon, "field 'tv_no_data_icon'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.calendarWeek = Utils.findRequiredViewAsType(source, R.id.calendarWeek, "field 'calendarWeek'", CalendarView.class);
  }

  @Override
  public void unbind() {
    WeekScheduleFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind fails on the check
    // above.
    this.target = null;

    target.tv_available_class = null;
    target.list = null;
    target.ll_no_data = null;
    target.tv_no_data_icon = null;
    target.tv_no_data = null;
    target.calendarWeek = null;
  }
}
