/*
 * Binds the add-activity screen's grid, toolbar title, scan icon and left toolbar icon into the
 * fragment. Only the left icon gets a listener, which calls backNavigation. unbind nulls the four
 * fields and detaches that listener, and it throws if called twice.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class CustomAddActivityFragment_ViewBinding implements Unbinder {
  private CustomAddActivityFragment target;

  private View view7f080178;

  public CustomAddActivityFragment_ViewBinding(final CustomAddActivityFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated class.
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.img_device_scan_icon = Utils.findRequiredViewAsType(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    // img_device_scan_icon above is only stored here, while this icon also gets a click handler.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
  }

  @Override
  public void unbind() {
    CustomAddActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_view = null;
    target.tv_toolbar_title = null;
    target.img_device_scan_icon = null;
    target.iv_toolbar_left_icon = null;

    // Detaching the listener drops its reference to the fragment.
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
  }
}
