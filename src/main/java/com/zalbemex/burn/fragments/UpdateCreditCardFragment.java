/*
 * Collects a payment card and billing address, validates them and POSTs them to the profile's
 * updatecreditcard endpoint. btnSubmit checks the fields in a fixed order and stops at the first
 * failure with one dialog. When every check passes, it shows the card brand icon in the number
 * field and builds the JSON body. The selection helpers fill the expiry and address fields from
 * pick lists, and the state list depends on the country already in the country field. onComplete
 * closes the screen on success and shows a server message either way.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.Gravity;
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
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UpdateCreditCardModel;
import com.zalbemex.burn.parser.UpdateCreditCardParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.CreditCardHelper;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.RegistrationValidation;
import com.zalbemex.burn.utils.UpdateInfoValidations;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds or replaces the member's card on file: number (Luhn-checked, its brand shown beside it), holder,
 * expiry and billing address, sent to the studio's server.
 */
public class UpdateCreditCardFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "UpdateCreditCardFragment";

    TextView tv_back_icon, tv_update_credit_card, tv_billing_address;
    EditText edt_card_number, edt_card_holders_name, edt_expiration_month, edt_expiration_year, edt_billing_address_one,
            edt_billing_address_two, edt_city, edt_state, edt_zipcode, edt_country;
    Button btn_submit;
    private DashboardActivity mParent;
    /**
     * Supplies the month and year pick lists for the two expiry fields.
     */
    private final UpdateInfoValidations mValidations = new UpdateInfoValidations();
    /**
     * Supplies the country and state lists and the lookup from a country name to its id.
     */
    private final RegistrationValidation mRegistration = new RegistrationValidation();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_credit_card, container, false);
        mParent = (DashboardActivity) getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    void callBack() {
        mParent.onBackPressed();
    }

    void selectExpirationMonth() {
        mValidations.diaplaySpinnerForSelection(edt_expiration_month, mValidations.getMonthList(), mParent, Utility.getResourcesString(mParent, R.string.card_month));
    }

    void selectExpirationYear() {
        mValidations.diaplaySpinnerForSelection(edt_expiration_year, mValidations.getYearList(), mParent, Utility.getResourcesString(mParent, R.string.card_year));
    }

    /**
     * The state list comes from whatever country text is in the country field at the time, so
     * choosing the country first gives the matching states.
     */
    void openStateSpinner() {
        mRegistration.diaplaySpinnerForSelection(edt_state, mRegistration.getStateNames(mParent,
                mRegistration.getCountryID(mParent, edt_country.getText().toString())), mParent, Utility.getResourcesString(mParent, R.string.personal_state));
    }

    void openCountrySpinner() {
        mRegistration.diaplaySpinnerForSelection(edt_country, mRegistration.getCountryNames(mParent), mParent,
                Utility.getResourcesString(mParent, R.string.personal_country));
    }

    void btnSubmit() {
        // Spaces are removed, so a number typed as "1234 5678" is checked and sent as "12345678".
        String number = text(edt_card_number).replace(" ", "");
        // The chained conditionals pick the first failing check, in this order: card number (empty
        // or failing the validity check), holder, expiry month or year, then first address line or
        // postal code. A result of 0 means every check passed. City, state, country and the second
        // address line are not required.
        int error = number.isEmpty() || !CreditCardHelper.isValidCreditCardNumber(number) ? R.string.card_invalid_number
                : text(edt_card_holders_name).isEmpty() ? R.string.card_enter_holder
                : text(edt_expiration_month).isEmpty() || text(edt_expiration_year).isEmpty() ? R.string.card_choose_expiry
                : text(edt_billing_address_one).isEmpty() || text(edt_zipcode).isEmpty() ? R.string.card_enter_address : 0;
        if (error != 0) {
            Utility.showCustomOKOnlyDialog(mParent, Utility.getResourcesString(mParent, error));
            return;
        }
        // Only reached after validation, so the brand lookup always gets a non-empty number that
        // passed the check.
        CreditCardHelper.setCardSymbol(edt_card_number, CreditCardHelper.getCreditCardType(number), Gravity.END);
        JSONObject body = new JSONObject();
        try {
            body.put("CARDNUMBER", number);
            body.put("CARDHOLDER", text(edt_card_holders_name));
            body.put("EXPMONTH", text(edt_expiration_month));
            body.put("EXPYEAR", text(edt_expiration_year));
            // The two address lines are joined with a space and trimmed, so an empty second line
            // leaves no trailing space.
            body.put("ADDRESS", (text(edt_billing_address_one) + " " + text(edt_billing_address_two)).trim());
            body.put("CITY", text(edt_city));
            body.put("STATE", text(edt_state));
            body.put("POSTAL", text(edt_zipcode));
            body.put("COUNTRY", text(edt_country));
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request is still sent.
            e.printStackTrace();
        }
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/updatecreditcard";
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, body, APIConstants.REQUEST_TYPE.POST, this, new UpdateCreditCardParser()));
    }

    @Override
    public void onComplete(Model model) {
        // On success the screen is popped first, and the server's data text is then shown as a
        // dialog on the parent activity.
        if (model instanceof UpdateCreditCardModel && model.isSuccess()) {
            mParent.onBackPressed();
            Utility.showCustomOKOnlyDialog(mParent, ((UpdateCreditCardModel) model).getData());
        } else if (model != null) {
            Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
        }
    }

    /**
     * The text is trimmed, so a field holding only spaces counts as empty in the submit checks.
     */
    private static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
