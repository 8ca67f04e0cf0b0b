/*
 * Connects ProfileFragment's views to its fields: the profile header, the credit and point
 * counters, tabs for upcoming classes, favorites, fitness and past classes, the lists and
 * empty-state views, a fitness WebView and a tooltip container. Ten clickable views are wired to
 * navigation and action methods. Eight of them are also stored as fragment fields, while
 * rl_upcoming_classes and rl_favorites get only a listener. Each listener's view is remembered in
 * a private field. unbind() nulls the 37 fragment fields, then removes the ten listeners, and
 * throws if called a second time.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.tooltip.ToolTipLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * This is the bound fragment. unbind() nulls it to mark the binding as cleared.
   */
  private ProfileFragment target;

  /**
   * This field and the nine View fields below it are kept so unbind() can detach each click
   * listener.
   */
  private View tvMenuView;

  private View txtProfileCameraView;

  private View llCreditsView;

  private View tvBuyMoreCreditsView;

  private View tvReferAFriendView;

  private View llPointsView;

  private View rlFitnessView;

  private View pastClassesView;

  /**
   * For rl_upcoming_classes and rl_favorites these fields are the only references, since the
   * fragment has no field for either view.
   */
  private View rlUpcomingClassesView;

  private View rlFavoritesView;

  /**
   * source must contain every id looked up below. A missing id or a wrong view type throws
   * IllegalStateException with the quoted description, and construction stops at that point.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tv_profile'", TextView.class);
    // tv_menu is a TextView used as a click target. Its click calls callAccountDetailsLogOut()
    // through a debouncing listener, so a double tap triggers it once.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tv_menu' and method 'callAccountDetailsLogOut'");
    target.tv_menu = Utils.castView(view, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callAccountDetailsLogOut();
      }
    });
    // iv_profile_pic must be the app's CircularImageViewNew or a subclass. Any other view under
    // this id fails the cast.
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircularImageViewNew.class);
    view = Utils.findRequiredView(source, R.id.txt_profile_camera, "field 'txt_profile_camera' and method 'navigateToCamera'");
    target.txt_profile_camera = Utils.castView(view, R.id.txt_profile_camera, "field 'txt_profile_camera'", TextView.class);
    txtProfileCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToCamera();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no_of_credits = Utils.findRequiredViewAsType(source, R.id.tv_no_of_credits, "field 'tv_no_of_credits'", TextView.class);
    // ll_credits is a LinearLayout that acts as a click target for navigateCredits().
    // tv_buy_more_credits, just below, has its own listener for navigateBuyMoreCredits().
    view = Utils.findRequiredView(source, R.id.ll_credits, "field 'll_credits' and method 'navigateCredits'");
    target.ll_credits = Utils.castView(view, R.id.ll_credits, "field 'll_credits'", LinearLayout.class);
    llCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateCredits();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_more_credits, "field 'tv_buy_more_credits' and method 'navigateBuyMoreCredits'");
    target.tv_buy_more_credits = Utils.castView(view, R.id.tv_buy_more_credits, "field 'tv_buy_more_credits'", TextView.class);
    tvBuyMoreCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateBuyMoreCredits();
      }
    });
    target.tv_credits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tv_credits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refer_a_friend, "field 'tv_refer_a_friend' and method 'navigateReferAFriend'");
    target.tv_refer_a_friend = Utils.castView(view, R.id.tv_refer_a_friend, "field 'tv_refer_a_friend'", TextView.class);
    tvReferAFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateReferAFriend();
      }
    });
    target.tv_no_of_points = Utils.findRequiredViewAsType(source, R.id.tv_no_of_points, "field 'tv_no_of_points'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    // ll_points follows the same pattern as ll_credits: it is stored as a LinearLayout field, and
    // its click calls navigatePoints().
    view = Utils.findRequiredView(source, R.id.ll_points, "field 'll_points' and method 'navigatePoints'");
    target.ll_points = Utils.castView(view, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    llPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigatePoints();
      }
    });
    target.tv_upcoming_classes = Utils.findRequiredViewAsType(source, R.id.tv_upcoming_classes, "field 'tv_upcoming_classes'", TextView.class);
    // view_upcoming_classes, view_favorites and view_fitness are stored as plain Views with no
    // cast, so their type in the layout is not checked.
    target.view_upcoming_classes = Utils.findRequiredView(source, R.id.view_upcoming_classes, "field 'view_upcoming_classes'");
    target.tv_favorites = Utils.findRequiredViewAsType(source, R.id.tv_favorites, "field 'tv_favorites'", TextView.class);
    target.view_favorites = Utils.findRequiredView(source, R.id.view_favorites, "field 'view_favorites'");
    target.tv_fitness = Utils.findRequiredViewAsType(source, R.id.tv_fitness, "field 'tv_fitness'", TextView.class);
    target.view_fitness = Utils.findRequiredView(source, R.id.view_fitness, "field 'view_fitness'");
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    // list must be a StickyListHeadersListView from the sticky-list-headers library. The cast
    // fails for an ordinary ListView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", StickyListHeadersListView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // iv_no_data is cast to TextView, so the view under this id must be a TextView or a subclass.
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", TextView.class);
    target.ll_upcoming_class = Utils.findRequiredViewAsType(source, R.id.ll_upcoming_class, "field 'll_upcoming_class'", LinearLayout.class);
    target.ll_favorites = Utils.findRequiredViewAsType(source, R.id.ll_favorites, "field 'll_favorites'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_fitness, "field 'rl_fitness' and method 'navigateFitness'");
    target.rl_fitness = Utils.castView(view, R.id.rl_fitness, "field 'rl_fitness'", RelativeLayout.class);
    rlFitnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateFitness();
      }
    });
    // The id pastClasses differs from the field name pastClassesLayout. The description uses the
    // field name, so a missing or mistyped view is reported as pastClassesLayout. The same holds
    // for pastClassesTab, viewPastClasses and swipeRefresh below.
    view = Utils.findRequiredView(source, R.id.pastClasses, "field 'pastClassesLayout' and method 'showPastClasses'");
    target.pastClassesLayout = Utils.castView(view, R.id.pastClasses, "field 'pastClassesLayout'", RelativeLayout.class);
    pastClassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPastClasses();
      }
    });
    target.pastClassesTextView = Utils.findRequiredViewAsType(source, R.id.pastClassesTab, "field 'pastClassesTextView'", TextView.class);
    target.pastClassesHighlightView = Utils.findRequiredView(source, R.id.viewPastClasses, "field 'pastClassesHighlightView'");
    // swipeRefreshLayout and pastClassesRecyclerView are AndroidX widgets, so the layout must use
    // those classes or subclasses.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pastClassesRecyclerView = Utils.findRequiredViewAsType(source, R.id.pastClassesRecyclerView, "field 'pastClassesRecyclerView'", RecyclerView.class);
    target.pastClassesEmptyPlaceHolderView = Utils.findRequiredViewAsType(source, R.id.pastClassesEmptyPlaceHolderView, "field 'pastClassesEmptyPlaceHolderView'", LinearLayout.class);
    target.pastClassesEmptyPlaceHolderIcon = Utils.findRequiredViewAsType(source, R.id.pastClassesEmptyPlaceHolderIcon, "field 'pastClassesEmptyPlaceHolderIcon'", TextView.class);
    target.pastClassesEmptyPlaceHolderText = Utils.findRequiredViewAsType(source, R.id.pastClassesEmptyPlaceHolderText, "field 'pastClassesEmptyPlaceHolderText'", TextView.class);
    target.web_view_fitness = Utils.findRequiredViewAsType(source, R.id.web_view_fitness, "field 'web_view_fitness'", WebView.class);
    // tooltip_container must be the app's ToolTipLayout. It is looked up like the other stored
    // views and has no listener.
    target.tooltip_container = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltip_container'", ToolTipLayout.class);
    // The description mentions only the method, because the view is never assigned to the
    // fragment. rlUpcomingClassesView is the sole reference that lets unbind() detach this
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_upcoming_classes, "method 'navigateUpcomingClasses'");
    rlUpcomingClassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateUpcomingClasses();
      }
    });
    // rl_favorites works the same way as rl_upcoming_classes: it gets a listener for
    // navigateFavorites() and no fragment field.
    view = Utils.findRequiredView(source, R.id.rl_favorites, "method 'navigateFavorites'");
    rlFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateFavorites();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A repeat call is rejected, because this.target is already null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here, in binding order. Code that
    // reads these fields after unbinding sees null.
    target.tv_profile = null;
    target.tv_menu = null;
    target.iv_profile_pic = null;
    target.txt_profile_camera = null;
    target.tv_name = null;
    target.tv_no_of_credits = null;
    target.ll_credits = null;
    target.tv_buy_more_credits = null;
    target.tv_credits = null;
    target.tv_refer_a_friend = null;
    target.tv_no_of_points = null;
    target.tv_points = null;
    target.ll_points = null;
    target.tv_upcoming_classes = null;
    target.view_upcoming_classes = null;
    target.tv_favorites = null;
    target.view_favorites = null;
    target.tv_fitness = null;
    target.view_fitness = null;
    target.img_bg = null;
    target.list = null;
    target.ll_no_data = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.ll_upcoming_class = null;
    target.ll_favorites = null;
    target.rl_fitness = null;
    target.pastClassesLayout = null;
    target.pastClassesTextView = null;
    target.pastClassesHighlightView = null;
    target.swipeRefreshLayout = null;
    target.pastClassesRecyclerView = null;
    target.pastClassesEmptyPlaceHolderView = null;
    target.pastClassesEmptyPlaceHolderIcon = null;
    target.pastClassesEmptyPlaceHolderText = null;
    target.web_view_fitness = null;
    target.tooltip_container = null;

    // The anonymous listeners captured the fragment. Detaching them stops views that outlive the
    // binding from calling into it or keeping it reachable.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    txtProfileCameraView.setOnClickListener(null);
    txtProfileCameraView = null;
    llCreditsView.setOnClickListener(null);
    llCreditsView = null;
    tvBuyMoreCreditsView.setOnClickListener(null);
    tvBuyMoreCreditsView = null;
    tvReferAFriendView.setOnClickListener(null);
    tvReferAFriendView = null;
    llPointsView.setOnClickListener(null);
    llPointsView = null;
    rlFitnessView.setOnClickListener(null);
    rlFitnessView = null;
    pastClassesView.setOnClickListener(null);
    pastClassesView = null;
    // rl_upcoming_classes and rl_favorites have no fragment field, so clearing their listener and
    // the stored View reference is all that unbinding does for them.
    rlUpcomingClassesView.setOnClickListener(null);
    rlUpcomingClassesView = null;
    rlFavoritesView.setOnClickListener(null);
    rlFavoritesView = null;
  }
}
