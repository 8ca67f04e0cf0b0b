/*
 * Fetches the app's configuration from the server, saves its theme colour, zone colours and RPM
 * and heart-rate zone bounds in shared preferences, and then moves the calling activity to the
 * next screen. getConfiguration records the activity (and optionally an image view) and starts an
 * asynchronous GET, and the task hands the parsed model back to onComplete. The same callback also
 * receives the profile request started by signInForFitemetrixBasedOnProfileId, so onComplete
 * branches on the model's runtime type. The fields are shared between the request and the
 * callback, so a getConfiguration call must come before any response is handled.
 */
package com.zalbemex.burn.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.SelectRegionActivity;
import com.zalbemex.burn.activities.SelectStateLocationActivity;
import com.zalbemex.burn.activities.SplashActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.models.AuthenticationErrorModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.LoginResponseParser;
import com.zalbemex.burn.validations.HexColorValidator;

public class ConfigurationsServiceCallValidation implements IAsyncCaller {
    /**
     * Activity that receives every preference write and starts the next screen. Each
     * getConfiguration overload sets it, and every callback path reads it.
     */
    private Activity mContext;
    /**
     * Last configuration received. Only the ConfigurationsModel branch of onComplete sets it, and
     * the AuthenticationErrorModel branch reuses it, so that branch expects an earlier
     * configuration response on this same instance.
     */
    private ConfigurationsModel config_model;
    /**
     * Only the three-argument overload sets this. The two-argument overload leaves whatever value
     * an earlier call on this instance stored, which is null on a fresh instance.
     */
    private ImageView imageView;

    /**
     * The URL is HOME_URL followed by the app id and "/configuration"; for app id "42" that is
     * HOME_URL + "42/configuration". ConfigurationsParser turns the response into a model, which
     * is delivered to onComplete on this object.
     */
    public void getConfiguration(String appid, Activity context, ImageView imageView) {
        this.mContext = context;
        this.imageView = imageView;
        String url = APIUrls.HOME_URL + appid + "/configuration";
        ConfigurationsParser parser = new ConfigurationsParser();
        Utility.execute(new ServerJSONAsyncTask(context, Utility.getResourcesString(context, R.string.please_wait), true, url, null,
                APIConstants.REQUEST_TYPE.GET, this, parser, false));
    }
    /**
     * Makes the same request as the overload above but leaves imageView untouched, so no
     * home-screen image is loaded unless an earlier call on this instance stored a view.
     */
    public void getConfiguration(String appid, Activity context) {
        this.mContext = context;
        String url = APIUrls.HOME_URL + appid + "/configuration";
        ConfigurationsParser parser = new ConfigurationsParser();
        Utility.execute(new ServerJSONAsyncTask(context, Utility.getResourcesString(context, R.string.please_wait), true, url, null,
                APIConstants.REQUEST_TYPE.GET, this, parser, false));
    }

