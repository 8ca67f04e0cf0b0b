/*
 * Builds the app's server addresses from one fixed endpoint: the base URL with api/app appended
 * for API calls, plus a web address and path pieces that callers concatenate into request URLs.
 */
package com.zalbemex.burn.utils;

import android.net.Uri;

public class APIUrls {
    public static final String API_PROFILE_PATH = "profile";
    public static final String API_REFRESH_TOKEN_PATH = "requestrefreshtoken";
    public static final String WORKOUT = "/workout/";
    public static final String IS_FAVOURITE = "?isfavorite=";
    public static final String NEXT_WORKOUT = "nextworkout";
    /**
     * Must stay declared before HOME_URI, because static fields initialise in textual order and
     * the URIs below read this value.
     */
    private static Endpoint endpoint = Endpoint.PRODUCTION;
    // Base URL of the endpoint followed by /api/app
    public static Uri HOME_URI = endpoint.getBaseUrl().buildUpon().appendPath("api").appendPath("app").build();
    /**
     * The trailing slash lets callers append paths by plain string concatenation.
     */
    public static String HOME_URL = HOME_URI.toString() + "/";
    public static Uri WEB_URI = endpoint.getWebUri();

    public static String APP_ID = Constants.APP_ID + "/";

}
