// Stand-in for the device's calendar storage (the system's calendar provider, authority com.android.calendar),
// which a phone has and Robolectric has not: see README, Stand-ins. Events are kept in memory; instances are the
// events themselves (no repeating events). As on a device, the package manager names it for its authority
// (DeviceProviders, registered in robolectric.properties) and the content resolver starts it when the app first asks.
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

public class CalendarProvider extends ContentProvider {

    private final List<ContentValues> events = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues event = new ContentValues(values);
        event.put(CalendarContract.Events._ID, (long) events.size() + 1);
        events.add(event);
        return ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, events.size());
    }

    /** instances/search/{begin}/{end}/{text}: the events overlapping begin..end whose title or description holds text. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        MatrixCursor cursor = new MatrixCursor(projection);
        if (path.size() != 5 || !"instances".equals(path.get(0)) || !"search".equals(path.get(1))) {
            return cursor;
        }
        long begin = Long.parseLong(path.get(2));
        long end = Long.parseLong(path.get(3));
        for (ContentValues event : events) {
            String text = event.getAsString(CalendarContract.Events.TITLE) + " " + event.getAsString(CalendarContract.Events.DESCRIPTION);
            if (event.getAsLong(CalendarContract.Events.DTSTART) <= end && event.getAsLong(CalendarContract.Events.DTEND) >= begin
                    && text.contains(path.get(4))) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    row[i] = event.get(CalendarContract.Instances.BEGIN.equals(column) ? CalendarContract.Events.DTSTART
                            : CalendarContract.Instances.END.equals(column) ? CalendarContract.Events.DTEND : column);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
