/*
 * Binds a WorkoutsFragment to its layout's views and releases them again. The constructor resolves
 * each ID in source to a typed view and writes it into the fragment's field. For seven clickable
 * views it attaches a debounced listener that calls a fragment method: custom workout, workout,
 * running, cycling, device scan, and two views that both lead to navigateToWorkoutList. Those
 * seven views are also held here as plain Views, so unbind can strip their listeners after nulling
 * the fragment fields. A missing or wrongly typed view aborts construction with an
 * IllegalStateException, and a second unbind throws.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WorkoutsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its being null is the only record that the bindings
   * were cleared.
   */
  private WorkoutsFragment target;

  /**
   * The click view fields below are held apart from the fragment fields, so listener removal in
   * unbind does not depend on fields that unbind has already nulled.
   */
  private View llyCustomWorkoutView;

  private View llyWorkoutView;

  private View llyActivityView;

  private View imgDeviceScanIconView;

  private View llyRunningView;

  private View llyCyclingView;

  /**
   * The only reference to this view in the binding, since the fragment has no field for it.
   */
  private View llyActivityMainView;

  /**
   * Views are resolved in a fixed order with no rollback. If one lookup throws, earlier fields
   * stay assigned on the fragment and earlier listeners stay attached.
   */
  public WorkoutsFragment_ViewBinding(final WorkoutsFragment target, View source) {
    this.target = target;

    // Each find call searches source's hierarchy by ID and checks that the result is the requested
    // class. The quoted text only names the member in the exception message when either check
    // fails.
    target.iv_toolbar_left_icon = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    target.tv_new_workout_lable = Utils.findRequiredViewAsType(source, R.id.tv_new_workout_lable, "field 'tv_new_workout_lable'", TextView.class);
    // The field name uses lable while the ID uses label; renaming the field is harmless, but the
    // ID must still match the layout.
    target.tv_time_in_zones_lable = Utils.findRequiredViewAsType(source, R.id.tv_time_in_zones_label, "field 'tv_time_in_zones_lable'", TextView.class);
    target.tv_your_activity_lable = Utils.findRequiredViewAsType(source, R.id.tv_your_activity_lable, "field 'tv_your_activity_lable'", TextView.class);
    target.tv_workout_lable = Utils.findRequiredViewAsType(source, R.id.tv_workout_lable, "field 'tv_workout_lable'", TextView.class);
    target.tv_workout = Utils.findRequiredViewAsType(source, R.id.tv_workout, "field 'tv_workout'", TextView.class);
    target.tv_running_lable = Utils.findRequiredViewAsType(source, R.id.tv_running_lable, "field 'tv_running_lable'", TextView.class);
    target.tv_running = Utils.findRequiredViewAsType(source, R.id.tv_running, "field 'tv_running'", TextView.class);
    target.tv_cycling_lable = Utils.findRequiredViewAsType(source, R.id.tv_cycling_lable, "field 'tv_cycling_lable'", TextView.class);
    target.tv_cycling = Utils.findRequiredViewAsType(source, R.id.tv_cycling, "field 'tv_cycling'", TextView.class);
    target.tv_custom_lable = Utils.findRequiredViewAsType(source, R.id.tv_custom_lable, "field 'tv_custom_lable'", TextView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // The week and month statistics are bound as pairs of label and value TextViews; this binding
    // sets no text on any of them.
    target.tv_this_week_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_lable, "field 'tv_this_week_lable'", TextView.class);
    target.tv_this_week_workouts = Utils.findRequiredViewAsType(source, R.id.tv_this_week_workouts, "field 'tv_this_week_workouts'", TextView.class);
    target.tv_this_week_workouts_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_workouts_lable, "field 'tv_this_week_workouts_lable'", TextView.class);
    target.tv_this_week_calories_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_calories_lable, "field 'tv_this_week_calories_lable'", TextView.class);
    target.tv_this_week_calories = Utils.findRequiredViewAsType(source, R.id.tv_this_week_calories, "field 'tv_this_week_calories'", TextView.class);
    target.tv_this_week_average_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_average_lable, "field 'tv_this_week_average_lable'", TextView.class);
    target.tv_this_week_average = Utils.findRequiredViewAsType(source, R.id.tv_this_week_average, "field 'tv_this_week_average'", TextView.class);
    target.tv_this_week_high_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_high_lable, "field 'tv_this_week_high_lable'", TextView.class);
    target.tv_this_week_high = Utils.findRequiredViewAsType(source, R.id.tv_this_week_high, "field 'tv_this_week_high'", TextView.class);
    target.tv_this_month_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_lable, "field 'tv_this_month_lable'", TextView.class);
    target.tv_this_month_workouts = Utils.findRequiredViewAsType(source, R.id.tv_this_month_workouts, "field 'tv_this_month_workouts'", TextView.class);
    target.tv_this_month_workouts_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_workouts_lable, "field 'tv_this_month_workouts_lable'", TextView.class);
    target.tv_this_month_calories_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_calories_lable, "field 'tv_this_month_calories_lable'", TextView.class);
    target.tv_this_month_calories = Utils.findRequiredViewAsType(source, R.id.tv_this_month_calories, "field 'tv_this_month_calories'", TextView.class);
    target.tv_this_month_average_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_average_lable, "field 'tv_this_month_average_lable'", TextView.class);
    target.tv_this_month_average = Utils.findRequiredViewAsType(source, R.id.tv_this_month_average, "field 'tv_this_month_average'", TextView.class);
    target.tv_this_month_high_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_high_lable, "field 'tv_this_month_high_lable'", TextView.class);
    target.tv_this_month_high = Utils.findRequiredViewAsType(source, R.id.tv_this_month_high, "field 'tv_this_month_high'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Clickable views are fetched as plain Views, cast into the typed field, then saved here, so
    // one reference serves both the field and the later listener removal.
    View view = Utils.findRequiredView(source, R.id.lly_custom_workout, "field 'lly_custom_workout' and method 'CustomWorkoutClick'");
    target.lly_custom_workout = Utils.castView(view, R.id.lly_custom_workout, "field 'lly_custom_workout'", LinearLayout.class);
    llyCustomWorkoutView = view;
    // The listener holds the final target parameter, so the view keeps the fragment reachable
    // until unbind sets the listener to null. DebouncingOnClickListener ignores clicks delivered
    // before its reset, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CustomWorkoutClick();
      }
    });
    // Calls the fragment's no-argument onClick. The tapped view p0 is not passed on, so that
    // method cannot tell which view fired it.
    view = Utils.findRequiredView(source, R.id.lly_workout, "field 'lly_workout' and method 'onClick'");
    target.lly_workout = Utils.castView(view, R.id.lly_workout, "field 'lly_workout'", LinearLayout.class);
    llyWorkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // lly_activity and lly_activity_main, bound further down, both route to navigateToWorkoutList,
    // so a change to that method affects taps on either view.
    view = Utils.findRequiredView(source, R.id.lly_activity, "field 'lly_activity' and method 'navigateToWorkoutList'");
    target.lly_activity = Utils.castView(view, R.id.lly_activity, "field 'lly_activity'", LinearLayout.class);
    llyActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkoutList();
      }
    });
    target.lly_bottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'lly_bottom'", LinearLayout.class);
    // On this screen the device scan icon calls deviceScan. In the workout details and list
    // bindings, the same ID leads to navigateToWorkouts instead.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'deviceScan'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    imgDeviceScanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_running, "field 'lly_running' and method 'OnClickRunning'");
    target.lly_running = Utils.castView(view, R.id.lly_running, "field 'lly_running'", LinearLayout.class);
    llyRunningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRunning();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_cycling, "field 'lly_cycling' and method 'OnClick_cycling'");
    target.lly_cycling = Utils.castView(view, R.id.lly_cycling, "field 'lly_cycling'", LinearLayout.class);
    llyCyclingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_cycling();
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_graph_one = Utils.findRequiredViewAsType(source, R.id.tv_graph_one, "field 'tv_graph_one'", TextView.class);
    target.tv_graph_two = Utils.findRequiredViewAsType(source, R.id.tv_graph_two, "field 'tv_graph_two'", TextView.class);
    target.tv_graph_three = Utils.findRequiredViewAsType(source, R.id.tv_graph_three, "field 'tv_graph_three'", TextView.class);
    target.tv_graph_four = Utils.findRequiredViewAsType(source, R.id.tv_graph_four, "field 'tv_graph_four'", TextView.class);
    target.tv_graph_five = Utils.findRequiredViewAsType(source, R.id.tv_graph_five, "field 'tv_graph_five'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Bound for its click only, so the description names just the method. A missing ID still
    // throws, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.lly_activity_main, "method 'navigateToWorkoutList'");
    llyActivityMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkoutList();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared first; a repeated call then throws,
    // while the fields below are still nulled through the local.
    WorkoutsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment holds no views once
    // unbound. A field added to the constructor needs a matching line here.
    target.iv_toolbar_left_icon = null;
    target.tv_new_workout_lable = null;
    target.tv_time_in_zones_lable = null;
    target.tv_your_activity_lable = null;
    target.tv_workout_lable = null;
    target.tv_workout = null;
    target.tv_running_lable = null;
    target.tv_running = null;
    target.tv_cycling_lable = null;
    target.tv_cycling = null;
    target.tv_custom_lable = null;
    target.tv_custom = null;
    target.tv_no_data = null;
    target.tv_this_week_lable = null;
    target.tv_this_week_workouts = null;
    target.tv_this_week_workouts_lable = null;
    target.tv_this_week_calories_lable = null;
    target.tv_this_week_calories = null;
    target.tv_this_week_average_lable = null;
    target.tv_this_week_average = null;
    target.tv_this_week_high_lable = null;
    target.tv_this_week_high = null;
    target.tv_this_month_lable = null;
    target.tv_this_month_workouts = null;
    target.tv_this_month_workouts_lable = null;
    target.tv_this_month_calories_lable = null;
    target.tv_this_month_calories = null;
    target.tv_this_month_average_lable = null;
    target.tv_this_month_average = null;
    target.tv_this_month_high_lable = null;
    target.tv_this_month_high = null;
    target.tv_toolbar_title = null;
    target.lly_custom_workout = null;
    target.lly_workout = null;
    target.lly_activity = null;
    target.lly_bottom = null;
    target.img_device_scan_icon = null;
    target.lly_running = null;
    target.lly_cycling = null;
    target.ll_no_data = null;
    target.tv_graph_one = null;
    target.tv_graph_two = null;
    target.tv_graph_three = null;
    target.tv_graph_four = null;
    target.tv_graph_five = null;
    target.view_pager = null;
    target.ll_dots = null;
    target.tv_icon = null;
    target.tv_name = null;

    // Each saved view gets a null listener and is then dropped. lly_activity_main is reached only
    // through llyActivityMainView, because the fragment has no field for it.
    llyCustomWorkoutView.setOnClickListener(null);
    llyCustomWorkoutView = null;
    llyWorkoutView.setOnClickListener(null);
    llyWorkoutView = null;
    llyActivityView.setOnClickListener(null);
    llyActivityView = null;
    imgDeviceScanIconView.setOnClickListener(null);
    imgDeviceScanIconView = null;
    llyRunningView.setOnClickListener(null);
    llyRunningView = null;
    llyCyclingView.setOnClickListener(null);
    llyCyclingView = null;
    llyActivityMainView.setOnClickListener(null);
    llyActivityMainView = null;
  }
}
