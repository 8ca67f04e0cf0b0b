/*
 * Reads and writes the primary and multi-location ids in shared preferences, and resolves location
 * models from a list or from the cached configuration.
 */
package com.zalbemex.burn.utils

import android.content.Context

import com.zalbemex.burn.models.LocationsModel

object LocationUtils {

    @JvmStatic
    fun getPrimaryLocationId(context: Context): String? {
        return PrefsHelper.getSharedPrefStringData(context, "PRIMARYLOCATIONID")
    }

    @JvmStatic
    fun setPrimaryLocationId(context: Context, locationId: String) {
        PrefsHelper.setSharedPrefData(context, "PRIMARYLOCATIONID", locationId)
    }

    @JvmStatic
    fun isMultiLocation(context: Context): Boolean {
        // Only the stored value "-1" means single location. Any other value, including a missing
        // one, counts as multi-location.
        return !getMultiLocationId(context).equals("-1", ignoreCase = true)
    }

    @JvmStatic
    fun getMultiLocationId(context: Context): String? {
        return PrefsHelper.getSharedPrefStringData(context, "KEY_MULTILOCATION_ID")
    }

    @JvmStatic
    fun getPrimaryOrMultiLocationId(context: Context): String? {
        // When multi-location is active, its id takes precedence over the primary location id.
        return if (isMultiLocation(context)) getMultiLocationId(context) else getPrimaryLocationId(context)
    }

    @JvmStatic
    fun getPrimaryLocation(context: Context, locations: List<LocationsModel>): LocationsModel {
        // Throws NoSuchElementException if no location in the list reports being primary.
        return locations.first { model -> model.isPrimaryLocation(context) }
    }

    @JvmStatic
    fun getLocation(context: Context, locationId: String): LocationsModel? {
        // Returns null when no configuration is stored or when no location's facilitylocationid
        // equals locationId.
        return ConfigurationUtils.getConfig(context)?.locationsModels?.find { model ->
            (locationId == model.facilitylocationid)
        }
    }
}
