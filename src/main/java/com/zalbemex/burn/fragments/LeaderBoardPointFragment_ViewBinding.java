/*
 * Binds a LeaderBoardPointFragment to its layout. Five views go into the fragment's fields, and
 * iv_tool_back also forwards clicks to backNavigation. That view is kept in ivToolBackView so
 * unbind can remove its listener after nulling the fields; unbind may run only once.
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

public class LeaderBoardPointFragment_ViewBinding implements Unbinder {
  private LeaderBoardPointFragment target;

  private View ivToolBackView;

  public LeaderBoardPointFragment_ViewBinding(final LeaderBoardPointFragment target, View source) {
    this.target = target;

    View view;
    // Fetched untyped so one reference serves the listener and, through castView, the ImageView
    // field; a missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    ivToolBackView = view;
    // The listener holds the fragment through the captured parameter until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaderBoardPointFragment target = this.target;
    // A repeat call sees the null left by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tool_back = null;
    target.tv_toolbar_title = null;
    target.tv_no_data = null;
    target.rv_data = null;
    target.ll_no_data = null;

    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
  }
}
