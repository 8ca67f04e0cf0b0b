/*
 * Opens the studio's web schedule page for one booked appointment, built from the bundle's ids,
 * and titles it with the class name. Both overrides fill in what the WebViewFragment base class
 * asks for.
 */
package com.zalbemex.burn.fragments;

import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.validations.UrlValidation;

/**
 * The studio's web schedule for one booked class, where the member changes the booking (spot or
 * bike). Bundle: "APPOINTMENTID" (int), "LOCATION_ID" (int), Constants.FROM, Constants.SCHEDULE_DATE_MODEL.
 */
public class ScheduleWebViewFragment extends WebViewFragment {

    public static final String TAG = "ScheduleWebViewFragment";

    @Override
    protected String getUrl() {
        // With no arguments the URL is empty.
        if (getArguments() == null) {
            return "";
        }
        // Bundle.getInt returns 0 for a missing key, so a missing id is sent as 0.
        String url = APIUrls.WEB_URI.buildUpon()
                .appendPath("webportal")
                .appendPath("schedulemobile")
                .appendPath(PrefsHelper.getSharedPrefStringData(getActivity(), ""))
                .appendQueryParameter("appointmentID", String.valueOf(getArguments().getInt("APPOINTMENTID")))
                .appendQueryParameter("locationid", String.valueOf(getArguments().getInt("LOCATION_ID")))
                .toString();
        return UrlValidation.getFinalUrl(url, getActivity());
    }

    @Override
    protected String getArgument(String key) {
        ScheduleDateModel scheduleDateModel = getArguments() == null ? null
                : (ScheduleDateModel) getArguments().getSerializable(Constants.SCHEDULE_DATE_MODEL);
        // Only the title is overridden, and only when the class model is present; every other key
        // comes from the base class.
        if (Constants.WEB_VIEW_TITLE.equals(key) && scheduleDateModel != null) {
            return scheduleDateModel.getNAME();
        }
        return super.getArgument(key);
    }
}
