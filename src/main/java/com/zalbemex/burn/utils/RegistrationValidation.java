/*
 * Drives a registration and profile form made of plain text fields. It hides fields that the
 * configuration turns off and checks the entered values in a fixed order, stopping at the first
 * problem with a dialog and an error mark on that field. It then copies the accepted values into a
 * transfer model, turning location and state text into ids and abbreviations. It also builds
 * country and state pick lists from JSON assets bundled with the app and shows them in a
 * full-screen selection dialog that writes the chosen label back into a field. No state is kept
 * between calls, so every lookup opens and parses its asset file again.
 */
package com.zalbemex.burn.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.BasicInfoActivity;
import com.zalbemex.burn.models.BasicInfoDataTransferModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.SpinnerModel;
import com.zalbemex.burn.validations.EmailAddressValidation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds no fields. Every method works only on the arguments it is given, so one instance can be
 * shared or a new one made for each call.
 */
public class RegistrationValidation {

    /**
     * Hides each field whose display flag is false and never shows a hidden one again, so repeated
     * calls can only hide more. The username field is the only one set both ways. mLocation is not
     * touched here.
     */
    public void validateForDisplay(BasicInfoActivity context, ConfigurationsModel mModel, EditText mLocation, EditText mFirstName, EditText mLastName,
                                   EditText mEmail, EditText mPassword, EditText mAddrOne, EditText mAddrTwo,
                                   EditText mState, EditText mCity, EditText mZip, EditText mCountry, EditText mPhone, EditText mUsername) {
        if (!mModel.isDisplayfirstname())
            mFirstName.setVisibility(View.GONE);
        if (!mModel.isDisplaylastname())
            mLastName.setVisibility(View.GONE);
        if (!mModel.isDisplayemail())
            mEmail.setVisibility(View.GONE);
        if (!mModel.isDisplaypassword())
            mPassword.setVisibility(View.GONE);
        if (!mModel.isDisplayaddress())
            mAddrOne.setVisibility(View.GONE);
        if (!mModel.isDisplayaddress2())
            mAddrTwo.setVisibility(View.GONE);
        if (!mModel.isDisplaystate())
            mState.setVisibility(View.GONE);
        if (!mModel.isDisplaycity())
            mCity.setVisibility(View.GONE);
        if (!mModel.isDisplayzip())
            mZip.setVisibility(View.GONE);
        if (!mModel.isDisplaycountry())
            mCountry.setVisibility(View.GONE);
        if (!mModel.isDisplayphone())
            mPhone.setVisibility(View.GONE);
        // Username visibility follows the scheduling system helper rather than the configuration
        // model. Because both branches set a state, the field always matches the helper's current
        // answer.
        if (SchedulingSystemHelper.isUsernameAllowedForRegistration(context))
            mUsername.setVisibility(View.VISIBLE);
        else
            mUsername.setVisibility(View.GONE);
    }

