/*
 * Wraps one private SharedPreferences file with typed getters and setters; getters return a fixed
 * default for a missing key. The profile id and user age have their own accessors over fixed keys,
 * and clearData wipes them with every other key.
 */
package com.zalbemex.burn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's shared preferences (file Constants.APP_PREF). Parsers call it off the
 * main thread, so writes use apply().
 */
public class PrefsHelper {

    private static final String PROFILE_ID = "PROFILE_ID";
    private static final String USER_AGE = "USER_AGE";

    /**
     * Looked up from the context on each call; MODE_PRIVATE keeps the file to this app.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(Constants.APP_PREF, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    public static void setSharedPrefData(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void setSharedPrefData(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setSharedPrefData(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Missing keys give "" here, 0 from the int getter and false from the boolean one, so callers
     * can't tell an unset value from one saved as these defaults.
     */
    public static String getSharedPrefStringData(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static int getSharedPrefIntData(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static boolean getSharedPrefBooleanData(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static String getProfileId(Context context) {
        return getSharedPrefStringData(context, PROFILE_ID);
    }

    public static void setProfileId(Context context, String profileId) {
        setSharedPrefData(context, PROFILE_ID, profileId);
    }

    /**
     * 0 when no age has been stored, or after clearData.
     */
    public static int getUserAge(Context context) {
        return getSharedPrefIntData(context, USER_AGE);
    }

    public static void setUserAge(Context context, int age) {
        setSharedPrefData(context, USER_AGE, age);
    }

    public static void clearData(Context context) {
        getPrefs(context).edit().clear().apply();
    }
}
