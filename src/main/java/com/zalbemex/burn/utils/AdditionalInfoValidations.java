/*
 * Drives the additional-info and profile forms. It hides or shows each input according to the
 * ConfigurationsModel display flags and checks the entered values against the matching require
 * flags. It then turns the accepted values, plus the earlier BasicInfoDataTransferModel data, into
 * the JSON body for account creation. Validation stops at the first failing field, shows one
 * OK-only dialog and moves focus there, so the JSON should only be built after validate or
 * validateProfile returns true. Helper dialogs fill the form's EditTexts: a birthday picker that
 * also stores the user's age in preferences, a heart rate monitor chooser that writes the shared
 * Constants.DEVICETYPE, and a terms viewer.
 */
package com.zalbemex.burn.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.AdditionalInfoActivity;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.models.BasicInfoDataTransferModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.ProfileAcceptance;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds no state of its own. The few instance methods (list builders, birthday and monitor
 * dialogs) read no fields either, so any instance works for them.
 */
public class AdditionalInfoValidations {

    // DISPLAY Validations
    public static void displayValidFields(final Context context, final View.OnClickListener onClickListener, ConfigurationsModel configurationsModel,
                                          EditText edtHeartRateId, EditText edtBirthDay, EditText edtWeight, EditText edtGender,
                                          EditText edtShoeSize, EditText edtScreenName, EditText edtEmergencyName, EditText edtReferredBy,
                                          EditText edtEmergencyPhone, LinearLayout linear_shoe_size, LinearLayout linear_screen_name,
                                          Switch sw_screen_nick, Switch btn_shoe) {



        //  heart rate id
        if(!configurationsModel.isDisplayheartrate()){
            // Each display flag that is false removes its input with GONE, so the input takes no
            // layout space. Fields whose flag is true keep the visibility the layout gave them,
            // except shoe size and screen name, which are forced VISIBLE below.
            edtHeartRateId.setVisibility(View.GONE);
        }

        if (!configurationsModel.isDisplaybirthday()) {
            edtBirthDay.setVisibility(View.GONE);
        }

        if (!configurationsModel.isDisplayweight()) {
            edtWeight.setVisibility(View.GONE);
        }

        if (!configurationsModel.isDisplaygender()) {
            edtGender.setVisibility(View.GONE);
        }

        // Shoe size hides both its container row and the field. When shown, the rental switch
        // starts checked and gets the theme color, so the size field is visible from the first
        // frame.
        if (!configurationsModel.isDisplayshoesize()) {
            linear_shoe_size.setVisibility(View.GONE);
            edtShoeSize.setVisibility(View.GONE);
        } else {
            int color = StyleUtils.getThemeColor(context);
            Utility.checkedModeUI(color, btn_shoe);
            btn_shoe.setChecked(true);
            edtShoeSize.setVisibility(View.VISIBLE);
        }

        // Emergency name and phone share one display flag, so they are always shown or hidden
        // together.
        if (!configurationsModel.isDisplayemergency()) {

            edtEmergencyName.setVisibility(View.GONE);
            edtEmergencyPhone.setVisibility(View.GONE);

        }

        // The screen name field and its container row are switched as a pair, and when shown the
        // nickname switch starts checked and themed.
        if (!configurationsModel.isDisplayinstudio()) {
            edtScreenName.setVisibility(View.GONE);
            linear_screen_name.setVisibility(View.GONE);
        } else {
            edtScreenName.setVisibility(View.VISIBLE);
            linear_screen_name.setVisibility(View.VISIBLE);
            // When the nickname is displayed but not required, only the hint changes to mark it
            // optional. The actual required check lives in validate and validateProfile.
            if (!configurationsModel.isRequireinstudio()) {
                edtScreenName.setHint("Optional " + "Screen Nickname");
            }
            sw_screen_nick.setChecked(true);
            int color = StyleUtils.getThemeColor(context);
            Utility.checkedModeUI(color, sw_screen_nick);
        }

        // Referred-by has two modes decided by whether the configuration carries any referral
        // entries.
        if (!configurationsModel.isDisplayreferredby()) {
            edtReferredBy.setVisibility(View.GONE);
        } else {
            // With a non-empty referral list the field acts as a picker: clicks go to the caller's
            // listener and focus is turned off, so the soft keyboard never opens. With a null or
            // empty list it becomes a plain typed field: its compound drawables are cleared, focus
            // is allowed and the click listener is removed.
            if (configurationsModel.getReferredbyModels() != null && configurationsModel.getReferredbyModels().size() > 0) {
                edtReferredBy.setOnClickListener(onClickListener);
                edtReferredBy.setFocusable(false);
            } else {
                edtReferredBy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                edtReferredBy.requestFocus();
                edtReferredBy.setFocusable(true);
                edtReferredBy.setOnClickListener(null);
            }
        }

    }