    /**
     * Runs the checks in a fixed order. At the first failure it shows a one-button dialog, marks
     * that field through requestFocusError and returns false, so the user sees one message at a
     * time. It returns true only when every check passes. Values are trimmed first, so text made
     * only of spaces counts as empty.
     */
    public boolean validateForNextScreen(
            Context context, ConfigurationsModel mModel, EditText mLocation, EditText mFirstName, EditText mLastName,
            EditText mEmail, EditText mPassword, EditText mAddrOne, EditText mAddrTwo,
            EditText mState, EditText mCity, EditText mZip, EditText mCountry, EditText mPhone,
            Button mNext, EditText mUsername
    ) {
        // A null location field means there is no location input, so the check is skipped. When
        // the field is present it must always be filled, whatever the configuration says.
        if (mLocation != null) {
            if (Utility.isValueNullOrEmpty(mLocation.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_Location)
                );
                Utility.requestFocusError(mLocation, context);
                return false;
            }
        }
        // Only the require flag gates the name checks. Unlike the address group further down, a
        // required first name is checked even when its display flag is off.
        if (mModel.isRequirefirstname()) {
            if (Utility.isValueNullOrEmpty(mFirstName.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_first_name)
                );
                Utility.requestFocusError(mFirstName, context);
                return false;
            }
        }

        // The length rule runs only on non-empty text, since empty text was already rejected
        // above. The length is taken after trimming: " A " becomes "A", length 1, and fails, while
        // "Al" passes.
        if (mModel.isRequirefirstname()) {
            if (!Utility.isValueNullOrEmpty(mFirstName.getText().toString().trim())) {
                if (mFirstName.getText().toString().trim().length() < 2) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_fname_length_valditation)
                    );
                    Utility.requestFocusError(mFirstName, context);
                    return false;
                }
            }
        }

        // The same pattern as first name: an empty check first, then the two-character minimum,
        // both gated only by the require flag.
        if (mModel.isRequirelastname()) {
            if (Utility.isValueNullOrEmpty(mLastName.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_last_name)
                );
                Utility.requestFocusError(mLastName, context);
                return false;
            }
        }

        if (mModel.isRequirelastname()) {
            if (!Utility.isValueNullOrEmpty(mLastName.getText().toString().trim())) {
                // A trimmed last name shorter than two characters fails. For example "B" fails and
                // "Bo" passes.
                if (mLastName.getText().toString().trim().length() < 2) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_lname_length_valditation)
                    );
                    Utility.requestFocusError(mLastName, context);
                    return false;
                }
            }
        }

        // Emptiness is checked before format, so a blank field gets the "enter email" message
        // rather than the "invalid email" one.
        if (mModel.isRequireemail()) {
            if (Utility.isValueNullOrEmpty(mEmail.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_email)
                );
                Utility.requestFocusError(mEmail, context);
                return false;
            }
        }

        if (mModel.isRequireemail()) {
            if (!Utility.isValueNullOrEmpty(mEmail.getText().toString().trim())) {
                // The format decision is left entirely to EmailAddressValidation and is applied to
                // the trimmed text.
                if (!EmailAddressValidation.isValidEmailAddress(mEmail.getText().toString().trim())) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_enter_valid_email)
                    );
                    Utility.requestFocusError(mEmail, context);
                    return false;
                }
            }
        }

        // The null guard covers layouts with no password field. Everything that follows about
        // passwords is skipped in that case.
        if (mPassword != null && mModel.isRequirepassword()) {
            if (Utility.isValueNullOrEmpty(mPassword.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_password)
                );
                Utility.requestFocusError(mPassword, context);
                return false;
            }
        }

        // The 8-character minimum is gated by the display flag, not the require flag, and is
        // skipped for one scheduling system. A shown but optional password that is filled in is
        // still length-checked. For example "abc1234" (7 characters) stops here with the length
        // message before the pattern check below.
        if (!SchedulingSystemHelper.isAbcFinancial(context) && mPassword != null && mModel.isDisplaypassword()
                && !Utility.isValueNullOrEmpty(mPassword.getText().toString().trim())) {
            if (mPassword.getText().toString().trim().length() < 8) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_valid_pass_length)
                );
                Utility.requestFocusError(mPassword, context);
                return false;
            }
        }

        // The two lookaheads each need at least one digit and one ASCII letter somewhere, and
        // .{8,16} bounds the whole trimmed length. "password1" passes (9 characters, with a letter
        // and a digit). "12345678" fails because it has no letter, and a 17-character value fails
        // on length.
        if (!SchedulingSystemHelper.isAbcFinancial(context) && mPassword != null && mModel.isRequirepassword()) {
            if (!Utility.isValueNullOrEmpty(mPassword.getText().toString().trim())) {
                // 8-16 characters with at least one digit and one letter
                if (!mPassword.getText().toString().trim().matches("^(?=.*\\d)(?=.*[a-zA-Z]).{8,16}$")) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_enter_valid_pass_num_char)
                    );
                    Utility.requestFocusError(mPassword, context);
                    return false;
                }
            }
        }

        // From here on, each address-type check needs both the display flag and the require flag.
        // A hidden field can never block moving on, even when it is marked required.
        if (mModel.isDisplayaddress() && mModel.isRequireaddress()) {
            if (Utility.isValueNullOrEmpty(mAddrOne.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_address)
                );
                Utility.requestFocusError(mAddrOne, context);
                return false;
            }
        }

        // The second address line uses the same "enter address" message as the first line, so only
        // the error mark on the field shows which one is meant.
        if (mModel.isDisplayaddress2() && mModel.isRequireaddress2()) {
            if (Utility.isValueNullOrEmpty(mAddrTwo.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_address)
                );
                Utility.requestFocusError(mAddrTwo, context);
                return false;
            }
        }

        // The state field is usually filled from the selection dialog. The check only asks for
        // non-blank text, not for a match in states.json.
        if (mModel.isDisplaystate() && mModel.isRequirestate()) {
            if (Utility.isValueNullOrEmpty(mState.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_choose_state)
                );
                Utility.requestFocusError(mState, context);
                return false;
            }
        }

        // City is checked in the same way: shown, required and blank means failure.
        if (mModel.isDisplaycity() && mModel.isRequirecity()) {
            if (Utility.isValueNullOrEmpty(mCity.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_choose_city)
                );
                Utility.requestFocusError(mCity, context);
                return false;
            }
        }

        // The zip checks come as a pair, like the name checks. First the blank check, then a
        // minimum length on non-blank text.
        if (mModel.isDisplayzip() && mModel.isRequirezip()) {
            if (Utility.isValueNullOrEmpty(mZip.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_zip)
                );
                Utility.requestFocusError(mZip, context);
                return false;
            }
        }

        if (mModel.isDisplayzip() && mModel.isRequirezip()) {
            if (!Utility.isValueNullOrEmpty(mZip.getText().toString().trim())) {
                // The trimmed zip must have at least three characters: "12" fails and "123"
                // passes. There is no rule on which characters are allowed.
                if (mZip.getText().toString().trim().length() < 3) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_enter_proper_zip)
                    );
                    Utility.requestFocusError(mZip, context);
                    return false;
                }
            }
        }

        // Country only needs non-blank text here. Turning it into an id is done elsewhere with
        // getCountryID.
        if (mModel.isDisplaycountry() && mModel.isRequirecountry()) {
            if (Utility.isValueNullOrEmpty(mCountry.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_choose_country)
                );
                Utility.requestFocusError(mCountry, context);
                return false;
            }
        }

        if (mModel.isDisplaycountry() && mModel.isRequirecountry()) {
            if (Utility.isValueNullOrEmpty(mCountry.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_choose_country)
                );
                Utility.requestFocusError(mCountry, context);
                return false;
            }
        }

        // The required-phone check respects the display and require flags, like the address group.
        if (mModel.isDisplayphone() && mModel.isRequirephone()) {
            if (Utility.isValueNullOrEmpty(mPhone.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_phone)
                );
                Utility.requestFocusError(mPhone, context);
                return false;
            }
        }

        // This length rule runs whenever the phone field has text, whatever the flags say. It
        // counts every trimmed character, separators included. For example "555-1234" (8
        // characters) fails and "555-123-4567" (12 characters) passes.
        if (!Utility.isValueNullOrEmpty(mPhone.getText().toString().trim())) {
            if (mPhone.getText().toString().trim().length() < 10) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_valid_phone_no)
                );
                Utility.requestFocusError(mPhone, context);
                return false;
            }
        }

        // Username is required only when the helper allows usernames for registration and the
        // field exists. This matches the visibility rule in validateForDisplay.
        if (SchedulingSystemHelper.isUsernameAllowedForRegistration(context) && mUsername != null) {
            if (Utility.isValueNullOrEmpty(mUsername.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_user_name)
                );
                Utility.requestFocusError(mUsername, context);
                return false;
            }
        }
        // Reached only after every enabled check above has passed.
        return true;
    }

    /**
     * Keeps the model order, so index i in the returned names matches index i in mLocationModels.
     * An empty input gives an empty list.
     */
    public ArrayList<String> getLocationsList(ArrayList<LocationsModel> mLocationModels) {
        ArrayList<String> mLocation = new ArrayList<>();
        for (int i = 0; i < mLocationModels.size(); i++) {
            mLocation.add(mLocationModels.get(i).getName());
        }
        return mLocation;
    }

    /**
     * Builds a full-screen dialog with one tappable row per string, under the given heading.
     * Tapping a row puts that string into edit_text, clears its error mark and closes the dialog.
     * The rows appear in list order, and an empty list shows only the heading.
     */
    public void diaplaySpinnerForSelection(final EditText edit_text, ArrayList<String> myArrray, final Activity mContext, String strHeader) {
        final Dialog dialog_location = new Dialog(mContext);
        dialog_location.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_location.setContentView(R.layout.dialog_spinner);
        TextView tv_heading = dialog_location.findViewById(R.id.tv_heading);
        StyleUtilsKt.applyStyling(tv_heading);
        tv_heading.setText(strHeader);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog_location.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        dialog_location.setCancelable(true);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (dialog_location.getWindow() != null) {
            // A transparent window background lets only the dialog layout's own background show
            // around the content.
            dialog_location.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final LinearLayout lly_parent = dialog_location.findViewById(R.id.lly_parent);
        for (int i = 0; i < myArrray.size(); i++) {
            LinearLayout lly_items = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.row_spinner_dialog, null);
            final TextView tv_title = lly_items.findViewById(R.id.tv_title);
             tv_title.setTypeface(Utility.getOswaldLight(mContext));
            tv_title.setText(myArrray.get(i));
            lly_parent.addView(lly_items);
            String tmp = myArrray.get(i);
            // Each row carries its own label as its tag, so the click handler reads the chosen
            // value from the tapped view instead of from the loop.
            tv_title.setTag(tmp);
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order matters here. The text is set first, then the error mark from a
                    // failed check is cleared, and only then is the dialog closed.
                    String tag = (String) v.getTag();
                    edit_text.setText(tag);
                    Utility.removeFocusError(edit_text, mContext);
                    dialog_location.dismiss();
                }
            });
        }
        // Touching outside the dialog does not close it. Because the dialog was made cancelable
        // above, the back key still does.
        dialog_location.setCanceledOnTouchOutside(false);
        dialog_location.show();
    }

    /**
     * Maps each entry of the "countries" array in country.json to a SpinnerModel built from its
     * NAME and COUNTRYID, with the last two arguments empty. optString returns "" for missing
     * keys. If parsing fails partway, the catch logs the error and the entries added so far are
     * returned.
     */
    public ArrayList<SpinnerModel> getCountryList(Context context) {
        ArrayList<SpinnerModel> countryList = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context, "country.json"));
            JSONArray countriesArray = obj.getJSONArray("countries");
            for (int i = 0; i < countriesArray.length(); i++) {
                JSONObject countryObject = countriesArray.getJSONObject(i);
                SpinnerModel spinnerModel = new SpinnerModel(
                        countryObject.optString("NAME"),
                        countryObject.optString("COUNTRYID"),
                        "",
                        "");
                countryList.add(spinnerModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryList;
    }

    /**
     * Sizes the buffer from available(), reads once, closes the stream and decodes the bytes as
     * UTF-8. On IOException it prints the stack trace and returns null, which the callers here
     * pass straight to the JSONObject constructor.
     */
    public String loadJSONFromAsset(Context context, String json_file) {
        String json;
        try {
            InputStream is = context.getAssets().open(json_file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Returns only the NAME values, in file order. This is the same order getCountryList produces,
     * so the two lists line up by index.
     */
    public ArrayList<String> getCountryNames(Activity context) {
        ArrayList<String> countryList = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context, "country.json"));
            JSONArray countriesArray = obj.getJSONArray("countries");
            for (int i = 0; i < countriesArray.length(); i++) {
                JSONObject countryObject = countriesArray.getJSONObject(i);
                countryList.add(countryObject.optString("NAME"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryList;
    }

    /**
     * Keeps the states whose COUNTRYID matches countryID, ignoring case, so "us" matches "US". The
     * names stay in file order. Any exception, including one from a null countryID, is caught and
     * leaves the list as built so far.
     */
    public ArrayList<String> getStateNames(Activity context, String countryID) {
        ArrayList<String> stateList = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context, "states.json"));
            JSONArray stateArray = obj.getJSONArray("states");
            for (int i = 0; i < stateArray.length(); i++) {
                JSONObject stateObject = stateArray.getJSONObject(i);
                if (countryID.equalsIgnoreCase(stateObject.optString("COUNTRYID"))) {
                    stateList.add(stateObject.optString("NAME"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stateList;
    }

    /**
     * Copies each field into a new transfer model. Blank text becomes "". Most values are trimmed,
     * but password, state lookup input, country, city and username keep their raw text. The
     * location is stored as its id and the state as its abbreviation. The model flags are used
     * only for the location lookup.
     */
    public BasicInfoDataTransferModel getFilledValues(
            Activity context, ConfigurationsModel mModel, EditText mLocation, EditText mFirstName, EditText mLastName,
            EditText mEmail, EditText mPassword, EditText mAddrOne, EditText mAddrTwo,
            EditText mState, EditText mCity, EditText mZip, EditText mCountry, EditText mPhone, EditText mUsername) {
        BasicInfoDataTransferModel model = new BasicInfoDataTransferModel();
        // With no location field, the model's location is never set and keeps whatever default
        // BasicInfoDataTransferModel has.
        if (mLocation != null) {
            if (!Utility.isValueNullOrEmpty(mLocation.getText().toString().trim())) {
                model.setmLocation(getLocationId(mLocation.getText().toString().trim(), mModel));
            } else
                model.setmLocation("");
        }
        if (!Utility.isValueNullOrEmpty(mFirstName.getText().toString().trim())) {
            model.setmFirst_name(mFirstName.getText().toString().trim());
        } else
            model.setmFirst_name("");
        if (!Utility.isValueNullOrEmpty(mLastName.getText().toString().trim())) {
            model.setmLast_name(mLastName.getText().toString().trim());
        } else
            model.setmLast_name("");
        if (!Utility.isValueNullOrEmpty(mEmail.getText().toString().trim())) {
            model.setmEmail(mEmail.getText().toString().trim());
        } else
            model.setmEmail("");
        // The password is tested on its trimmed text but stored untrimmed, so any leading or
        // trailing spaces the user typed are kept. A password made only of spaces is stored as "".
        if (mPassword != null) {
            if (!Utility.isValueNullOrEmpty(mPassword.getText().toString().trim())) {
                model.setmPassword(mPassword.getText().toString());
            } else
                model.setmPassword("");
        }
        if (!Utility.isValueNullOrEmpty(mAddrOne.getText().toString().trim())) {
            model.setmAddressOne(mAddrOne.getText().toString().trim());
        } else
            model.setmAddressOne("");
        if (!Utility.isValueNullOrEmpty(mAddrTwo.getText().toString().trim())) {
            model.setmAddressTwo(mAddrTwo.getText().toString().trim());
        } else
            model.setmAddressTwo("");
        if (!Utility.isValueNullOrEmpty(mZip.getText().toString().trim())) {
            model.setmZip_Code(mZip.getText().toString().trim());
        } else
            model.setmZip_Code("");
        // The lookup gets the untrimmed text and compares it with each entry's NAME and
        // ABBREVIATION. Text that matches neither is stored as "".
        if (!Utility.isValueNullOrEmpty(mState.getText().toString().trim())) {
            model.setmState(getStateAbbreviation(context, mState.getText().toString()));
        } else
            model.setmState("");
        if (!Utility.isValueNullOrEmpty(mCountry.getText().toString().trim())) {
            model.setmCountry(mCountry.getText().toString());
        } else
            model.setmCountry("");
        if (!Utility.isValueNullOrEmpty(mCity.getText().toString().trim())) {
            model.setmCity(mCity.getText().toString());
        } else
            model.setmCity("");
        if (!Utility.isValueNullOrEmpty(mPhone.getText().toString().trim())) {
            model.setmPhone_number(mPhone.getText().toString().trim());
        } else
            model.setmPhone_number("");

        // When usernames are allowed, the username field supplies the value. Otherwise the email
        // text is used as the username. A blank source leaves the username unset, and nothing here
        // runs when the field is null.
        if (mUsername != null) {
            if (SchedulingSystemHelper.isUsernameAllowedForRegistration(context)) {
                if (!Utility.isValueNullOrEmpty(mUsername.getText().toString().trim())) {
                    model.setmUser_name(mUsername.getText().toString());
                }
            } else {
                if (!Utility.isValueNullOrEmpty(mEmail.getText().toString().trim())) {
                    model.setmUser_name(mEmail.getText().toString());
                }
            }
        }
        return model;
    }

    /**
     * Compares each trimmed location name with the input, ignoring case. Because the loop never
     * breaks, the last match wins when names repeat. It returns "" when nothing matches.
     */
    private String getLocationId(String Location, ConfigurationsModel mModel) {
        String strId = "";
        for (int i = 0; i < mModel.getLocationsModels().size(); i++) {
            if (mModel.getLocationsModels().get(i).getName().trim().equalsIgnoreCase(Location)) {
                strId = mModel.getLocationsModels().get(i).getFacilitylocationid();
            }
        }
        return strId;
    }

    /**
     * Stops at the first entry whose NAME or ABBREVIATION equals the input, ignoring case, and
     * returns that entry's ABBREVIATION. An input that is already an abbreviation therefore maps
     * to itself. No match, or a JSONException that is logged through Timber, gives "".
     */
    private String getStateAbbreviation(Context context, String frontEndName) {
        String stateAbbreviation = "";
        try {
            JSONObject stateObj = new JSONObject(loadJSONFromAsset(context, "states.json"));
            JSONArray stateJsonArray = stateObj.getJSONArray("states");
            for (int i = 0; i < stateJsonArray.length(); i++) {
                JSONObject stateJsonObject = stateJsonArray.getJSONObject(i);
                if (frontEndName.equalsIgnoreCase(stateJsonObject.optString("NAME"))
                        || frontEndName.equalsIgnoreCase(stateJsonObject.optString("ABBREVIATION"))) {
                    stateAbbreviation = stateJsonObject.optString("ABBREVIATION");
                    break;
                }
            }
        } catch (JSONException e) {
            Timber.e("Caught JSONException trying to find province/state abbreviation");
        }
        return stateAbbreviation;
    }

    /**
     * Scans every country without breaking, so the last entry whose NAME matches, ignoring case,
     * supplies the id. It returns "" when nothing matches or parsing fails.
     */
    public String getCountryID(Context context, String countryName) {
        String countryID = "";
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context, "country.json"));
            JSONArray countriesArray = obj.getJSONArray("countries");
            for (int i = 0; i < countriesArray.length(); i++) {
                JSONObject countryObject = countriesArray.getJSONObject(i);
                if (countryName.equalsIgnoreCase(countryObject.optString("NAME"))) {
                    countryID = countryObject.optString("COUNTRYID");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryID;
    }

    /**
     * The reverse of getCountryID. It returns the NAME of the first entry whose COUNTRYID matches,
     * ignoring case, and "" when there is no match or any exception is caught.
     */
    public String getCountryName(Context context, String countryID) {
        ArrayList<String> countryList = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context, "country.json"));
            JSONArray countriesArray = obj.getJSONArray("countries");
            for (int i = 0; i < countriesArray.length(); i++) {
                JSONObject countryObject = countriesArray.getJSONObject(i);
                countryList.add(countryObject.optString("NAME"));
                if (countryID.equalsIgnoreCase(countryObject.optString("COUNTRYID"))) {
                    return countryObject.optString("NAME");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Follows the same order and stop-at-first-failure pattern as validateForNextScreen, with
     * three differences. The address-type fields use the profile display flags, the password needs
     * only seven characters, and the username rule depends on two scheduling systems rather than
     * on the registration permission.
     */
    public boolean validateForNextScreen_profile(
            Context context, ConfigurationsModel mModel, EditText mLocation, EditText mFirstName, EditText mLastName,
            EditText mEmail, EditText mPassword, EditText mAddrOne, EditText mAddrTwo,
            EditText mState, EditText mCity, EditText mZip, EditText mCountry, EditText mPhone,
            Button mNext, Button button, EditText mUsername) {
        if (mLocation != null) {
            if (Utility.isValueNullOrEmpty(mLocation.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_Location)
                );
                Utility.requestFocusError(mLocation, context);
                return false;
            }
        }

        if (mModel.isRequirefirstname()) {
            if (Utility.isValueNullOrEmpty(mFirstName.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_first_name)
                );
                Utility.requestFocusError(mFirstName, context);
                return false;
            }
        }

        if (mModel.isRequirefirstname()) {
            if (!Utility.isValueNullOrEmpty(mFirstName.getText().toString().trim())) {
                if (mFirstName.getText().toString().trim().length() < 2) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_fname_length_valditation)
                    );
                    Utility.requestFocusError(mFirstName, context);
                    return false;
                }
            }
        }

        if (mModel.isRequirelastname()) {
            if (Utility.isValueNullOrEmpty(mLastName.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_last_name)
                );
                Utility.requestFocusError(mLastName, context);
                return false;
            }
        }

        if (mModel.isRequirelastname()) {
            if (!Utility.isValueNullOrEmpty(mLastName.getText().toString().trim())) {
                if (mLastName.getText().toString().trim().length() < 2) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_lname_length_valditation)
                    );
                    Utility.requestFocusError(mLastName, context);
                    return false;
                }
            }
        }

        if (mModel.isRequireemail()) {
            if (Utility.isValueNullOrEmpty(mEmail.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_email)
                );
                Utility.requestFocusError(mEmail, context);
                return false;
            }
        }

        if (mModel.isRequireemail()) {
            if (!Utility.isValueNullOrEmpty(mEmail.getText().toString().trim())) {
                if (!EmailAddressValidation.isValidEmailAddress(mEmail.getText().toString().trim())) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_enter_valid_email)
                    );
                    Utility.requestFocusError(mEmail, context);
                    return false;
                }
            }
        }
        // The empty-password check needs the display flag, a present field and the require flag
        // all at once. A hidden password is never demanded here.
        if (mModel.isDisplaypassword() && mPassword != null && mModel.isRequirepassword())
            if (Utility.isValueNullOrEmpty(mPassword.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_password)
                );
                Utility.requestFocusError(mPassword, context);
                return false;
            }
        // This minimum is one character lower than in registration and has no letter or digit
        // rule. For example "abc123" (6 characters) fails and "abc1234" passes. The check also
        // runs when the display flag is off, as long as the field exists and is required.
        if (mPassword != null && mModel.isRequirepassword()) {
            if (!Utility.isValueNullOrEmpty(mPassword.getText().toString().trim())) {
                if (mPassword.getText().toString().trim().length() < 7) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_enter_valid_pass)
                    );
                    Utility.requestFocusError(mPassword, context);
                    return false;
                }
            }
        }

        // The profile display flags replace the registration ones from here down, so a field can
        // be required in one screen and skipped in the other.
        if (mModel.isDISPLAYPROFILEADDRESS() && mModel.isRequireaddress()) {
            if (Utility.isValueNullOrEmpty(mAddrOne.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_address)
                );
                Utility.requestFocusError(mAddrOne, context);
                return false;
            }
        }

        if (mModel.isDISPLAYPROFILEADDRESS2() && mModel.isRequireaddress2()) {
            if (Utility.isValueNullOrEmpty(mAddrTwo.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_address)
                );
                Utility.requestFocusError(mAddrTwo, context);
                return false;
            }
        }

        if (mModel.isDISPLAYPROFILESTATE() && mModel.isRequirestate()) {
            if (Utility.isValueNullOrEmpty(mState.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_choose_state)
                );
                Utility.requestFocusError(mState, context);
                return false;
            }
        }

        if (mModel.isDISPLAYPROFILECITY() && mModel.isRequirecity()) {
            if (Utility.isValueNullOrEmpty(mCity.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_choose_city)
                );
                Utility.requestFocusError(mCity, context);
                return false;
            }
        }

        if (mModel.isDISPLAYPROFILEZIP() && mModel.isRequirezip()) {
            if (Utility.isValueNullOrEmpty(mZip.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_zip)
                );
                Utility.requestFocusError(mZip, context);
                return false;
            }
        }

        // The three-character zip minimum is the same as in registration, but it is gated by the
        // profile zip display flag.
        if (mModel.isDISPLAYPROFILEZIP() && mModel.isRequirezip()) {
            if (!Utility.isValueNullOrEmpty(mZip.getText().toString().trim())) {
                if (mZip.getText().toString().trim().length() < 3) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_enter_proper_zip)
                    );
                    Utility.requestFocusError(mZip, context);
                    return false;
                }
            }
        }

        if (mModel.isDISPLAYPROFILECOUNTRY() && mModel.isRequirecountry()) {
            if (Utility.isValueNullOrEmpty(mCountry.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_choose_country)
                );
                Utility.requestFocusError(mCountry, context);
                return false;
            }
        }

        if (mModel.isDISPLAYPROFILECOUNTRY() && mModel.isRequirecountry()) {
            if (Utility.isValueNullOrEmpty(mCountry.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_choose_country)
                );
                Utility.requestFocusError(mCountry, context);
                return false;
            }
        }

        if (mModel.isDISPLAYPROFILEPHONE() && mModel.isRequirephone()) {
            if (Utility.isValueNullOrEmpty(mPhone.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_phone)
                );
                Utility.requestFocusError(mPhone, context);
                return false;
            }
        }

        // The 10-character phone minimum applies whenever the phone has text, whatever the profile
        // flags say, just as it does in registration.
        if (!Utility.isValueNullOrEmpty(mPhone.getText().toString().trim())) {
            if (mPhone.getText().toString().trim().length() < 10) {
                Utility.showCustomOKOnlyDialog(
                        context,
                        Utility.getResourcesString(context, R.string.str_enter_valid_phone_no)
                );
                Utility.requestFocusError(mPhone, context);
                return false;
            }
        }

        // Username is demanded only under two specific scheduling systems and only when the field
        // exists. The registration check asks isUsernameAllowedForRegistration instead.
        if (SchedulingSystemHelper.isClubReady(context) || SchedulingSystemHelper.isAbcFinancial(context)) {
            if (mUsername != null) {
                if (Utility.isValueNullOrEmpty(mUsername.getText().toString().trim())) {
                    Utility.showCustomOKOnlyDialog(
                            context,
                            Utility.getResourcesString(context, R.string.str_enter_user_name)
                    );
                    Utility.requestFocusError(mUsername, context);
                    return false;
                }
            }
        }

        // Reached only when every enabled profile check has passed.
        return true;
    }
}
