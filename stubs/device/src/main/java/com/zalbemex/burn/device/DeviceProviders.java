// Stand-in for the device's package manager as far as the system's content providers go, which a phone has and
// Robolectric has not: it names the contacts provider (PhoneBook) and the calendar provider (CalendarProvider) for
// their authorities, so the content resolver starts them when the app first asks. Registered in robolectric.properties.
package com.zalbemex.burn.device;

import android.app.ApplicationPackageManager;
import android.content.pm.ProviderInfo;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import com.android.providers.calendar.CalendarProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class DeviceProviders extends ShadowApplicationPackageManager {
    @Implementation
    @Override
    protected ProviderInfo resolveContentProvider(String authority, int flags) {
        Class<?> provider = ContactsContract.AUTHORITY.equals(authority) ? PhoneBook.class
                : CalendarContract.AUTHORITY.equals(authority) ? CalendarProvider.class : null;
        if (provider == null) {
            return super.resolveContentProvider(authority, flags);
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.name = provider.getName();
        info.packageName = provider.getPackage().getName();
        return info;
    }
}