    /**
     * Validate the additional info fragment with only the displayed fields
     */
    public static boolean validate(Context context, ConfigurationsModel configurationsModel, EditText edtHeartRateId, EditText edtBirthDay, EditText edtWeight, EditText edtGender,
                                   EditText edtShoeSize, EditText edtScreenName, EditText edtEmergencyName, EditText edtReferredBy,
                                   EditText edtEmergencyPhone, Switch sw_terms) {

        // Checks run in a fixed order, and the first failure shows its dialog, focuses that field
        // and returns false, so the user sees at most one message per call. A required check only
        // applies when the field is also displayed, because a hidden field could never be filled
        // in.
        if (configurationsModel.isDisplayheartrate() && configurationsModel.isRequireheartrate()) {
            if (Utility.isValueNullOrEmpty(edtHeartRateId.getText().toString().trim())) {
                showErrorDialog(context,R.string.str_enter_heart_rate_id, edtHeartRateId);
                return false;
            }
        }

        if (configurationsModel.isDisplaybirthday() && configurationsModel.isRequirebirthday()) {
            if (Utility.isValueNullOrEmpty(edtBirthDay.getText().toString().trim())) {
                showErrorDialog( context,R.string.str_choose_bday, edtBirthDay);
                return false;
            }

        }

        if (configurationsModel.isDisplayweight() && configurationsModel.isRequireweight()) {
            if (Utility.isValueNullOrEmpty(edtWeight.getText().toString().trim())) {
                showErrorDialog(context,R.string.str_enter_weight, edtWeight);
                return false;
            }
        }

        // The range check runs whenever weight text is present, even when weight is hidden or
        // optional. Example: "10" fails as below 11, "1401" fails as above 1400, and "150" passes.
        if (!Utility.isValueNullOrEmpty(edtWeight.getText().toString().trim())){
            long weight = Long.parseLong(edtWeight.getText().toString().trim());
            if (weight > 1400 || weight < 11) {
                showErrorDialog( context, R.string.str_enter_valid_weight, edtWeight);
                return false;
            }
        }

        // A required weight that is present must also be at least two characters long.
        if (configurationsModel.isDisplayweight() && configurationsModel.isRequireweight()) {
            if (!Utility.isValueNullOrEmpty(edtWeight.getText().toString().trim())&& edtWeight.getText().toString().trim().length() < 2) {
                showErrorDialog( context, R.string.str_enter_valid_weight, edtWeight);
                return false;
            }
        }

        if (configurationsModel.isDisplaygender() && configurationsModel.isRequiregender()) {
            if (Utility.isValueNullOrEmpty(edtGender.getText().toString().trim())) {
                showErrorDialog( context,R.string.str_choose_gender, edtGender);
                return false;
            }


        }

        if (configurationsModel.isDisplayshoesize() && configurationsModel.isRequireshoesize()) {
            if (Utility.isValueNullOrEmpty(edtShoeSize.getText().toString().trim())) {
                showErrorDialog(context,R.string.str_choose_shoes_size, edtShoeSize);
                return false;
            }

        }
        // The error text for a missing required nickname is the same string resource used for the
        // optional hint wording.
        if (configurationsModel.isDisplayinstudio() && configurationsModel.isRequireinstudio()) {
            if (Utility.isValueNullOrEmpty(edtScreenName.getText().toString().trim())) {
                showErrorDialog(context, R.string.str_enter_optionl_screen_name, edtScreenName);
                return false;
            }

        }

        // Emergency name and phone are tested in separate blocks, so the dialog names and focuses
        // the first empty one, name before phone.
        if (configurationsModel.isDisplayemergency() && configurationsModel.isRequireemergency()) {
            if (Utility.isValueNullOrEmpty(edtEmergencyName.getText().toString().trim())) {
                showErrorDialog( context,R.string.str_enter_emergeny, edtEmergencyName);
                return false;
            }

        }
        if (configurationsModel.isDisplayemergency() && configurationsModel.isRequireemergency()) {
            if (Utility.isValueNullOrEmpty(edtEmergencyPhone.getText().toString().trim())) {
                showErrorDialog(context,R.string.str_enter_emr_phone, edtEmergencyPhone);
                return false;
            }

        }

        // The phone length rule applies to any entered number regardless of flags. "555123" (6
        // characters) fails, while an empty field passes here and is only caught above when
        // required.
        if (!Utility.isValueNullOrEmpty(edtEmergencyPhone.getText().toString().trim()) && edtEmergencyPhone.getText().toString().trim().length() < 10) {
            showErrorDialog(context,R.string.str_enter_valid_emergency_phone_no, edtEmergencyPhone);
            return false;
        }

        // Referral is required only when shown. A non-empty text passes whether it came from the
        // picker or was typed.
        if (configurationsModel.isDisplayreferredby() && configurationsModel.isRequirereferredby()) {
            if (Utility.isValueNullOrEmpty(edtReferredBy.getText().toString().trim())) {
                showErrorDialog(context, R.string.str_pls_referal, edtReferredBy);
                return false;
            }
        }

        // The terms switch is checked only when terms are displayed and the caller passed a
        // switch. A null switch skips the check entirely.
        if (configurationsModel.isDisplayterms()&& sw_terms!=null ) {
            if (!sw_terms.isChecked()) {
                showErrorDialog(context, R.string.str_pls_tc, sw_terms);
                return false;
            }
        }

        // Reached only when every applicable check passed.
        return true;

    }

