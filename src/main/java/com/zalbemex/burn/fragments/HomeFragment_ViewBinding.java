/*
 * Attaches a HomeFragment to its layout. Nineteen views are looked up by id into the fragment's
 * fields, and four of them also forward clicks to navigateToHome, checkIn, navigateFavouriteClass
 * and gotoProfile. The four clickable views are also kept in this class, because unbind first
 * nulls every fragment field and only then detaches the listeners through these copies. A binding
 * is single use: construct it once the layout exists, and call unbind once when the view goes
 * away.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that as its already-cleared marker.
   */
  private HomeFragment target;

  private View btnReferFriendView;

  private View btnCheckInView;

  private View tvViewFavClassesView;

  private View llNextClassWidgetView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup serves the listener and the stored
    // reference, while castView gives the typed copy for the fragment field.
    View view;
    // Throws when the id is absent from source; the description names both the field and the click
    // method, so the exception points to what needed this view.
    view = Utils.findRequiredView(source, R.id.btn_refer_friend, "field 'btn_refer_friend' and method 'navigateToHome'");
    target.btn_refer_friend = Utils.castView(view, R.id.btn_refer_friend, "field 'btn_refer_friend'", Button.class);
    btnReferFriendView = view;
    // The listener captures the constructor parameter target, not this.target, so it keeps calling
    // the fragment until unbind removes it; the debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToHome();
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_location = Utils.findRequiredViewAsType(source, R.id.tv_user_location, "field 'tv_user_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'btn_check_in' and method 'checkIn'");
    target.btn_check_in = Utils.castView(view, R.id.btn_check_in, "field 'btn_check_in'", Button.class);
    btnCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkIn();
      }
    });
    target.tv_nextclass_lable = Utils.findRequiredViewAsType(source, R.id.tv_nextclass_lable, "field 'tv_nextclass_lable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_fav_classes, "field 'tv_view_fav_classes' and method 'navigateFavouriteClass'");
    target.tv_view_fav_classes = Utils.castView(view, R.id.tv_view_fav_classes, "field 'tv_view_fav_classes'", TextView.class);
    tvViewFavClassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateFavouriteClass();
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    target.tv_side_name = Utils.findRequiredViewAsType(source, R.id.tv_side_name, "field 'tv_side_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_next_class_date = Utils.findRequiredViewAsType(source, R.id.tv_next_class_date, "field 'tv_next_class_date'", TextView.class);
    target.tv_spend_time = Utils.findRequiredViewAsType(source, R.id.tv_spend_time, "field 'tv_spend_time'", TextView.class);
    target.tv_spot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tv_spot'", TextView.class);
    // iv_star is requested as a TextView, so the view under this id must be a TextView or a
    // subclass, or the lookup throws.
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_next_class_widget, "field 'll_next_class_widget' and method 'gotoProfile'");
    target.ll_next_class_widget = Utils.castView(view, R.id.ll_next_class_widget, "field 'll_next_class_widget'", LinearLayout.class);
    llNextClassWidgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProfile();
      }
    });
    target.ll_view_pager_layout = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_layout, "field 'll_view_pager_layout'", LinearLayout.class);
    target.frame_view_pager = Utils.findRequiredViewAsType(source, R.id.frame_view_pager, "field 'frame_view_pager'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds the views of a layout that has
    // gone away.
    target.btn_refer_friend = null;
    target.tv_user_name = null;
    target.tv_user_location = null;
    target.btn_check_in = null;
    target.tv_nextclass_lable = null;
    target.tv_view_fav_classes = null;
    target.view_pager = null;
    target.ll_dots = null;
    target.tv_side_name = null;
    target.tv_name = null;
    target.tv_instructor_name = null;
    target.tv_time = null;
    target.tv_next_class_date = null;
    target.tv_spend_time = null;
    target.tv_spot = null;
    target.iv_star = null;
    target.ll_next_class_widget = null;
    target.ll_view_pager_layout = null;
    target.frame_view_pager = null;

    // Listeners are removed after the fields because each anonymous listener still refers to the
    // fragment; left in place, they would keep it reachable from these views.
    btnReferFriendView.setOnClickListener(null);
    btnReferFriendView = null;
    btnCheckInView.setOnClickListener(null);
    btnCheckInView = null;
    tvViewFavClassesView.setOnClickListener(null);
    tvViewFavClassesView = null;
    llNextClassWidgetView.setOnClickListener(null);
    llNextClassWidgetView = null;
  }
}
