/*
 * Connects PhotoCropFragment's toolbar title, back icon, image views, a CropImageView and a crop
 * button to its fields. Clicks on the back icon, rotate icon and crop button go to onBackPress(),
 * rotateImage() and cropOrSaveImage(). unbind() can succeed once: it clears the six fields first,
 * then the three listeners.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.isseiaoki.simplecropview.CropImageView;

public class PhotoCropFragment_ViewBinding implements Unbinder {
  private PhotoCropFragment target;

  /**
   * The back icon's view is held here only so unbind() can detach its listener. ivRotateView and
   * btnCropView serve the same purpose.
   */
  private View ivToolBackView;

  private View ivRotateView;

  private View btnCropView;

  public PhotoCropFragment_ViewBinding(final PhotoCropFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws IllegalStateException when source lacks the id, so the layout must
    // provide all six ids with compatible view types.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'onBackPress'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    ivToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'iv_rotate' and method 'rotateImage'");
    target.iv_rotate = Utils.castView(view, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
    ivRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rotateImage();
      }
    });
    // iv_crop must be the SimpleCropView library's CropImageView. Any other view type with this id
    // fails the cast, reported as IllegalStateException naming 'iv_crop'.
    target.iv_crop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'iv_crop'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_crop, "field 'btn_crop' and method 'cropOrSaveImage'");
    target.btn_crop = Utils.castView(view, R.id.btn_crop, "field 'btn_crop'", Button.class);
    btnCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cropOrSaveImage();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCropFragment target = this.target;
    // unbind() is one-shot: this.target is nulled just below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_tool_back = null;
    target.iv_image = null;
    target.iv_rotate = null;
    target.iv_crop = null;
    target.btn_crop = null;

    // The anonymous listeners hold the fragment, so detaching them breaks that link for views that
    // outlive the binding.
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
    ivRotateView.setOnClickListener(null);
    ivRotateView = null;
    btnCropView.setOnClickListener(null);
    btnCropView = null;
  }
}
