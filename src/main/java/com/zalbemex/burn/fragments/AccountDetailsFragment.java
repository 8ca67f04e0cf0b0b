/*
 * Shows the member's account details. onCreateView inflates the layout and binds the view fields.
 * Each onResume refreshes the profile from ConfigurationUtils' stored login model and requests the
 * card on file. The static helpers take the stored server profile, apply one change and post the
 * whole object. Editor fragments can use them, since they take the activity as a parameter. What
 * the screen shows depends on the parent's mConfigurationsModel, and the rest of the methods open
 * editors or run the location, delete and card actions.
 */
package com.zalbemex.burn.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PaymentOptionsDataModel;
import com.zalbemex.burn.models.PaymentOptionsModel;
import com.zalbemex.burn.parser.ClassDeleteParser;
import com.zalbemex.burn.parser.PaymentOptionsParser;
import com.zalbemex.burn.parser.RegistrationParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.CreditCardHelper;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's account: personal and additional information (each opens its editor), home location,
 * credit card, change password and delete account. The values are those of the profile the server
 * answered last (kept by RegistrationParser / LoginParser).
 */
public class AccountDetailsFragment extends Fragment {

    public static final String TAG = "AccountDetailsFragment";

    TextView tv_back_icon, tv_account_details, tv_home_location, tv_spinner_arrow, tv_personal_information, tv_edit,
            tv_additional_information, tv_additional_edit, tv_personal_name, tv_personal_email, tv_personal_mobile,
            tv_personal_address, tv_heart_rate_monitor_id, tv_heart_rate_monitor_id_value, tv_date_of_birth,
            tv_date_of_birth_value, tv_weight, tv_weight_value, tv_nickname, tv_nickname_value, tv_shoe_size,
            tv_shoe_size_value, tv_emergency_contact, tv_emergency_contact_value, tv_change_password, tv_delete_account,
            tv_creditcard_information, tv_creditcard_edit, tv_add_card, tv_card_icon, tv_ending, tv_expires;
    EditText edt_profile_home_location;
    LinearLayout lly_profile_dob, lly_profile_hrt, lly_profile_weight, lly_profile_nickname, ll_home_location,
            lly_profile_shoe_size, lly_profile_emer_contact, ll_credit_card, ll_card_details_layout, lly_card_info;
    RelativeLayout rl_creditcard_info_layout, rl_personal_info_layout, rl_additional_info_layout;
    /**
     * Set in onCreateView; the cast means the fragment must sit in a DashboardActivity.
     */
    private DashboardActivity mParent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_details, container, false);
        mParent = (DashboardActivity) getActivity();
        // Binding must happen before onResume, which writes to these view fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreateView means coming back from an editor shows the
        // new values and a fresh card.
        showProfile();
        showCard();
    }

    private void showProfile() {
        LoginModel profile = ConfigurationUtils.getLoginModel(mParent);
        // With no stored profile the fields keep whatever they showed before.
        if (profile == null) {
            return;
        }
        tv_personal_name.setText(profile.getFirstname() + " " + profile.getLastname());
        tv_personal_email.setText(profile.getEmail());
        tv_personal_mobile.setText(profile.getMobilephone());
        tv_personal_address.setText(join(profile.getStreet1(), profile.getStreet2(), profile.getCity(), profile.getState(), profile.getZip()));
        tv_heart_rate_monitor_id_value.setText(profile.getDeviceid());
        tv_date_of_birth_value.setText(Utility.setTimeyy(profile.getBirthdate()));
        tv_weight_value.setText(String.valueOf(profile.getWeight()));
        tv_nickname_value.setText(profile.getNickname());
        tv_shoe_size_value.setText(profile.getShoesize());
        tv_emergency_contact_value.setText(join(profile.getEmergencyname(), profile.getEmergencyphone()));
        // Every location is compared and the last match wins. With no match the field keeps its
        // old text, and getFacilitylocationid must not be null.
        for (LocationsModel location : locations()) {
            if (location.getFacilitylocationid().equals(profile.getPrimarylocationid())) {
                edt_profile_home_location.setText(location.getName());
            }
        }
    }

    /**
     * Parts for which Utility.isValueNullOrEmpty is true are skipped, and ", " goes only between
     * kept parts. So ("A", skipped, "B") gives "A, B", and skipping every part gives "".
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!Utility.isValueNullOrEmpty(part)) {
                text.append(text.length() == 0 ? "" : ", ").append(part);
            }
        }
        return text.toString();
    }

    private List<LocationsModel> locations() {
        // An empty list, not null, when the configuration or its locations are missing. Loops and
        // the location dialog then simply have nothing to show.
        return mParent.mConfigurationsModel == null || mParent.mConfigurationsModel.getLocationsModels() == null
                ? new ArrayList<>() : mParent.mConfigurationsModel.getLocationsModels();
    }

    /** The profile the server answered last, for an update that changes some of its values. */
    static JSONObject storedProfile(Context context) {
        try {
            // Any JSON failure here yields an empty object, so an update built on it would send
            // only the changed fields.
            return new JSONObject(PrefsHelper.getSharedPrefStringData(context, "REGISTRATION_RESPONSE")).getJSONObject("profile");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Sends the whole profile with its changes; the reply (RegistrationParser) is kept as the new stored profile. */
    static void updateProfile(DashboardActivity activity, JSONObject profile, IAsyncCaller caller) {
        // The address is HOME_URL, then APP_ID, then profile/<profile id>/update.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(activity) + "/update";
        try {
            // Every update sends sendEmail "1" with the profile; the catch only prints.
            profile.put("sendEmail", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The wait dialog is shown, and RegistrationParser reads the reply before the caller sees
        // the model.
        Utility.execute(new ServerJSONAsyncTask(activity, Utility.getResourcesString(activity, R.string.please_wait), true,
                url, profile, APIConstants.REQUEST_TYPE.POST, caller, new RegistrationParser()));
    }

    /** Sends the edited profile and goes back to the account details once the server has it. */
    static void updateProfileAndGoBack(DashboardActivity activity, JSONObject profile) {
        updateProfile(activity, profile, model -> {
            // A null model does nothing: no message and no navigation.
            if (model != null && model.isSuccess()) {
                activity.onBackPressed();
            } else if (model != null) {
                Utility.showCustomOKOnlyDialog(activity, model.getMessage());
            }
        });
    }

    /**
     * Goes back one step from the account screen.
     */
    void callBack() {
        mParent.onBackPressed();
    }

    void navigateToPersonalInformationEdit() {
        Utility.navigateDashBoardFragment(new PersonalInformationFragment(), PersonalInformationFragment.TAG, null, mParent);
    }

    void navigateToAdditionalInformationEdit() {
        Utility.navigateDashBoardFragment(new AdditionalInformationFragment(), AdditionalInformationFragment.TAG, null, mParent);
    }

    void navigateToChangePassword() {
        Utility.navigateDashBoardFragment(new ChangePasswordFragment(), ChangePasswordFragment.TAG, null, mParent);
    }

    /** Picks the home location among the studio's locations; the server keeps it as the profile's primary location. */
    void showLocationDialog() {
        List<LocationsModel> locations = locations();
        // names keeps the same order as locations, so the picked index selects the matching
        // location.
        String[] names = new String[locations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = locations.get(i).getName();
        }
        new AlertDialog.Builder(mParent).setTitle(R.string.account_home_location).setItems(names, (dialog, which) -> {
            // Starting from the stored profile means every other field is sent unchanged with the
            // new primary location.
            JSONObject profile = storedProfile(mParent);
            try {
                profile.put("PRIMARYLOCATIONID", locations.get(which).getFacilitylocationid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On success, onUpdated runs showProfile, which rereads the stored login model.
            updateProfile(mParent, profile, this::onUpdated);
        }).show();
    }

    private void onUpdated(Model model) {
        if (model != null && model.isSuccess()) {
            showProfile();
        } else if (model != null) {
            Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
        }
    }

    /** Asks first; a deleted account is signed out. */
    void deleteAccountAction() {
        // Confirmation dialog; only Yes sends the request.
        Dialog dialog = new Dialog(mParent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yes_no);
        ((TextView) dialog.findViewById(R.id.txt_heading)).setText(R.string.account_delete_question);
        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // The dialog closes before the request starts, so the wait dialog is not stacked over
            // it.
            dialog.dismiss();
            String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/delete";
            // The delete request has no body, and ClassDeleteParser reads the reply.
            Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                    url, null, APIConstants.REQUEST_TYPE.POST, model -> {
                if (model != null && model.isSuccess()) {
                    // Signing out only after the server reports success.
                    mParent.logOut();
                } else if (model != null) {
                    Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
                }
            }, new ClassDeleteParser()));
        });
        dialog.show();
    }

    /** The card on file (PaymentOptionsParser): its brand, last digits and expiry; "add card" when there is none. */
    private void showCard() {
        // When the configuration does not allow cards, the whole section is hidden and no request
        // is made.
        boolean shown = mParent.mConfigurationsModel != null && mParent.mConfigurationsModel.isDisplaycreditcard();
        rl_creditcard_info_layout.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            return;
        }
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/paymentoptions";
        // The load is silent, with no wait dialog, and it runs on every resume.
        Utility.execute(new ServerJSONAsyncTask(mParent, null, false, url, null, APIConstants.REQUEST_TYPE.GET, model -> {
            // The reply can arrive after the view is gone; returning then keeps the callback from
            // writing to a destroyed layout.
            if (getView() == null) {
                return;
            }
            // Only the first payment option is shown. card stays null unless the model is a
            // PaymentOptionsModel that succeeded and has a list.
            PaymentOptionsDataModel card = model instanceof PaymentOptionsModel && model.isSuccess()
                    && ((PaymentOptionsModel) model).getPaymentOptionsDataModels() != null
                    ? ((PaymentOptionsModel) model).getPaymentOptionsDataModels().get(0) : null;
            // With updates allowed, a missing card shows "add card" and an existing one shows
            // "edit". Without updates, neither is shown.
            boolean update = mParent.mConfigurationsModel.isALLOWCREDITCARDUPDATE();
            lly_card_info.setVisibility(card == null ? View.GONE : View.VISIBLE);
            tv_add_card.setVisibility(card == null && update ? View.VISIBLE : View.GONE);
            tv_creditcard_edit.setVisibility(card != null && update ? View.VISIBLE : View.GONE);
            if (card != null) {
                tv_ending.setText(getString(R.string.card_ending, card.getCARDTYPE(), card.getLASTFOUR()));
                tv_expires.setText(getString(R.string.card_expires, card.getEXPMONTH(), card.getEXPYEAR()));
                // The brand is matched by lowercase prefix: visa, amex or american, master, disc,
                // else unknown. So "American Express" becomes "american express" and maps to
                // CC_AMEX. getCARDTYPE must be non-null here.
                String type = card.getCARDTYPE().toLowerCase();
                CreditCardHelper.setCardSymbol(tv_card_icon, type.startsWith("visa") ? CreditCardHelper.CC_VISA
                        : type.startsWith("amex") || type.startsWith("american") ? CreditCardHelper.CC_AMEX
                        : type.startsWith("master") ? CreditCardHelper.CC_MASTERCARD
                        : type.startsWith("disc") ? CreditCardHelper.CC_DISCOVER : CreditCardHelper.CC_UNKNOWN, Gravity.START);
            }
        }, new PaymentOptionsParser()));
    }

    void cardEdit() {
        Utility.navigateDashBoardFragment(new UpdateCreditCardFragment(), UpdateCreditCardFragment.TAG, null, mParent);
    }

    /**
     * Adding and editing open the same credit card screen.
     */
    void addCard() {
        cardEdit();
    }
}
