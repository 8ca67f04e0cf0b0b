/*
 * Fills the form from the stored LoginModel and lets state and country be picked from lists. On
 * update it validates the fields, merges the trimmed values into the JSON from
 * AccountDetailsFragment.storedProfile, and passes the result to updateProfileAndGoBack.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.RegistrationValidation;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the member's name, e-mail, user name, phone and address, checked by the studio's sign-up rules
 * (RegistrationValidation), and sends them with the rest of the profile.
 */
public class PersonalInformationFragment extends Fragment {

    public static final String TAG = "PersonalInformationFragment";

    TextView tv_back_icon, tv_personal_information;
    EditText et_first_name, et_last_name, et_email, et_address_one, et_address_two, et_state, et_city, et_zipcode,
            et_country, edt_user_name, et_phone_number;
    Button btn_update;
    private DashboardActivity mParent;
    /**
     * One validator serves both the pick lists and the final check before sending.
     */
    private final RegistrationValidation mValidation = new RegistrationValidation();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_information, container, false);
        mParent = (DashboardActivity) getActivity();
        ButterKnife.bind(this, view);
        LoginModel profile = ConfigurationUtils.getLoginModel(mParent);
        // With no stored profile the form starts empty.
        if (profile != null) {
            et_first_name.setText(profile.getFirstname());
            et_last_name.setText(profile.getLastname());
            et_email.setText(profile.getEmail());
            edt_user_name.setText(profile.getLogin());
            et_phone_number.setText(profile.getMobilephone());
            et_address_one.setText(profile.getStreet1());
            et_address_two.setText(profile.getStreet2());
            et_city.setText(profile.getCity());
            et_state.setText(profile.getState());
            et_zipcode.setText(profile.getZip());
            et_country.setText(profile.getCountry());
        }
        return view;
    }

    void callBack() {
        mParent.onBackPressed();
    }

    void openStateSpinner() {
        // State names are looked up from the country text currently in the form, so the country
        // should be chosen first.
        mValidation.diaplaySpinnerForSelection(et_state, mValidation.getStateNames(mParent,
                mValidation.getCountryID(mParent, et_country.getText().toString())), mParent, Utility.getResourcesString(mParent, R.string.personal_state));
    }

    void openCountrySpinner() {
        mValidation.diaplaySpinnerForSelection(et_country, mValidation.getCountryNames(mParent), mParent,
                Utility.getResourcesString(mParent, R.string.personal_country));
    }

    void updatePersonalInformation() {
        // Any failed check stops here, before the stored profile is read or changed.
        if (!mValidation.validateForNextScreen_profile(mParent, mParent.mConfigurationsModel, null, et_first_name, et_last_name,
                et_email, null, et_address_one, et_address_two, et_state, et_city, et_zipcode, et_country, et_phone_number,
                btn_update, btn_update, edt_user_name)) {
            return;
        }
        // Keys this form does not edit keep whatever storedProfile returned and are sent back with
        // the rest.
        JSONObject profile = AccountDetailsFragment.storedProfile(mParent);
        try {
            profile.put("FIRSTNAME", text(et_first_name));
            profile.put("LASTNAME", text(et_last_name));
            profile.put("EMAIL", text(et_email));
            profile.put("Login", text(edt_user_name));
            profile.put("MOBILEPHONE", text(et_phone_number));
            JSONArray addresses = profile.optJSONArray("ProfileAddresses");
            // Only the first address is edited, or a new object is made if there is none. The
            // array is then rebuilt holding just this one, so any further addresses are dropped.
            JSONObject address = addresses == null || addresses.length() == 0 ? new JSONObject() : addresses.getJSONObject(0);
            address.put("STREET1", text(et_address_one));
            address.put("STREET2", text(et_address_two));
            address.put("CITY", text(et_city));
            address.put("STATE", text(et_state));
            address.put("ZIP", text(et_zipcode));
            address.put("COUNTRY", text(et_country));
            profile.put("ProfileAddresses", new JSONArray().put(address));
        } catch (JSONException e) {
            // A JSON error is only logged, and the profile is still sent with the keys put before
            // the failure.
            e.printStackTrace();
        }
        AccountDetailsFragment.updateProfileAndGoBack(mParent, profile);
    }

    private static String text(EditText field) {
        // Trimmed, so a field holding only spaces is sent as an empty string.
        return field.getText().toString().trim();
    }
}
