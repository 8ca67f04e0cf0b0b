/*
 * Connects an AccountDetailsFragment to its inflated layout through ButterKnife. The constructor
 * finds every required view under source, casts it to the widget type of the fragment's field and
 * stores it directly in that field. It also attaches debounced click listeners that forward taps
 * to fragment methods. Ten clickable views are kept in private fields here so that unbind can
 * detach exactly the listeners it attached. The constructor runs once after the layout exists, and
 * unbind runs once when the views go away; a second unbind throws.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; set in the constructor and cleared first in unbind,
   * where null marks the binding as already released.
   */
  private AccountDetailsFragment target;

  /**
   * Holds the back icon view separately from target.tv_back_icon, so unbind can still reach the
   * exact view it attached a listener to after the fragment's field is cleared or reassigned.
   */
  private View tvBackIconView;

  /**
   * This field and the eight after it follow the same pattern: each keeps the clickable view whose
   * listener unbind must remove, and has no other use.
   */
  private View edtProfileHomeLocationView;

  private View tvSpinnerArrowView;

  private View tvChangePasswordView;

  private View tvDeleteAccountView;

  private View llHomeLocationView;

  private View tvCreditcardEditView;

  private View tvAddCardView;

  private View rlPersonalInfoLayoutView;

  private View rlAdditionalInfoLayoutView;

  /**
   * source is the root under which every id is searched. Every lookup is required, so a missing id
   * or a view of the wrong class throws IllegalStateException with the quoted description naming
   * the field and method. Construction stops at that point, and only the fields assigned before it
   * are set.
   */
  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
    this.target = target;

    // view is reused for each clickable element: it is found once, cast into the fragment field,
    // remembered in a private field and given a listener, so all three refer to the same View
    // object.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    tvBackIconView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables clicks, so a fast double tap on back calls callBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call; no extra
    // reference is kept because there is no listener to remove later.
    target.tv_account_details = Utils.findRequiredViewAsType(source, R.id.tv_account_details, "field 'tv_account_details'", TextView.class);
    target.tv_home_location = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'tv_home_location'", TextView.class);
    // The edit field, the spinner arrow and the ll_home_location row all forward to
    // showLocationDialog, so a tap on any of the three starts the same method; each has its own
    // listener and its own private field.
    view = Utils.findRequiredView(source, R.id.edt_profile_home_location, "field 'edt_profile_home_location' and method 'showLocationDialog'");
    target.edt_profile_home_location = Utils.castView(view, R.id.edt_profile_home_location, "field 'edt_profile_home_location'", EditText.class);
    edtProfileHomeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_arrow, "field 'tv_spinner_arrow' and method 'showLocationDialog'");
    target.tv_spinner_arrow = Utils.castView(view, R.id.tv_spinner_arrow, "field 'tv_spinner_arrow'", TextView.class);
    tvSpinnerArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog();
      }
    });
    target.tv_personal_information = Utils.findRequiredViewAsType(source, R.id.tv_personal_information, "field 'tv_personal_information'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_additional_information = Utils.findRequiredViewAsType(source, R.id.tv_additional_information, "field 'tv_additional_information'", TextView.class);
    target.tv_additional_edit = Utils.findRequiredViewAsType(source, R.id.tv_additional_edit, "field 'tv_additional_edit'", TextView.class);
    target.tv_personal_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tv_personal_name'", TextView.class);
    target.tv_personal_email = Utils.findRequiredViewAsType(source, R.id.tv_personal_email, "field 'tv_personal_email'", TextView.class);
    target.tv_personal_mobile = Utils.findRequiredViewAsType(source, R.id.tv_personal_mobile, "field 'tv_personal_mobile'", TextView.class);
    target.tv_personal_address = Utils.findRequiredViewAsType(source, R.id.tv_personal_address, "field 'tv_personal_address'", TextView.class);
    // Each profile entry (heart rate monitor id, date of birth, weight, nickname, shoe size,
    // emergency contact) is bound as two separate TextViews, a label and a value.
    target.tv_heart_rate_monitor_id = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_monitor_id, "field 'tv_heart_rate_monitor_id'", TextView.class);
    target.tv_heart_rate_monitor_id_value = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_monitor_id_value, "field 'tv_heart_rate_monitor_id_value'", TextView.class);
    target.tv_date_of_birth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'tv_date_of_birth'", TextView.class);
    target.tv_date_of_birth_value = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth_value, "field 'tv_date_of_birth_value'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_weight_value = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tv_weight_value'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_nickname_value = Utils.findRequiredViewAsType(source, R.id.tv_nickname_value, "field 'tv_nickname_value'", TextView.class);
    target.tv_shoe_size = Utils.findRequiredViewAsType(source, R.id.tv_shoe_size, "field 'tv_shoe_size'", TextView.class);
    target.tv_shoe_size_value = Utils.findRequiredViewAsType(source, R.id.tv_shoe_size_value, "field 'tv_shoe_size_value'", TextView.class);
    target.tv_emergency_contact = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact, "field 'tv_emergency_contact'", TextView.class);
    target.tv_emergency_contact_value = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact_value, "field 'tv_emergency_contact_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tv_change_password' and method 'navigateToChangePassword'");
    target.tv_change_password = Utils.castView(view, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToChangePassword();
      }
    });
    // One debounced tap calls deleteAccountAction directly; this binding adds no step between the
    // click and the fragment method.
    view = Utils.findRequiredView(source, R.id.tv_delete_account, "field 'tv_delete_account' and method 'deleteAccountAction'");
    target.tv_delete_account = Utils.castView(view, R.id.tv_delete_account, "field 'tv_delete_account'", TextView.class);
    tvDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccountAction();
      }
    });
    // The rows that wrap the label and value pairs are bound as LinearLayout, so the fragment's
    // fields for them must accept that type.
    target.lly_profile_dob = Utils.findRequiredViewAsType(source, R.id.lly_profile_dob, "field 'lly_profile_dob'", LinearLayout.class);
    target.lly_profile_hrt = Utils.findRequiredViewAsType(source, R.id.lly_profile_hrt, "field 'lly_profile_hrt'", LinearLayout.class);
    target.lly_profile_weight = Utils.findRequiredViewAsType(source, R.id.lly_profile_weight, "field 'lly_profile_weight'", LinearLayout.class);
    target.lly_profile_nickname = Utils.findRequiredViewAsType(source, R.id.lly_profile_nickname, "field 'lly_profile_nickname'", LinearLayout.class);
    // The row is the third view that forwards to showLocationDialog, so a tap anywhere on the row
    // behaves like a tap on its edit field.
    view = Utils.findRequiredView(source, R.id.ll_home_location, "field 'll_home_location' and method 'showLocationDialog'");
    target.ll_home_location = Utils.castView(view, R.id.ll_home_location, "field 'll_home_location'", LinearLayout.class);
    llHomeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog();
      }
    });
    target.lly_profile_shoe_size = Utils.findRequiredViewAsType(source, R.id.lly_profile_shoe_size, "field 'lly_profile_shoe_size'", LinearLayout.class);
    target.lly_profile_emer_contact = Utils.findRequiredViewAsType(source, R.id.lly_profile_emer_contact, "field 'lly_profile_emer_contact'", LinearLayout.class);
    // The credit card area is bound as its containers plus the edit and add actions, and each
    // action has a separate listener calling cardEdit or addCard.
    target.rl_creditcard_info_layout = Utils.findRequiredViewAsType(source, R.id.rl_creditcard_info_layout, "field 'rl_creditcard_info_layout'", RelativeLayout.class);
    target.ll_credit_card = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'll_credit_card'", LinearLayout.class);
    target.tv_creditcard_information = Utils.findRequiredViewAsType(source, R.id.tv_creditcard_information, "field 'tv_creditcard_information'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_creditcard_edit, "field 'tv_creditcard_edit' and method 'cardEdit'");
    target.tv_creditcard_edit = Utils.castView(view, R.id.tv_creditcard_edit, "field 'tv_creditcard_edit'", TextView.class);
    tvCreditcardEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tv_add_card' and method 'addCard'");
    target.tv_add_card = Utils.castView(view, R.id.tv_add_card, "field 'tv_add_card'", TextView.class);
    tvAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.tv_card_icon = Utils.findRequiredViewAsType(source, R.id.tv_card_icon, "field 'tv_card_icon'", TextView.class);
    target.tv_ending = Utils.findRequiredViewAsType(source, R.id.tv_ending, "field 'tv_ending'", TextView.class);
    target.tv_expires = Utils.findRequiredViewAsType(source, R.id.tv_expires, "field 'tv_expires'", TextView.class);
    target.ll_card_details_layout = Utils.findRequiredViewAsType(source, R.id.ll_card_details_layout, "field 'll_card_details_layout'", LinearLayout.class);
    // The whole RelativeLayout section is the tap target, so a tap anywhere inside it calls
    // navigateToPersonalInformationEdit rather than only a tap on a small edit label.
    view = Utils.findRequiredView(source, R.id.rl_personal_info_layout, "field 'rl_personal_info_layout' and method 'navigateToPersonalInformationEdit'");
    target.rl_personal_info_layout = Utils.castView(view, R.id.rl_personal_info_layout, "field 'rl_personal_info_layout'", RelativeLayout.class);
    rlPersonalInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToPersonalInformationEdit();
      }
    });
    // This repeats the same whole-section pattern for the additional information block, which
    // calls navigateToAdditionalInformationEdit.
    view = Utils.findRequiredView(source, R.id.rl_additional_info_layout, "field 'rl_additional_info_layout' and method 'navigateToAdditionalInformationEdit'");
    target.rl_additional_info_layout = Utils.castView(view, R.id.rl_additional_info_layout, "field 'rl_additional_info_layout'", RelativeLayout.class);
    rlAdditionalInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToAdditionalInformationEdit();
      }
    });
    target.lly_card_info = Utils.findRequiredViewAsType(source, R.id.lly_card_info, "field 'lly_card_info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared. A second call therefore finds
    // null and throws "Bindings already cleared." instead of touching views that were already
    // released.
    AccountDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops the fragment's references to the view tree, so a fragment
    // that outlives its views does not keep them alive. Fragment code that reads these fields
    // after unbind gets null.
    target.tv_back_icon = null;
    target.tv_account_details = null;
    target.tv_home_location = null;
    target.edt_profile_home_location = null;
    target.tv_spinner_arrow = null;
    target.tv_personal_information = null;
    target.tv_edit = null;
    target.tv_additional_information = null;
    target.tv_additional_edit = null;
    target.tv_personal_name = null;
    target.tv_personal_email = null;
    target.tv_personal_mobile = null;
    target.tv_personal_address = null;
    target.tv_heart_rate_monitor_id = null;
    target.tv_heart_rate_monitor_id_value = null;
    target.tv_date_of_birth = null;
    target.tv_date_of_birth_value = null;
    target.tv_weight = null;
    target.tv_weight_value = null;
    target.tv_nickname = null;
    target.tv_nickname_value = null;
    target.tv_shoe_size = null;
    target.tv_shoe_size_value = null;
    target.tv_emergency_contact = null;
    target.tv_emergency_contact_value = null;
    target.tv_change_password = null;
    target.tv_delete_account = null;
    target.lly_profile_dob = null;
    target.lly_profile_hrt = null;
    target.lly_profile_weight = null;
    target.lly_profile_nickname = null;
    target.ll_home_location = null;
    target.lly_profile_shoe_size = null;
    target.lly_profile_emer_contact = null;
    target.rl_creditcard_info_layout = null;
    target.ll_credit_card = null;
    target.tv_creditcard_information = null;
    target.tv_creditcard_edit = null;
    target.tv_add_card = null;
    target.tv_card_icon = null;
    target.tv_ending = null;
    target.tv_expires = null;
    target.ll_card_details_layout = null;
    target.rl_personal_info_layout = null;
    target.rl_additional_info_layout = null;
    target.lly_card_info = null;

    // Listeners are removed through the private View fields because the fragment's fields were
    // just nulled. Each anonymous listener captures target, so detaching it stops the views from
    // holding the fragment, and nulling the private field releases the view from this binding.
    tvBackIconView.setOnClickListener(null);
    tvBackIconView = null;
    edtProfileHomeLocationView.setOnClickListener(null);
    edtProfileHomeLocationView = null;
    tvSpinnerArrowView.setOnClickListener(null);
    tvSpinnerArrowView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    tvDeleteAccountView.setOnClickListener(null);
    tvDeleteAccountView = null;
    llHomeLocationView.setOnClickListener(null);
    llHomeLocationView = null;
    tvCreditcardEditView.setOnClickListener(null);
    tvCreditcardEditView = null;
    tvAddCardView.setOnClickListener(null);
    tvAddCardView = null;
    rlPersonalInfoLayoutView.setOnClickListener(null);
    rlPersonalInfoLayoutView = null;
    rlAdditionalInfoLayoutView.setOnClickListener(null);
    rlAdditionalInfoLayoutView = null;
  }
}
