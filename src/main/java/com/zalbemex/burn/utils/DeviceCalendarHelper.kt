/*
 * Adds a booked class to the device calendar without creating duplicates. addEventToCalendar turns
 * the model's start and end strings into epoch milliseconds and asks isEventPresent whether an
 * event for the same appointment already exists. If none exists, it inserts a new event through
 * the calendar content provider. The event description is a web URI built by buildEventUri. That
 * URI carries the appointment id in its classID query parameter, which is how isEventPresent later
 * recognizes the event. The WRITE_CALENDAR permission must be granted before the call.
 */
package com.zalbemex.burn.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract

import androidx.core.content.ContextCompat

import com.zalbemex.burn.R
import com.zalbemex.burn.models.ScheduleDateModel

import java.util.TimeZone

import timber.log.Timber

object DeviceCalendarHelper {

    /**
     * Add Event to calendar
     */
    @JvmStatic
    @Suppress("deprecation")
    fun addEventToCalendar(context: Context, scheduleDateModel: ScheduleDateModel) {

        // Callers must request WRITE_CALENDAR first. Without it, this throws instead of returning
        // quietly.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
        ) {
            throw IllegalStateException("Permission unavailable")
        }

        // If either date string cannot be parsed, the method returns without adding anything and
        // without an error.
        val startMillis = CalendarUtils.parseDate(scheduleDateModel.startdatetime)?.time ?: return
        val endMillis = CalendarUtils.parseDate(scheduleDateModel.enddatetime)?.time ?: return

        if (!isEventPresent(context, startMillis, endMillis, scheduleDateModel.appointmentid.toString())) {
            // The location is looked up in the cached configuration. If it is not found, an empty
            // name is used both in the title and in EVENT_LOCATION.
            val location = LocationUtils.getLocation(context, scheduleDateModel.facilitylocationid.toString())
            val locationName = location?.name ?: ""
            val title = context.getString(R.string.event_calendar_title,
                scheduleDateModel.name, context.getString(R.string.app_name), locationName)

            val values = ContentValues()
            values.put(CalendarContract.Events.TITLE, title) // Event Title
            values.put(CalendarContract.Events.CALENDAR_ID, "1")
            values.put(CalendarContract.Events.DTSTART, startMillis) // event start date
            values.put(CalendarContract.Events.DTEND, endMillis) // event end date
            // The description holds the URI whose classID isEventPresent parses back, so changing
            // its format breaks duplicate detection.
            values.put(
                CalendarContract.Events.DESCRIPTION, buildEventUri(context, scheduleDateModel)
            ) // Build Description
            // EVENT_TIMEZONE is required by the provider when inserting an event, and the device's
            // default zone is used here.
            val timeZone = TimeZone.getDefault()
            values.put(
                CalendarContract.Events.EVENT_TIMEZONE, timeZone.id
            )
            values.put(CalendarContract.Events.EVENT_LOCATION, locationName)
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        } else {
            Timber.w("Event already present on calendar, not adding again")
        }
    }

    /**
     * Queries the instances that overlap the start-to-end window, using the appointment id as the
     * search text. Only the first row returned is checked: the method returns true when that row's
     * description is a URI whose classID equals appointmentId. If the first match has a different
     * classID, the result is false even when a later row would match.
     */
    private fun isEventPresent(
        context: Context,
        startDateTimeMs: Long,
        endDateTimeMs: Long,
        appointmentId: String
    ): Boolean {
        val mProjection = arrayOf(
            CalendarContract.Instances._ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.DESCRIPTION
        )

        // Query Event Instances
        val cursor = CalendarContract.Instances.query(
            context.contentResolver,
            mProjection,
            startDateTimeMs,
            endDateTimeMs,
            appointmentId
        )

        // Look at the first matching instance, if any
        if (cursor.count > 0) {

            // Parse found event description
            cursor.moveToFirst()
            val uriString = cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION))

            // Use URI to parse found class ID
            val uri = Uri.parse(uriString)
            val foundClassID = uri.getQueryParameter("classID")

            // Check if the same ID that we are adding exists
            if (appointmentId == foundClassID) {
                cursor.close()
                return true
            }
        }

        cursor.close()
        return false
    }

    /**
     * Builds the event link. Its classID query parameter carries scheduleDateModel.appointmentid,
     * and isEventPresent reads that value back to detect an existing event.
     */
    private fun buildEventUri(context: Context, scheduleDateModel: ScheduleDateModel): String {

        return APIUrls.WEB_URI.buildUpon()
            .appendPath("webportal")
            .appendPath("schedulemobile")
            .appendPath(PrefsHelper.getSharedPrefStringData(context, ""))
            .appendQueryParameter("appointmentID", scheduleDateModel.appointmentid.toString())
            .appendQueryParameter("dateRangeFrom", scheduleDateModel.startdatetime)
            .appendQueryParameter("dateRangeTo", scheduleDateModel.enddatetime)
            .appendQueryParameter("locationid", scheduleDateModel.facilitylocationid.toString())
            .appendQueryParameter("classID", scheduleDateModel.appointmentid.toString())
            .toString()
    }
}
