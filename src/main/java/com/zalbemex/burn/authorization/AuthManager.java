/*
 * Singleton for the member's token state. init, which BaseApplication.onCreate calls, must run
 * before getInstance, or getInstance returns null. The token is kept as Gson JSON under one
 * preference key, beside a boolean flag under another. Every write uses commit, so it is on disk
 * before the call returns. logoutUser clears both values, and isTokenExpired works only from the
 * token's own fields.
 */
package com.zalbemex.burn.authorization;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalbemex.burn.models.AccessToken;
import com.zalbemex.burn.utils.Constants;

/**
 * Keeps the member's access token and whether the server manages tokens. Both live in the app's
 * preferences, so they survive a restart and go with PrefsHelper.clearData.
 */
public class AuthManager {

    private static final String KEY_USER_TOKEN = "USER_TOKEN";
    private static final String KEY_TOKEN_MANAGED = "TOKEN_MANAGED";

    private static AuthManager instance;

    private final Context context;
    private final Gson gson = new Gson();

    private AuthManager(Context context) {
        // Keeping the application context means an activity passed to init is not held for the
        // app's lifetime.
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        instance = new AuthManager(context);
    }

    public static synchronized AuthManager getInstance() {
        return instance;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(Constants.APP_PREF, Context.MODE_PRIVATE);
    }

    public synchronized AccessToken getUserToken() {
        String json = getPrefs().getString(KEY_USER_TOKEN, null);
        // Null means no token is stored.
        return json == null ? null : gson.fromJson(json, AccessToken.class);
    }

    public synchronized void setUserToken(AccessToken token) {
        if (token == null) {
            // A null token removes the key rather than storing JSON for null.
            getPrefs().edit().remove(KEY_USER_TOKEN).commit();
        } else {
            getPrefs().edit().putString(KEY_USER_TOKEN, gson.toJson(token)).commit();
        }
    }

    public synchronized boolean isTokenManaged() {
        return getPrefs().getBoolean(KEY_TOKEN_MANAGED, false);
    }

    public synchronized void setTokenManaged(boolean tokenManaged) {
        getPrefs().edit().putBoolean(KEY_TOKEN_MANAGED, tokenManaged).commit();
    }

    public boolean isTokenExpired(AccessToken token) {
        // The issue time is compared in milliseconds and the lifetime is multiplied by 1000, as if
        // in seconds. For example, issuedAt 1,000,000 and expiresIn 3600 expire at 4,600,000 ms.
        // The L keeps the product in long arithmetic, and the token must be non-null.
        return System.currentTimeMillis() >= token.getIssuedAt() + token.getExpiresIn() * 1000L;
    }

    public synchronized void logoutUser() {
        setUserToken(null);
        setTokenManaged(false);
    }
}
