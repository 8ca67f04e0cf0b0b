/*
 * Binds a ScheduleInstructorListHolder's five text views from its row view and routes clicks on
 * ll_total_layout to the holder's navigateToDetailView. The click target view is kept so unbind
 * can remove its listener. unbind clears the target before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.zalbemex.burn.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ScheduleInstructorListAdapter$ScheduleInstructorListHolder_ViewBinding implements Unbinder {
  private ScheduleInstructorListAdapter.ScheduleInstructorListHolder target;

  private View llTotalLayoutView;

  public ScheduleInstructorListAdapter$ScheduleInstructorListHolder_ViewBinding(final ScheduleInstructorListAdapter.ScheduleInstructorListHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.tv_side_name = Utils.findRequiredViewAsType(source, R.id.tv_side_name, "field 'tv_side_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_spend_time = Utils.findRequiredViewAsType(source, R.id.tv_spend_time, "field 'tv_spend_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_total_layout, "method 'navigateToDetailView'");
    llTotalLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the detail screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToDetailView();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleInstructorListAdapter.ScheduleInstructorListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_side_name = null;
    target.tv_name = null;
    target.tv_instructor_name = null;
    target.tv_time = null;
    target.tv_spend_time = null;

    // Removing the listener stops the row view from keeping a reference to the released holder.
    llTotalLayoutView.setOnClickListener(null);
    llTotalLayoutView = null;
  }
}
