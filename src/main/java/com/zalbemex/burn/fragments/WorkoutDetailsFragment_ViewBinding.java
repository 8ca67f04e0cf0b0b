/*
 * Connects a WorkoutDetailsFragment to the views of its layout and later releases them. The
 * constructor looks up each required view in source by ID and checks its type. It stores the view
 * in the matching fragment field. It also attaches debounced click listeners that forward taps on
 * the discard, save, back and device-scan views to fragment methods. Those four views are also
 * kept here as plain Views, so unbind can detach their listeners after nulling every fragment
 * field it set.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WorkoutDetailsFragment_ViewBinding implements Unbinder {
  private WorkoutDetailsFragment target;

  private View btnDiscardView;

  private View btnSaveView;

  private View ivToolbarLeftIconView;

  private View imgDeviceScanIconView;

  /**
   * Every lookup throws IllegalStateException naming the member if the ID is absent or the view
   * has another class. Because the constructor has no rollback, fields bound before the failure
   * stay assigned on the fragment.
   */
  public WorkoutDetailsFragment_ViewBinding(final WorkoutDetailsFragment target, View source) {
    this.target = target;

    target.lly_readings = Utils.findRequiredViewAsType(source, R.id.lly_readings, "field 'lly_readings'", LinearLayout.class);
    target.tv_workout_name = Utils.findRequiredViewAsType(source, R.id.tv_workout_name, "field 'tv_workout_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Fetched untyped first, so one reference can be cast into the Button field and also kept as a
    // plain View for clearing its listener in unbind.
    View view = Utils.findRequiredView(source, R.id.btn_discard, "field 'btn_discard' and method 'discardWorkOut'");
    target.btn_discard = Utils.castView(view, R.id.btn_discard, "field 'btn_discard'", Button.class);
    btnDiscardView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset, posted to the main
    // thread, has run. The listener captures target, which keeps the fragment reachable from the
    // view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discardWorkOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveData'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData();
      }
    });
    target.lly_add_activity = Utils.findRequiredViewAsType(source, R.id.lly_add_activity, "field 'lly_add_activity'", LinearLayout.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    // The field says lable but the ID says label; only the ID has to match the layout.
    target.tv_time_in_zones_lable = Utils.findRequiredViewAsType(source, R.id.tv_time_in_zones_label, "field 'tv_time_in_zones_lable'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_mode_icon = Utils.findRequiredViewAsType(source, R.id.tv_mode_icon, "field 'tv_mode_icon'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'navigateToBack'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    ivToolbarLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    // Looked up as an EditText, so the layout view must be an EditText or the type check throws.
    target.tv_notes_lable = Utils.findRequiredViewAsType(source, R.id.tv_notes_lable, "field 'tv_notes_lable'", EditText.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_add_image = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tv_add_image'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", LinearLayout.class);
    // Bound for its click only. The fragment has no field for this view, so imgDeviceScanIconView
    // is the only handle unbind has for detaching the listener.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "method 'navigateToWorkouts'");
    imgDeviceScanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkouts();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared first; a second call then hits the
    // null check and throws.
    WorkoutDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lly_readings = null;
    target.tv_workout_name = null;
    target.tv_location = null;
    target.tv_date = null;
    target.btn_discard = null;
    target.btn_save = null;
    target.lly_add_activity = null;
    target.tv_notes = null;
    target.tv_time_in_zones_lable = null;
    target.tv_toolbar_title = null;
    target.tv_mode_icon = null;
    target.tv_no_data = null;
    target.iv_toolbar_left_icon = null;
    target.ll_dots = null;
    target.tv_notes_lable = null;
    target.iv_img = null;
    target.tv_add = null;
    target.tv_add_image = null;
    target.view_pager = null;
    target.ll_gallery = null;

    // Listeners are removed through the saved views rather than the fragment fields, which are
    // already null here. This also drops each listener's reference to the fragment.
    btnDiscardView.setOnClickListener(null);
    btnDiscardView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivToolbarLeftIconView.setOnClickListener(null);
    ivToolbarLeftIconView = null;
    imgDeviceScanIconView.setOnClickListener(null);
    imgDeviceScanIconView = null;
  }
}