    /**If the fields validation not passed, show a dialog with message and request focus to the specific field
     * @param context
     * @param field View for check the view fields
     * @param errorTextId error message will be displayed
     */
    private static void showErrorDialog(Context context, int errorTextId, View field) {


        // Resolves the string resource, shows it in an OK-only dialog, then moves focus to the
        // offending view. The view may be a Switch, as for the terms check.
        String errorMsg =  Utility.getResourcesString(context, errorTextId);

        Utility.showCustomOKOnlyDialog(context, errorMsg);

        Utility.requestFocusError(field, context);
    }


    /**
     * Builds 24 sizes in half steps. The increment happens before each add, so the list runs
     * "4.5", "5.0", … "16.0" and never contains "4.0". Half steps are exact in float, so
     * String.valueOf yields one-decimal text without drift.
     */
    public ArrayList<String> getShoeSizeList() {
        ArrayList<String> shoeSizes = new ArrayList<>();
        float shoeSize = 4.0f;
        for (int i = 0; i <24 ; i++) {
            shoeSize = (shoeSize + 0.5f);
            try {
                shoeSizes.add(String.valueOf(shoeSize));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return shoeSizes;
    }


    /**
     * "Female" comes first in the list. postJsonObject maps only "Male" (any case) to M, so
     * "Female" and any other non-empty text become F.
     */
    public ArrayList<String> getGenderList() {
        ArrayList<String> genders = new ArrayList<>();
        genders.add("Female");
        genders.add("Male");
        return genders;
    }


    /**
     * Keeps only the referral types whose facility location id equals facilityLocationId, in the
     * model's order and with duplicates kept. A null or empty model list yields an empty list.
     * facilityLocationId must be non-null, because equals is called on it.
     */
    public static ArrayList<String> getReferralsList(ConfigurationsModel configurationsModel,String facilityLocationId) {
        ArrayList<String> strings = new ArrayList<>();

            if (configurationsModel.getReferredbyModels() != null && configurationsModel.getReferredbyModels().size() >0) {
                for (int i=0;i< configurationsModel.getReferredbyModels().size();i++){

                    if ((facilityLocationId).equals(configurationsModel.getReferredbyModels().get(i).getFacilitylocationid())){
                        strings.add(configurationsModel.getReferredbyModels().get(i).getReferraltype());
                    }
                }

            }


        return strings;
    }


    /**
     * Builds the account-creation body from the form fields and the basic info model. Most values
     * are strings, with booleans sent as "true" or "false". Fields the form doesn't collect get
     * fixed defaults such as empty strings, "-1" heights and "0" heart rate zones, so a successful
     * build carries the full key set.
     */
    public static JSONObject postJsonObject(AdditionalInfoActivity additionalInfoActivity, EditText edtHeartRateId, EditText edtBirthDay, EditText edtWeight, EditText edtGender, EditText edtShoeSize, EditText edtScreenName, EditText edtEmergencyPerson, EditText edtReference, EditText edtEmergencyPhone, Switch btn_shoe,Switch btn_email,Switch btn_sms, BasicInfoDataTransferModel basicInfoDataTransferModel) {


        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

            // First name, last name and email come straight from the earlier basic info step, not
            // from this form.
            jsonObject.put("FIRSTNAME",basicInfoDataTransferModel.getmFirst_name());

            jsonObject.put("LASTNAME",basicInfoDataTransferModel.getmLast_name());

            // "Male" in any case maps to "M", any other non-empty text maps to "F", and an empty
            // field falls back to "M".
            if (!Utility.isValueNullOrEmpty(edtGender.getText().toString())){
                if (edtGender.getText().toString().trim().equalsIgnoreCase("Male")){
                    jsonObject.put("GENDER","M");
                }else {
                    jsonObject.put("GENDER","F");
                }

            }else {
                jsonObject.put("GENDER", "M");
            }


            // The birthday is sent exactly as the picker wrote it, month/day/year without padding,
            // or as an empty string.
            if (!Utility.isValueNullOrEmpty(edtBirthDay.getText().toString())){
                jsonObject.put("BIRTHDATE",edtBirthDay.getText().toString());
            }else {
                jsonObject.put("BIRTHDATE","");
            }

            jsonObject.put("EMAIL",basicInfoDataTransferModel.getmEmail());

            // Each of the three switches may be passed as null. A null switch is sent as "false",
            // the same as an unchecked one.
            if (btn_email!=null) {

                if (btn_email.isChecked()) {
                    jsonObject.put("OPTIN", "true");
                } else {
                    jsonObject.put("OPTIN", "false");
                }
            }else {
                jsonObject.put("OPTIN", "false");
            }

            if (btn_sms!=null) {
                if (btn_sms.isChecked()) {
                    jsonObject.put("SCREENOPTIN", "true");
                } else {
                    jsonObject.put("SCREENOPTIN", "false");
                }
            }else {
                jsonObject.put("SCREENOPTIN", "false");
            }

            if (btn_shoe!=null) {

                if (btn_shoe.isChecked()) {
                    jsonObject.put("SHOERENTAL", "true");
                } else {
                    jsonObject.put("SHOERENTAL", "false");
                }
            }else {
                jsonObject.put("SHOERENTAL", "false");
            }

            // Emergency name and phone are trimmed. Email and relationship are never collected
            // here and are always sent empty.
            if (!Utility.isValueNullOrEmpty(edtEmergencyPerson.getText().toString().trim())){
                jsonObject.put("EMERGENCYNAME",edtEmergencyPerson.getText().toString().trim());
            }else {
                jsonObject.put("EMERGENCYNAME","");
            }

            jsonObject.put("EMERGENCYEMAIL","");

            jsonObject.put("EMERGENCYRELATIONSHIP","");

            if (!Utility.isValueNullOrEmpty(edtEmergencyPhone.getText().toString().trim())){
                jsonObject.put("EMERGENCYPHONE",edtEmergencyPhone.getText().toString().trim());
            }else {
                jsonObject.put("EMERGENCYPHONE","");
            }

            // Height is not collected, so both parts are always sent as "-1".
            jsonObject.put("HEIGHTFEET","-1");

            jsonObject.put("HEIGHTINCHES","-1");

            // An empty weight is replaced by "150"; otherwise the typed text is sent.
            if (!Utility.isValueNullOrEmpty(edtWeight.getText().toString().trim())){
                jsonObject.put("WEIGHT",edtWeight.getText().toString());
            }else {
                jsonObject.put("WEIGHT","150");
            }


            if (!Utility.isValueNullOrEmpty(edtScreenName.getText().toString().trim())){
                jsonObject.put("NICKNAME",edtScreenName.getText().toString().trim());
            }else {
                jsonObject.put("NICKNAME","");
            }

            if (!Utility.isValueNullOrEmpty(edtShoeSize.getText().toString().trim())){
                jsonObject.put("SHOESIZE",edtShoeSize.getText().toString().trim());
            }else {
                jsonObject.put("SHOESIZE","");
            }

            jsonObject.put("EXTERNALID","");

            jsonObject.put("ACTIVE","true");

            jsonObject.put("HOMEPHONE","");

            jsonObject.put("WORKPHONE","");

            // Concatenating with "" turns the getter's value into text, so a null reference would
            // be sent as the text "null".
            jsonObject.put("MOBILEPHONE",""+basicInfoDataTransferModel.getmPhone_number());

            jsonObject.put("NOTES","");

            // All five heart rate zone bounds and the max heart rate override are fixed at "0",
            // with profile zones turned off.
            jsonObject.put("HRZONE0START","0");

            jsonObject.put("HRZONE0END","0");

            jsonObject.put("HRZONE1START","0");

            jsonObject.put("HRZONE1END","0");

            jsonObject.put("HRZONE2START","0");

            jsonObject.put("HRZONE2END","0");

            jsonObject.put("HRZONE3START","0");

            jsonObject.put("HRZONE3END","0");

            jsonObject.put("HRZONE4START","0");

            jsonObject.put("HRZONE4END","0");

            jsonObject.put("USEPROFILEZONES","false");

            jsonObject.put("MAXHEARTRATEOVERRIDE","0");

            // The heart rate id typed or chosen through chooseHeartRateMonitor becomes DEVICEID;
            // the device type itself is not put into this object.
            if (!Utility.isValueNullOrEmpty(edtHeartRateId.getText().toString().trim())){
                jsonObject.put("DEVICEID",edtHeartRateId.getText().toString().trim());
            }else {
                jsonObject.put("DEVICEID","");
            }

            jsonObject.put("CHALLENGEOPTIN","true");

            jsonObject.put("FIRSTTIMEVISITOR","true");

            jsonObject.put("ISVIP","false");


            jsonObject.put("IMAGE","");

            if (!Utility.isValueNullOrEmpty(edtReference.getText().toString().trim())){
                jsonObject.put("REFERRAL",edtReference.getText().toString().trim());
            }else {
                jsonObject.put("REFERRAL","");
            }

            jsonObject.put("FACEBOOKID","");

            jsonObject.put("FACEBOOKTOKEN","");

            // The location id is sent as given and also parsed with Integer.valueOf for the
            // acceptances. It must hold a decimal integer, because a NumberFormatException is not
            // caught by the JSONException handler below.
            String facilityId=basicInfoDataTransferModel.getmLocation();

            jsonObject.put("PRIMARYLOCATIONID", facilityId);

            // Addresses are always sent as a one-element array built from the basic info model.
            JSONArray positionJsonArray = getProfileAddressesObject(basicInfoDataTransferModel);
            jsonObject.put("ProfileAddresses", positionJsonArray);

            jsonObject.put("ProfileAcceptances", ProfileAcceptance.getNewUserAcceptances(Integer.valueOf(facilityId)));

            // The activity serves as the Context that decides whether the user name or the email
            // becomes the login.
            JSONObject jobjcontact = getLoginObject(basicInfoDataTransferModel,additionalInfoActivity);
            jsonObject.put("login", jobjcontact);

            jsonObject.put("sendEmail", "1");

            return jsonObject;

        } catch (JSONException e) {
            // On a JSONException the partly filled object is returned rather than null, since it
            // was created before the first put.
            Timber.e("Caught jsonException trying to record user params");
        }

        return jsonObject;
    }

    /** Getting the User Address Data Object as JSONArray
     * @param basicInfoDataTransferModel object to temporarily hold the new user's entered information
     * @return
     */
    private static JSONArray getProfileAddressesObject(BasicInfoDataTransferModel basicInfoDataTransferModel) {
        // Wraps a single address object in an array. A JSONException from a put is printed, and
        // the address is still added with the keys set so far.
        JSONArray ProfileAddresses = new JSONArray();

        JSONObject Addresses = new JSONObject();
        try {
            Addresses.put("STREET1", basicInfoDataTransferModel.getmAddressOne());
            Addresses.put("STREET2", basicInfoDataTransferModel.getmAddressTwo());
            Addresses.put("CITY",basicInfoDataTransferModel.getmCity());
            Addresses.put("STATE",basicInfoDataTransferModel.getmState());
            Addresses.put("ZIP", basicInfoDataTransferModel.getmZip_Code());
            Addresses.put("COMPANY", "");
            Addresses.put("COUNTRY", basicInfoDataTransferModel.getmCountry());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ProfileAddresses.put(Addresses);
        return ProfileAddresses;
    }

    /** Create the login data
     *
     * @param basicInfoDataTransferModel
     * @return
     */
    private static JSONObject getLoginObject(BasicInfoDataTransferModel basicInfoDataTransferModel,Context context) {
        // Uses the user name as the login when SchedulingSystemHelper allows user names for
        // registration, otherwise the email. The password is sent as held in the model.
        JSONObject login = new JSONObject();

        try {
            if (SchedulingSystemHelper. isUsernameAllowedForRegistration(context)) {
                login.put("USERNAME", basicInfoDataTransferModel.getmUser_name());
            } else {
                login.put("USERNAME", basicInfoDataTransferModel.getmEmail());
            }
            login.put("PASSWORD",basicInfoDataTransferModel.getmPassword());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return login;
    }

    /**
     * Shows the birthday picker as a dialog fragment tagged "DatePicker". The fragment itself
     * writes the picked date into edt_dob.
     */
    public void displayCalendarForBirthDay(BaseActivity mAdditionalInfoActivity, EditText edt_dob) {
        SelectDateFragment date = new SelectDateFragment(edt_dob,mAdditionalInfoActivity);
        date.show(mAdditionalInfoActivity.getSupportFragmentManager(), "DatePicker");

    }


    /**
     * Date Picker for Dialog fragment
     */
    @SuppressLint("ValidFragment")
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Target field that receives the formatted date.
         */
        EditText edt_bday;
        /**
         * Activity used for the inflater, the styling colors and for saving the age preference.
         */
        BaseActivity mAdditionalInfoActivity;
        /**
         * Both references arrive through this non-default constructor, which is what the lint
         * suppression on the class covers.
         */
        public SelectDateFragment(EditText edt_bday, BaseActivity mAdditionalInfoActivity) {
            this.edt_bday =edt_bday;
            this.mAdditionalInfoActivity =  mAdditionalInfoActivity;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date; the minimum and maximum dates are applied
            // afterwards.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog;
            datePickerDialog = new DatePickerDialog(getActivity(),R.style.Theme_Transparent,this,year,month,day);


            // Limits are epoch milliseconds with 86400000 per day. The latest selectable date is
            // 3650 days before now (about ten years), and the earliest is 36500 days before now
            // (about a hundred years).
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() -(86400000L *3650));
            datePickerDialog.getDatePicker().setMinDate(new Date().getTime() -(86400000L *36500));
            // Recolors the wheel dividers before the custom title is attached.
            applyStyLing(mAdditionalInfoActivity, datePickerDialog.getDatePicker());
            LayoutInflater inflater = (LayoutInflater) mAdditionalInfoActivity.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);

            // A custom header layout replaces the dialog's own title, and its text is set to
            // "Birthday" after styling.
            View titleView = inflater.inflate(R.layout.layout_include_dialog_header, null);
            TextView tv_title = (TextView) titleView.findViewById(R.id.tv_alert_dialog_title);
            StyleUtilsKt.applyStyling(tv_title);
            datePickerDialog.setCustomTitle(titleView);
            tv_title.setText("Birthday");


            return datePickerDialog;
        }

        /**
         * Date Picker Date SET
         * @param view
         * @param year year
         * @param month Month
         * @param day Day
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, so one is added. Picking March 5, 2000 arrives as
            // month 2 and is shown as "3/5/2000".
            int add_month = month + 1;

            populateSetDate(year, add_month, day);
        }

        /**
         * Shows the chosen birthday and stores the resulting user age
         */
        public void populateSetDate(int year, int month, int day) {

            // Writes month/day/year without zero padding, e.g. "3/5/2000". This exact text is what
            // postJsonObject later sends as BIRTHDATE.
            edt_bday.setText(month + "/" + day + "/" + year);
            // The age from Utility.getAge is stored in preferences on every pick, so the last
            // chosen date wins.
            int age = Utility.getAge(year, month, day);

            PrefsHelper.setUserAge(mAdditionalInfoActivity, age);
        }
    }


