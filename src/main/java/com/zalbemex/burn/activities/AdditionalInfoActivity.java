/*
 * Collects the second stage of sign-up details (heart-rate device, birthday, weight, gender, shoe
 * size, screen name, emergency contact, referral, consent switches and an optional profile
 * picture) and drives the server calls that finish registration. The configuration and the earlier
 * basic-info data arrive as serializable intent extras and decide which fields are shown and
 * validated. Pressing next validates and posts the new profile. The registration reply triggers a
 * login, the login reply triggers either an image upload or the GDPR step, and that step, or
 * skipping it, opens the dashboard. Every reply returns through onComplete, which dispatches on
 * the type of the parsed model.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.models.BasicInfoDataTransferModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.GdprModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.models.UpdateImageModel;
import com.zalbemex.burn.parser.GDPRParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.RegistrationParser;
import com.zalbemex.burn.parser.UpdateImageParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.AdditionalInfoValidations;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.RegistrationTextWatcher;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the click listener for the form fields and as the IAsyncCaller for every
 * ServerJSONAsyncTask it starts, so each parsed server reply lands in onComplete.
 */
public class AdditionalInfoActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller {

    @BindView(R.id.edt_hr_id)
    EditText edt_hr_id;
    @BindView(R.id.edt_select_bday)
    EditText edt_select_bday;
    @BindView(R.id.edt_select_weight)
    EditText edt_select_weight;
    @BindView(R.id.edt_select_gender)
    EditText edt_select_gender;
    @BindView(R.id.edt_select_shoe_size)
    EditText edt_select_shoe_size;
    @BindView(R.id.edt_screen_name)
    EditText edt_screen_name;
    @BindView(R.id.edt_emergency_name)
    EditText edt_emergency_name;
    @BindView(R.id.edt_refered_by)
    EditText edt_refered_by;
    @BindView(R.id.edt_emergency_phone_number)
    EditText edt_emergency_phone_number;
    @BindView(R.id.sw_email_updates)
    Switch sw_email_updates;
    @BindView(R.id.sw_terms_conditions)
    Switch sw_terms_conditions;
    @BindView(R.id.sw_shoes)
    Switch sw_shoes;
    @BindView(R.id.iv_profile_pic)
    ImageView iv_profile_pic;
    @BindView(R.id.tv_profile_pic_edit)
    TextView tv_profile_pic_edit;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.lly_shoes)
    LinearLayout lly_shoes;
    @BindView(R.id.lly_want_to_participate)
    LinearLayout lly_want_to_participate;
    @BindView(R.id.sw_want_participate_studio_performance)
    Switch sw_want_participate_studio_performance;
    @BindView(R.id.tv_shoes)
    TextView tv_shoes;
    @BindView(R.id.tv_email_updates)
    TextView tv_email_updates;
    @BindView(R.id.tv_terms_condition)
    TextView tv_terms_condition;
    @BindView(R.id.tv_want_participate_studio_performance)
    TextView tv_want_participate_studio_performance;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.v_add_info)
    View v_add_info;
    @BindView(R.id.sw_zalbemex_by_mindbody)
    Switch sw_zalbemex_by_mindbody;
    @BindView(R.id.ll_zalbemex_by_mindbody)
    LinearLayout ll_zalbemex_by_mindbody;
    @BindView(R.id.tv_zalbemex_by_mindbody)
    TextView tv_zalbemex_by_mindbody;

    /**
     * Read from the "configuration" extra; it decides field visibility, validation, referral
     * options and whether the GDPR step can run.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Read from the "basic_info" extra; it supplies the location, user name, email and password
     * that the registration and login steps need.
     */
    private BasicInfoDataTransferModel mBasicInfoDataTransferModel;
    /**
     * Built once in onCreate so that every tap on the shoe-size field reuses the same list.
     */
    private ArrayList<String> list_shoes;
    public String deviceType;
    private Bitmap bitmap;
    /**
     * Base64 text of the uploaded picture, kept so that onComplete can store it under "NEW_IMAGE"
     * once the upload reply arrives.
     */
    private String encoded;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before any later step, because every helper below touches the
        // bound views.
        setContentView(R.layout.additional_info_activity);

        //ButterKnife
        ButterKnife.bind(this);

        list_shoes = new AdditionalInfoValidations().getShoeSizeList();

        //Setting UI
        setUI();

        //TypeFaces
        setTypeface();
        // getIntentData has to run before setUIBasedOnValidation, since that method reads both
        // models this call fills in.
        getIntentData();
        setUIBasedOnValidation();

        //Listeners
        onClickListeners();

    }

    /**
     * Shows or hides fields according to the configuration, then picks how the referral field
     * behaves. An empty, non-null referral list for the location makes it a typable field with no
     * arrow. A null or non-empty list keeps the down arrow so it acts as a picker.
     */
    private void setUIBasedOnValidation() {
        if (mConfigurationsModel != null) {
            AdditionalInfoValidations.displayValidFields(this, this, mConfigurationsModel,
                    edt_hr_id, edt_select_bday, edt_select_weight, edt_select_gender, edt_select_shoe_size, edt_screen_name, edt_emergency_name, edt_refered_by, edt_emergency_phone_number,
                    lly_shoes, lly_want_to_participate,sw_want_participate_studio_performance,sw_shoes);
        }
        ArrayList<String> referralsList = AdditionalInfoValidations.getReferralsList(mConfigurationsModel, mBasicInfoDataTransferModel.getmLocation());
        if (referralsList != null && referralsList.size() == 0) {
            edt_refered_by.setFocusableInTouchMode(true);
            edt_refered_by.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            edt_refered_by.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.icon_down_arrow), null);
        }

    }

    /**
     * Besides setting fonts, this themes the button, header and picture frame, reloads any
     * previously chosen picture and attaches a RegistrationTextWatcher to each input field.
     */
    private void setTypeface() {
        Typeface typeface = Utility.getOswaldLight(AdditionalInfoActivity.this);
        edt_hr_id.setTypeface(typeface);
        edt_select_bday.setTypeface(typeface);
        edt_select_weight.setTypeface(typeface);
        edt_select_gender.setTypeface(typeface);
        edt_select_shoe_size.setTypeface(typeface);
        edt_screen_name.setTypeface(typeface);
        edt_emergency_name.setTypeface(typeface);
        edt_refered_by.setTypeface(typeface);
        edt_emergency_phone_number.setTypeface(typeface);
        tv_email_updates.setTypeface(typeface);
        tv_shoes.setTypeface(typeface);
        tv_terms_condition.setTypeface(typeface);
        tv_zalbemex_by_mindbody.setTypeface(typeface);
        tv_want_participate_studio_performance.setTypeface(typeface);
        tv_toolbar_title.setTypeface(typeface);
        tv_toolbar_title.setText(Utility.getResourcesString(AdditionalInfoActivity.this, R.string.str_additional_info));
        StyleUtilsKt.applyStyling(btn_next);
        v_add_info.setBackgroundColor(StyleUtils.getThemeColor(AdditionalInfoActivity.this));
        StyleUtils.applyThemeColorToBackground(AdditionalInfoActivity.this, iv_profile_pic);

        // PROFILE_PIC_URI is a static field, so a picture picked earlier is shown again here,
        // resized to 400x400 and cropped to a circle.
        if (Constants.PROFILE_PIC_URI != null) {
            Picasso.with(AdditionalInfoActivity.this)
                    .load(Constants.PROFILE_PIC_URI)
                    .resize(400, 400)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
        }
        tv_profile_pic_edit.setTypeface(Utility.getThemeIcons(AdditionalInfoActivity.this));
        tv_profile_pic_edit.setBackground(Utility.getCircleThemeColor(AdditionalInfoActivity.this));

        edt_hr_id.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this, edt_hr_id));
        edt_select_bday.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this, edt_select_bday));
        edt_select_weight.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this, edt_select_weight));
        edt_select_gender.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this, edt_select_gender));
        edt_select_shoe_size.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this, edt_select_shoe_size));
        edt_screen_name.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this, edt_screen_name));
        edt_emergency_name.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this, edt_emergency_name));
        edt_refered_by.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this, edt_refered_by));
        edt_emergency_phone_number.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this, edt_emergency_phone_number));
        edt_emergency_phone_number.addTextChangedListener(new RegistrationTextWatcher(AdditionalInfoActivity.this,
                edt_emergency_phone_number));
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mConfigurationsModel = (ConfigurationsModel) intent.getSerializableExtra("configuration");
        // The visibility of the opt-in row follows the configuration flag; updateToGDPR later
        // needs this same flag and the switch being checked before it calls the server.
        if (mConfigurationsModel.isGDPROPTIN()) {
            ll_zalbemex_by_mindbody.setVisibility(View.VISIBLE);
            sw_zalbemex_by_mindbody.setVisibility(View.VISIBLE);
        } else {
            ll_zalbemex_by_mindbody.setVisibility(View.GONE);
            sw_zalbemex_by_mindbody.setVisibility(View.GONE);
        }
        mBasicInfoDataTransferModel = (BasicInfoDataTransferModel) intent.getSerializableExtra("basic_info");
    }

    /**
     * Setting up UI functionalities
     */
    private void setUI() {
        // Tints the five switches with the border colour. sw_email_updates is tinted again with
        // the theme colour in onClickListeners, and because that runs later the theme colour wins.
        int colorInt = ContextCompat.getColor(this, R.color.border_et_select);
        Utility.checkedModeUI(colorInt, sw_email_updates);
        Utility.checkedModeUI(colorInt, sw_shoes);
        Utility.checkedModeUI(colorInt, sw_terms_conditions);
        Utility.checkedModeUI(colorInt, sw_zalbemex_by_mindbody);
        Utility.checkedModeUI(colorInt, sw_want_participate_studio_performance);
    }

    /**
     * ClickListeners for Views
     */

    private void onClickListeners() {
        // Routes the taps on next, birthday, gender, terms, shoe size and heart-rate fields to
        // onClick below.
        btn_next.setOnClickListener(this);
        edt_select_bday.setOnClickListener(this);
        edt_select_gender.setOnClickListener(this);
        tv_terms_condition.setOnClickListener(this);
        edt_select_shoe_size.setOnClickListener(this);
        edt_hr_id.setOnClickListener(this);

        Utility.checkedModeUI(StyleUtils.getThemeColor(AdditionalInfoActivity.this), sw_email_updates);

        // Pairs the shoes switch with the shoe-size field and the participate switch with the
        // screen-name field; the paired behaviour lives in AdditionalInfoValidations.
        AdditionalInfoValidations.switchWithEnableTextView(AdditionalInfoActivity.this, sw_shoes, edt_select_shoe_size);
        AdditionalInfoValidations.switchWithEnableTextView(AdditionalInfoActivity.this, sw_want_participate_studio_performance, edt_screen_name);
        AdditionalInfoValidations.switchOnOff(AdditionalInfoActivity.this, sw_email_updates);
        AdditionalInfoValidations.switchOnOff(AdditionalInfoActivity.this, sw_terms_conditions);
        AdditionalInfoValidations.switchOnOff(AdditionalInfoActivity.this, sw_zalbemex_by_mindbody);
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; each picker case opens a dialog that writes its
        // choice back into the tapped field.
        switch (view.getId()) {
            case R.id.btn_next:
                // Validation and posting happen inside this call; the analytics event after it is
                // logged whether or not validation passed.
                navigateToDashboard();
                AnalyticsManager.trackAmplitude("finish button tapped");
                break;
            case R.id.edt_select_bday:
                Utility.showDateOfBirthDialog(this, getString(R.string.str_bday), edt_select_bday);
                break;
            case R.id.edt_select_gender:
                ArrayList<String> list_gender = new AdditionalInfoValidations().getGenderList();
                // The gender list is built fresh on each tap, and the dialog opens only when the
                // list is non-empty.
                if (list_gender != null && list_gender.size() > 0)
                    Utility.showSpinnerDialog(AdditionalInfoActivity.this, "Gender", list_gender, edt_select_gender);
                break;
            case R.id.edt_select_shoe_size:
                if (list_shoes != null && list_shoes.size() > 0)
                    Utility.showSpinnerDialog(AdditionalInfoActivity.this, "Choose Shoe Size", list_shoes, edt_select_shoe_size);

                break;
            case R.id.tv_terms_condition:
                AdditionalInfoValidations.displayTermsAndConditionsHtml(this, mConfigurationsModel);
                break;
            case R.id.edt_hr_id:
                new AdditionalInfoValidations().chooseHeartRateMonitor(AdditionalInfoActivity.this, edt_hr_id);
                break;
            case R.id.edt_refered_by:
                // The referral list is recomputed for the user's location; if there are no
                // choices, the field is made typable instead of opening a dialog.
                ArrayList<String> referralsList = AdditionalInfoValidations.getReferralsList(mConfigurationsModel, mBasicInfoDataTransferModel.getmLocation());
                if (referralsList != null && referralsList.size() > 0) {
                    Utility.showSpinnerDialog(AdditionalInfoActivity.this, "Referred By", referralsList, edt_refered_by);
                } else {
                    edt_refered_by.setFocusableInTouchMode(true);
                }
                break;
        }
    }

    //Navigate to Dashboard
    private void navigateToDashboard() {
        // Validation only starts the server chain; the dashboard opens later, from onComplete,
        // after registration, login and the optional image and GDPR steps.
        if (AdditionalInfoValidations.validate(AdditionalInfoActivity.this, mConfigurationsModel,
                edt_hr_id, edt_select_bday, edt_select_weight, edt_select_gender,
                edt_select_shoe_size, edt_screen_name, edt_emergency_name, edt_refered_by, edt_emergency_phone_number, sw_terms_conditions)) {
            postValuesToServer();
        }
    }


    /**
     * navigate to Back
     */
    @OnClick(R.id.iv_tool_back)
    void navigateToBack() {
        onBackPressed();
    }

    /**
     * Builds the registration URL and body and posts them; the reply comes back to onComplete as a
     * RegistrationModel.
     */
    public void postValuesToServer() {

        RegistrationParser parser = new RegistrationParser();
        String hr_id = edt_hr_id.getText().toString();
        String bodyHeaderParameters = "";
        // The device query string is added only when a heart-rate id was entered. For example, id
        // "1234" with device type "Chest Strap" gives "?DEVICEID=1234&DEVICETYPE=Chest%20Strap";
        // only spaces in the type are escaped.
        if (!Utility.isValueNullOrEmpty(hr_id)) {
            String type = Constants.DEVICETYPE.replace(" ", "%20");
            bodyHeaderParameters = "?DEVICEID=" + hr_id + "&DEVICETYPE=" + type;
        }
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/new" + bodyHeaderParameters;
        // Gathers all field values, switch states and the basic-info model into the JSON body.
        JSONObject jsonObject = AdditionalInfoValidations.postJsonObject(this, edt_hr_id, edt_select_bday, edt_select_weight, edt_select_gender,
                edt_select_shoe_size, edt_screen_name, edt_emergency_name, edt_refered_by, edt_emergency_phone_number, sw_shoes,
                sw_email_updates, sw_want_participate_studio_performance, mBasicInfoDataTransferModel);
        Utility.execute(new ServerJSONAsyncTask(this,
                Utility.getResourcesString(this, R.string.please_wait), true, url, jsonObject, APIConstants.REQUEST_TYPE.POST, this, parser, false));
    }


    @Override
    public void onComplete(Model responseData) {
        // A null reply is ignored, leaving the user on this screen. The registration and login
        // replies are matched by exact class, the image and GDPR replies by instanceof.
        if (responseData != null) {
            if (responseData.getClass().equals(RegistrationModel.class)) {
                if (((RegistrationModel) responseData).isSuccess()) {
                    // These preferences mark sign-up as done and allow push before the login call
                    // starts.
                    PrefsHelper.setSharedPrefData(AdditionalInfoActivity.this, "iSAppSignInOrSignup", "done");
                    PrefsHelper.setSharedPrefData(AdditionalInfoActivity.this, "PUSHALLOWED", true);
                    // The stored user name is the chosen username when the scheduling system
                    // allows one, otherwise the email. loginUser reads it back from preferences,
                    // so this write must come first.
                    if (SchedulingSystemHelper.isUsernameAllowedForRegistration(this)) {
                        PrefsHelper.setSharedPrefData(AdditionalInfoActivity.this, "USER_NAME", mBasicInfoDataTransferModel.getmUser_name());
                    } else {
                        PrefsHelper.setSharedPrefData(AdditionalInfoActivity.this, "USER_NAME", mBasicInfoDataTransferModel.getmEmail());
                    }
                    loginUser();
                } else {
                    // A failed registration shows the server's message and stops the chain.
                    Utility.showCustomOKOnlyDialog(this, responseData.getMessage());
                }
            } else if (responseData instanceof UpdateImageModel) {
                // After a successful upload, the encoded image and the returned URL are saved
                // before moving on to the GDPR step.
                PrefsHelper.setSharedPrefData(this, "NEW_IMAGE", encoded);
                String message = getString(R.string.registration_success);
                Utility.showToastMessage(this, message);
                PrefsHelper.setSharedPrefData(AdditionalInfoActivity.this, "PROFILE_IMAGE", ((UpdateImageModel) responseData).getUrl());
                updateToGDPR();
            } else if (responseData instanceof GdprModel) {
                // navigateToDashBoardActivity calls finish, but the method keeps running, so the
                // acceptance flag below is still written.
                navigateToDashBoardActivity();
                PrefsHelper.setSharedPrefData(this, "IS_GDPR_ACCEPTANCE", true);
            } else if (responseData.getClass().equals(LoginModel.class)) {
                // After login, a chosen picture is uploaded first, and its reply then leads to
                // updateToGDPR; without a picture the chain goes straight to the GDPR step.
                if (Constants.PROFILE_PIC_URI != null)
                    postProfileImageToServer();
                else {
                    Utility.showToastMessage(AdditionalInfoActivity.this, responseData.getMessage());
                    updateToGDPR();
                }
            }
        }
    }

    /**
     * Logs in with the user name just stored and the password from the basic-info data. The URL is
     * HOME_URI followed by the app id, "login" and the multi-location id taken from preferences.
     */
    private void loginUser() {
        LoginParser loginParser = new LoginParser();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("USERNAME", PrefsHelper.getSharedPrefStringData(this, "USER_NAME"));
            jsonObject.put("PASSWORD", mBasicInfoDataTransferModel.getmPassword());
        } catch (Exception e) {
            // On a JSON failure only a log line is written, and the request is still sent with
            // whatever object exists.
            Timber.e("Exception while parsing login object");
        }
        Uri.Builder builder = APIUrls.HOME_URI.buildUpon()
                .appendPath(Constants.APP_ID)
                .appendPath("login").appendPath(PrefsHelper.getSharedPrefStringData(AdditionalInfoActivity.this, "KEY_MULTILOCATION_ID"));

        String urlLogin = builder.toString();
        Utility.execute(new ServerJSONAsyncTask(this, getString(R.string.please_wait), true, urlLogin,
                jsonObject, APIConstants.REQUEST_TYPE.POST, this, loginParser, false));

    }

    /**
     * Calls the GDPR endpoint only when the configuration enables opt-in, the switch is checked
     * and the network is available. Every other case opens the dashboard directly, so the chain
     * always ends there.
     */
    private void updateToGDPR() {
        if (mConfigurationsModel.isGDPROPTIN() && sw_zalbemex_by_mindbody.isChecked()) {
            if (Utility.isNetworkAvailable(this)) {
                GDPRParser mGDPRParser = new GDPRParser();
                // Builds HOME_URL, then the app id, "profile", the stored profile id and "gdpr";
                // the POST below carries a null body.
                String mProfileUpdateUrl = Uri.parse(APIUrls.HOME_URL).buildUpon()
                        .appendPath(Constants.APP_ID)
                        .appendPath("profile")
                        .appendPath(PrefsHelper.getProfileId(AdditionalInfoActivity.this))
                        .appendPath("gdpr")
                        .build().toString();
                Utility.execute(new ServerJSONAsyncTask(AdditionalInfoActivity.this, Utility.getResourcesString(AdditionalInfoActivity.this, R.string.please_wait),
                        true, mProfileUpdateUrl, null, APIConstants.REQUEST_TYPE.POST, AdditionalInfoActivity.this, mGDPRParser));
            } else {
                navigateToDashBoardActivity();
            }
        } else {
            navigateToDashBoardActivity();
        }
    }

    @OnClick(R.id.tv_profile_pic_edit)
    void navigateToCamera() {
        showChooseFromDialog();
    }

    /**
     * Shows a bottom-aligned, full-width sheet with camera, gallery and cancel buttons. The back
     * key can dismiss it, but a tap outside cannot.
     */
    private void showChooseFromDialog() {
        final Dialog dialog = new Dialog(this);
        //  setting dialog animations
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        //  dialog with no title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //  set dialog xml layout
        dialog.setContentView(R.layout.dialog_more);
        // set dialog position, width and height
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //   setting outside clickable or not
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btn_camera = (Button) dialog.findViewById(R.id.btn_camera);
        btn_camera.setTypeface(Utility.getOswaldRegular(AdditionalInfoActivity.this), Typeface.BOLD);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the camera and gallery buttons start CameraActivity with request code 1;
                // only the "INTENT_CAMERA_WHERE_FROM_KEY" extra tells the two sources apart.
                Intent intent = new Intent(AdditionalInfoActivity.this, CameraActivity.class);
                intent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_CAMERA_KEY");
                startActivityForResult(intent, 1);
                dialog.dismiss();

            }
        });

        Button btn_gallery = (Button) dialog.findViewById(R.id.btn_gallery);
        btn_gallery.setTypeface(Utility.getOswaldRegular(AdditionalInfoActivity.this), Typeface.BOLD);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdditionalInfoActivity.this, CameraActivity.class);
                intent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_GALLERY_KEY");
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });

        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setTypeface(Utility.getOswaldRegular(AdditionalInfoActivity.this), Typeface.BOLD);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying data for request code 1 is accepted, whatever the result code. Its
        // URI goes into the static field that the login step and the upload read.
        if (data != null && requestCode == 1) {
            Constants.PROFILE_PIC_URI = data.getData();
            Picasso.with(this).load(Constants.PROFILE_PIC_URI).resize(400, 400).transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void postProfileImageToServer() {
        // Decodes a downsampled bitmap from the URI's path, because the upload needs the pixels
        // rather than the URI.
        bitmap = ImageUtility.decodeSampledBitmapFromPath(this, Constants.PROFILE_PIC_URI.getPath());

        //Convert bitmap to byte array
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        // Base64.DEFAULT inserts line breaks into the text; the same string is sent and later
        // stored under "NEW_IMAGE".
        encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("base64string", encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UpdateImageParser parser = new UpdateImageParser();
        // The URL is HOME_URL, then APP_ID, "profile/", the stored profile id and "/updateimage";
        // the reply returns as an UpdateImageModel.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(AdditionalInfoActivity.this) + "/updateimage";
        Utility.execute(new ServerJSONAsyncTask(this,
                Utility.getResourcesString(this, R.string.please_wait), true, url, jsonObject, APIConstants.REQUEST_TYPE.POST, this, parser));
    }

    private void navigateToDashBoardActivity() {
        // Looks up the location for the configured facility id; a null result leaves the facility
        // name empty.
        LocationsModel clientLocationModel = LocationUtils.getLocation(AdditionalInfoActivity.this, mConfigurationsModel.getFacilityid());
        String facilityName = "";
        if (clientLocationModel != null) {
            facilityName = clientLocationModel.getName();
        }
        Intent intent = new Intent(AdditionalInfoActivity.this, DashboardActivity.class);

        Bundle bundle = new Bundle();
        // Only the configuration is forwarded to the dashboard.
        bundle.putSerializable("configuration", mConfigurationsModel);
        intent.putExtras(bundle);
        startActivity(intent);
        // finish removes this screen, so pressing back on the dashboard does not return to the
        // form.
        finish();
    }


}
