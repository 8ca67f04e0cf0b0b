/*
 * At start-up, stores the default locale's string form in the static LOCALE and runs the
 * subclass's setupLogs. It then creates the AuthManager singleton and the shared image loader with
 * default settings. Logging is set up before the other two steps.
 */
package com.zalbemex.burn.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalbemex.burn.authorization.AuthManager;

import java.util.Locale;

public abstract class BaseApplication extends Application {

    public static String LOCALE;

    @Override
    public void onCreate() {
        super.onCreate();
        LOCALE = Locale.getDefault().toString();
        setupLogs();
        AuthManager.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    protected abstract void setupLogs();
}
