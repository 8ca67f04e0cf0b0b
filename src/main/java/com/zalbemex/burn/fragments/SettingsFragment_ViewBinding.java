/*
 * Binds the settings screen's views into a SettingsFragment and routes their clicks to its
 * methods, then undoes that wiring on request. The constructor looks up each view in the inflated
 * source and stores it in the fragment's field. For clickable views it also keeps the view in a
 * private field here and attaches a debounced listener that calls the fragment. unbind reverses
 * both halves: it nulls the fragment's view fields and detaches every listener the constructor
 * attached. The constructor must run before unbind, and unbind may run only once.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private SettingsFragment target;

  /**
   * Each view field here keeps a view that got a click listener, so unbind can detach it later;
   * views bound without a handler, such as tv_toolbar_title and appVersion, get no field in this
   * class.
   */
  private View view7f0a00db;

  private View view7f0a00d4;

  private View view7f0a00c5;

  private View view7f0a00d0;

  private View view7f0a0098;

  private View view7f0a00dc;

  private View view7f0a00d7;

  private View view7f0a00c6;

  private View view7f0a00d1;

  /**
   * Every id looked up here must exist in source. findRequiredView throws IllegalStateException
   * with the given description when one is missing, so a layout that drops an id fails at bind
   * time rather than later as a null field.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'navigateToTermsandCondition'");
    // castView throws IllegalStateException if the found view is not a TextView; the same view
    // object ends up both in the fragment and in view7f0a00db.
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    view7f0a00db = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it. DebouncingOnClickListener drops a click that arrives before the main
    // thread runs the re-enable it posts after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToTermsandCondition();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_app, "field 'tv_rate_app' and method 'navigateRateApp'");
    target.tv_rate_app = Utils.castView(view, R.id.tv_rate_app, "field 'tv_rate_app'", TextView.class);
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'navigateFeedback'");
    target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_str_authorise_fitbit, "field 'tv_str_authorise_fitbit' and method 'navigateToFitbit'");
    target.tv_str_authorise_fitbit = Utils.castView(view, R.id.tv_str_authorise_fitbit, "field 'tv_str_authorise_fitbit'", TextView.class);
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToFitbit();
      }
    });
    // Display-only view: it is found and cast in one call, with no listener and therefore no field
    // kept in this class.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view7f0a0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToBack();
      }
    });
    // sw_notification_action and the sw_notification label bound below both call callNotification.
    // Likewise sw_reminder_action and sw_reminder both call callReminder, so the icon and the text
    // of each row lead to the same fragment method.
    view = Utils.findRequiredView(source, R.id.sw_notification_action, "field 'sw_notification_action' and method 'callNotification'");
    target.sw_notification_action = Utils.castView(view, R.id.sw_notification_action, "field 'sw_notification_action'", ImageView.class);
    view7f0a00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_reminder_action, "field 'sw_reminder_action' and method 'callReminder'");
    target.sw_reminder_action = Utils.castView(view, R.id.sw_reminder_action, "field 'sw_reminder_action'", ImageView.class);
    view7f0a00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_notification, "field 'sw_notification' and method 'callNotification'");
    target.sw_notification = Utils.castView(view, R.id.sw_notification, "field 'sw_notification'", TextView.class);
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_reminder, "field 'sw_reminder' and method 'callReminder'");
    target.sw_reminder = Utils.castView(view, R.id.sw_reminder, "field 'sw_reminder'", TextView.class);
    view7f0a00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callReminder();
      }
    });
    // Bound last; because each earlier lookup can throw, a failure anywhere above leaves this and
    // any later fields unset in the fragment.
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Reading into a local and then nulling this.target first means a second unbind call hits this
    // check and throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the views be released once the view hierarchy is
    // destroyed, even while the fragment object itself stays alive.
    target.tv_privacy_policy = null;
    target.tv_rate_app = null;
    target.tv_feedback = null;
    target.tv_str_authorise_fitbit = null;
    target.tv_toolbar_title = null;
    target.iv_tool_back = null;
    target.sw_notification_action = null;
    target.sw_reminder_action = null;
    target.sw_notification = null;
    target.sw_reminder = null;
    target.appVersion = null;

    // Detaching each listener breaks the view-to-listener-to-fragment reference the constructor
    // created; each field is then nulled so this binding no longer holds the view either.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
  }
}
