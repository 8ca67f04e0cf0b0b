/*
 * Lets the member change the password. changePassword checks the fields in a fixed order and turns
 * the first failure into one string resource, shown in an OK dialog. If all checks pass, it POSTs
 * the current and new passwords to the profile's changepassword endpoint. The reply is parsed by
 * LoginParser, and onComplete treats only a successful LoginModel as success. On success it clears
 * all three fields; otherwise it shows the server's message.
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
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.exceptions.PasswordDontMatchException;
import com.zalbemex.burn.exceptions.PasswordEmptyException;
import com.zalbemex.burn.exceptions.PasswordLengthException;
import com.zalbemex.burn.exceptions.PasswordLetterException;
import com.zalbemex.burn.exceptions.PasswordNumericException;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.PasswordValidator;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the member's password: the current one, and a new one that passes PasswordValidator's rules
 * (the rule broken is named); the server answers with the profile, as at log-in.
 */
public class ChangePasswordFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "ChangePasswordFragment";

    TextView tv_back_icon, tv_change_password, tv_one, tv_second, tv_third, tv_fourth, tv_fifth, tv_sixth, tv_one_message,
            tv_second_message, tv_third_message, tv_fourth_message, tv_fifth_message, tv_sixth_message;
    EditText et_current_password, et_new_password, et_confirm_password;
    Button btn_update;
    View layout_password;
    private DashboardActivity mParent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        mParent = (DashboardActivity) getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    void callBack() {
        mParent.onBackPressed();
    }

    void changePassword() {
        String current = et_current_password.getText().toString();
        String password = et_new_password.getText().toString();
        // 0 means no error. Any other value is the resource id of the message to show, and Android
        // resource ids are never 0.
        int error = 0;
        try {
            // An empty current password is reported first and the new password is not checked. The
            // current password is not trimmed, so a single space counts as entered.
            if (current.isEmpty()) {
                error = R.string.password_enter_current;
            } else {
                // Each exception type caught below maps to its own message. A normal return leaves
                // error at 0.
                PasswordValidator.validatePassword(password, et_confirm_password.getText().toString());
            }
        } catch (PasswordEmptyException e) {
            error = R.string.password_enter_new;
        } catch (PasswordLengthException e) {
            error = R.string.password_rule_length;
        } catch (PasswordNumericException e) {
            error = R.string.password_rule_number;
        } catch (PasswordLetterException e) {
            error = R.string.password_rule_letter;
        } catch (PasswordDontMatchException e) {
            error = R.string.password_do_not_match;
        }
        if (error != 0) {
            // The user's typed values stay in the fields, so they can be corrected.
            Utility.showCustomOKOnlyDialog(mParent, Utility.getResourcesString(mParent, error));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            // PASSWORD carries the current password and NEWPASSWORD the new one; the confirmation
            // field is not sent.
            body.put("PASSWORD", current);
            body.put("NEWPASSWORD", password);
        } catch (JSONException e) {
            // After this catch the request is still sent with whatever the body holds.
            e.printStackTrace();
        }
        // With profile id 42, the URL ends in "profile/42/changepassword".
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/changepassword";
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, body, APIConstants.REQUEST_TYPE.POST, this, new LoginParser()));
    }

    @Override
    public void onComplete(Model model) {
        if (model instanceof LoginModel && model.isSuccess()) {
            Utility.showCustomOKOnlyDialog(mParent, Utility.getResourcesString(mParent, R.string.password_updated));
            // The fields are cleared only after a successful change.
            et_current_password.setText("");
            et_new_password.setText("");
            et_confirm_password.setText("");
        } else if (model != null) {
            Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
        }
    }
}
