package com.zalbemex.burn.geofencing

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import androidx.core.app.ActivityCompat
import com.zalbemex.burn.R
import com.zalbemex.burn.models.ConfigurationsModel
import com.zalbemex.burn.utils.LocationUtils
import com.zalbemex.burn.utils.PrefsHelper
import com.zalbemex.burn.utils.Utility
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import java.util.concurrent.TimeUnit
import timber.log.Timber

object GeofenceHelper {

    private const val GEOFENCES_ADDED_KEY = "geofences_registered"
    private const val LAST_GEOFENCE_LATITUDE = "last_geofence_latitude"
    private const val LAST_GEOFENCE_LONGITUDE = "last_geofence_longitude"

    private val GEOFENCE_DWELL_TIME_MS = TimeUnit.MINUTES.toMillis(1).toInt()

    /**
     * Radius of the geofence around the location.
     */
    private const val GEOFENCE_RADIUS_IN_METERS = 500f

    private var mGeofencePendingIntent: PendingIntent? = null
    private val mGeofenceList = ArrayList<Geofence>()

    @JvmStatic
    fun enqueueGeofences(context: Context, model: ConfigurationsModel) {
        mGeofenceList.clear()
        mGeofenceList.add(getGeofence(context, model = model))
    }

    @JvmStatic
    private fun getGeofence(context: Context, model: ConfigurationsModel): Geofence {

        val locationId = LocationUtils.getPrimaryOrMultiLocationId(context)
        val lat = Utility.getLatitude(locationId, model)
        val long = Utility.getLongitude(locationId, model)

        Timber.d("lat=$lat, long=$long")
        PrefsHelper.setSharedPrefData(context, LAST_GEOFENCE_LATITUDE, lat.toString())
        PrefsHelper.setSharedPrefData(context, LAST_GEOFENCE_LONGITUDE, long.toString())

        return build(context, lat, long)
    }

    private fun build(context: Context, lat: Double, long: Double): Geofence {
        return Geofence.Builder() // Set the request ID of the geofence. This is a string to identify this
            // geofence.
            .setRequestId(Utility.getResourcesString(context, R.string.app_name))
            .setCircularRegion(
                lat,
                long,
                GEOFENCE_RADIUS_IN_METERS
            )
            .setLoiteringDelay(GEOFENCE_DWELL_TIME_MS)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .build()
    }

    /**
     * Reregister geofence
     */
    fun reregisterGeofence(context: Context) {
        if (isLocationPermissionGranted(context)) {
            if (getGeofencesAdded(context)) {
                updateGeofencesAdded(context, false)
                val lat = PrefsHelper.getSharedPrefStringData(context, LAST_GEOFENCE_LATITUDE)
                val long = PrefsHelper.getSharedPrefStringData(context, LAST_GEOFENCE_LONGITUDE)
                if (lat.isNotBlank() && long.isNotBlank() && !(lat == "0.0" && long == "0.0")) {
                    mGeofenceList.clear()
                    mGeofenceList.add(build(context, lat.toDouble(), long.toDouble()))
                    addGeofences(context)
                }
            }
        }
    }

    @JvmStatic
    fun isLocationPermissionGranted(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true if geofences were added, otherwise false.
     */
    @JvmStatic
    fun getGeofencesAdded(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(GEOFENCES_ADDED_KEY, false)
    }

    /**
     * Stores whether geofences were added ore removed in [SharedPreferences];
     *
     * @param added Whether geofences were added or removed.
     */
    @JvmStatic
    fun updateGeofencesAdded(context: Context, added: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(GEOFENCES_ADDED_KEY, added)
            .apply()
    }

    /**
     * Builds and returns a GeofencingRequest. Specifies the list of geofences to be monitored.
     * Also specifies how the geofence notifications are initially triggered.
     */
    @JvmStatic
    fun getGeofencingRequest(): GeofencingRequest {
        val builder = GeofencingRequest.Builder()

        // The INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a
        // GEOFENCE_TRANSITION_ENTER notification when the geofence is added and if the device
        // is already inside that geofence.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)

        // Add the geofences to be monitored by geofencing service.
        builder.addGeofences(mGeofenceList)

        // Return a GeofencingRequest.
        return builder.build()
    }

    /**
     * Adds geofences, which sets alerts to be notified when the device enters one of the
     * specified geofences. Handles the success or failure results returned by addGeofences.
     */
    @JvmStatic
    fun addGeofences(context: Context) {
        val geofencingClient = LocationServices.getGeofencingClient(context)
        geofencingClient?.addGeofences(
            getGeofencingRequest(),
            getGeofencePendingIntent(context)
        )?.addOnCompleteListener { task: Task<Void> ->
            if (task.isSuccessful) {
                // Update state and save in shared preferences.
                updateGeofencesAdded(context, true)
            } else {
                logError(task)
            }
        }
    }

    /**
     * The method logs the error string.
     *
     * @param task Reference to the Task object
     */
    private fun logError(task: Task<Void>) {
        Timber.e(
            "Failed to remove geofence: %s", GeofenceErrorMessages.getErrorString(
                task.exception
            )
        )
    }

    /**
     * Gets a PendingIntent to send with the request to add or remove Geofences. Location Services
     * issues the Intent inside this PendingIntent whenever a geofence transition occurs for the
     * current list of geofences.
     *
     * @return A PendingIntent for the BroadcastReceiver that handles geofence transitions.
     */
    private fun getGeofencePendingIntent(context: Context): PendingIntent {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent!!
        }
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        mGeofencePendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return mGeofencePendingIntent!!
    }
}
