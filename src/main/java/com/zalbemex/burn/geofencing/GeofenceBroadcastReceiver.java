/*
 * Turns a geofencing intent into at most one notification. The event is read from the intent, and
 * failures are logged with text from GeofenceErrorMessages. Only an enter transition posts a
 * notification. Its title names the location LocationUtils returns for
 * getPrimaryOrMultiLocationId, or the app name when no location is found.
 */
package com.zalbemex.burn.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.NotificationPublisher;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.utils.LocationUtils;

import timber.log.Timber;

/**
 * Receives the geofence transitions Play services sends for the member's location (registered by
 * GeofenceHelper) and, on entering it, posts the "you're at the gym" notification.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // fromIntent yields null for an intent that carries no geofencing data, so such broadcasts
        // end here without any action.
        if (geofencingEvent == null) {
            return;
        }
        if (geofencingEvent.hasError()) {
            Timber.e("Geofence event error: %s", GeofenceErrorMessages.getErrorString(geofencingEvent.getErrorCode()));
            return;
        }
        // Exit and dwell transitions fall through without any action.
        if (geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
            LocationsModel location = LocationUtils.getLocation(context, LocationUtils.getPrimaryOrMultiLocationId(context));
            // With no stored location matching the id, the title is built with the app name
            // instead of a location name.
            String where = location != null ? location.getName() : context.getString(R.string.app_name);
            NotificationPublisher.sendNotification(context, context.getString(R.string.geofence_transition_title, where));
        }
    }
}