    /**
     * Finds the day, month and year NumberPickers through framework ids looked up by name. When a
     * picker isn't present under these ids, findViewById returns null and setDividerColor skips
     * it.
     */
    static void applyStyLing(BaseActivity mAdditionalInfoActivity, DatePicker datePicker) {

        Resources system = Resources.getSystem();
        int dayId = system.getIdentifier("day", "id", "android");
        int monthId = system.getIdentifier("month", "id", "android");
        int yearId = system.getIdentifier("year", "id", "android");
        NumberPicker dayPicker = datePicker.findViewById(dayId);
        NumberPicker monthPicker = datePicker.findViewById(monthId);
        NumberPicker yearPicker = datePicker.findViewById(yearId);

        setDividerColor(mAdditionalInfoActivity, dayPicker);
        setDividerColor(mAdditionalInfoActivity, monthPicker);
        setDividerColor(mAdditionalInfoActivity, yearPicker);

    }

    /**
     * set Date picker color
     * @param picker
     */
    private static void setDividerColor(BaseActivity mAdditionalInfoActivity, NumberPicker picker) {
        // Sets the private mSelectionDivider field by reflection to a theme-colored drawable, then
        // redraws. The write runs once per child view, so a picker with no children is left
        // unchanged. If the field doesn't exist or can't be set, the error is logged and the
        // default divider stays.
        if (picker == null) return;

        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                Field dividerField = picker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(StyleUtils.getThemeColor(mAdditionalInfoActivity));
                dividerField.set(picker, colorDrawable);
                picker.invalidate();
            } catch (IllegalAccessException | NoSuchFieldException | IllegalArgumentException e) {
                Timber.e(e , "setDividerColor");
            }
        }
    }

    public static boolean validateProfile(Activity activity, ConfigurationsModel configurationsModel,
                                          EditText edtHeartRateId, EditText edtBirthDay,
                                          EditText edtWeight, EditText edtGender, EditText edtShoeSize,
                                          EditText edtScreenName, EditText edtEmergencyName,
                                          EditText edtReferredBy, EditText edtEmergencyPhone,Switch sw_terms) {

        // Same order and first-failure behavior as validate, but display gating uses the profile
        // display flags while the require flags are shared. Referred-by still uses the sign-up
        // display flag. Messages are shown directly through Utility rather than through
        // showErrorDialog.
        if (configurationsModel.isDISPLAYPROFILEHEARTRATE() && configurationsModel.isRequireheartrate()) {
            if (Utility.isValueNullOrEmpty(edtHeartRateId.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_enter_heart_rate_id));
                Utility.requestFocusError(edtHeartRateId, activity);
                return false;
            }
        }

        if (configurationsModel.isDISPLAYPROFILEBIRTHDAY() && configurationsModel.isRequirebirthday()) {
            if (Utility.isValueNullOrEmpty(edtBirthDay.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_choose_bday));
                Utility.requestFocusError(edtBirthDay, activity);
                return false;
            }

        }

        if (configurationsModel.isDISPLAYPROFILEWEIGHT() && configurationsModel.isRequireweight()) {
            if (Utility.isValueNullOrEmpty(edtWeight.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_enter_weight));
                Utility.requestFocusError(edtWeight, activity);
                return false;
            }
        }

        // The same 11 to 1400 range as in validate, applied to any entered weight regardless of
        // flags.
        if (!Utility.isValueNullOrEmpty(edtWeight.getText().toString().trim())){
            long weight = Long.parseLong(edtWeight.getText().toString().trim());
            if (weight > 1400 || weight < 11) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_enter_valid_weight));
                Utility.requestFocusError(edtWeight, activity);
                return false;
            }
        }

        if (configurationsModel.isDISPLAYPROFILEWEIGHT() && configurationsModel.isRequireweight()) {
            if (!Utility.isValueNullOrEmpty(edtWeight.getText().toString().trim())&& edtWeight.getText().toString().trim().length() < 2) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_enter_valid_weight));
                Utility.requestFocusError(edtWeight, activity);
                return false;
            }
        }

        if (configurationsModel.isDISPLAYPROFILEGENDER() && configurationsModel.isRequiregender()) {
            if (Utility.isValueNullOrEmpty(edtGender.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_choose_gender));
                Utility.requestFocusError(edtGender, activity);
                return false;
            }


        }

        if (configurationsModel.isDISPLAYPROFILESHOESIZE() && configurationsModel.isRequireshoesize()) {
            if (Utility.isValueNullOrEmpty(edtShoeSize.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_choose_shoes_size));
                Utility.requestFocusError(edtShoeSize, activity);
                return false;
            }

        }
        if (configurationsModel.isDISPLAYPROFILEINSTUDIO() && configurationsModel.isRequireinstudio()) {
            if (Utility.isValueNullOrEmpty(edtScreenName.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_enter_optionl_screen_name));
                Utility.requestFocusError(edtScreenName, activity);
                return false;
            }

        }

        if (configurationsModel.isDISPLAYPROFILEEMERGENCY() && configurationsModel.isRequireemergency()) {
            if (Utility.isValueNullOrEmpty(edtEmergencyName.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_enter_emergeny));
                Utility.requestFocusError(edtEmergencyName, activity);
                return false;
            }

        }
        if (configurationsModel.isDISPLAYPROFILEEMERGENCY() && configurationsModel.isRequireemergency()) {
            if (Utility.isValueNullOrEmpty(edtEmergencyPhone.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_enter_emr_phone));
                Utility.requestFocusError(edtEmergencyPhone, activity);
                return false;
            }

        }

        // The same ten-character minimum for any entered emergency phone.
        if (!Utility.isValueNullOrEmpty(edtEmergencyPhone.getText().toString().trim()) && edtEmergencyPhone.getText().toString().trim().length() < 10) {
            Utility.showCustomOKOnlyDialog(activity
                    , Utility.getResourcesString(activity, R.string.str_enter_valid_emergency_phone_no));
            Utility.requestFocusError(edtEmergencyPhone, activity);
            return false;
        }

        if (configurationsModel.isDisplayreferredby() && configurationsModel.isRequirereferredby()) {
            if (Utility.isValueNullOrEmpty(edtReferredBy.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity, R.string.str_pls_referal));
                Utility.requestFocusError(edtReferredBy, activity);
                return false;
            }
        }

        // Unlike validate, terms are checked whenever a switch is passed, with no display flag,
        // and focus is not moved to the switch.
        if(sw_terms!=null)
        {
            if (!sw_terms.isChecked()) {
                Utility.showCustomOKOnlyDialog(activity
                        , Utility.getResourcesString(activity
                                , R.string.str_pls_tc));

                return false;
            }
        }

        return true;

    }

    public void chooseHeartRateMonitor(Activity additionalInfoActivity, EditText edt_hr_id) {

        // Entry 0 is a hint that the spinner shows gray and disabled. Entries from index 1 onward
        // are the device types stored on selection.
        final String[] deviceTypes = new String[]{"Choose Type", "ZalbeMex HRMetrix", "ZalbeMex FMX4", "ZalbeMex FMX5","Garmin","Mio","MyZone","Polar","Scosche","Suunto","Wahoo","other"};

        // Clearing the shared device type first means a type picked in an earlier dialog can't
        // satisfy the Next check below. Only a selection made in this dialog sets it.
        Constants.DEVICETYPE = "";

        final Dialog dialog_choose_monotor = new Dialog(additionalInfoActivity);
        dialog_choose_monotor.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_choose_monotor.setContentView(R.layout.dialog_choose_device);
        if (dialog_choose_monotor.getWindow() != null) {
            dialog_choose_monotor.getWindow().setGravity(Gravity.CENTER);
        }
        dialog_choose_monotor.setCanceledOnTouchOutside(true);

        // Copies the window's current attributes, then widens the dialog to full width with
        // wrapped height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog_choose_monotor.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);


        if (dialog_choose_monotor.getWindow() != null) {
            dialog_choose_monotor.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(additionalInfoActivity, android.R.layout.simple_spinner_dropdown_item, deviceTypes);


        TextView tv_toolbar_title = (TextView)dialog_choose_monotor.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(additionalInfoActivity));


        final EditText enter_id = (EditText)dialog_choose_monotor.findViewById(R.id.edt_enter_id);
        Button btn_next = (Button)dialog_choose_monotor.findViewById(R.id.btn_next);
        StyleUtilsKt.applyStyling(btn_next);
        final Spinner spin_choose_device = (Spinner)dialog_choose_monotor.findViewById(R.id.spin_choose_device);

        // Next requires a non-empty id and copies it into edt_hr_id at once, but dismisses only
        // once a device type is set. With an id but no type, the field is already updated while
        // the dialog stays open and shows a toast.
        btn_next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {


                if (!Utility.isValueNullOrEmpty(enter_id.getText().toString().trim())&& enter_id.getText().toString().trim().length()>0) {

                    edt_hr_id.setText(enter_id.getText().toString().trim());

                    if (!Utility.isValueNullOrEmpty(Constants.DEVICETYPE)) {
                        dialog_choose_monotor.dismiss();
                    } else {
                        Utility.showToastMessage(additionalInfoActivity, "Please choose device type");
                    }
                }else{
                    Utility.showToastMessage(additionalInfoActivity, "Please enter heart rate Id");
                }

            }
        });

        // The Next button takes the theme background and font colors, matching the other themed
        // controls.
        int theme = StyleUtils.getThemeColor(additionalInfoActivity);
        btn_next.setBackgroundColor(theme);
        btn_next.setTextColor(StyleUtils.getThemeFontColor(additionalInfoActivity));
        btn_next.setTypeface(Utility.getOswaldLight(additionalInfoActivity));


        List<String> deviceTypeList = new ArrayList<>(Arrays.asList(deviceTypes));

        // Initializing an ArrayAdapter
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                additionalInfoActivity, R.layout.spinner_item, deviceTypeList) {
            // Position 0 is disabled, so it can serve only as the hint and can never be chosen
            // from the list.
            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTypeface(Utility.getOswaldLight(additionalInfoActivity));
                textView.setTextColor(Color.BLACK);
                // The hint row is drawn gray and the real types black, so the disabled entry looks
                // inactive.
                if (position == 0) {
                    // Set the hint text color gray
                    textView.setTextColor(Color.GRAY);
                } else {
                    textView.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spin_choose_device.setAdapter(spinnerArrayAdapter);



        spin_choose_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id)
            {
                String selectedItemText = (String) adapterView.getItemAtPosition(i);
                // Only positions above 0 write Constants.DEVICETYPE, so the spinner's initial
                // selection of 0 leaves it empty. The stored value is the deviceTypes entry at the
                // same index, which lines up because deviceTypeList is a copy of that array.
                if (i > 0) {
                    Constants.DEVICETYPE = deviceTypes[i];
                   }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });



        dialog_choose_monotor.show();



    }


    public static void displayTermsAndConditionsHtml(Context context, ConfigurationsModel configurationsModel) {

        // Shows a full-screen dialog with a transparent background that renders the configured
        // terms HTML in a WebView. The back icon closes it, and so does a touch outside.
        final Dialog dialogTerms = new Dialog(context);
        dialogTerms.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTerms.setContentView(R.layout.dialog_terms_conditions_webview);
        if (dialogTerms.getWindow() != null) {
            dialogTerms.getWindow().setGravity(Gravity.CENTER);
        }
        dialogTerms.setCanceledOnTouchOutside(true);

        dialogTerms.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogTerms.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_toolbar_title = (TextView) dialogTerms.findViewById(R.id.tv_toolbar_title);

        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(context));
        tv_toolbar_title.setText(context.getString(R.string.terms_and_conditions));


        WebView web_terms_conditions = (WebView) dialogTerms.findViewById(R.id.web_terms_conditions);
        try {

            // The HTML string is loaded as inline data with a text/html MIME type. Any exception
            // is printed, and the dialog still opens.
            web_terms_conditions.loadData(configurationsModel.getTermsandconditions(), "text/html", "UTF-8");   // charset = UTF-8

        } catch (Exception e) {
            e.printStackTrace();
        }


        ImageView iv_tool_back = (ImageView) dialogTerms.findViewById(R.id.iv_tool_back);
        iv_tool_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialogTerms.dismiss();
            }
        });


        dialogTerms.show();

    }

    /**
     * Choose The shoe rental type
     *
     * @param additionalInfoActivity Additional info activity
     * @param sw_shoes               Swicth button
     * @param edt_select_shoe_size   Shoe menu
     */
    public static void switchWithEnableTextView(final AdditionalInfoActivity additionalInfoActivity, final Switch sw_shoes, final EditText edt_select_shoe_size) {
        // Checking the switch fades the size field in, shows it, and gives the switch the theme
        // color. Unchecking starts a fade out, hides the field with GONE, and uses the border
        // color. Both branches route field clicks to the activity, which must be a
        // View.OnClickListener to be passed here.
        sw_shoes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {

                    edt_select_shoe_size.setOnClickListener(additionalInfoActivity);
                    edt_select_shoe_size.animate().alpha(1.0f).setDuration(750);
                    edt_select_shoe_size.setVisibility(View.VISIBLE);
                    int color = StyleUtils.getThemeColor(additionalInfoActivity);
                    Utility.checkedModeUI(color, sw_shoes);

                } else {

                    edt_select_shoe_size.animate().alpha(0.0f).setDuration(1000);
                    edt_select_shoe_size.setVisibility(View.GONE);
                    edt_select_shoe_size.setOnClickListener(additionalInfoActivity);
                    int color = ContextCompat.getColor(additionalInfoActivity, R.color.border_et_select);
                    Utility.checkedModeUI(color, sw_shoes);

                }

            }

        });
    }

    /**
     * Recolors the switch on each later change: theme color when on, border color when off. The
     * listener does not run at registration, so the current state keeps its existing look until it
     * changes.
     */
    public static void switchOnOff(Context context,Switch theSwitch) {
        theSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    int theme = StyleUtils.getThemeColor(context);
                    Utility.checkedModeUI(theme, theSwitch);
                }else {
                    int color = ContextCompat.getColor(context, R.color.border_et_select);
                    Utility.checkedModeUI(color, theSwitch);
                }
            }
        });
    }

}
