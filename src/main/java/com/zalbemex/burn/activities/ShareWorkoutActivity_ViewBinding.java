/*
 * Connects ShareWorkoutActivity's annotated fields to views in its layout and sends clicks on four
 * of those views to the matching handler methods. Lookups go through ButterKnife's Utils, which
 * throw when a required id is missing or the view has the wrong type. The constructor fills the
 * fields and attaches the listeners; unbind nulls the fields, detaches the listeners and may only
 * succeed once.
 */
package com.zalbemex.burn.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ShareWorkoutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call to unbind then throws.
   */
  private ShareWorkoutActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View toolBackView;
  private View shareView;
  private View instagramView;
  private View facebookView;

  /**
   * Binds against the window's decor view, which covers the content view, so it has to run after
   * setContentView.
   */
  public ShareWorkoutActivity_ViewBinding(ShareWorkoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareWorkoutActivity_ViewBinding(final ShareWorkoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted description goes into that error message.
    target.edt_say_something = Utils.findRequiredViewAsType(source, R.id.edt_say_something, "field 'edt_say_something'", EditText.class);
    target.tv_say_something = Utils.findRequiredViewAsType(source, R.id.tv_say_something, "field 'tv_say_something'", TextView.class);
    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    target.tv_add_image = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tv_add_image'", TextView.class);
    target.tv_add_image_lable = Utils.findRequiredViewAsType(source, R.id.tv_add_image_lable, "field 'tv_add_image_lable'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.lly_readings = Utils.findRequiredViewAsType(source, R.id.lly_readings, "field 'lly_readings'", LinearLayout.class);
    // Views that have both a field and a click handler are found once, cast into the field,
    // stored, and given a DebouncingOnClickListener, which drops extra clicks arriving in quick
    // succession.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    target.rl_screen_shot = Utils.findRequiredViewAsType(source, R.id.rl_screen_shot, "field 'rl_screen_shot'", RelativeLayout.class);
    target.rl_share_workout = Utils.findRequiredViewAsType(source, R.id.rl_share_workout, "field 'rl_share_workout'", RelativeLayout.class);
    target.rl_share_gallery = Utils.findRequiredViewAsType(source, R.id.rl_share_gallery, "field 'rl_share_gallery'", RelativeLayout.class);
    target.iv_share_gallery = Utils.findRequiredViewAsType(source, R.id.iv_share_gallery, "field 'iv_share_gallery'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareWithAll'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon' and method 'shareWithInstagram'");
    target.tv_insta_gram_icon = Utils.castView(view, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon'", TextView.class);
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook_icon, "field 'tv_facebook_icon' and method 'shareWithFacebook'");
    target.tv_facebook_icon = Utils.castView(view, R.id.tv_facebook_icon, "field 'tv_facebook_icon'", TextView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithFacebook();
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareWorkoutActivity target = this.target;
    // Guards against a second unbind, since the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_say_something = null;
    target.tv_say_something = null;
    target.tv_heading = null;
    target.tv_place = null;
    target.tv_camera = null;
    target.tv_add_image = null;
    target.tv_add_image_lable = null;
    target.tv_toolbar_title = null;
    target.lly_readings = null;
    target.iv_tool_back = null;
    target.rl_screen_shot = null;
    target.rl_share_workout = null;
    target.rl_share_gallery = null;
    target.iv_share_gallery = null;
    target.iv_logo = null;
    target.tv_share = null;
    target.tv_insta_gram_icon = null;
    target.tv_facebook_icon = null;
    target.tv_no_data = null;

    // Removing the listeners releases the references that the anonymous listeners hold to the
    // activity.
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
  }
}
