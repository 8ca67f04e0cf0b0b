/*
 * Shows the member's extra profile fields, lets the member edit them and saves them. onCreateView
 * fills the fields and switches from the LoginModel that ConfigurationUtils returns, turning
 * stored codes into display text. The picker methods fill single fields through Utility dialogs.
 * updateAdditionalInformation runs AdditionalInfoValidations.validateProfile, writes the values
 * back onto the profile JSON from AccountDetailsFragment.storedProfile, reversing the conversions,
 * and passes it to AccountDetailsFragment.updateProfileAndGoBack. mParent is set in onCreateView,
 * which must run before any other method here.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.utils.AdditionalInfoValidations;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Edits the member's additional information (heart-rate monitor, birthday, weight, gender, shoe size,
 * nickname, emergency contact, referral, options), checked by AdditionalInfoValidations.validateProfile,
 * and sends it with the rest of the profile.
 */
public class AdditionalInformationFragment extends Fragment {

    public static final String TAG = "AdditionalInformationFragment";

    /**
     * None of these view fields is assigned anywhere in this class; they are filled by
     * ButterKnife.bind in onCreateView.
     */
    TextView tv_back_icon, tv_additional_information, tv_shoes, tv_want_participate_studio_performance, tv_email_updates;
    EditText edt_hr_id, edt_select_bday, edt_select_weight, edt_select_gender, edt_select_shoe_size, edt_screen_name,
            edt_emergency_name, edt_refered_by, edt_emergency_phone_number;
    LinearLayout lly_shoes, lly_want_to_participate;
    Switch sw_email_updates, sw_want_participate_studio_performance, sw_shoes;
    Button btn_update;
    /**
     * Host activity, cast in onCreateView, so the host must be a DashboardActivity or the cast
     * throws; the dialogs, the profile lookups and back navigation all go through it.
     */
    private DashboardActivity mParent;
    /**
     * Supplies the gender and shoe-size choice lists; validateProfile and getReferralsList are
     * called statically instead.
     */
    private final AdditionalInfoValidations mValidations = new AdditionalInfoValidations();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_additional_information, container, false);
        mParent = (DashboardActivity) getActivity();
        ButterKnife.bind(this, view);
        // With no stored profile, every field keeps its layout default.
        LoginModel profile = ConfigurationUtils.getLoginModel(mParent);
        if (profile != null) {
            edt_hr_id.setText(profile.getDeviceid());
            // A stored 1990-07-04 shows as 7/4/1990; a null or unparsable birthdate shows as empty
            // text.
            edt_select_bday.setText(convert(profile.getBirthdate(), "yyyy-MM-dd", "M/d/yyyy"));
            // A weight of 0 or less shows blank rather than "0".
            edt_select_weight.setText(profile.getWeight() > 0 ? String.valueOf(profile.getWeight()) : "");
            // Only the codes M and F become a word; any other value, null included, leaves the
            // gender blank.
            edt_select_gender.setText("M".equals(profile.getGender()) ? "Male" : "F".equals(profile.getGender()) ? "Female" : "");
            edt_select_shoe_size.setText(profile.getShoesize());
            edt_screen_name.setText(profile.getNickname());
            edt_emergency_name.setText(profile.getEmergencyname());
            edt_emergency_phone_number.setText(profile.getEmergencyphone());
            edt_refered_by.setText(profile.getReferral());
            sw_email_updates.setChecked(profile.isOptin());
            sw_want_participate_studio_performance.setChecked(profile.isScreenoptin());
            sw_shoes.setChecked(profile.isShoerental());
        }
        return view;
    }

    /**
     * Parses with pattern from and reformats with pattern to, both in the US locale. A null date
     * (NullPointerException) or one that does not match gives "" instead of throwing.
     * DateFormat.parse(String) does not need the whole string, so "1990-07-04T00:00:00" still
     * parses with "yyyy-MM-dd".
     */
    private static String convert(String date, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    void callBack() {
        mParent.onBackPressed();
    }

    void displayDateDialog() {
        // updateAdditionalInformation parses this field as M/d/yyyy, so text in any other form is
        // sent as an empty BIRTHDATE.
        Utility.showDateOfBirthDialog(mParent, Utility.getResourcesString(mParent, R.string.account_date_of_birth), edt_select_bday);
    }

    void getGenders() {
        // The chosen word lands in the gender field. On save only "Male" (any case) becomes M, and
        // everything else becomes F.
        Utility.showSpinnerDialog(mParent, Utility.getResourcesString(mParent, R.string.additional_gender), mValidations.getGenderList(), edt_select_gender);
    }

    void getShoeSize() {
        Utility.showSpinnerDialog(mParent, Utility.getResourcesString(mParent, R.string.account_shoe_size), mValidations.getShoeSizeList(), edt_select_shoe_size);
    }

    /**
     * The referral choices depend on the configuration model and the member's primary location id.
     */
    void getReferralData() {
        Utility.showSpinnerDialog(mParent, Utility.getResourcesString(mParent, R.string.additional_referred_by),
                AdditionalInfoValidations.getReferralsList(mParent.mConfigurationsModel, LocationUtils.getPrimaryLocationId(mParent)), edt_refered_by);
    }

    void updateAdditionalInformation() {
        // On failed validation nothing is saved and the screen stays open.
        if (!AdditionalInfoValidations.validateProfile(mParent, mParent.mConfigurationsModel, edt_hr_id, edt_select_bday, edt_select_weight,
                edt_select_gender, edt_select_shoe_size, edt_screen_name, edt_emergency_name, edt_refered_by, edt_emergency_phone_number, null)) {
            return;
        }
        // put replaces any value already under the same key, so only the keys below change and the
        // object's other keys are sent as they were.
        JSONObject profile = AccountDetailsFragment.storedProfile(mParent);
        try {
            profile.put("DEVICEID", text(edt_hr_id));
            // 7/4/1990 becomes 1990-07-04T00:00:00. The quoted time is literal text, so the time
            // is always midnight.
            profile.put("BIRTHDATE", convert(text(edt_select_bday), "M/d/yyyy", "yyyy-MM-dd'T'00:00:00"));
            // Weight is sent as the trimmed string, not as a number.
            profile.put("WEIGHT", text(edt_select_weight));
            profile.put("GENDER", text(edt_select_gender).equalsIgnoreCase("Male") ? "M" : "F");
            profile.put("SHOESIZE", text(edt_select_shoe_size));
            profile.put("NICKNAME", text(edt_screen_name));
            profile.put("EMERGENCYNAME", text(edt_emergency_name));
            profile.put("EMERGENCYPHONE", text(edt_emergency_phone_number));
            profile.put("REFERRAL", text(edt_refered_by));
            profile.put("OPTIN", sw_email_updates.isChecked());
            profile.put("SCREENOPTIN", sw_want_participate_studio_performance.isChecked());
            profile.put("SHOERENTAL", sw_shoes.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AccountDetailsFragment.updateProfileAndGoBack(mParent, profile);
    }

    /**
     * Every value is trimmed, so spaces typed at either end never reach the profile.
     */
    private static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
