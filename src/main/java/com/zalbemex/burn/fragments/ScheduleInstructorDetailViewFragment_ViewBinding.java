/*
 * Extends the week-schedule binding to attach the instructor detail screen's pager, dots row and
 * back icon, and routes back-icon taps to navigateBack. The superclass binds its own views first.
 * unbind clears this class's fields and listener, then hands off to the superclass.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.weekswipe.WeekScheduleFragment_ViewBinding;

public class ScheduleInstructorDetailViewFragment_ViewBinding extends WeekScheduleFragment_ViewBinding {
  /**
   * Shadows the superclass's target reference so this class can clear its own fields; it is nulled
   * in unbind so a second call is detected.
   */
  private ScheduleInstructorDetailViewFragment target;

  private View tvBackIconView;

  @UiThread
  public ScheduleInstructorDetailViewFragment_ViewBinding(final ScheduleInstructorDetailViewFragment target,
      View source) {
    // The base bindings run first, so the inherited fields are ready before the subclass's fields
    // are set.
    super(target, source);

    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    tvBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInstructorDetailViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.ll_dots = null;
    target.tv_back_icon = null;

    tvBackIconView.setOnClickListener(null);
    tvBackIconView = null;

    // Called last, so the base class releases its bindings after this class's own; the CallSuper
    // annotation requires this call.
    super.unbind();
  }
}
