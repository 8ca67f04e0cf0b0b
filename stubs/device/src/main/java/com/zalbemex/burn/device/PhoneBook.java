// Stand-in for the phone's contacts (the device's contacts provider, authority com.android.contacts), which the
// guest-pass and refer-a-friend screens read: three contacts. As on a device, the package manager names this
// provider for that authority (DeviceProviders, registered in robolectric.properties) and the content resolver
// starts it when the app first asks.
package com.zalbemex.burn.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class PhoneBook extends ContentProvider {
    static final String[][] CONTACTS = {{"Ann Lee", "3035550101"}, {"Bob Stone", "3035550102"}, {"Studio 7", "7205550177"}};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (String[] contact : CONTACTS) {
            cursor.addRow(contact);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
