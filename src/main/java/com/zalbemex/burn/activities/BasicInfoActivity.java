/*
 * An Android registration screen that shows a form of basic user details and hands the entered
 * values on to AdditionalInfoActivity. It fills the state and location fields from intent extras,
 * and it takes a ConfigurationsModel from the launching intent that drives how fields are shown,
 * how they are validated and what is forwarded. Country, state and location are chosen from
 * spinner dialogs built in onClick. The state list depends on the country id resolved from the
 * country field's text. The profile picture is picked through CameraActivity and kept in the
 * static Constants.PROFILE_PIC_URI, which onResume and onActivityResult both load into the round
 * image. The Next button validates the form, opens the next screen and saves a login name to
 * shared preferences.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.customviews.CustomProgressDialog;
import com.zalbemex.burn.models.BasicInfoDataTransferModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.RegistrationTextWatcher;
import com.zalbemex.burn.utils.RegistrationValidation;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as its own click listener, but only for the views registered in setUI and
 * setLocationForField: country, state and, when there are several locations, the location field.
 */
public class BasicInfoActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.edt_select_location)
    EditText edt_select_location;
    @BindView(R.id.edt_first_name)
    EditText edt_first_name;
    @BindView(R.id.edt_last_name)
    EditText edt_last_name;
    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.edt_address_one)
    EditText edt_address_one;
    @BindView(R.id.edt_address_two)
    EditText edt_address_two;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.edt_country)
    EditText edt_country;
    @BindView(R.id.edt_phone_number)
    EditText edt_phone_number;
    @BindView(R.id.edt_city)
    EditText edt_city;
    @BindView(R.id.edt_zipcode)
    EditText edt_zipcode;
    @BindView(R.id.tv_profile_pic_edit)
    TextView tv_profile_pic_edit;
    @BindView(R.id.iv_profile_pic)
    ImageView iv_profile_pic;
    @BindView(R.id.tv_password_icon)
    TextView tv_password_icon;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.v_basic_info)
    View v_basic_info;
    /**
     * Progress dialog created once in onCreate and exposed publicly.
     */
    public CustomProgressDialog dialog;
    /**
     * False means the next tap on the eye icon in visiblePassword will switch the password to
     * plain text.
     */
    private boolean bool_visible_password = false;
    /**
     * Options for the location spinner. It starts as an empty list in onCreate and is replaced
     * only when setLocationForField finds configured locations; onClick shows the spinner only
     * when it is non-empty.
     */
    private ArrayList<String> list_locations;
    @BindView(R.id.layout_password)
    View layout_password;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_third)
    TextView tv_third;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    @BindView(R.id.tv_fifth)
    TextView tv_fifth;
    @BindView(R.id.tv_sixth)
    TextView tv_sixth;
    @BindView(R.id.tv_one_message)
    TextView tv_one_message;
    @BindView(R.id.tv_second_message)
    TextView tv_second_message;
    @BindView(R.id.tv_third_message)
    TextView tv_third_message;
    @BindView(R.id.tv_fourth_message)
    TextView tv_fourth_message;
    @BindView(R.id.tv_fifth_message)
    TextView tv_fifth_message;
    @BindView(R.id.tv_sixth_message)
    TextView tv_sixth_message;

    /**
     * Country id resolved from the country text on the last country or state click. It is kept
     * between clicks, so if the country field is empty when state is tapped, the previous id (or
     * "" at first) is used to look up states.
     */
    private String str_countryId = "";
    /**
     * Country names loaded once in onCreate and reused for every country spinner.
     */
    private ArrayList<String> countryList;
    /**
     * Taken from the "configuration" extra, so it is null when the extra is absent. It is passed
     * to every RegistrationValidation call and forwarded unchanged to the next screen.
     */
    private ConfigurationsModel mConfigurationsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_info_activity);
        // ButterKnife must bind before any field is touched; setUI, setTypeFace and getIntentData
        // all dereference bound views.
        ButterKnife.bind(BasicInfoActivity.this);
        dialog = new CustomProgressDialog(BasicInfoActivity.this);
        countryList = new RegistrationValidation().getCountryNames(this);
        list_locations = new ArrayList<>();
        setUI();
        setTypeFace();
        // Runs after setTypeFace, so the text watchers are already attached when the intent extras
        // are written into the fields and those programmatic setText calls reach them too.
        getIntentData();
    }

    /**
     * method to set typefaces
     */
    private void setTypeFace()
    {
        // Besides fonts, this sets the toolbar title and theme colour, attaches a
        // RegistrationTextWatcher to each input and installs the password focus listener.
        Typeface mtypeface = Utility.getOswaldLight(this);
        edt_select_location.setTypeface(mtypeface);
        edt_first_name.setTypeface(mtypeface);
        edt_last_name.setTypeface(mtypeface);
        edt_email.setTypeface(mtypeface);
        edt_password.setTypeface(mtypeface);
        edt_address_one.setTypeface(mtypeface);
        edt_address_two.setTypeface(mtypeface);
        edt_state.setTypeface(mtypeface);
        edt_city.setTypeface(mtypeface);
        edt_zipcode.setTypeface(mtypeface);
        edt_country.setTypeface(mtypeface);
        edt_phone_number.setTypeface(mtypeface);
        edt_user_name.setTypeface(mtypeface);
        tv_toolbar_title.setTypeface(mtypeface);
        tv_password_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
        tv_toolbar_title.setText(Utility.getResourcesString(this,R.string.str_basic_info));
        v_basic_info.setBackgroundColor(StyleUtils.getThemeColor(this));
        // Each watcher is built with the same field it watches, so one watcher instance serves
        // exactly one EditText.
        edt_select_location.addTextChangedListener(new RegistrationTextWatcher(this,edt_select_location));
        edt_first_name.addTextChangedListener(new RegistrationTextWatcher(this,edt_first_name));
        edt_last_name.addTextChangedListener(new RegistrationTextWatcher(this,edt_last_name));
        edt_user_name.addTextChangedListener(new RegistrationTextWatcher(this,edt_user_name));
        edt_email.addTextChangedListener(new RegistrationTextWatcher(this,edt_email));
        edt_password.addTextChangedListener(new RegistrationTextWatcher(this,edt_password));
        edt_address_one.addTextChangedListener(new RegistrationTextWatcher(this,edt_address_one));
        edt_address_two.addTextChangedListener(new RegistrationTextWatcher(this,edt_address_two));
        edt_state.addTextChangedListener(new RegistrationTextWatcher(this,edt_state));
        edt_city.addTextChangedListener(new RegistrationTextWatcher(this,edt_city));
        edt_zipcode.addTextChangedListener(new RegistrationTextWatcher(this,edt_zipcode));
        edt_country.addTextChangedListener(new RegistrationTextWatcher(this,edt_country));
        edt_phone_number.addTextChangedListener(new RegistrationTextWatcher(this,edt_phone_number));

        // The same light font is fetched again for the six numbered labels and their message
        // texts.
        Typeface typeface = Utility.getOswaldLight(this);
        tv_one.setTypeface(typeface);
        tv_second.setTypeface(typeface);
        tv_third.setTypeface(typeface);
        tv_fourth.setTypeface(typeface);
        tv_fifth.setTypeface(typeface);
        tv_sixth.setTypeface(typeface);

        tv_one_message.setTypeface(typeface);
        tv_second_message.setTypeface(typeface);
        tv_third_message.setTypeface(typeface);
        tv_fourth_message.setTypeface(typeface);
        tv_fifth_message.setTypeface(typeface);
        tv_sixth_message.setTypeface(typeface);

        // On focus the extra password layout is shown only when
        // SchedulingSystemHelper.isAbcFinancial is true. Any loss of focus hides it without
        // checking that condition.
        edt_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                {
                    if(SchedulingSystemHelper.isAbcFinancial(BasicInfoActivity.this))
                    {
                        layout_password.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    layout_password.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the URI lives in a static field, a picture picked earlier is reloaded on every
        // resume. It is scaled to 400 by 400, cropped to a circle, and the placeholder shows while
        // it loads.
        if(Constants.PROFILE_PIC_URI!=null)
        {
            Picasso.with(this).load(Constants.PROFILE_PIC_URI).resize(400, 400).
                    transform(new CircleTransform()).
                    placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
        }
    }

    /**
     * method to set UI
     */
    private void setUI()
    {
        // State and country always open spinners through onClick; the location field gets its
        // listener only from setLocationForField, and only when there is more than one location.
        edt_state.setOnClickListener(this);
        edt_country.setOnClickListener(this);
        // Applies the shared button styling and themed backgrounds to the Next button, the edit
        // icon and the profile image.
        StyleUtilsKt.applyStyling(btn_next);
        tv_profile_pic_edit.setTypeface(Utility.getThemeIcons(this));
        tv_profile_pic_edit.setBackground(Utility.getCircleThemeColor(this));
        StyleUtils.applyThemeColorToBackground(this,iv_profile_pic);
    }

    /**
     * method to navigate to additional info activity
     */
    private void navigateToAdditionalInfoActivity()
    {
        // getFilledValues collects the current field contents into the transfer model, using the
        // configuration to decide how each field is read.
        BasicInfoDataTransferModel dataTransferModel = new RegistrationValidation().getFilledValues(this,mConfigurationsModel,edt_select_location,
                edt_first_name,edt_last_name,edt_email,edt_password,edt_address_one,edt_address_two,edt_state,edt_city,edt_zipcode,edt_country,
                edt_phone_number,edt_user_name);


        Intent additionalIntent = new Intent(BasicInfoActivity.this, AdditionalInfoActivity.class);
        // The next screen receives both the entered values and the same configuration, under the
        // keys "basic_info" and "configuration".
        additionalIntent.putExtra("basic_info",dataTransferModel);
        additionalIntent.putExtra("configuration",mConfigurationsModel);
        startActivity(additionalIntent);

    }

    /**
     * get intent data
     */
    private void getIntentData()
    {
        Intent getIntent = getIntent();
        // The cast relies on the sender having put a Serializable ConfigurationsModel under this
        // key.
        mConfigurationsModel = (ConfigurationsModel) getIntent.getSerializableExtra("configuration");

        // These extras are read with exactly these key spellings, so the sending screen must use
        // the same strings.
        String state = getIntent.getStringExtra("str_selected_state_name");
        String location = getIntent.getStringExtra("str_selected_loaction_name");
        // A state or location is written only when the extra is non-empty. When a location
        // arrives, setLocationForField is skipped, so the location field gets no click listener
        // and list_locations stays empty.
        if(!Utility.isValueNullOrEmpty(state))
            edt_state.setText(state);
        if(!Utility.isValueNullOrEmpty(location))
            edt_select_location.setText(location);
        else
            setLocationForField();

        // Without a configuration, validateForDisplay is skipped and the fields stay as the layout
        // defines them.
        if(mConfigurationsModel!=null)
            new RegistrationValidation().validateForDisplay(this,mConfigurationsModel,edt_select_location,
                edt_first_name,edt_last_name,edt_email,edt_password,edt_address_one,edt_address_two,edt_state,edt_city,
                edt_zipcode,edt_country,edt_phone_number,edt_user_name);

    }

    /**
     * method to fill the location field from the configured locations
     */
    private void setLocationForField()
    {

        // Needs a configuration with at least one location model. Example: one resolved name fills
        // the field and clears its compound drawables; three names leave the field empty but
        // clickable; an empty result list also just clears the drawables.
        if(mConfigurationsModel!=null && mConfigurationsModel.getLocationsModels()!=null && mConfigurationsModel.getLocationsModels().size()>0)
        {
            list_locations = new RegistrationValidation().getLocationsList(mConfigurationsModel.getLocationsModels());
            if (list_locations.size() == 1)
            {
                edt_select_location.setText(list_locations.get(0));
                edt_select_location.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            else if (list_locations.size() > 1)
            {
                edt_select_location.setOnClickListener(this);
            }
            else
            {
                edt_select_location.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by view id to the three fields registered with this listener.
        switch (v.getId()) {
            case R.id.edt_country:
                // The id is resolved from the text present before the spinner opens, so it
                // reflects the previous country, not the one about to be picked; the state branch
                // resolves it again anyway.
                String country = edt_country.getText().toString().trim();
                if (!Utility.isValueNullOrEmpty(country))
                {
                    str_countryId =  new RegistrationValidation().getCountryID(this,country);
                }
                Utility.showSpinnerDialog(BasicInfoActivity.this, " Choose Country", countryList, edt_country);
                break;
            case R.id.edt_state:
                String country_name = edt_country.getText().toString().trim();
                if (!Utility.isValueNullOrEmpty(country_name))
                {
                    str_countryId =  new RegistrationValidation().getCountryID(this,country_name);
                }
                // Example: with "Canada" in the country field, its id is looked up and the state
                // names for that id are sorted in place, then shown. An empty list instead shows
                // an OK dialog naming the country text.
                ArrayList<String> stateList = new RegistrationValidation().getStateNames(this,str_countryId);
                if ( stateList.size() > 0)
                {
                    Collections.sort(stateList);
                    Utility.showSpinnerDialog(BasicInfoActivity.this, "Choose State", stateList, edt_state);
                }
                else
                {
                    Utility.showCustomOKOnlyDialog(this, getResources().getString(R.string
                            .str_no_states_available_for_counrty,edt_country.getText().toString()));

                }

                break;

            case R.id.edt_select_location:
                // Opens the location spinner only when the configuration supplied at least one
                // location.
                if(list_locations!=null && list_locations.size()>0)
                    Utility.showSpinnerDialog(BasicInfoActivity.this, "Home Location", list_locations, edt_select_location);
                break;

        }
    }

    /**
     * method to toggle password visibility
     */
    @OnClick({R.id.tv_password_icon})
    void visiblePassword()
    {
        // A null transformation shows the password as plain text, while
        // PasswordTransformationMethod masks it again. The icon text is swapped to match the new
        // state, and any focus error on the field is cleared in both directions.
        if (!bool_visible_password)
        {
            bool_visible_password = true;
            edt_password.setTransformationMethod(null);
            tv_password_icon.setText(Utility.getResourcesString(this, R.string.icon_eye));
            Utility.removeFocusError(edt_password, this);
        }
        else
        {
            bool_visible_password = false;
            edt_password.setTransformationMethod(new PasswordTransformationMethod());
            tv_password_icon.setText(Utility.getResourcesString(this, R.string.icon_eye_visible));
            Utility.removeFocusError(edt_password, this);
        }
    }

    /**
     * method to navigate to back screen
     */
    @OnClick(R.id.iv_tool_back)
    void navigateToBack()
    {
        // Behaves the same as the system back button.
        onBackPressed();
    }

    /**
     * method to show the camera / gallery choice dialog
     */
    @OnClick(R.id.tv_profile_pic_edit)
    void navigateToCamera()
    {
        showChooseFromDialog();
    }

    /**
     * method validate and navigate to next screen(AdditionalInfoActivity)
     */
    @OnClick(R.id.btn_next)
    void validateAndNavigateToNextScreen()
    {
        // The event is logged on every tap, before validation, so failed attempts are counted as
        // well.
        AnalyticsManager.trackAmplitude("basic info next button tapped");
        // Navigation and the credential save happen only when validateForNextScreen returns true;
        // btn_next is passed in along with the fields.
        if (new RegistrationValidation().validateForNextScreen(this,mConfigurationsModel,edt_select_location,
                edt_first_name,edt_last_name,edt_email,edt_password,edt_address_one,edt_address_two,edt_state,
                edt_city,edt_zipcode,edt_country,edt_phone_number,btn_next,edt_user_name))
        {
            navigateToAdditionalInfoActivity();
            saveUserCredentials();
        }
    }

    private void saveUserCredentials()
    {
        // Stores a trimmed login name under "USER_NAME": the typed user name when the scheduling
        // system allows usernames, otherwise the email text.
        if(SchedulingSystemHelper.isUsernameAllowedForRegistration(this))
        {
            String userName = edt_user_name.getText().toString().trim();
            PrefsHelper.setSharedPrefData(this, "USER_NAME", userName);

        }
        else
        {
            String userName = edt_email.getText().toString().trim();
            PrefsHelper.setSharedPrefData(BasicInfoActivity.this, "USER_NAME", userName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only results that carry an intent with request code 1, the code used by both the
        // camera and the gallery buttons. resultCode is not checked, and super is always called
        // afterwards.
        if(data!=null)
        {
            if(requestCode==1)
            {
                // The picked URI is kept statically so that onResume can redraw it later.
                Constants.PROFILE_PIC_URI = data.getData();
                Picasso.with(this).load(Constants.PROFILE_PIC_URI).resize(400, 400).
                        transform(new CircleTransform()).
                        placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Dialog for getting image from camera or gallery
     */
    private void showChooseFromDialog() {

        // A bottom-anchored, full-width dialog with a transparent window background. It can be
        // closed with back but not by touching outside it.
        final Dialog dialogHome = new Dialog(BasicInfoActivity.this);
        dialogHome.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogHome.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogHome.setContentView(R.layout.dialog_more);
        dialogHome.getWindow().setGravity(Gravity.BOTTOM);
        dialogHome.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogHome.setCancelable(true);
        dialogHome.setCanceledOnTouchOutside(false);
        dialogHome.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnCamera = (Button) dialogHome.findViewById(R.id.btn_camera);
        btnCamera.setTypeface(Utility.getOswaldRegular(BasicInfoActivity.this), Typeface.BOLD);
        btnCamera.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera and gallery both open CameraActivity with request code 1 and differ only
                // in the INTENT_CAMERA_WHERE_FROM_KEY value; onActivityResult reads the chosen
                // image from the result.
                Intent iCameraActivity = new Intent(BasicInfoActivity.this, CameraActivity.class);
                iCameraActivity.putExtra("INTENT_CAMERA_WHERE_FROM_KEY","INTENT_PROFILE_PIC_CAMERA_KEY");
                startActivityForResult(iCameraActivity, 1);
                // The dialog is dismissed after the launch so it is gone when the user comes back
                // from CameraActivity.
                dialogHome.dismiss();
            }
        });
        Button btnGallery = (Button) dialogHome.findViewById(R.id.btn_gallery);
        btnGallery.setTypeface(Utility.getOswaldRegular(BasicInfoActivity.this), Typeface.BOLD);
        btnGallery.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iCameraActivity = new Intent(BasicInfoActivity.this, CameraActivity.class);
                iCameraActivity.putExtra("INTENT_CAMERA_WHERE_FROM_KEY","INTENT_PROFILE_PIC_GALLERY_KEY");
                startActivityForResult(iCameraActivity, 1);
                dialogHome.dismiss();
            }
        });
        Button btnCancel = (Button) dialogHome.findViewById(R.id.btn_cancel);
        btnCancel.setTypeface(Utility.getOswaldRegular(BasicInfoActivity.this), Typeface.BOLD);
        btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, unlike dismiss, also fires any cancel listener; none is set here.
                dialogHome.cancel();
            }
        });
        dialogHome.show();
    }






}
