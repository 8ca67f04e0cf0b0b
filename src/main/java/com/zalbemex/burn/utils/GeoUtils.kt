/*
 * Orders gym locations from nearest to farthest. The reference point is either the user's current
 * position or a given coordinate. sortByDistanceToUserLocation checks the fine-location permission
 * and gets a position from GPSTracker. If either is missing, it returns the list unchanged.
 * Otherwise it passes the position to sortByDistanceToLocation, which compares distances in metres
 * computed by distanceBetween.
 */
package com.zalbemex.burn.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.app.ActivityCompat

import com.zalbemex.burn.models.LocationsModel

object GeoUtils {

    @JvmStatic
    fun sortByDistanceToUserLocation(
        locations: List<LocationsModel>, context: Context
    ): List<LocationsModel> {

        return if (hasLocationPermission(context)) {
            GPSTracker(context).location?.let { location ->
                sortByDistanceToLocation(
                    locations, location.latitude, location.longitude
                )
            } ?: locations
        } else {
            locations
        }
    }

    @JvmStatic
    fun sortByDistanceToLocation(
        locations: List<LocationsModel>, latitude: Double, longitude: Double
    ): List<LocationsModel> {

        // sortedWith returns a new list and keeps the original order for equal distances.
        // Distances are computed again on every comparison.
        return locations.sortedWith(Comparator { a, b ->
            compareValues(
                distanceBetween(latitude, longitude, a.latitude, a.longitude),
                distanceBetween(latitude, longitude, b.latitude, b.longitude)
            )
        })
    }

    private fun distanceBetween(
        referenceLatitude: Double, referenceLongitude: Double, gymLatitude: String, gymLongitude: String
    ): Float {

        val gymLat = if (gymLatitude.length > 0) {
            gymLatitude.toDouble()
        } else 0.0

        val gymLong = if (gymLongitude.length > 0) {
            gymLongitude.toDouble()
        } else 0.0

        // Location.distanceBetween writes the distance in metres to index 0, and bearings to the
        // later slots when the array has room for them.
        val distances = floatArrayOf(0f, 0f, 0f)
        Location.distanceBetween(referenceLatitude, referenceLongitude, gymLat, gymLong, distances)
        return distances.first()
    }

    private fun hasLocationPermission(context: Context): Boolean {
        return (ActivityCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }
}
