/*
 * Connects the views of a personal-information layout to fields of PersonalInformationFragment
 * using ButterKnife helpers, and sends clicks on four of them to the fragment: the back icon, the
 * state field, the country field and the update button. The constructor has to run on an inflated
 * view tree that contains every id it looks up. unbind() undoes the work exactly once: it clears
 * the fragment's fields and detaches the listeners. The four private View fields let unbind()
 * reach the clickable views again.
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

public class PersonalInformationFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private PersonalInformationFragment target;

  /**
   * The back icon's view is kept here so unbind() can detach its listener. The next three fields
   * do the same for the other clickable views.
   */
  private View tvBackIconView;

  private View etStateView;

  private View etCountryView;

  private View btnUpdateView;

  /**
   * source is the root searched for each id. Each required lookup throws IllegalStateException
   * when its id is missing, and the quoted description names the field and method in the message.
   */
  public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the untyped
    // View in the variable. That lets the listener be attached and the view remembered after the
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    tvBackIconView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a double
    // tap runs callBack() once. The anonymous class captures the constructor's target parameter,
    // not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callBack();
      }
    });
    target.tv_personal_information = Utils.findRequiredViewAsType(source, R.id.tv_personal_information, "field 'tv_personal_information'", TextView.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", EditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_address_one = Utils.findRequiredViewAsType(source, R.id.et_address_one, "field 'et_address_one'", EditText.class);
    target.et_address_two = Utils.findRequiredViewAsType(source, R.id.et_address_two, "field 'et_address_two'", EditText.class);
    // et_state is an EditText that also acts as a click target: a click calls openStateSpinner().
    // et_country below does the same with openCountrySpinner().
    view = Utils.findRequiredView(source, R.id.et_state, "field 'et_state' and method 'openStateSpinner'");
    target.et_state = Utils.castView(view, R.id.et_state, "field 'et_state'", EditText.class);
    etStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openStateSpinner();
      }
    });
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_zipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'et_zipcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_country, "field 'et_country' and method 'openCountrySpinner'");
    target.et_country = Utils.castView(view, R.id.et_country, "field 'et_country'", EditText.class);
    etCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCountrySpinner();
      }
    });
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'updatePersonalInformation'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePersonalInformation();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationFragment target = this.target;
    // A second call fails here because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after unbinding. Code that
    // reads these fields afterwards gets null.
    target.tv_back_icon = null;
    target.tv_personal_information = null;
    target.et_first_name = null;
    target.et_last_name = null;
    target.et_email = null;
    target.et_address_one = null;
    target.et_address_two = null;
    target.et_state = null;
    target.et_city = null;
    target.et_zipcode = null;
    target.et_country = null;
    target.edt_user_name = null;
    target.et_phone_number = null;
    target.btn_update = null;

    // Each listener captured the fragment. Removing the listeners means a view that outlives the
    // binding can no longer reach the fragment or call its methods.
    tvBackIconView.setOnClickListener(null);
    tvBackIconView = null;
    etStateView.setOnClickListener(null);
    etStateView = null;
    etCountryView.setOnClickListener(null);
    etCountryView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
