/*
 * Captures a laid-out view as a bitmap, saves it as a timestamped PNG among the app's external
 * pictures, and shares it as a FileProvider content URI through the chooser or straight to
 * Instagram. Each step returns null on failure so the next can stop.
 */
package com.zalbemex.burn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Makes the share card's image (a picture of a view) and hands it to the share apps. */
public class ShareUtils {

    public static final String INSTAGRAM = "com.instagram.android";
    public static final String FACEBOOK = "com.facebook.katana";

    /** The view as drawn on screen, or null while it has no size. */
    public static Bitmap getBitmapOFRootView(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet measured returns
        // null instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the image as a PNG among the app's pictures; its path, or null. */
    public static String getImageFilePath(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The millisecond timestamp gives each share its own file name, so earlier images are not
        // overwritten.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void shareImageIntent(Activity activity, String text, String path) {
        activity.startActivity(Intent.createChooser(sendIntent(activity, text, path), "Share"));
    }

    public static void shareWithInstagramIntent(Activity activity, String text, String path) {
        if (path != null) {
            // setPackage sends the intent to Instagram alone; without that app installed
            // startActivity throws, so isAppAvailable needs to be true beforehand.
            activity.startActivity(sendIntent(activity, text, path).setPackage(INSTAGRAM));
        }
    }

    public static boolean isAppAvailable(Context context) {
        return isInstalled(context, INSTAGRAM);
    }

    public static boolean isFacebookAppAvailable(Context context) {
        return isInstalled(context, FACEBOOK);
    }

    private static Intent sendIntent(Context context, String text, String path) {
        // The authority, package name plus ".share", must match a FileProvider declared for the
        // app, and the file must lie under its configured paths, or getUriForFile throws.
        Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".share", new File(path));
        // The read-grant flag lets the receiving app open the content URI without storage
        // permission of its own.
        return new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_TEXT, text)
                .putExtra(Intent.EXTRA_STREAM, image).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package isn't installed, which
            // gives the false answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
