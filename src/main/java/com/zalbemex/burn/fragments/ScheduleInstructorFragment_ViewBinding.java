/*
 * Looks up the grid, the empty-state views and the background image of the instructor list
 * fragment and stores them in its fields. unbind nulls those fields once and throws if called
 * again. No listeners are attached, so nothing else needs undoing.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ScheduleInstructorFragment_ViewBinding implements Unbinder {
  private ScheduleInstructorFragment target;

  @UiThread
  public ScheduleInstructorFragment_ViewBinding(ScheduleInstructorFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from source.
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInstructorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_view = null;
    target.ll_no_data = null;
    target.iv_no_data = null;
    target.img_bg = null;
    target.tv_no_data = null;
  }
}
