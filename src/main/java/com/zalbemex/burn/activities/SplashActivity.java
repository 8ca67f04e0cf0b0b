package com.zalbemex.burn.activities;

import android.os.Bundle;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationsServiceCallValidation;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

/**
 * The app's start: loads the studio's configuration, then ConfigurationsServiceCallValidation
 * routes to the dashboard, the location picker or the login screen.
 */
public class SplashActivity extends BaseActivity {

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
        new ConfigurationsServiceCallValidation().getConfiguration(Constants.APP_ID, this);
    }
}
