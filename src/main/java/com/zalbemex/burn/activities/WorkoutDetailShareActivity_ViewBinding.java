/*
 * Looks up the share screen's views under one root view, stores them in the activity's fields, and
 * connects four of them to click methods on the activity; unbind later undoes all of it. The
 * constructor does every lookup at once, so each id must be present under the root or the first
 * missing one throws. The four clickable views are also kept in this object, because unbind needs
 * them to detach their listeners. unbind may run only once, and afterwards the activity's view
 * fields are all null.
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

public class WorkoutDetailShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private WorkoutDetailShareActivity target;

  /**
   * This field and the three below hold the clickable views. Without them, unbind could not reach
   * those views to remove their listeners.
   */
  private View view7f0901c4;

  private View view7f090311;

  private View view7f090310;

  private View view7f0901cd;

  public WorkoutDetailShareActivity_ViewBinding(WorkoutDetailShareActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set, or none of the ids below can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkoutDetailShareActivity_ViewBinding(final WorkoutDetailShareActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class. The quoted string only
    // describes the field in that error message.
    target.edt_say_something = Utils.findRequiredViewAsType(source, R.id.edt_say_something, "field 'edt_say_something'", EditText.class);
    target.tv_say_something = Utils.findRequiredViewAsType(source, R.id.tv_say_something, "field 'tv_say_something'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.lly_readings = Utils.findRequiredViewAsType(source, R.id.lly_readings, "field 'lly_readings'", LinearLayout.class);
    // For clickable views the lookup and the cast are split, so the same view can fill the field
    // and also receive the listener. The description names the handler too, so an error points at
    // both.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view7f0901c4 = view;
    // The debouncing listener collapses rapid repeat taps into one call, so a double tap runs
    // navigateToBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    target.rl_screen_shot = Utils.findRequiredViewAsType(source, R.id.rl_screen_shot, "field 'rl_screen_shot'", RelativeLayout.class);
    target.rl_share_gallery = Utils.findRequiredViewAsType(source, R.id.rl_share_gallery, "field 'rl_share_gallery'", RelativeLayout.class);
    target.iv_share_gallery = Utils.findRequiredViewAsType(source, R.id.iv_share_gallery, "field 'iv_share_gallery'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareWithAll'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon' and method 'shareWithInstagram'");
    target.tv_insta_gram_icon = Utils.castView(view, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon'", TextView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook_icon, "field 'tv_facebook_icon' and method 'shareWithFacebook'");
    target.tv_facebook_icon = Utils.castView(view, R.id.tv_facebook_icon, "field 'tv_facebook_icon'", TextView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithFacebook();
      }
    });
    // The remaining views are display-only: they are looked up and assigned, with no listener.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_workout_name = Utils.findRequiredViewAsType(source, R.id.tv_workout_name, "field 'tv_workout_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_mode_icon = Utils.findRequiredViewAsType(source, R.id.tv_mode_icon, "field 'tv_mode_icon'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkoutDetailShareActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.edt_say_something = null;
    target.tv_say_something = null;
    target.tv_toolbar_title = null;
    target.lly_readings = null;
    target.iv_tool_back = null;
    target.rl_screen_shot = null;
    target.rl_share_gallery = null;
    target.iv_share_gallery = null;
    target.iv_logo = null;
    target.tv_share = null;
    target.tv_insta_gram_icon = null;
    target.tv_facebook_icon = null;
    target.tv_no_data = null;
    target.tv_workout_name = null;
    target.tv_location = null;
    target.tv_date = null;
    target.tv_mode_icon = null;

    // Each anonymous listener captures the activity, so it is removed before its view reference is
    // cleared. Otherwise the views would keep the activity reachable.
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
