/*
 * Runs the sign-in screen. onCreate shows the optional buttons by configuration and scheduling
 * system, and onClick either checks the input or starts another activity. Each server call goes
 * through ServerJSONAsyncTask with this activity as caller, so every answer comes back to
 * onComplete, which tells them apart by model type. A successful login stores the session and then
 * either opens the dashboard or shows the terms dialog. Accepting the terms posts to the profile,
 * and that answer comes back as a RegistrationModel, which opens the dashboard. The
 * forgot-username dialog is kept in a field so that its answer can dismiss it.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.TermsDialog;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.ForgotUserNameModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ProfileAcceptance;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.parser.ForgotUserNameParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.RegistrationParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

/**
 * Signs the member in with username and password, then opens the dashboard (after the terms, when
 * the member has not accepted them yet). Also the way to sign up: a new account (BasicInfoActivity),
 * an account for an existing studio member (OathRegistrationActivity), and account recovery.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller {

    private EditText edt_user_name;
    private EditText edt_password;
    private Dialog forgotDialog;
    /**
     * May be null; onCreate and onComplete check it before use.
     */
    private ConfigurationsModel mConfigurationsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edt_user_name = findViewById(R.id.edt_user_name);
        edt_password = findViewById(R.id.edt_password);
        Button btn_login = findViewById(R.id.btn_login);
        StyleUtilsKt.applyStyling(btn_login);
        btn_login.setOnClickListener(this);

        TextView tv_forgot = findViewById(R.id.tv_forgot);
        StyleUtilsKt.applyStyling(tv_forgot);
        tv_forgot.setOnClickListener(this);
        mConfigurationsModel = ConfigurationUtils.getConfig(this);
        // Without the flag the register button gets no listener, and its visibility is left as the
        // layout sets it.
        if (mConfigurationsModel != null && mConfigurationsModel.isSHOWREGISTERBUTTON()) {
            showButton(R.id.btn_register);
        }
        // The member sign-up button depends on the scheduling system, not on the configuration.
        if (SchedulingSystemHelper.isAbcFinancial(this) || SchedulingSystemHelper.isMotionSoft(this)) {
            showButton(R.id.btn_member_signup);
        }
        // The link only shows when a privacy-policy address exists, so mConfigurationsModel is set
        // whenever the link is clicked.
        if (mConfigurationsModel != null && !Utility.isValueNullOrEmpty(mConfigurationsModel.getPrivacypolicy())) {
            TextView tv_privacy_policy = findViewById(R.id.tv_privacy_policy);
            StyleUtilsKt.applyStyling(tv_privacy_policy);
            tv_privacy_policy.setVisibility(View.VISIBLE);
            tv_privacy_policy.setOnClickListener(this);
        }
    }

    /**
     * Shows a button and routes its clicks to onClick; the id has to exist in this layout, or
     * findViewById returns null.
     */
    private void showButton(int id) {
        Button button = findViewById(id);
        StyleUtilsKt.applyStyling(button);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves every control; the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_login:
                // Both fields are trimmed, so spaces at either end of a password are not sent, and
                // an entry of only spaces counts as empty.
                String userName = edt_user_name.getText().toString().trim();
                String password = edt_password.getText().toString().trim();
                // The username is checked first, so with both fields empty only the username
                // message shows.
                if (Utility.isValueNullOrEmpty(userName)) {
                    Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.please_enter_user_name));
                } else if (Utility.isValueNullOrEmpty(password)) {
                    Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.please_enter_password));
                } else {
                    signIn(userName, password);
                }
                break;
            case R.id.btn_register:
                Intent basicInfo = new Intent(this, BasicInfoActivity.class);
                // The configuration and the state and location picked earlier are passed on under
                // the same keys they arrived with.
                basicInfo.putExtra("configuration", mConfigurationsModel);
                basicInfo.putExtra("str_selected_state_name", getIntent().getStringExtra("str_selected_state_name"));
                basicInfo.putExtra("str_selected_loaction_name", getIntent().getStringExtra("str_selected_loaction_name"));
                startActivity(basicInfo);
                break;
            case R.id.btn_member_signup:
                Intent memberSignUp = new Intent(this, OathRegistrationActivity.class);
                String locationId = getIntent().getStringExtra("str_selected_loaction_id");
                // The location from the intent wins; when it is missing or empty, the stored
                // multi-location id is used.
                memberSignUp.putExtra("str_selected_loaction_id", Utility.isValueNullOrEmpty(locationId)
                        ? PrefsHelper.getSharedPrefStringData(this, Constants.KEY_MULTILOCATION_ID) : locationId);
                // OathRegistrationActivity takes the MotionSoft form whenever the extra is present
                if (SchedulingSystemHelper.isMotionSoft(this)) {
                    memberSignUp.putExtra("isFromMoso", true);
                    // The username field's text goes along as "email_id".
                    memberSignUp.putExtra("email_id", edt_user_name.getText().toString().trim());
                }
                startActivity(memberSignUp);
                break;
            case R.id.tv_forgot:
                showForgotDialog();
                break;
            case R.id.tv_privacy_policy:
                Intent webView = new Intent(this, WebViewActivity.class);
                webView.putExtra(Constants.WEB_VIEW_TITLE, getString(R.string.str_privacy_policy));
                webView.putExtra(Constants.WEB_VIEW_URL, mConfigurationsModel.getPrivacypolicy());
                startActivity(webView);
                break;
        }
    }

    private void signIn(String userName, String password) {
        JSONObject object = new JSONObject();
        try {
            object.put("USERNAME", userName);
            object.put("PASSWORD", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Base address, app id, "login/" and the stored location id; with an id of "12" the path
        // ends in "login/12".
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "login/"
                + PrefsHelper.getSharedPrefStringData(this, "KEY_MULTILOCATION_ID");
        // LoginParser turns the reply into the LoginModel that onComplete receives.
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                url, object, APIConstants.REQUEST_TYPE.POST, this, new LoginParser(), false));
    }

    /**
     * Asks for the member's email; the server answers with the username and sends a link to reset
     * the password.
     */
    private void showForgotDialog() {
        // A new dialog each time replaces the one held in the field, so onComplete dismisses the
        // latest.
        forgotDialog = new Dialog(this);
        forgotDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        forgotDialog.setContentView(R.layout.dialog_forgot_agreement);
        TextView txt_heading = forgotDialog.findViewById(R.id.txt_heading);
        txt_heading.setBackgroundColor(StyleUtils.getThemeColor(this));
        txt_heading.setTextColor(StyleUtils.getThemeFontColor(this));
        final EditText edt_forgot_edit = forgotDialog.findViewById(R.id.edt_forgot_edit);
        // Prefilled with whatever is in the username field.
        edt_forgot_edit.setText(edt_user_name.getText().toString().trim());
        Button btn_send = forgotDialog.findViewById(R.id.btn_register);
        Button btn_cancel = forgotDialog.findViewById(R.id.btn_cancel);
        StyleUtilsKt.applyStyling(btn_send);
        StyleUtilsKt.applyStyling(btn_cancel);
        btn_cancel.setOnClickListener(v -> forgotDialog.dismiss());
        btn_send.setOnClickListener(v -> {
            String email = edt_forgot_edit.getText().toString().trim();
            // An empty email shows a toast and keeps the dialog open.
            if (Utility.isValueNullOrEmpty(email)) {
                Utility.showToastMessage(this, getString(R.string.str_enter_email));
                return;
            }
            // Uri.encode escapes the address for the query string; "a+b", for example, becomes
            // "a%2Bb".
            String url = APIUrls.HOME_URL + APIUrls.APP_ID + "ForgotUsername?email=" + Uri.encode(email);
            // The email travels in the URL, so the body is null while the method stays POST.
            Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                    url, null, APIConstants.REQUEST_TYPE.POST, this, new ForgotUserNameParser(), false));
        });
        forgotDialog.show();
    }

    @Override
    public void onComplete(Model model) {
        // Any other model type, or null, is ignored.
        if (model instanceof LoginModel) {
            LoginModel loginModel = (LoginModel) model;
            if (loginModel.isSuccess()) {
                // These preferences are written before the terms question, whichever way it goes.
                PrefsHelper.setSharedPrefData(this, "iSAppSignInOrSignup", "done");
                PrefsHelper.setSharedPrefData(this, "USER_NAME", edt_user_name.getText().toString().trim());
                PrefsHelper.setProfileId(this, loginModel.getProfileid());
                PrefsHelper.setSharedPrefData(this, "PUSHALLOWED", true);
                Utility.setUserAge(loginModel, this);
                // Terms are asked only when the configuration wants them and the login answer says
                // they are not accepted; otherwise the dashboard opens directly.
                if (mConfigurationsModel != null && mConfigurationsModel.isDisplayterms()
                        && !loginModel.hasAcceptedTermsAndConditions()) {
                    // Accepting runs recordTermsAcceptance, whose answer comes back as a
                    // RegistrationModel.
                    new TermsDialog(this, mConfigurationsModel, this::recordTermsAcceptance).show();
                } else {
                    navigateToDashboard();
                }
            } else {
                Utility.showCustomOKOnlyDialog(this, loginModel.getMessage());
            }
        } else if (model != null && model.getClass().equals(RegistrationModel.class)) {
            navigateToDashboard();
        } else if (model instanceof ForgotUserNameModel) {
            // forgotDialog is set whenever this answer arrives, as only the dialog's send button
            // starts that request.
            forgotDialog.dismiss();
            Utility.showCustomOKOnlyDialog(this, model.getMessage());
        }
    }

    /**
     * Adds the accepted terms to the member's profile, so that they are not asked again.
     */
    private void recordTermsAcceptance() {
        JSONObject object = new JSONObject();
        try {
            String locationId = LocationUtils.getPrimaryLocationId(this);
            // An empty primary location id sends 0 as the location.
            object.put("ProfileAcceptances", ProfileAcceptance.getNewUserAcceptances(
                    Utility.isValueNullOrEmpty(locationId) ? 0 : Integer.parseInt(locationId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted for the profile id stored at login.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(this) + "/acceptances";
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                url, object, APIConstants.REQUEST_TYPE.POST, this, new RegistrationParser()));
    }

    private void navigateToDashboard() {
        startActivity(new Intent(this, DashboardActivity.class));
        // Ends the login screen, so back from the dashboard does not return to it.
        finish();
    }
}
