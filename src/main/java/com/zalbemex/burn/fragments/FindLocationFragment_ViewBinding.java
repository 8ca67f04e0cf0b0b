/*
 * Binds the find-location screen into the fragment: a back icon that calls backNavigation, a
 * RecyclerView for the locations, and the no-data text and layout. The back icon is kept so unbind
 * can detach its listener. unbind clears the four fields and throws if called a second time.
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

public class FindLocationFragment_ViewBinding implements Unbinder {
  private FindLocationFragment target;

  private View view7f080178;

  public FindLocationFragment_ViewBinding(final FindLocationFragment target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up first and saved before its listener is attached, so unbind can
    // reach it later.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    // rv_locations and both no-data views are required, so the layout must contain them even when
    // they are hidden.
    target.rv_locations = Utils.findRequiredViewAsType(source, R.id.rv_locations, "field 'rv_locations'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindLocationFragment target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left_icon = null;
    target.rv_locations = null;
    target.tv_no_data = null;
    target.ll_no_data = null;

    // Removing the listener releases the fragment captured by the anonymous click handler.
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
  }
}
