package com.zalbemex.burn.utils;

import android.content.Context;

/**
 * Tells which scheduling system the studio runs on, from the configuration's SCHEDULINGSYSTEMID
 * (kept in the preferences by ConfigurationsParser).
 */
public class SchedulingSystemHelper {

    public static final String ABC_FINANCIAL = "2";
    public static final String CLUB_READY = "3";
    public static final String MOTIONSOFT = "4";

    private static String getSchedulingSystemId(Context context) {
        return PrefsHelper.getSharedPrefStringData(context, Constants.SCHEDULINGSYSTEMID);
    }

    public static boolean isAbcFinancial(Context context) {
        return ABC_FINANCIAL.equals(getSchedulingSystemId(context));
    }

    public static boolean isClubReady(Context context) {
        return CLUB_READY.equals(getSchedulingSystemId(context));
    }

    public static boolean isMotionSoft(Context context) {
        return MOTIONSOFT.equals(getSchedulingSystemId(context));
    }

    // ClubReady members sign in with a username of their own choosing
    public static boolean isUsernameAllowedForRegistration(Context context) {
        return isClubReady(context);
    }
}
