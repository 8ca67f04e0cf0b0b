/*
 * Maps each permission type name to an Android permission and a request code, and requests the
 * permission through ActivityCompat when Utility.hasPermission says it is missing. Types sharing a
 * permission keep separate codes so onRequestPermissionsResult can tell which screen asked.
 */
package com.zalbemex.burn.permissions;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * Runtime permissions by the names the screens use ("camera", "location", "location_wearable",
 * "contact_guestPass", "contact_refer", "calendar"): tells whether one is granted and asks for it
 * when not; the activity gets the answer in onRequestPermissionsResult with the type's code.
 */
public class AppPermissions {

    /**
     * Returns true at once when granted; otherwise it starts the request and returns false, so the
     * caller must wait for the result callback before going on.
     */
    public boolean isAllowPermission(String type, Activity activity) {
        if (Utility.hasPermission(activity, getPermission(type))) {
            return true;
        }
        singlePermission(activity, type, getRequestCode(type));
        return false;
    }

    /**
     * Behaves exactly like the two-argument form; the view takes no part.
     */
    public boolean isAllowPermission(String type, Activity activity, View view) {
        return isAllowPermission(type, activity);
    }

    /**
     * Checks again before asking, so a direct call for a permission already granted shows no
     * dialog.
     */
    public void singlePermission(Activity activity, String type, int requestCode) {
        if (!Utility.hasPermission(activity, getPermission(type))) {
            ActivityCompat.requestPermissions(activity, new String[]{getPermission(type)}, requestCode);
        }
    }

    /**
     * "location", "location_wearable" and any unknown name all fall to fine location; a null type
     * throws, as a string switch on null does.
     */
    private static String getPermission(String type) {
        switch (type) {
            case "camera":
                return Manifest.permission.CAMERA;
            case "contact_guestPass":
            case "contact_refer":
                return Manifest.permission.READ_CONTACTS;
            case "calendar":
                return Manifest.permission.WRITE_CALENDAR;
            default:
                return Manifest.permission.ACCESS_FINE_LOCATION;
        }
    }

    /**
     * For example "location_wearable" asks for ACCESS_FINE_LOCATION like "location" but returns
     * WEARABLE_LOCATION_PERMISSION instead of LOCATION_PERMISSION.
     */
    private static int getRequestCode(String type) {
        switch (type) {
            case "camera":
                return Constants.CAMERA_PERMISSION;
            case "location_wearable":
                return Constants.WEARABLE_LOCATION_PERMISSION;
            case "contact_guestPass":
                return Constants.CONTACT_PERMISSION_GUEST_PASS;
            case "contact_refer":
                return Constants.CONTACT_PERMISSION_REFER_FRIEND;
            case "calendar":
                return Constants.CALENDAR_PERMISSION;
            default:
                return Constants.LOCATION_PERMISSION;
        }
    }
}
