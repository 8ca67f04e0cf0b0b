// Stand-in for the phone's camera (android.hardware.Camera), whose photo Robolectric's camera leaves empty (0 bytes):
// a photo taken is a plain picture this camera makes itself (640 x 480, one colour, JPEG), handed to the app's JPEG
// callback on the main thread as a device does. Registered for every run in robolectric.properties; opening,
// preview and release stay Robolectric's.
package com.zalbemex.burn.device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {

    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        super.takePicture(shutter, raw, null);
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(230, 90, 40));
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, photo);
        new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(photo.toByteArray(), camera));
    }
}
