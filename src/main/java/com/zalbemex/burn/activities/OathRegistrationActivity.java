/*
 * Runs the account-creation screen: it collects username, password, confirmation, agreement number
 * and barcode, plus an optional profile picture. It then validates them and POSTs to one of two
 * registration endpoints, chosen by the isFromMoso intent flag. Every server call passes this
 * activity as the IAsyncCaller, and onComplete handles each parsed reply by its model type. A
 * registration reply whose message contains YOU_HAVE_REGISTERED triggers a login. A successful
 * login stores the session in preferences. If a picture was chosen, its upload comes next, and
 * only its reply opens the dashboard; otherwise the dashboard opens at once. The chosen picture
 * travels through the static Constants.PROFILE_PIC_URI rather than an instance field.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.models.CreateABCAccountModel;
import com.zalbemex.burn.models.ForgotUserNameModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.MosoAccountModel;
import com.zalbemex.burn.models.UpdateImageModel;
import com.zalbemex.burn.parser.CreateABCAccountParser;
import com.zalbemex.burn.parser.ForgotUserNameParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.MosoAccountParser;
import com.zalbemex.burn.parser.UpdateImageParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.AdditionalInfoValidations;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the submit button and the profile-picture edit label, and receives every
 * server reply (registration, login, account retrieval, image upload) through onComplete.
 */
public class OathRegistrationActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller {
    /**
     * Both registration branches in onComplete search the server message for this exact substring.
     * Its presence is the only thing that starts the automatic sign-in, so the text must match
     * what the server returns.
     */
    public static final String YOU_HAVE_REGISTERED = "You have registered!";

