/*
 * Binds a LeaderBoardFragment to its layout. Seventeen views go into the fragment's fields, and
 * four of them forward clicks: lly_this_month to thisMonth, lly_this_week to thisWeek,
 * iv_tool_back to backNavigation and ll_header to navigateToLeaderBoardPoints. Copies of those
 * four views are kept so unbind can detach their listeners after it has nulled the fragment's
 * fields. The constructor runs once against an inflated source; unbind then runs once and throws
 * on any repeat.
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
import com.zalbemex.burn.customviews.CircularImageViewNew;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  private View lyThisMonthView;

  private View lyThisWeekView;

  private View ivToolBackView;

  private View llHeaderView;

  public LeaderBoardFragment_ViewBinding(final LeaderBoardFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw on a missing id or a wrong type, so every view listed must exist in the
    // fragment's layout.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.txt_profile_name = Utils.findRequiredViewAsType(source, R.id.txt_profile_name, "field 'txt_profile_name'", TextView.class);
    // The field txt_rank_label is filled from the id txt_rank_lable; only this line pairs them, so
    // renaming either one must keep the pairing.
    target.txt_rank_label = Utils.findRequiredViewAsType(source, R.id.txt_rank_lable, "field 'txt_rank_label'", TextView.class);
    target.txt_rank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txt_rank'", TextView.class);
    target.txt_visits = Utils.findRequiredViewAsType(source, R.id.txt_visits, "field 'txt_visits'", TextView.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can serve the listener and,
    // after castView, the typed field.
    view = Utils.findRequiredView(source, R.id.lly_this_month, "field 'lly_this_month' and method 'thisMonth'");
    target.lly_this_month = Utils.castView(view, R.id.lly_this_month, "field 'lly_this_month'", LinearLayout.class);
    lyThisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_this_week, "field 'lly_this_week' and method 'thisWeek'");
    target.lly_this_week = Utils.castView(view, R.id.lly_this_week, "field 'lly_this_week'", LinearLayout.class);
    lyThisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisWeek();
      }
    });
    target.tv_this_week = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    // These two are stored as plain View with no cast, so any view type under these ids is
    // accepted.
    target.view_this_month = Utils.findRequiredView(source, R.id.view_this_month, "field 'view_this_month'");
    target.view_this_week = Utils.findRequiredView(source, R.id.view_this_week, "field 'view_this_week'");
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    ivToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    // iv_profile_pic must be a CircularImageViewNew or a subclass for the cast to succeed.
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircularImageViewNew.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'll_header' and method 'navigateToLeaderBoardPoints'");
    target.ll_header = Utils.castView(view, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    llHeaderView = view;
    // Captures the final constructor parameter, so clicks keep reaching the fragment until unbind
    // detaches this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToLeaderBoardPoints();
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // Throws on a second call, since the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.txt_profile_name = null;
    target.txt_rank_label = null;
    target.txt_rank = null;
    target.txt_visits = null;
    target.tv_this_month = null;
    target.lly_this_month = null;
    target.lly_this_week = null;
    target.tv_this_week = null;
    target.view_this_month = null;
    target.view_this_week = null;
    target.iv_tool_back = null;
    target.iv_profile_pic = null;
    target.rv_data = null;
    target.ll_no_data = null;
    target.ll_header = null;
    target.tv_no_data = null;

    // Detaching is still needed after the fields are nulled: each anonymous listener refers to the
    // fragment and would otherwise keep it reachable from these views.
    lyThisMonthView.setOnClickListener(null);
    lyThisMonthView = null;
    lyThisWeekView.setOnClickListener(null);
    lyThisWeekView = null;
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
  }
}
