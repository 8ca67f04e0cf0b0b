package com.zalbemex.burn.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's date-times (Constants.TIME_FORMAT) into the forms the screens show.
 */
public class CalendarUtils {

    // the day of a server date-time, as yyyy-MM-dd; "" when it can't be read
    public static String getFormattedDate(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new SimpleDateFormat(Constants.TIME_FORMAT, Locale.US).parse(dateTime));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    // a server date-time as a Date; null when it can't be read
    public static Date parseDate(String dateTime) {
        try {
            return new SimpleDateFormat(Constants.TIME_FORMAT, Locale.US).parse(dateTime);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    // the time of day of a server date-time, as the class rows show it ("6:00 PM"); "" when it can't be read
    public static String getTime(String dateTime) {
        Date date = parseDate(dateTime);
        return date == null ? "" : new SimpleDateFormat("h:mm a", Locale.US).format(date);
    }
}
