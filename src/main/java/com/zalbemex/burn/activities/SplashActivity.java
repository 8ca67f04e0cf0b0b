package com.zalbemex.burn.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.GUIDLocationModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.GUIDLocationParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationsServiceCallValidation;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GeneralValidations;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

/**
 * The app's start: loads the studio's configuration, then ConfigurationsServiceCallValidation
 * routes to the dashboard, the location picker or the login screen. An enterprise build (setting
 * "burn.enterprise") whose region is not chosen yet first loads the regions and lets the member
 * pick one (SelectRegionActivity).
 */
public class SplashActivity extends BaseActivity implements IAsyncCaller {

    public static final String ENTERPRISE_SETTING = "burn.enterprise";

    private boolean mConfigurationRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // the app id chosen earlier outlives the process only in the preferences
        String appId = PrefsHelper.getSharedPrefStringData(this, "appid");
        if (!Utility.isValueNullOrEmpty(appId)) {
            Constants.APP_ID = appId;
            APIUrls.APP_ID = appId + "/";
        }
        if (Utility.isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(this, Constants.KEY_MULTILOCATION_ID))) {
            PrefsHelper.setSharedPrefData(this, Constants.KEY_MULTILOCATION_ID, "-1");
        }
        if (Boolean.getBoolean(ENTERPRISE_SETTING) && Utility.isValueNullOrEmpty(appId)) {
            Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                    APIUrls.HOME_URL + "enterprise/regions", null, APIConstants.REQUEST_TYPE.GET, this, new GUIDLocationParser(), false));
            return;
        }
        new ConfigurationsServiceCallValidation().getConfiguration(Constants.APP_ID, this);
    }

    @Override
    public void onComplete(Model model) {
        if (model instanceof GUIDLocationModel && model.isSuccess()) {
            Intent intent = new Intent(this, SelectRegionActivity.class);
            intent.putExtra("list_app_ids", new GeneralValidations().getAppIds((GUIDLocationModel) model));
            startActivity(intent);
        } else if (!mConfigurationRequested && (model == null || model instanceof GUIDLocationModel)) {
            // the regions could not be loaded: go on with the default studio's configuration
            mConfigurationRequested = true;
            new ConfigurationsServiceCallValidation().getConfiguration(Constants.APP_ID, this);
        }
    }
}
