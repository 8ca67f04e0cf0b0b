// Stand-in for the native GIF decoder of android-gif-drawable (stubs/device, see README): a part of the device
// that cannot run on the JVM. Like the real decoder given one of the app's PNG pictures, it finds no GIF, so the
// library's views fall back to the picture itself.
package com.zalbemex.burn.device;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor picture) throws IOException {
        throw new IOException("not a GIF file");
    }
}
