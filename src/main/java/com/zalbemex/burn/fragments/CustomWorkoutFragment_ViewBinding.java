/*
 * Binds the custom-workout form into the fragment: its reading rows, text labels, notes field,
 * image views and layout sections. Seven views send taps to the fragment: save, add activity,
 * distance, device scan, back, image, and hours. Each clickable view is looked up, cast, saved in
 * its own view7f field and given a debounced listener, in that order, so unbind can detach it
 * later. The remaining views are required lookups only. Construction throws if any id is missing
 * or has the wrong type. unbind nulls all thirty fields on the fragment, removes the seven
 * listeners, and may be called only once.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class CustomWorkoutFragment_ViewBinding implements Unbinder {
  private CustomWorkoutFragment target;

  /**
   * One saved reference for each of the seven clickable views, each used only by unbind to remove
   * its listener.
   */
  private View view7f080071;

  private View view7f0801ca;

  private View view7f080195;

  private View view7f08012c;

  private View view7f080178;

  private View view7f080166;

  private View view7f080196;

  public CustomWorkoutFragment_ViewBinding(final CustomWorkoutFragment target, View source) {
    // target is stored first so that unbind, not the listeners, decides when binding ends. The
    // listeners capture the final parameter directly.
    this.target = target;

    View view;
    target.lly_readings = Utils.findRequiredViewAsType(source, R.id.lly_readings, "field 'lly_readings'", LinearLayout.class);
    target.tv_workout_name = Utils.findRequiredViewAsType(source, R.id.tv_workout_name, "field 'tv_workout_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // A tap on the save button calls saveData, and a rapid double tap is reduced to one call by
    // the debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveData'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData();
      }
    });
    // A LinearLayout row serves as the tap target here, so the fragment's getImageList runs when
    // any part of the row is tapped.
    view = Utils.findRequiredView(source, R.id.lly_add_activity, "field 'lly_add_activity' and method 'getImageList'");
    target.lly_add_activity = Utils.castView(view, R.id.lly_add_activity, "field 'lly_add_activity'", LinearLayout.class);
    view7f0801ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImageList();
      }
    });
    // The distance row opens showDistance. Its value and label text views are bound separately
    // further down.
    view = Utils.findRequiredView(source, R.id.llDistance, "field 'llDistance' and method 'showDistance'");
    target.llDistance = Utils.castView(view, R.id.llDistance, "field 'llDistance'", LinearLayout.class);
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDistance();
      }
    });
    target.tv_notes_lable = Utils.findRequiredViewAsType(source, R.id.tv_notes_lable, "field 'tv_notes_lable'", TextView.class);
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.tv_add_activity_lable = Utils.findRequiredViewAsType(source, R.id.tv_add_activity_lable, "field 'tv_add_activity_lable'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_custom_icon = Utils.findRequiredViewAsType(source, R.id.tv_custom_icon, "field 'tv_custom_icon'", TextView.class);
    // The scan icon is stored as a field and wired to deviceScan, so it is both read by the
    // fragment and tappable.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'deviceScan'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    view7f08012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceScan();
      }
    });
    // The back arrow calls backNavigation. Like every handler here, it runs on the main thread
    // through View click dispatch.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    // The hour, distance and calories groups each bind an icon text, a value text and a label
    // text. All nine are required.
    target.tv_img_hour = Utils.findRequiredViewAsType(source, R.id.tv_img_hour, "field 'tv_img_hour'", TextView.class);
    target.tv_value_hour = Utils.findRequiredViewAsType(source, R.id.tv_value_hour, "field 'tv_value_hour'", TextView.class);
    target.tv_value_lable_hour = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_hour, "field 'tv_value_lable_hour'", TextView.class);
    target.tv_img_distance = Utils.findRequiredViewAsType(source, R.id.tv_img_distance, "field 'tv_img_distance'", TextView.class);
    target.tv_value_distance = Utils.findRequiredViewAsType(source, R.id.tv_value_distance, "field 'tv_value_distance'", TextView.class);
    target.tv_value_lable_distance = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_distance, "field 'tv_value_lable_distance'", TextView.class);
    target.tv_img_calories = Utils.findRequiredViewAsType(source, R.id.tv_img_calories, "field 'tv_img_calories'", TextView.class);
    target.tv_value_calories = Utils.findRequiredViewAsType(source, R.id.tv_value_calories, "field 'tv_value_calories'", TextView.class);
    target.tv_value_lable_calories = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_calories, "field 'tv_value_lable_calories'", TextView.class);
    // Tapping iv_img calls showGallery. ll_gallery, bound at the end, is a separate required view.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'showGallery'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGallery();
      }
    });
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_edit_icon = Utils.findRequiredViewAsType(source, R.id.tv_edit_icon, "field 'tv_edit_icon'", TextView.class);
    target.tv_distance_edit_icon = Utils.findRequiredViewAsType(source, R.id.tv_distance_edit_icon, "field 'tv_distance_edit_icon'", TextView.class);
    target.tv_add_image = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tv_add_image'", TextView.class);
    // The hours row calls showHours. It is the last listener set, and its view is kept in
    // view7f080196.
    view = Utils.findRequiredView(source, R.id.llHours, "field 'llHours' and method 'showHours'");
    target.llHours = Utils.castView(view, R.id.llHours, "field 'llHours'", LinearLayout.class);
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHours();
      }
    });
    target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomWorkoutFragment target = this.target;
    // Guards against a second unbind, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so a new binding is easy to mirror here.
    target.lly_readings = null;
    target.tv_workout_name = null;
    target.tv_location = null;
    target.tv_date = null;
    target.btn_save = null;
    target.lly_add_activity = null;
    target.llDistance = null;
    target.tv_notes_lable = null;
    target.et_notes = null;
    target.tv_add_activity_lable = null;
    target.tv_toolbar_title = null;
    target.tv_custom_icon = null;
    target.img_device_scan_icon = null;
    target.iv_toolbar_left_icon = null;
    target.tv_img_hour = null;
    target.tv_value_hour = null;
    target.tv_value_lable_hour = null;
    target.tv_img_distance = null;
    target.tv_value_distance = null;
    target.tv_value_lable_distance = null;
    target.tv_img_calories = null;
    target.tv_value_calories = null;
    target.tv_value_lable_calories = null;
    target.iv_img = null;
    target.tv_add = null;
    target.tv_edit_icon = null;
    target.tv_distance_edit_icon = null;
    target.tv_add_image = null;
    target.llHours = null;
    target.ll_gallery = null;

    // Each listener is removed and its saved view reference is dropped, releasing the fragment
    // from all seven views.
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
  }
}
