package com.zalbemex.burn;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.server.Server;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * Runs the replacement server on the port the app's Endpoint points at, and drives the app's
 * screens: the main looper and the request threads run until what a test waits for shows up.
 */
public abstract class AppTestSupport {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String MEMBER = "jane@example.com";
    public static final String PASSWORD = "Burn2024!";

    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(Integer.getInteger("burn.server.port", 8443));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the app run until the supplier gives a value (not null, not false), for at most 60 s (a busy machine is slow). */
    public static <T> T waitFor(Supplier<T> what) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = what.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the app did not get there in time");
    }

    /** Waits for the activity to start another one, and starts that one. */
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Starts the app at its launcher activity and lets it route to the next screen. */
    public static <A extends Activity> A launch(Class<A> expected) {
        Activity splash = Robolectric.buildActivity(com.zalbemex.burn.activities.SplashActivity.class).setup().get();
        return next(splash, expected);
    }

    /** Signs the seed member in through the login screen. */
    public static void logIn() {
        Activity login = launch(com.zalbemex.burn.activities.LoginActivity.class);
        type(login, R.id.edt_user_name, MEMBER);
        type(login, R.id.edt_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        next(login, com.zalbemex.burn.activities.DashboardActivity.class);
    }

    /** Opens the dashboard's side menu and taps its item with this label. */
    public static void openMenuItem(Activity dashboard, String label) {
        dashboard.findViewById(R.id.img_menu_open).performClick();
        LinearLayout items = waitFor(() -> dashboard.findViewById(R.id.lly_menu_parent).getVisibility() == View.VISIBLE
                ? (LinearLayout) dashboard.findViewById(R.id.lly_menu_item) : null);
        waitFor(() -> {
            for (int i = 0; i < items.getChildCount(); i++) {
                if (label.equals(((TextView) items.getChildAt(i).findViewById(R.id.tv_left_menu_list_name)).getText().toString())) {
                    items.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    /** The message of the app's styled dialog (Utility.showStyledDialog) shown last. */
    public static String dialogMessage() {
        Dialog dialog = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.txt_heading) != null ? latest : null;
        });
        return ((TextView) dialog.findViewById(R.id.txt_heading)).getText().toString();
    }
}
