/*
 * Binds the wearable-scan screen's views into a WearableScanFragment and routes four clickable
 * views to its methods: the connect button, the toolbar back icon, and the wearables and storage
 * rows. The remaining views are only found and assigned for the fragment to use. These include the
 * device list container, its ScrollView, the empty-state layout and two plain View fields.
 * Clickable views are kept in fields here so unbind can remove their listeners after nulling the
 * fragment's fields. The constructor must run first, and unbind may run only once.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WearableScanFragment_ViewBinding implements Unbinder {
  private WearableScanFragment target;

  private View view7f0a0067;

  private View view7f0a0098;

  private View view7f0a00e0;

  private View view7f0a00df;

  /**
   * Lookups run in source order, and each throws IllegalStateException if its id is absent or the
   * view has the wrong type, so a failure leaves the remaining fields unset.
   */
  public WearableScanFragment_ViewBinding(final WearableScanFragment target, View source) {
    this.target = target;

    View view;
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_connect_device, "field 'btn_connect_device' and method 'connectToDevice'");
    target.btn_connect_device = Utils.castView(view, R.id.btn_connect_device, "field 'btn_connect_device'", Button.class);
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connectToDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view7f0a0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backNavigation();
      }
    });
    target.iv_no_image = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'iv_no_image'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_wearables = Utils.findRequiredViewAsType(source, R.id.tv_wearables, "field 'tv_wearables'", TextView.class);
    // A click anywhere in the wearables LinearLayout calls thisWearables; the storage layout below
    // does the same for thisStorage.
    view = Utils.findRequiredView(source, R.id.lly_wearables, "field 'lly_wearables' and method 'thisWearables'");
    target.lly_wearables = Utils.castView(view, R.id.lly_wearables, "field 'lly_wearables'", LinearLayout.class);
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.thisWearables();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_storage, "field 'lly_storage' and method 'thisStorage'");
    target.lly_storage = Utils.castView(view, R.id.lly_storage, "field 'lly_storage'", LinearLayout.class);
    view7f0a00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.thisStorage();
      }
    });
    target.lly_no_device = Utils.findRequiredViewAsType(source, R.id.lly_no_device, "field 'lly_no_device'", LinearLayout.class);
    target.tv_storage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tv_storage'", TextView.class);
    // view_wearables and view_storage are typed as plain View, so findRequiredView is used without
    // a cast and any view type at these ids is accepted.
    target.view_wearables = Utils.findRequiredView(source, R.id.view_wearables, "field 'view_wearables'");
    target.view_storage = Utils.findRequiredView(source, R.id.view_storage, "field 'view_storage'");
    target.lly_device_list = Utils.findRequiredViewAsType(source, R.id.lly_device_list, "field 'lly_device_list'", LinearLayout.class);
    target.scr_device_list = Utils.findRequiredViewAsType(source, R.id.scr_device_list, "field 'scr_device_list'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WearableScanFragment target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
    target.btn_connect_device = null;
    target.iv_tool_back = null;
    target.iv_no_image = null;
    target.tv_toolbar_title = null;
    target.tv_wearables = null;
    target.lly_wearables = null;
    target.lly_storage = null;
    target.lly_no_device = null;
    target.tv_storage = null;
    target.view_wearables = null;
    target.view_storage = null;
    target.lly_device_list = null;
    target.scr_device_list = null;

    // Each of the four listeners captured target; removing them lets the fragment be collected
    // even if the views outlive this binding.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;
  }
}
