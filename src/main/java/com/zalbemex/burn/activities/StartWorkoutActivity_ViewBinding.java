/*
 * Connects StartWorkoutActivity's view fields and click handlers to its layout using Butter Knife.
 * The constructor finds each view by id under a root view, casts it to the field's type and stores
 * it on the activity. Four of these views also get debounced click listeners that call activity
 * methods: startWorkout, deviceScan, backNavigation and RightDownArrow. unbind() reverses this by
 * nulling every field and detaching the listeners. The binding is meant to be built once after the
 * layout exists and unbound once; a second unbind throws.
 */
package com.zalbemex.burn.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.ui.HeartBeatView;

public class StartWorkoutActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind() so that a repeat call can be detected and
   * rejected.
   */
  private StartWorkoutActivity target;

  /**
   * Views that got click listeners are kept here so unbind() can remove those listeners even after
   * the matching activity fields are cleared.
   */
  private View btnStartWorkoutView;

  private View imgDeviceScanIconView;

  private View ivToolbarLeftIconView;

  private View rlyPaceDistanceView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public StartWorkoutActivity_ViewBinding(StartWorkoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Butter Knife's Utils throws if an id is missing from source or the
   * view has a different type. The quoted description names the field in that error message.
   */
  public StartWorkoutActivity_ViewBinding(final StartWorkoutActivity target, View source) {
    this.target = target;

    // Reused for the four views that need both a field assignment and a click listener.
    View view;
    target.tv_mode_icon = Utils.findRequiredViewAsType(source, R.id.tv_mode_icon, "field 'tv_mode_icon'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_mode_area = Utils.findRequiredViewAsType(source, R.id.tv_mode_area, "field 'tv_mode_area'", TextView.class);
    target.tv_heart_rate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tv_heart_rate'", TextView.class);
    target.tv_heart_lable = Utils.findRequiredViewAsType(source, R.id.tv_heart_lable, "field 'tv_heart_lable'", TextView.class);
    target.tv_time_lable = Utils.findRequiredViewAsType(source, R.id.tv_time_lable, "field 'tv_time_lable'", TextView.class);
    target.tv_distance_lable = Utils.findRequiredViewAsType(source, R.id.tv_distance_lable, "field 'tv_distance_lable'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_calories_lable = Utils.findRequiredViewAsType(source, R.id.tv_calories_lable, "field 'tv_calories_lable'", TextView.class);
    target.tv_calories = Utils.findRequiredViewAsType(source, R.id.tv_calories, "field 'tv_calories'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_distance_icon = Utils.findRequiredViewAsType(source, R.id.tv_distance_icon, "field 'tv_distance_icon'", TextView.class);
    target.tv_time_icon = Utils.findRequiredViewAsType(source, R.id.tv_time_icon, "field 'tv_time_icon'", TextView.class);
    target.tv_points_lable = Utils.findRequiredViewAsType(source, R.id.tv_points_lable, "field 'tv_points_lable'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_calories_icon = Utils.findRequiredViewAsType(source, R.id.tv_calories_icon, "field 'tv_calories_icon'", TextView.class);
    target.tv_points_icon = Utils.findRequiredViewAsType(source, R.id.tv_points_icon, "field 'tv_points_icon'", TextView.class);
    target.text_start_workout_device_battery_icon = Utils.findRequiredViewAsType(source, R.id.text_start_workout_device_battery_icon, "field 'text_start_workout_device_battery_icon'", TextView.class);
    target.text_start_workout_device_battery = Utils.findRequiredViewAsType(source, R.id.text_start_workout_device_battery, "field 'text_start_workout_device_battery'", TextView.class);
    // An untyped lookup comes first so the same View can be cast for the field and also receive
    // the listener. The description names both the field and the method, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.btn_start_workout, "field 'btn_start_workout' and method 'startWorkout'");
    target.btn_start_workout = Utils.castView(view, R.id.btn_start_workout, "field 'btn_start_workout'", Button.class);
    // Keeps the untyped reference so unbind() can detach the listener set below.
    btnStartWorkoutView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being dispatched, so a quick double tap does not run startWorkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the captured final target, so this listener keeps a reference to the
        // activity until unbind() removes it.
        target.startWorkout();
      }
    });
    // Same pattern as the start button: field, saved view and listener, here routed to deviceScan.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'deviceScan'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    imgDeviceScanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deviceScan();
      }
    });
    // The toolbar's left icon is wired to backNavigation in the same way.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    ivToolbarLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backNavigation();
      }
    });
    // From here until rly_pace_distance, the views are fields only and get no listener.
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    target.iv_down_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow_right, "field 'iv_down_arrow_right'", ImageView.class);
    target.iv_down_arrow_left = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow_left, "field 'iv_down_arrow_left'", ImageView.class);
    target.tv_autoconnecting = Utils.findRequiredViewAsType(source, R.id.tv_autoconnecting, "field 'tv_autoconnecting'", TextView.class);
    target.tv_heart_rate_percentage = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_percentage, "field 'tv_heart_rate_percentage'", TextView.class);
    target.heart_beat_view = Utils.findRequiredViewAsType(source, R.id.heart_beat_view, "field 'heart_beat_view'", HeartBeatView.class);
    target.lly_heart1 = Utils.findRequiredViewAsType(source, R.id.lly_heart1, "field 'lly_heart1'", LinearLayout.class);
    target.lly_heart2 = Utils.findRequiredViewAsType(source, R.id.lly_heart2, "field 'lly_heart2'", LinearLayout.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
    target.btn_resume = Utils.findRequiredViewAsType(source, R.id.btn_resume, "field 'btn_resume'", Button.class);
    target.rly_time = Utils.findRequiredViewAsType(source, R.id.rly_time, "field 'rly_time'", RelativeLayout.class);
    // The whole RelativeLayout is the click target, so a tap anywhere in it runs RightDownArrow.
    view = Utils.findRequiredView(source, R.id.rly_pace_distance, "field 'rly_pace_distance' and method 'RightDownArrow'");
    target.rly_pace_distance = Utils.castView(view, R.id.rly_pace_distance, "field 'rly_pace_distance'", RelativeLayout.class);
    rlyPaceDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.RightDownArrow();
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.view_pace_distance = Utils.findRequiredView(source, R.id.view_pace_distance, "field 'view_pace_distance'");
    // The footer img_ fields are bound as TextView, so the layout must use TextView or a subclass
    // for these ids. A plain ImageView would fail the type check.
    target.img_footer_home = Utils.findRequiredViewAsType(source, R.id.img_footer_home, "field 'img_footer_home'", TextView.class);
    target.tv_footer_home = Utils.findRequiredViewAsType(source, R.id.tv_footer_home, "field 'tv_footer_home'", TextView.class);
    target.img_footer_schedule = Utils.findRequiredViewAsType(source, R.id.img_footer_schedule, "field 'img_footer_schedule'", TextView.class);
    target.tv_footer_schedule = Utils.findRequiredViewAsType(source, R.id.tv_footer_schedule, "field 'tv_footer_schedule'", TextView.class);
    target.img_footer_workouts = Utils.findRequiredViewAsType(source, R.id.img_footer_workouts, "field 'img_footer_workouts'", TextView.class);
    target.tv_footer_workouts = Utils.findRequiredViewAsType(source, R.id.tv_footer_workouts, "field 'tv_footer_workouts'", TextView.class);
    target.img_footer_buy = Utils.findRequiredViewAsType(source, R.id.img_footer_buy, "field 'img_footer_buy'", TextView.class);
    target.tv_footer_buy = Utils.findRequiredViewAsType(source, R.id.tv_footer_buy, "field 'tv_footer_buy'", TextView.class);
    // The profile footer image is the one img_ field bound as CircularImageViewNew rather than
    // TextView.
    target.img_footer_profile = Utils.findRequiredViewAsType(source, R.id.img_footer_profile, "field 'img_footer_profile'", CircularImageViewNew.class);
    target.tv_footer_profile = Utils.findRequiredViewAsType(source, R.id.tv_footer_profile, "field 'tv_footer_profile'", TextView.class);
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.ll_schedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'll_schedule'", LinearLayout.class);
    target.ll_workouts = Utils.findRequiredViewAsType(source, R.id.ll_workouts, "field 'll_workouts'", LinearLayout.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.ll_profile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'll_profile'", LinearLayout.class);
    target.lly_footer = Utils.findRequiredViewAsType(source, R.id.lly_footer, "field 'lly_footer'", LinearLayout.class);
    target.iv_bg_main = Utils.findRequiredViewAsType(source, R.id.iv_bg_main, "field 'iv_bg_main'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before anything is cleared. A second call then
    // finds it null and throws before reaching the listener code, where the saved view fields are
    // already null.
    StartWorkoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbinding. Any field added
    // to the constructor needs a matching line here.
    target.tv_mode_icon = null;
    target.tv_mode = null;
    target.tv_mode_area = null;
    target.tv_heart_rate = null;
    target.tv_heart_lable = null;
    target.tv_time_lable = null;
    target.tv_distance_lable = null;
    target.tv_distance = null;
    target.tv_calories_lable = null;
    target.tv_calories = null;
    target.tv_time = null;
    target.tv_distance_icon = null;
    target.tv_time_icon = null;
    target.tv_points_lable = null;
    target.tv_points = null;
    target.tv_toolbar_title = null;
    target.tv_sub_title = null;
    target.tv_title = null;
    target.tv_calories_icon = null;
    target.tv_points_icon = null;
    target.text_start_workout_device_battery_icon = null;
    target.text_start_workout_device_battery = null;
    target.btn_start_workout = null;
    target.img_device_scan_icon = null;
    target.iv_toolbar_left_icon = null;
    target.iv_line = null;
    target.iv_down_arrow_right = null;
    target.iv_down_arrow_left = null;
    target.tv_autoconnecting = null;
    target.tv_heart_rate_percentage = null;
    target.heart_beat_view = null;
    target.lly_heart1 = null;
    target.lly_heart2 = null;
    target.btn_finish = null;
    target.btn_resume = null;
    target.rly_time = null;
    target.rly_pace_distance = null;
    target.view_pace_distance = null;
    target.img_footer_home = null;
    target.tv_footer_home = null;
    target.img_footer_schedule = null;
    target.tv_footer_schedule = null;
    target.img_footer_workouts = null;
    target.tv_footer_workouts = null;
    target.img_footer_buy = null;
    target.tv_footer_buy = null;
    target.img_footer_profile = null;
    target.tv_footer_profile = null;
    target.ll_home = null;
    target.ll_schedule = null;
    target.ll_workouts = null;
    target.ll_buy = null;
    target.ll_profile = null;
    target.lly_footer = null;
    target.iv_bg_main = null;

    // Removing the listeners drops the anonymous classes that capture target. Afterwards these
    // views no longer call into the activity even if they outlive it.
    btnStartWorkoutView.setOnClickListener(null);
    btnStartWorkoutView = null;
    imgDeviceScanIconView.setOnClickListener(null);
    imgDeviceScanIconView = null;
    ivToolbarLeftIconView.setOnClickListener(null);
    ivToolbarLeftIconView = null;
    rlyPaceDistanceView.setOnClickListener(null);
    rlyPaceDistanceView = null;
  }
}
