package com.zalbemex.burn.utils;

import android.content.Context;

import com.zalbemex.burn.models.LocationsModel;

/**
 * Location helpers in the static form the adapters call.
 */
public class LocationUtilsKt {

    public static boolean isPrimaryLocation(LocationsModel locationsModel, Context context) {
        return locationsModel.isPrimaryLocation(context);
    }
}
