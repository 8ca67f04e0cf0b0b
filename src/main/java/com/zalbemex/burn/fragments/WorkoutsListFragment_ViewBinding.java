/*
 * Binds a WorkoutsListFragment to its layout: a RecyclerView, toolbar views, a background image
 * and no-data views. The back icon calls backNavigation and the device scan icon calls
 * navigateToWorkouts through debounced listeners. Both clickable views are kept here, so unbind
 * can remove their listeners after nulling the fragment's fields; unbind throws if the binding was
 * already cleared.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WorkoutsListFragment_ViewBinding implements Unbinder {
  private WorkoutsListFragment target;

  private View ivToolbarLeftIconView;

  private View imgDeviceScanIconView;

  /**
   * An ID missing from source, or bound to a view of another class, throws IllegalStateException.
   * Fields bound before the failure stay assigned on the fragment.
   */
  public WorkoutsListFragment_ViewBinding(final WorkoutsListFragment target, View source) {
    this.target = target;

    target.rv_workouts = Utils.findRequiredViewAsType(source, R.id.rv_workouts, "field 'rv_workouts'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    ivToolbarLeftIconView = view;
    // The listener captures target, keeping the fragment reachable from the icon until unbind sets
    // the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'navigateToWorkouts'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    imgDeviceScanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkouts();
      }
    });
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_no_data_icon = Utils.findRequiredViewAsType(source, R.id.tv_no_data_icon, "field 'tv_no_data_icon'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the instance field be cleared first, so a second call hits the null
    // check and throws.
    WorkoutsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_workouts = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left_icon = null;
    target.ll_no_data = null;
    target.img_device_scan_icon = null;
    target.img_bg = null;
    target.tv_no_data = null;
    target.tv_no_data_icon = null;

    // Uses the saved views because the fragment fields were nulled just above.
    ivToolbarLeftIconView.setOnClickListener(null);
    ivToolbarLeftIconView = null;
    imgDeviceScanIconView.setOnClickListener(null);
    imgDeviceScanIconView = null;
  }
}
