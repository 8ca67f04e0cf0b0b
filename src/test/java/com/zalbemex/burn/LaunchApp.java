/*
 * Starts the app the way a launcher would, under Robolectric with native graphics and a fixed
 * phone screen. It follows each activity the current one starts until the app stops moving, then
 * saves a PNG of the last activity's window and a text tree of its views. The launcher activity is
 * found by asking the package manager, not by naming a class. A new activity resets the quiet
 * count, so the capture always shows the screen the app settled on.
 */
package com.zalbemex.burn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.List;

/**
 * The start command (see README): starts the replacement server, then the manifest's LAUNCHER
 * activity, follows the screens it opens until the app settles, and writes a screenshot and a dump
 * of the views to target/screenshots (or -Dscreenshot.dir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class LaunchApp extends AppTestSupport {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only this app's package is searched; get(0) takes the first match, and an empty list
        // throws IndexOutOfBoundsException before anything is built.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // Each round advances the simulated main-looper clock by 100 ms, so with no new screen the
        // loop ends after about 5 simulated seconds.
        for (int idle = 0; idle < 50; idle++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the current activity's started intents are checked; the call consumes the
            // intent, so each start is followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // The counter restarts so the new screen also gets its full quiet period before
                // the capture.
                idle = 0;
            }
            // The real pause lets work on other threads progress between simulated steps.
            Thread.sleep(20);
        }

        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, "launch.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter views = new PrintWriter(new File(dir, "launch-views.txt"), "UTF-8")) {
            views.println(activity.getClass().getName());
            dump(root, "", views);
        }
    }

    /**
     * Writes one line per view, depth first, indenting children two spaces per level: e.g. "
     * Button id/ok [0,0][200,96] \"OK\"", with bounds relative to the parent; ids without a
     * resource entry name make getResourceEntryName throw.
     */
    private static void dump(View view, String indent, PrintWriter out) {
        String id = view.getId() == View.NO_ID ? "" : " id/" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + " [" + view.getLeft() + "," + view.getTop()
                + "][" + view.getRight() + "," + view.getBottom() + "]" + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
