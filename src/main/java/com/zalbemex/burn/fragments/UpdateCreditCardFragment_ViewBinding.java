/*
 * Attaches the card-update form's views to an UpdateCreditCardFragment and forwards clicks on six
 * of them to fragment methods: back, the expiration month and year fields, the state and country
 * fields, and submit. Text inputs without handlers are only found and cast, while each clickable
 * view is also kept in a field here. unbind, callable once, nulls all fourteen fragment fields and
 * then detaches the six listeners. The constructor's lookups and unbind's lists must therefore
 * stay in step whenever a view is added or removed.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class UpdateCreditCardFragment_ViewBinding implements Unbinder {
  private UpdateCreditCardFragment target;

  /**
   * Only views given a click listener get a field here, so that unbind can detach exactly those
   * listeners.
   */
  private View view7f0a00ce;

  private View view7f0a00a7;

  private View view7f0a00a8;

  private View view7f0a00b9;

  private View view7f0a00bb;

  private View view7f0a00a3;

  /**
   * Every view must exist in source with the expected type. The first failed lookup throws
   * IllegalStateException and stops binding, so the fragment fields after it stay null and no
   * later listener is attached.
   */
  public UpdateCreditCardFragment_ViewBinding(final UpdateCreditCardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view7f0a00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callBack();
      }
    });
    target.tv_update_credit_card = Utils.findRequiredViewAsType(source, R.id.tv_update_credit_card, "field 'tv_update_credit_card'", TextView.class);
    target.tv_billing_address = Utils.findRequiredViewAsType(source, R.id.tv_billing_address, "field 'tv_billing_address'", TextView.class);
    target.edt_card_number = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edt_card_number'", EditText.class);
    target.edt_card_holders_name = Utils.findRequiredViewAsType(source, R.id.edt_card_holders_name, "field 'edt_card_holders_name'", EditText.class);
    // Tapping this EditText calls selectExpirationMonth. The binding attaches only a click
    // listener and does not change the field's focus or text-input behaviour.
    view = Utils.findRequiredView(source, R.id.edt_expiration_month, "field 'edt_expiration_month' and method 'selectExpirationMonth'");
    target.edt_expiration_month = Utils.castView(view, R.id.edt_expiration_month, "field 'edt_expiration_month'", EditText.class);
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectExpirationMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_expiration_year, "field 'edt_expiration_year' and method 'selectExpirationYear'");
    target.edt_expiration_year = Utils.castView(view, R.id.edt_expiration_year, "field 'edt_expiration_year'", EditText.class);
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectExpirationYear();
      }
    });
    target.edt_billing_address_one = Utils.findRequiredViewAsType(source, R.id.edt_billing_address_one, "field 'edt_billing_address_one'", EditText.class);
    target.edt_billing_address_two = Utils.findRequiredViewAsType(source, R.id.edt_billing_address_two, "field 'edt_billing_address_two'", EditText.class);
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", EditText.class);
    // The state and country fields are also EditTexts with click handlers, calling
    // openStateSpinner and openCountrySpinner, while edt_zipcode between them gets none.
    view = Utils.findRequiredView(source, R.id.edt_state, "field 'edt_state' and method 'openStateSpinner'");
    target.edt_state = Utils.castView(view, R.id.edt_state, "field 'edt_state'", EditText.class);
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openStateSpinner();
      }
    });
    target.edt_zipcode = Utils.findRequiredViewAsType(source, R.id.edt_zipcode, "field 'edt_zipcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_country, "field 'edt_country' and method 'openCountrySpinner'");
    target.edt_country = Utils.castView(view, R.id.edt_country, "field 'edt_country'", EditText.class);
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCountrySpinner();
      }
    });
    // btn_submit is bound last. Its debounced listener ignores a click delivered before the
    // re-enable posted after the previous click has run on the main thread.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btnSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateCreditCardFragment target = this.target;
    // Because this.target is nulled right after this check, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fragment fields are cleared, including the plain text inputs that never had a
    // listener.
    target.tv_back_icon = null;
    target.tv_update_credit_card = null;
    target.tv_billing_address = null;
    target.edt_card_number = null;
    target.edt_card_holders_name = null;
    target.edt_expiration_month = null;
    target.edt_expiration_year = null;
    target.edt_billing_address_one = null;
    target.edt_billing_address_two = null;
    target.edt_city = null;
    target.edt_state = null;
    target.edt_zipcode = null;
    target.edt_country = null;
    target.btn_submit = null;

    // Only the six views that got listeners are detached, in the same order they were bound.
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
  }
}
