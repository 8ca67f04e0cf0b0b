/*
 * Time text of the heart-rate readings.
 */
package com.ly.heart_library;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /** Milliseconds since 1970 (as text) to "yyyy-MM-dd HH:mm:ss" in the device's time zone. */
    public static String stampToDate(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(millis)));
    }
}