    @Override
    public void onComplete(Model result) {
        if (result != null) {
            if (result instanceof ConfigurationsModel) {
                config_model = (ConfigurationsModel) result;
                // Saves the app id from the response before the theme colour and before any
                // navigation, so every later screen sees it whichever activity made the call.
                PrefsHelper.setSharedPrefData(mContext, "appid", config_model.getAppid());
                storingValuesToSharedPreference(config_model);
                // The next step depends on the caller. SelectRegionActivity loads the home image
                // and goes on to location or login, SplashActivity runs the sign-in check, and any
                // other activity only gets the preference writes.
                if (mContext instanceof SelectRegionActivity) {
                    if (config_model.getHOMESCREENIMAGE() != null) {
                        // The image is loaded only when both the response URL and a stored view
                        // are non-null; navigation continues either way.
                        if(imageView != null) {
                            UImageLoader.setProfilePicture(imageView, config_model.getHOMESCREENIMAGE(), null, R.drawable.home_splash);
                        }
                    }
                    navigateToSelectLocation();
                } else if (mContext instanceof SplashActivity) {
                    navigateBasedOnUserLoginStatus(config_model);
                }
            } else if (result.getClass().equals(RegistrationModel.class)) {
                final RegistrationModel mLoginModel = (RegistrationModel) result;
                if(mLoginModel.isSuccess()){
                    // User-specific heart-rate bounds overwrite the HRT keys written from
                    // configuration, but only when zone 0's end is positive. An end of 0 keeps the
                    // configuration values.
                    if(!Utility.isValueNullOrEmpty(mLoginModel.getHrzone0end()+"") && mLoginModel.getHrzone0end() > 0){
                        PrefsHelper.setSharedPrefData(mContext,"HRT0START",mLoginModel.getHrzone0start());
                        PrefsHelper.setSharedPrefData(mContext,"HRT1START",mLoginModel.getHrzone1start());
                        PrefsHelper.setSharedPrefData(mContext,"HRT2START",mLoginModel.getHrzone2start());
                        PrefsHelper.setSharedPrefData(mContext,"HRT3START",mLoginModel.getHrzone3start());
                        PrefsHelper.setSharedPrefData(mContext,"HRT4START",mLoginModel.getHrzone4start());
                        PrefsHelper.setSharedPrefData(mContext,"HRT0END",mLoginModel.getHrzone0end());
                        PrefsHelper.setSharedPrefData(mContext,"HRT1END",mLoginModel.getHrzone1end());
                        PrefsHelper.setSharedPrefData(mContext,"HRT2END",mLoginModel.getHrzone2end());
                        PrefsHelper.setSharedPrefData(mContext,"HRT3END",mLoginModel.getHrzone3end());
                        PrefsHelper.setSharedPrefData(mContext,"HRT4END",mLoginModel.getHrzone4end());
                    }
                    // Waits 1500 ms, then sets the user's age, opens the dashboard and finishes
                    // the current activity. new Handler() binds to the looper of the thread
                    // running onComplete.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Utility.setUserAge(mLoginModel,mContext);
                            Intent dashBoard = new Intent(mContext, DashboardActivity.class);
                            mContext.startActivity(dashBoard);
                            mContext.finish();
                        }
                    },1500);
                }
                else {
                    // A failed registration response clears every stored preference and restarts
                    // at the splash screen. The current activity is not finished here.
                    PrefsHelper.clearData(mContext);
                    Intent i = new Intent(mContext,SplashActivity.class);
                    mContext.startActivity(i);
                }
            } else if (result.getClass().equals(LoginModel.class)) {
                // Unlike the registration branch, a login response has no success check, so it
                // always continues to the dashboard after the same optional zone writes and delay.
                final LoginModel mLoginModel = (LoginModel) result;
                if(!Utility.isValueNullOrEmpty(mLoginModel.getHrzone0end()+"") && mLoginModel.getHrzone0end() > 0){
                    PrefsHelper.setSharedPrefData(mContext,"HRT0START",mLoginModel.getHrzone0start());
                    PrefsHelper.setSharedPrefData(mContext,"HRT1START",mLoginModel.getHrzone1start());
                    PrefsHelper.setSharedPrefData(mContext,"HRT2START",mLoginModel.getHrzone2start());
                    PrefsHelper.setSharedPrefData(mContext,"HRT3START",mLoginModel.getHrzone3start());
                    PrefsHelper.setSharedPrefData(mContext,"HRT4START",mLoginModel.getHrzone4start());
                    PrefsHelper.setSharedPrefData(mContext,"HRT0END",mLoginModel.getHrzone0end());
                    PrefsHelper.setSharedPrefData(mContext,"HRT1END",mLoginModel.getHrzone1end());
                    PrefsHelper.setSharedPrefData(mContext,"HRT2END",mLoginModel.getHrzone2end());
                    PrefsHelper.setSharedPrefData(mContext,"HRT3END",mLoginModel.getHrzone3end());
                    PrefsHelper.setSharedPrefData(mContext,"HRT4END",mLoginModel.getHrzone4end());
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utility.setUserAge(mLoginModel,mContext);
                        Intent dashBoard = new Intent(mContext, DashboardActivity.class);
                        mContext.startActivity(dashBoard);
                        mContext.finish();
                    }
                },1500);
            } else if (result instanceof AuthenticationErrorModel) {
                // Reruns the sign-in routing with the stored configuration rather than a new one.
                navigateBasedOnUserLoginStatus(config_model);
            }
        }
    }

    /**
     * Zone colours fall back to the theme colour, and the RPM and heart-rate bounds are copied
     * into preferences before the next screen opens. Each zone start and end string must be a
     * decimal integer; otherwise Integer.parseInt throws and no screen is started.
     */
    private void navigateToSelectLocation(){
        String zone0Color = validateZoneColor(config_model.getZone0color(), config_model.getThemecolor());
        String zone1Color = validateZoneColor(config_model.getZone1color(), config_model.getThemecolor());
        String zone2Color = validateZoneColor(config_model.getZone2color(), config_model.getThemecolor());
        String zone3Color = validateZoneColor(config_model.getZone3color(), config_model.getThemecolor());
        String zone4Color = validateZoneColor(config_model.getZone4color(), config_model.getThemecolor());

        PrefsHelper.setSharedPrefData(mContext, "ZONE0COLOR", zone0Color);
        PrefsHelper.setSharedPrefData(mContext, "ZONE1COLOR", zone1Color);
        PrefsHelper.setSharedPrefData(mContext, "ZONE2COLOR", zone2Color);
        PrefsHelper.setSharedPrefData(mContext, "ZONE3COLOR", zone3Color);
        PrefsHelper.setSharedPrefData(mContext, "ZONE4COLOR", zone4Color);

        // The RPM keys are stored under the names written here, including "ROSTART" and "ROEND"
        // for zone 0, and readers must use the same spellings.
        PrefsHelper.setSharedPrefData(mContext, "ROSTART", config_model.getRPMZONE0START());
        PrefsHelper.setSharedPrefData(mContext, "R1START", config_model.getRPMZONE1START());
        PrefsHelper.setSharedPrefData(mContext, "R2START", config_model.getRPMZONE2START());
        PrefsHelper.setSharedPrefData(mContext, "R3START", config_model.getRPMZONE3START());
        PrefsHelper.setSharedPrefData(mContext, "R4START", config_model.getRPMZONE4START());
        PrefsHelper.setSharedPrefData(mContext, "ROEND", config_model.getRPMZONE0END());
        PrefsHelper.setSharedPrefData(mContext, "R1END", config_model.getRPMZONE1END());
        PrefsHelper.setSharedPrefData(mContext, "R2END", config_model.getRPMZONE2END());
        PrefsHelper.setSharedPrefData(mContext, "R3END", config_model.getRPMZONE3END());
        PrefsHelper.setSharedPrefData(mContext, "R4END", config_model.getRPMZONE4END());

        PrefsHelper.setSharedPrefData(mContext, "HRT0START", Integer.parseInt(config_model.getZone0start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT1START", Integer.parseInt(config_model.getZone1start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT2START", Integer.parseInt(config_model.getZone2start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT3START", Integer.parseInt(config_model.getZone3start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT4START", Integer.parseInt(config_model.getZone4start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT0END", Integer.parseInt(config_model.getZone0end()));
        PrefsHelper.setSharedPrefData(mContext, "HRT1END", Integer.parseInt(config_model.getZone1end()));
        PrefsHelper.setSharedPrefData(mContext, "HRT2END", Integer.parseInt(config_model.getZone2end()));
        PrefsHelper.setSharedPrefData(mContext, "HRT3END", Integer.parseInt(config_model.getZone3end()));
        PrefsHelper.setSharedPrefData(mContext, "HRT4END", Integer.parseInt(config_model.getZone4end()));
        Intent nextIntent;
        // The stored flag chooses the screen. When it is true, the location screen receives the
        // whole configuration as an extra; otherwise the login screen opens without it.
        if (PrefsHelper.getSharedPrefBooleanData(mContext, "IS_SHOW_MEMBERS_LOCATION_SPECIFIC")) {
            nextIntent = new Intent(mContext, SelectStateLocationActivity.class);
            nextIntent.putExtra("config_model",config_model);

        } else {
            nextIntent = new Intent(mContext, LoginActivity.class);
        }
        // The current activity is not finished, so it stays on the back stack.
        mContext.startActivity(nextIntent);
    }

    /**
     * Writes the same preferences as navigateToSelectLocation, using the given model instead of
     * the field. It then either resumes the signed-in session or opens the location or login
     * screen.
     */
    private void navigateBasedOnUserLoginStatus(ConfigurationsModel result) {
        String zone0Color = validateZoneColor(result.getZone0color(), result.getThemecolor());
        String zone1Color = validateZoneColor(result.getZone1color(), result.getThemecolor());
        String zone2Color = validateZoneColor(result.getZone2color(), result.getThemecolor());
        String zone3Color = validateZoneColor(result.getZone3color(), result.getThemecolor());
        String zone4Color = validateZoneColor(result.getZone4color(), result.getThemecolor());

        PrefsHelper.setSharedPrefData(mContext, "ZONE0COLOR", zone0Color);
        PrefsHelper.setSharedPrefData(mContext, "ZONE1COLOR", zone1Color);
        PrefsHelper.setSharedPrefData(mContext, "ZONE2COLOR", zone2Color);
        PrefsHelper.setSharedPrefData(mContext, "ZONE3COLOR", zone3Color);
        PrefsHelper.setSharedPrefData(mContext, "ZONE4COLOR", zone4Color);


        PrefsHelper.setSharedPrefData(mContext, "ROSTART", result.getRPMZONE0START());
        PrefsHelper.setSharedPrefData(mContext, "R1START", result.getRPMZONE1START());
        PrefsHelper.setSharedPrefData(mContext, "R2START", result.getRPMZONE2START());
        PrefsHelper.setSharedPrefData(mContext, "R3START", result.getRPMZONE3START());
        PrefsHelper.setSharedPrefData(mContext, "R4START", result.getRPMZONE4START());
        PrefsHelper.setSharedPrefData(mContext, "ROEND", result.getRPMZONE0END());
        PrefsHelper.setSharedPrefData(mContext, "R1END", result.getRPMZONE1END());
        PrefsHelper.setSharedPrefData(mContext, "R2END", result.getRPMZONE2END());
        PrefsHelper.setSharedPrefData(mContext, "R3END", result.getRPMZONE3END());
        PrefsHelper.setSharedPrefData(mContext, "R4END", result.getRPMZONE4END());

        // These heart-rate bounds can later be replaced by the user-specific values written in the
        // registration or login branches of onComplete.
        PrefsHelper.setSharedPrefData(mContext, "HRT0START", Integer.parseInt(result.getZone0start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT1START", Integer.parseInt(result.getZone1start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT2START", Integer.parseInt(result.getZone2start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT3START", Integer.parseInt(result.getZone3start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT4START", Integer.parseInt(result.getZone4start()));
        PrefsHelper.setSharedPrefData(mContext, "HRT0END", Integer.parseInt(result.getZone0end()));
        PrefsHelper.setSharedPrefData(mContext, "HRT1END", Integer.parseInt(result.getZone1end()));
        PrefsHelper.setSharedPrefData(mContext, "HRT2END", Integer.parseInt(result.getZone2end()));
        PrefsHelper.setSharedPrefData(mContext, "HRT3END", Integer.parseInt(result.getZone3end()));
        PrefsHelper.setSharedPrefData(mContext, "HRT4END", Integer.parseInt(result.getZone4end()));
        // Skipping the login screen needs both a non-empty "iSAppSignInOrSignup" preference and a
        // non-null user token. If either is missing, the user goes through the location or login
        // screen.
        if (!Utility.isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(mContext, "iSAppSignInOrSignup")) && AuthManager.getInstance().getUserToken() != null) {
            signInForFitemetrixBasedOnProfileId();
        } else {
            Intent nextIntent;
            if (PrefsHelper.getSharedPrefBooleanData(mContext, "IS_SHOW_MEMBERS_LOCATION_SPECIFIC")) {
                nextIntent = new Intent(mContext, SelectStateLocationActivity.class);
                nextIntent.putExtra("config_model",result);
            } else {
                nextIntent = new Intent(mContext, LoginActivity.class);
            }
            mContext.startActivity(nextIntent);
        }
    }

    /**
     * Builds HOME_URI/<APP_ID>/profile/<profile id>?locationid=<location id>, where the location
     * id comes from LocationUtils. LoginResponseParser parses the reply and, tagged "login", it
     * comes back to onComplete on this object.
     */
    private void signInForFitemetrixBasedOnProfileId() {
        Uri.Builder memberUriBuilder = APIUrls.HOME_URI.buildUpon()
                .appendPath(Constants.APP_ID)
                .appendPath("profile")
                .appendPath(PrefsHelper.getProfileId(mContext))
                .appendQueryParameter("locationid", LocationUtils.getPrimaryOrMultiLocationId(mContext));
        Utility.execute(new ServerJSONAsyncTask(mContext, Utility.getResourcesString(mContext, R.string.please_wait), true,
                memberUriBuilder.toString(), null,
                APIConstants.REQUEST_TYPE.GET, this, new LoginResponseParser(), "login"));

    }

    /**
     * If the zone colour fails HexColorValidator, the theme colour is returned instead. For
     * example, when validate("xyz") is false and the theme is "#123456", the zone is stored as
     * "#123456". The theme colour itself is not checked.
     */
    private String validateZoneColor(String zoneColor, String themeColor) {
        HexColorValidator hexColorValidator = new HexColorValidator();
        return !hexColorValidator.validate(zoneColor) ? themeColor : zoneColor;
    }

    private void storingValuesToSharedPreference(ConfigurationsModel result) {
        // Runs for every configuration response before the caller check, so THEME_COLOR is saved
        // whichever activity made the request.
        PrefsHelper.setSharedPrefData(mContext, "THEME_COLOR", result.getThemecolor());
    }
}
