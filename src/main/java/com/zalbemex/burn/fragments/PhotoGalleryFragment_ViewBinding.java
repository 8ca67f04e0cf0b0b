/*
 * Connects PhotoGalleryFragment's views to its fields. Three icons send clicks to photoGallery(),
 * backNavigation() and sendToShareActivity(); a divider, a title, an album GridView and a no-data
 * layout with its text are only stored. The constructor attaches the listeners as it looks the
 * icons up, and unbind() reverses both the fields and the listeners. Only the first unbind() call
 * succeeds.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class PhotoGalleryFragment_ViewBinding implements Unbinder {
  private PhotoGalleryFragment target;

  /**
   * The device-scan icon is kept here for unbind(). ivToolbarLeftIconView and ivCameraView are
   * likewise kept only to detach their listeners later.
   */
  private View imgDeviceScanIconView;

  private View ivToolbarLeftIconView;

  private View ivCameraView;

  public PhotoGalleryFragment_ViewBinding(final PhotoGalleryFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method it serves, so an error for a missing id
    // points at both.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'photoGallery'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    imgDeviceScanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoGallery();
      }
    });
    // A click on the left toolbar icon calls backNavigation(). The debouncing listener suppresses
    // rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    ivToolbarLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backNavigation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'iv_camera' and method 'sendToShareActivity'");
    target.iv_camera = Utils.castView(view, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    ivCameraView = view;
    // Debouncing means a burst of taps on the camera icon calls sendToShareActivity() just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendToShareActivity();
      }
    });
    // view_line is stored as a plain View with no cast, so a view of any type under this id is
    // accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // gv_album must be a GridView. A different view type under this id throws
    // IllegalStateException naming 'gv_album'.
    target.gv_album = Utils.findRequiredViewAsType(source, R.id.gv_album, "field 'gv_album'", GridView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoGalleryFragment target = this.target;
    // A second unbind() throws here, because this.target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_device_scan_icon = null;
    target.iv_toolbar_left_icon = null;
    target.iv_camera = null;
    target.view_line = null;
    target.tv_toolbar_title = null;
    target.gv_album = null;
    target.ll_no_data = null;
    target.tv_no_data = null;

    // The fields are cleared before the listeners. The listeners are removed because each one
    // captured the fragment.
    imgDeviceScanIconView.setOnClickListener(null);
    imgDeviceScanIconView = null;
    ivToolbarLeftIconView.setOnClickListener(null);
    ivToolbarLeftIconView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
  }
}
