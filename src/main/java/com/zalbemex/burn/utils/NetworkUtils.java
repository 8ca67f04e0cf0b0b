/*
 * Builds and caches a User-Agent string from the app id, version, Android release, app locale and
 * device name.
 */
package com.zalbemex.burn.utils;

import android.os.Build;

import com.zalbemex.burn.app.BaseApplication;

import java.util.Locale;

public class NetworkUtils
{

    private static final String USER_AGENT_TEMPLATE =
            "%s/%s (Linux; Android %s; %s; %s) ZalbeMex";
    private static String userAgent;


    public static String getUserAgent()
    {

        // The string is built on the first call and reused afterwards, so a later change to
        // BaseApplication.LOCALE does not show; the version part reads "3.21.4 Build 3210400".
        return userAgent == null
                ? userAgent =
                String.format(USER_AGENT_TEMPLATE,
                        "YOUR_APP_ID",
                        String.format(Locale.US, "%1$s Build %2$d", "3.21.4", 3210400),
                        Build.VERSION.RELEASE,
                        BaseApplication.LOCALE,
                        getDeviceName())
                : userAgent;
    }

    private static String getDeviceName()
    {
        String manufacturerString = Build.MANUFACTURER;
        String modelString = Build.MODEL;

        // The case-sensitive prefix test avoids repeating the maker: model "Acme X1" with maker
        // "Acme" gives "Acme X1", not "Acme Acme X1".
        if (modelString.startsWith(manufacturerString))
            return modelString;

        return String.format(Locale.US, "%1$s %2$s", manufacturerString, modelString);
    }
}