    private EditText edt_oath_username, edt_oath_password, edt_oath_confirm_password, edt_oath_agre_no, edt_oath_bar_code;
    private TextView txt_oath_forgot_agreement_number;
    /**
     * Read from the intent and used only as the LocationID query parameter of the retrieve-account
     * request in the forgot dialog.
     */
    private String str_selected_location_id;
    /**
     * Defaults to false when the extra is absent. It selects both the validation branch in
     * isValidFields and the endpoint on submit.
     */
    private boolean isFromMoso;
    private ImageView iv_profile_pic;
    private Bitmap bitmap;
    /**
     * Base64 of the uploaded picture. It is kept in a field because onComplete saves it under
     * NEW_IMAGE only when the upload reply arrives.
     */
    private String encoded;
    private View textLayout;
    /**
     * Assigned only when the terms section is shown. isValidFields reads it only behind the same
     * shouldShowTermsAndConditions check, which keeps it from being dereferenced while null.
     */
    private Switch termsAndConditionsSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oath_registration_activity);
        // Must run before getIntentData, because that method writes into the EditText and TextView
        // fields that setUI looks up.
        setUI();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("str_selected_loaction_id"))
            str_selected_location_id = getIntent().getStringExtra("str_selected_loaction_id");

        // In this mode the username is prefilled from the email_id extra. The agreement field is
        // hidden, matching the Moso validation branch that never checks it, and the forgot link is
        // relabelled for the barcode.
        if (intent.hasExtra("isFromMoso")) {
            isFromMoso = getIntent().getBooleanExtra("isFromMoso", false);
            String email = getIntent().getStringExtra("email_id");
            edt_oath_username.setText(email);
            edt_oath_agre_no.setVisibility(View.GONE);
            txt_oath_forgot_agreement_number.setText(Utility.getResourcesString(this, R.string.forgot_barcode));
        } else {
            edt_oath_agre_no.setVisibility(View.VISIBLE);
        }
    }

    private void setUI() {
        edt_oath_username = (EditText) findViewById(R.id.edt_oath_username);
        edt_oath_password = (EditText) findViewById(R.id.edt_oath_password);
        edt_oath_confirm_password = (EditText) findViewById(R.id.edt_oath_confirm_password);
        edt_oath_agre_no = (EditText) findViewById(R.id.edt_oath_agre_no);
        edt_oath_bar_code = (EditText) findViewById(R.id.edt_oath_bar_code);
        textLayout = findViewById(R.id.layout_password);
        TextView tv_profile_pic_edit = (TextView) findViewById(R.id.tv_profile_pic_edit);
        iv_profile_pic = (ImageView) findViewById(R.id.iv_profile_pic);
        tv_profile_pic_edit.setTypeface(Utility.getThemeIcons(this));
        tv_profile_pic_edit.setBackground(Utility.getCircleThemeColor(this));
        tv_profile_pic_edit.setOnClickListener(this);
        StyleUtils.applyThemeColorToBackground(this,iv_profile_pic);

        TextView tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        txt_oath_forgot_agreement_number = (TextView) findViewById(R.id.txt_oath_forgot_agreement_number);
        txt_oath_forgot_agreement_number.setPaintFlags(txt_oath_forgot_agreement_number.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_oath_forgot_agreement_number.setTextColor(StyleUtils.getThemeColor(this));

        tv_toolbar_title.setText(Utility.getResourcesString(this, R.string.str_create_account));
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(this));
        edt_oath_username.setTypeface(Utility.getOswaldLight(this));
        edt_oath_password.setTypeface(Utility.getOswaldLight(this));
        edt_oath_confirm_password.setTypeface(Utility.getOswaldLight(this));
        edt_oath_agre_no.setTypeface(Utility.getOswaldLight(this));
        edt_oath_bar_code.setTypeface(Utility.getOswaldLight(this));
        edt_oath_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The password helper layout appears on focus only when isAbcFinancial is true,
                // but losing focus hides it in every case.
                if (hasFocus) {
                    if (SchedulingSystemHelper.isAbcFinancial(OathRegistrationActivity.this))
                        textLayout.setVisibility(View.VISIBLE);
                } else {
                    textLayout.setVisibility(View.GONE);
                }
            }
        });
        txt_oath_forgot_agreement_number.setTypeface(Utility.getOswaldLight(this));
        ((ImageView) findViewById(R.id.iv_tool_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Button btn_submit = findViewById(R.id.btn_submit);
        StyleUtilsKt.applyStyling(btn_submit);
        btn_submit.setOnClickListener(this);
        txt_oath_forgot_agreement_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayGetAgreementDialog();
            }
        });

        // The terms section, its link and its switch are wired up only when the loaded
        // configuration enables terms. Submission then requires the switch to be on.
        if (shouldShowTermsAndConditions()) {
            findViewById(R.id.termsAndConditionsSection).setVisibility(View.VISIBLE);
            final TextView termsAndConditionsTextView = (TextView) findViewById(R.id.termsAndConditionsTextView);
            termsAndConditionsTextView.setTypeface(Utility.getOswaldLight(this));
            termsAndConditionsTextView.setOnClickListener(v -> {
                AdditionalInfoValidations.displayTermsAndConditionsHtml(this, ConfigurationUtils.getConfig(this));
            });
            termsAndConditionsSwitch = (Switch) findViewById(R.id.termsAndConditionsSwitch);
            Utility.checkedModeUI(ContextCompat.getColor(this, R.color.border_et_select), termsAndConditionsSwitch);
            AdditionalInfoValidations.switchOnOff(this, termsAndConditionsSwitch);
        }
    }

    private boolean shouldShowTermsAndConditions() {
        return ConfigurationUtils.getConfig(this).isDisplayterms();
    }

    private void showChooseFromDialog() {
        final Dialog dialog = new Dialog(this);
        // Sets the enter and exit animation style on the window attributes before content and
        // gravity are applied.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_more);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // Back still cancels the sheet because it is cancelable, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btn_camera = (Button) dialog.findViewById(R.id.btn_camera);
        btn_camera.setTypeface(Utility.getOswaldRegular(this), Typeface.BOLD);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Camera and gallery both start CameraActivity with request code 1 and differ only
                // in the where-from extra. The chosen image returns through onActivityResult.
                Intent intent = new Intent(OathRegistrationActivity.this, CameraActivity.class);
                intent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_CAMERA_KEY");
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });
        Button btn_gallery = (Button) dialog.findViewById(R.id.btn_gallery);
        btn_gallery.setTypeface(Utility.getOswaldRegular(this), Typeface.BOLD);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(OathRegistrationActivity.this, CameraActivity.class);
                intent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_GALLERY_KEY");
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setTypeface(Utility.getOswaldRegular(this), Typeface.BOLD);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with non-null data is handled. The returned Uri goes into the static
        // PROFILE_PIC_URI, which the login success branch later checks to decide whether to
        // upload. The preview is resized to 400x400 and cropped to a circle.
        if ((data != null) && (requestCode == 1)) {
            Constants.PROFILE_PIC_URI = data.getData();
            Picasso.with(this).load(Constants.PROFILE_PIC_URI).resize(400, 400).transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void displayGetAgreementDialog() {
        final Dialog dialog_confirm = new Dialog(this);
        dialog_confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_confirm.setContentView(R.layout.dialog_forgot_agreement);

        // Starts from the window's existing attributes when a window exists, then overrides only
        // the size to full width and content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog_confirm.getWindow();
        if (window != null)
            lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null)
            window.setAttributes(lp);
        dialog_confirm.setCancelable(true);

        final Button btn_create_account = (Button) dialog_confirm.findViewById(R.id.btn_register);
        final TextView txt_heading = (TextView) dialog_confirm.findViewById(R.id.txt_heading);
        final EditText edt_forgot_edit = (EditText) dialog_confirm.findViewById(R.id.edt_forgot_edit);
        edt_forgot_edit.setHint("Enter Email Address");
        txt_heading.setBackgroundColor(StyleUtils.getThemeColor(this));
        txt_heading.setTextColor(StyleUtils.getThemeFontColor(this));
        StyleUtilsKt.applyStyling(btn_create_account);
        Button btn_cancel = (Button) dialog_confirm.findViewById(R.id.btn_cancel);
        StyleUtilsKt.applyStyling(btn_cancel);

        txt_heading.setTypeface(Utility.getOswaldLight(this));
        edt_forgot_edit.setTypeface(Utility.getOswaldLight(this));
        btn_create_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, and an empty result shows a toast without sending anything.
                // Otherwise a POST to RetrieveAccountABC carries LocationID and Email as query
                // parameters and no body. The reply arrives as a ForgotUserNameModel, whose
                // message onComplete shows in a dialog.
                if (!Utility.isValueNullOrEmpty(edt_forgot_edit.getText().toString().trim())) {
                    String userName = edt_forgot_edit.getText().toString().trim().
                            replace(" ", "%20");
                    ForgotUserNameParser forgotUserNameParser = new ForgotUserNameParser();
                    Uri.Builder builder = APIUrls.HOME_URI.buildUpon().
                            appendPath(Constants.APP_ID).appendPath("RetrieveAccountABC").
                            appendQueryParameter("LocationID", str_selected_location_id).
                            appendQueryParameter("Email", userName);
                    Utility.execute(new ServerJSONAsyncTask(OathRegistrationActivity.this, Utility.getResourcesString(OathRegistrationActivity.this, R.string.please_wait),
                            true, builder.toString(), null, APIConstants.REQUEST_TYPE.POST, OathRegistrationActivity.this, forgotUserNameParser, false));
                } else Utility.showToastMessage(OathRegistrationActivity.this, "Please Enter Email or UserName");
            }
        });
        // Only this button or a back press closes the dialog; sending a request leaves it open.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_confirm.dismiss();
            }
        });

        dialog_confirm.show();
    }

    @Override
    public void onClick(View v) {
        // Submit routes to the Moso or standard flow according to the intent flag. The profile
        // label opens the camera and gallery chooser.
        switch (v.getId()) {
            case R.id.txt_registration_back:
                super.onBackPressed();
                break;
            case R.id.tv_profile_pic_edit:
                showChooseFromDialog();
                break;
            case R.id.btn_submit:
                if (isFromMoso)
                    sendMasoData();
                else sendData();
                break;
        }
    }

    private void sendMasoData() {
        // Clearing the red borders first means only the field that fails this attempt stays
        // highlighted.
        defaultEditTextConfig();
        if (isValidFields()) {
            sendMasoDatatoApi();
        }
    }

    private void sendData() {
        // Same reset-then-validate order as the Moso flow. It differs only in the endpoint and
        // body built after validation.
        defaultEditTextConfig();
        if (isValidFields()) {
            sendDatatoApi();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets a red border, focus
     * and a dialog. For example, a filled agreement number with an empty barcode reports only the
     * barcode. The password comparison uses untrimmed text, so "abc " and "abc" do not match,
     * although the request bodies later send trimmed values.
     */
    private boolean isValidFields() {
        boolean isValid = false;

        // Only the standard flow requires an agreement number, and it is checked before everything
        // else. The Moso branch below starts with the barcode.
        if (!isFromMoso)
            if (Utility.isValueNullOrEmpty(edt_oath_agre_no.getText().toString())) {
                showValidationError(getString(R.string.enter_agreement_number), edt_oath_agre_no);
            } else if (Utility.isValueNullOrEmpty(edt_oath_bar_code.getText().toString())) {
                showValidationError(getString(R.string.enter_barcode), edt_oath_bar_code);
            } else if (Utility.isValueNullOrEmpty(edt_oath_username.getText().toString())) {
                showValidationError(getString(R.string.enter_user_name), edt_oath_username);
            } else if (Utility.isValueNullOrEmpty(edt_oath_password.getText().toString())) {
                showValidationError(getString(R.string.enter_password), edt_oath_password);
            } else if (!edt_oath_password.getText().toString().
                    equals(edt_oath_confirm_password.getText().toString())) {
                showValidationError(getString(R.string.password_not_same), edt_oath_confirm_password);
            } else if (shouldShowTermsAndConditions() && !termsAndConditionsSwitch.isChecked()) {
                showValidationError(getString(R.string.str_pls_tc), termsAndConditionsSwitch);
            } else {
                isValid = true;
            }
        else if (Utility.isValueNullOrEmpty(edt_oath_bar_code.getText().toString())) {
            showValidationError(getString(R.string.enter_barcode), edt_oath_bar_code);
        } else if (Utility.isValueNullOrEmpty(edt_oath_username.getText().toString())) {
            showValidationError(getString(R.string.enter_user_name), edt_oath_username);
        } else if (Utility.isValueNullOrEmpty(edt_oath_password.getText().toString())) {
            showValidationError(getString(R.string.enter_password), edt_oath_password);
        } else if (!edt_oath_password.getText().toString().
                equals(edt_oath_confirm_password.getText().toString())) {
            showValidationError(getString(R.string.password_not_same), edt_oath_confirm_password);
        } else if (shouldShowTermsAndConditions() && !termsAndConditionsSwitch.isChecked()) {
            showValidationError(getString(R.string.str_pls_tc), termsAndConditionsSwitch);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Marks the offending view with a red border, moves focus to it and blocks with an OK-only
     * dialog.
     */
    private void showValidationError(String error, View view) {
        view.setBackground(AppCompatResources.getDrawable(this, R.drawable.boder_select_red));
        view.requestFocus();
        Utility.showCustomOKOnlyDialog(this, error);
    }

    /**
     * Restores the unselected border on the five text fields before each validation pass.
     */
    private void defaultEditTextConfig() {
        edt_oath_username.setBackground(AppCompatResources.getDrawable(this, R.drawable.boder_et_un_select));
        edt_oath_password.setBackground(AppCompatResources.getDrawable(this, R.drawable.boder_et_un_select));
        edt_oath_confirm_password.setBackground(AppCompatResources.getDrawable(this, R.drawable.boder_et_un_select));
        edt_oath_bar_code.setBackground(AppCompatResources.getDrawable(this, R.drawable.boder_et_un_select));
        edt_oath_agre_no.setBackground(AppCompatResources.getDrawable(this, R.drawable.boder_et_un_select));
    }

    private void sendDatatoApi() {
        JSONObject paramMap = getParamMap();
        // The body carries all five field values from getParamMap plus an empty middle initial.
        // The reply is parsed into a CreateABCAccountModel.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "CreateAccountABC";
        CreateABCAccountParser createABCAccountParser = new CreateABCAccountParser();
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait),
                true, url, paramMap, APIConstants.REQUEST_TYPE.POST, this, createABCAccountParser, false));
    }

    private void sendMasoDatatoApi() {
        JSONObject paramMap = getMosoParamMap();
        // Locale.US keeps the positional format independent of the device locale. The path is
        // HOME_URL, then APP_ID, then profile/motionsoftregister.
        String url = String.format(Locale.US, "%1$s%2$sprofile/motionsoftregister", APIUrls.HOME_URL,
                APIUrls.APP_ID);

        Uri.Builder builder = Uri.parse(url).
                buildUpon();

        // Barcode and username go out twice, as query parameters and again inside the JSON body.
        // Both are taken from the same trimmed values.
        builder.appendQueryParameter("barcode", paramMap.optString("barcode"));
        builder.appendQueryParameter("username", paramMap.optString("username"));

        MosoAccountParser mosoAccountParser = new MosoAccountParser();
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait),
                true, builder.build().toString(), paramMap, APIConstants.REQUEST_TYPE.POST, this, mosoAccountParser, false));
    }

    private JSONObject getParamMap() {
        JSONObject param = new JSONObject();
        try {
            param.put("username", edt_oath_username.getText().toString().trim());
            param.put("password", edt_oath_password.getText().toString().trim());
            param.put("confirmpassword", edt_oath_confirm_password.getText().toString().trim());
            // Always sent empty, since the screen has no field for it.
            param.put("middleInitial", "");
            param.put("agreementNumber", edt_oath_agre_no.getText().toString().trim());
            param.put("barcode", edt_oath_bar_code.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Same as getParamMap but without the agreement number and middle initial, because the Moso
     * form hides the agreement field.
     */
    private JSONObject getMosoParamMap() {
        JSONObject param = new JSONObject();
        try {
            param.put("username", edt_oath_username.getText().toString().trim());
            param.put("password", edt_oath_password.getText().toString().trim());
            param.put("confirmpassword", edt_oath_confirm_password.getText().toString().trim());
            param.put("barcode", edt_oath_bar_code.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    @Override
    public void onComplete(Model model) {
        // A null model is ignored silently. Each branch matches one parser's model type.
        if (model != null) {
            if (model instanceof CreateABCAccountModel) {
                CreateABCAccountModel createABCAccountModel = (CreateABCAccountModel) model;
                // The server message is toasted on every reply. Sign-in starts only when the
                // success flag is set and the message contains the registration phrase. A
                // successful reply without the phrase is shown again in a dialog, and a failed one
                // gets only the toast.
                Utility.showToastMessage(this, "" + createABCAccountModel.getMessage());
                if (createABCAccountModel.isSuccess()) {
                    if (createABCAccountModel.getMessage().contains(YOU_HAVE_REGISTERED)) {
                        signInForZalbemex();
                    } else {
                        Utility.showCustomOKOnlyDialog(this, createABCAccountModel.getMessage());
                    }
                }
            } else if (model instanceof MosoAccountModel) {
                // The success flag is not consulted here; the message text alone decides between
                // sign-in and a dialog.
                MosoAccountModel mosoAccountModel = (MosoAccountModel) model;
                String message = mosoAccountModel.getMessage();
                if (message.contains(YOU_HAVE_REGISTERED)) {
                    signInForZalbemex();
                } else {
                    Utility.showCustomOKOnlyDialog(this, message);
                }
            } else if (model.getClass().equals(LoginModel.class)) {
                LoginModel loginModel = (LoginModel) model;
                if (loginModel.isSuccess()) {
                    Utility.showToastMessage(this, model.getMessage());
                    // These stored values mark the app as signed up and record the user. The
                    // profile id saved here is required later by postProfileImageToServer to build
                    // its URL.
                    PrefsHelper.setSharedPrefData(this, "iSAppSignInOrSignup", "done");
                    PrefsHelper.setSharedPrefData(this, "USER_NAME", edt_oath_username.getText().toString().trim());
                    PrefsHelper.setProfileId(OathRegistrationActivity.this, loginModel.getProfileid());
                    PrefsHelper.setSharedPrefData(this, "PUSHALLOWED", true);
                    Utility.setUserAge(loginModel, OathRegistrationActivity.this);

                    // With a chosen picture, the dashboard opens only after the upload reply, in
                    // the UpdateImageModel branch. Without one it opens right away and this screen
                    // finishes.
                    if (Constants.PROFILE_PIC_URI != null) {
                        postProfileImageToServer();
                        return;
                    }
                    Utility.showToastMessage(this, model.getMessage());
                    startActivity(new Intent(OathRegistrationActivity.this, DashboardActivity.class));
                    finish();
                } else {
                    Utility.showToastMessage(OathRegistrationActivity.this, "Oops! The email and password do not match");
                }
            } else if (model instanceof ForgotUserNameModel) {
                ForgotUserNameModel forgotUserNameModel = (ForgotUserNameModel) model;
                Utility.showCustomOKOnlyDialog(this, forgotUserNameModel.getMessage());
            } else if (model instanceof UpdateImageModel) {
                // The reply is not checked for success. The local Base64 and the returned image
                // URL are both stored, and then the dashboard opens.
                PrefsHelper.setSharedPrefData(this, "NEW_IMAGE", encoded);
                Utility.showToastMessage(this, "You have successfully registered.");
                PrefsHelper.setSharedPrefData(this, "PROFILE_IMAGE", ((UpdateImageModel) model).getUrl());
                startActivity(new Intent(OathRegistrationActivity.this, DashboardActivity.class));
                finish();
            }
        }
    }

    private void postProfileImageToServer() {
        // Decodes a sampled bitmap from the Uri's path, compresses it as PNG (the quality argument
        // has no effect for PNG), and Base64-encodes it. Base64.DEFAULT inserts line breaks into
        // the output string.
        bitmap = ImageUtility.decodeSampledBitmapFromPath(this, Constants.PROFILE_PIC_URI.getPath());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byte_arr = stream.toByteArray();
        encoded = Base64.encodeToString(byte_arr, Base64.DEFAULT);
        JSONObject reqObject = null;
        try {
            reqObject = new JSONObject();
            reqObject.put("base64string", encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UpdateImageParser updateImageParser = new UpdateImageParser();
        // The profile id in the path comes from the value saved in the login success branch, so
        // this must run after that write.
        String updateImageUrl = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(this) + "/updateimage";
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                updateImageUrl, reqObject, APIConstants.REQUEST_TYPE.POST, this, updateImageParser));
    }

    private void signInForZalbemex() {
        JSONObject object = new JSONObject();
        try {
            object.put("USERNAME", edt_oath_username.getText().toString().trim());
            // The password comes from the confirmation field. Validation has already required it
            // to equal the password field, so the trimmed values match too.
            object.put("PASSWORD", edt_oath_confirm_password.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginParser loginParser = new LoginParser();
        // The login URL ends with the multilocation id read from shared preferences. The
        // LoginModel reply continues in onComplete.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "login/" + PrefsHelper.getSharedPrefStringData(this, "KEY_MULTILOCATION_ID");
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                url, object, APIConstants.REQUEST_TYPE.POST, this, loginParser, false));
    }

}
