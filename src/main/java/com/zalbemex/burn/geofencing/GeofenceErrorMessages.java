/*
 * Turns geofencing failures into log text. The Exception overload unwraps an ApiException to its
 * status code and defers to the int overload. That overload has fixed text for three status codes
 * and otherwise appends the library's own name for the code.
 */
package com.zalbemex.burn.geofencing;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.GeofenceStatusCodes;

/**
 * Words for the errors the geofencing service reports.
 */
public class GeofenceErrorMessages {

    public static String getErrorString(Exception e) {
        if (e instanceof ApiException) {
            return getErrorString(((ApiException) e).getStatusCode());
        }
        // A null exception gets the generic text; any other non-ApiException is described by its
        // toString.
        return e == null ? "Unknown geofence error" : e.toString();
    }

    public static String getErrorString(int errorCode) {
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return "Geofence service is not available now";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return "Your app has registered too many geofences";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return "You have provided too many PendingIntents to the addGeofences() call";
            default:
                // Any code without its own case lands here, with the library's name for the code
                // appended after the fixed prefix.
                return "Unknown geofence error: " + GeofenceStatusCodes.getStatusCodeString(errorCode);
        }
    }
}
