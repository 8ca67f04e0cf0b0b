/*
 * Connects the views of a LocationListAdapter.WorkoutListHolder to the row view it was created
 * for, and routes clicks on ten of those views to the holder's handler methods. The constructor
 * looks up each view by id, stores it in the holder's field, and for clickable views also keeps
 * its own reference and installs a listener. unbind reverses this: it nulls every holder field,
 * detaches every listener and drops its own references. It may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.zalbemex.burn.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class LocationListAdapter$WorkoutListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LocationListAdapter.WorkoutListHolder target;

  /**
   * Each click-view field keeps the view that received a listener, so unbind can detach it without
   * another lookup.
   */
  private View phoneNoClickView;

  private View emailClickView;

  private View scheduleClickView;

  private View facebookIconClickView;

  private View instaGramIconClickView;

  private View twitterClickView;

  private View hoursLableClickView;

  private View directionsClickView;

  private View dateArrowClickView;

  private View useTravelPassClickView;

  /**
   * source is the row's root view; each required lookup throws if the id is absent, and the
   * description string names the field, and method if any, in that error.
   */
  public LocationListAdapter$WorkoutListHolder_ViewBinding(LocationListAdapter.WorkoutListHolder target,
      View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in one step.
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_address1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    // Clickable views are first fetched as a plain View so the same reference can be cast into the
    // holder field, kept for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'tv_phone_no' and method 'callNumber'");
    target.tv_phone_no = Utils.castView(view, R.id.tv_phone_no, "field 'tv_phone_no'", TextView.class);
    phoneNoClickView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap normally reaches
    // callNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'sendEmail'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    emailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schedule, "field 'tv_schedule' and method 'navigateToScheduleFragment'");
    target.tv_schedule = Utils.castView(view, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    scheduleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateToScheduleFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook_icon, "field 'tv_facebook_icon' and method 'openFacebookUrl'");
    target.tv_facebook_icon = Utils.castView(view, R.id.tv_facebook_icon, "field 'tv_facebook_icon'", TextView.class);
    facebookIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openFacebookUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon' and method 'openInstaUrl'");
    target.tv_insta_gram_icon = Utils.castView(view, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon'", TextView.class);
    instaGramIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openInstaUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twitter, "field 'tv_twitter' and method 'openTwitterUrl'");
    target.tv_twitter = Utils.castView(view, R.id.tv_twitter, "field 'tv_twitter'", TextView.class);
    twitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openTwitterUrl();
      }
    });
    // tv_hours_lable and iv_date_arrow both call hoursLayout, so tapping the label or the arrow
    // has the same effect.
    view = Utils.findRequiredView(source, R.id.tv_hours_lable, "field 'tv_hours_lable' and method 'hoursLayout'");
    target.tv_hours_lable = Utils.castView(view, R.id.tv_hours_lable, "field 'tv_hours_lable'", TextView.class);
    hoursLableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hoursLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directions, "field 'tv_directions' and method 'navigateToGoogleMaps'");
    target.tv_directions = Utils.castView(view, R.id.tv_directions, "field 'tv_directions'", TextView.class);
    directionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateToGoogleMaps();
      }
    });
    // Second route to hoursLayout; its listener is stored separately in dateArrowClickView so both
    // can be detached.
    view = Utils.findRequiredView(source, R.id.iv_date_arrow, "field 'iv_date_arrow' and method 'hoursLayout'");
    target.iv_date_arrow = Utils.castView(view, R.id.iv_date_arrow, "field 'iv_date_arrow'", ImageView.class);
    dateArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hoursLayout();
      }
    });
    // These five views are display-only and get no listener, so unbind only nulls their fields.
    target.lly_hours_lable = Utils.findRequiredViewAsType(source, R.id.lly_hours_lable, "field 'lly_hours_lable'", LinearLayout.class);
    target.lly_dates = Utils.findRequiredViewAsType(source, R.id.lly_dates, "field 'lly_dates'", LinearLayout.class);
    target.ll_home_location = Utils.findRequiredViewAsType(source, R.id.ll_home_location, "field 'll_home_location'", LinearLayout.class);
    target.tv_home_icon = Utils.findRequiredViewAsType(source, R.id.tv_home_icon, "field 'tv_home_icon'", TextView.class);
    target.tv_home_location = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'tv_home_location'", TextView.class);
    // Last clickable view; its listener calls useTravelPass on the holder.
    view = Utils.findRequiredView(source, R.id.tv_use_travel_pass, "field 'tv_use_travel_pass' and method 'useTravelPass'");
    target.tv_use_travel_pass = Utils.castView(view, R.id.tv_use_travel_pass, "field 'tv_use_travel_pass'", TextView.class);
    useTravelPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.useTravelPass();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first, making any second unbind fail
    // immediately at the null check.
    LocationListAdapter.WorkoutListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tv_location_name = null;
    target.tv_address1 = null;
    target.tv_address2 = null;
    target.tv_phone_no = null;
    target.tv_email = null;
    target.tv_schedule = null;
    target.tv_facebook_icon = null;
    target.tv_insta_gram_icon = null;
    target.tv_twitter = null;
    target.tv_hours_lable = null;
    target.tv_directions = null;
    target.iv_date_arrow = null;
    target.lly_hours_lable = null;
    target.lly_dates = null;
    target.ll_home_location = null;
    target.tv_home_icon = null;
    target.tv_home_location = null;
    target.tv_use_travel_pass = null;

    // Listeners are removed too because each anonymous listener captures target, and would
    // otherwise keep the holder reachable from the views after unbinding.
    phoneNoClickView.setOnClickListener(null);
    phoneNoClickView = null;
    emailClickView.setOnClickListener(null);
    emailClickView = null;
    scheduleClickView.setOnClickListener(null);
    scheduleClickView = null;
    facebookIconClickView.setOnClickListener(null);
    facebookIconClickView = null;
    instaGramIconClickView.setOnClickListener(null);
    instaGramIconClickView = null;
    twitterClickView.setOnClickListener(null);
    twitterClickView = null;
    hoursLableClickView.setOnClickListener(null);
    hoursLableClickView = null;
    directionsClickView.setOnClickListener(null);
    directionsClickView = null;
    dateArrowClickView.setOnClickListener(null);
    dateArrowClickView = null;
    useTravelPassClickView.setOnClickListener(null);
    useTravelPassClickView = null;
  }
}
