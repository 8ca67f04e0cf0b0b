/*
 * Builds the address of the web portal's redirect page for an in-app page, and picks which
 * facility location id to use. getFinalUrl first fills the [LOCATIONID] and [EXTERNALID]
 * placeholders in the page path, then appends the path with profile, app, key and location as
 * query parameters. getEndLocationId works on its own, choosing a location from a list and
 * preferring the user's own unless it is hidden.
 */
package com.zalbemex.burn.validations;

import android.content.Context;

import com.zalbemex.burn.R;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import java.util.List;

import timber.log.Timber;

/**
 * Builds the web redirect URL and resolves the location id to use.
 */
public class UrlValidation {


    public static String LOCATION_ID_PLACE_HOLDER = "[LOCATIONID]";
    public static String EXTERNAL_ID = "[EXTERNALID]";

    /**
     * The key is the user's access token, or an empty string without one. When tokens are not
     * managed by AuthManager, the fixed webview key is sent instead. Uri.Builder encodes each
     * parameter, so the filled page path travels as one encoded value.
     */
    public static String getFinalUrl(String mSubUrl, Context mContext) {
        String finalUrlEncoded = replaceCustomTokensInURL(mSubUrl, mContext);

        String key;

        if (AuthManager.getInstance().getUserToken() != null) {
            key = AuthManager.getInstance().getUserToken().getAccessToken();
        } else {
            key = "";
        }
        if (!AuthManager.getInstance().isTokenManaged()) key = Constants.WEBVIEW_KEY;
        return APIUrls.WEB_URI.buildUpon()
                .appendPath("home")
                .appendPath("redirect")
                .appendQueryParameter("url", finalUrlEncoded)
                .appendQueryParameter("profileID", PrefsHelper.getProfileId(mContext))
                .appendQueryParameter("ID", Constants.APP_ID)
                .appendQueryParameter("key", key)
                .appendQueryParameter("locationID", LocationUtils.getPrimaryLocationId(mContext))
                .appendQueryParameter("app", "1")
                .toString();
    }

    /**
     * If no external id is available, an error dialog is shown and the [EXTERNALID] text stays in
     * the returned URL.
     */
    private static String replaceCustomTokensInURL(String mSubUrl, Context mContext) {
        String mUrlWithToken = mSubUrl;
        if (mUrlWithToken.contains(LOCATION_ID_PLACE_HOLDER))
            mUrlWithToken = mUrlWithToken.replace(LOCATION_ID_PLACE_HOLDER, LocationUtils.getPrimaryLocationId(mContext));
        if (mUrlWithToken.contains(EXTERNAL_ID)) {
            LoginModel alternateLoginModel = ConfigurationUtils.getAlternateLoginModel(mContext);
            if (alternateLoginModel == null || alternateLoginModel.getExternalid() == null) {
                Timber.e("Null External ID");
                Utility.showCustomOKOnlyDialog(mContext, R.string.null_ExternalId);
            } else {
                mUrlWithToken = mUrlWithToken.replace(EXTERNAL_ID, alternateLoginModel.getExternalid());
            }
        }
        return mUrlWithToken;
    }

    /**
     * Picks the list entry whose id matches the primary or multi location id. If none matches, or
     * the match is hidden in the portal, the first non-hidden entry is used. With no non-hidden
     * entry, or a null list, the primary or multi id itself is returned. For example, entries A
     * (hidden) and B, with A selected, give B.
     */
    public static String getEndLocationId(Context context, List<LocationsModel> endLocationsArrList) {
        String endId;
        String primaryOrMultiLocationId = LocationUtils.getPrimaryOrMultiLocationId(context);
        if (endLocationsArrList != null) {
            LocationsModel resultLocation = null;
            Timber.d("Searching for selected Location");
            for (LocationsModel locationsModel : endLocationsArrList) {
                if (locationsModel.getFacilitylocationid().equals(primaryOrMultiLocationId)) {
                    Timber.d("Location Found: %1$s", locationsModel.getName());
                    resultLocation = locationsModel;
                    break;
                }
            }
            if (resultLocation == null || resultLocation.isHideInPortal()) {
                Timber.d("Selected location was hidden in portal. Searching for first non-hidden location");
                for (LocationsModel locationsModel : endLocationsArrList) {
                    if (!locationsModel.isHideInPortal()) {
                        Timber.d("Location Found: %1$s", locationsModel.getName());
                        resultLocation = locationsModel;
                        break;
                    }
                }
            }
            endId = resultLocation != null ? resultLocation.getFacilitylocationid() : primaryOrMultiLocationId;
        } else {
            endId = primaryOrMultiLocationId;
        }
        return endId;
    }
}
