/*
 * Walks the settings screen opened from the menu. It checks that the push switch sends OPTOUT for
 * profile 501 and stores IS_PUSH_ALLOW, that the reminder switch stores REMINDER_OFF, that
 * rate-app starts the store intent, that feedback shows a text dialog, and that the privacy link
 * opens the privacy page. The screen lookups and clicks go through ProfileTest's static helpers.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    @Test
    public void settingsKeepAndSendTheSwitchesAndOpenPolicyStoreAndFeedback() {
        logIn();
        DashboardActivity dashboard = launch(DashboardActivity.class);
        openMenuItem(dashboard, "SETTINGS");
        View settings = ProfileTest.shown(dashboard, SettingsFragment.TAG).getView();
        assertTrue(ProfileTest.text(settings, R.id.appVersion).startsWith("Version "));

        ProfileTest.click(settings.findViewById(R.id.sw_notification_action));
        // Waits for both the server's push settings and the stored preference, since the server
        // answer comes first.
        waitFor(() -> server.pushSettings("501") != null && Boolean.TRUE.equals(server.pushSettings("501").get("OPTOUT")));
        waitFor(() -> "true".equals(PrefsHelper.getSharedPrefStringData(dashboard, "IS_PUSH_ALLOW")));
        ProfileTest.click(settings.findViewById(R.id.sw_notification));
        waitFor(() -> Boolean.FALSE.equals(server.pushSettings("501").get("OPTOUT")) ? "" : null);

        ProfileTest.click(settings.findViewById(R.id.sw_reminder_action));
        assertTrue(PrefsHelper.getSharedPrefBooleanData(dashboard, "REMINDER_OFF"));

        ProfileTest.click(settings.findViewById(R.id.tv_rate_app));
        // Robolectric records the started intent instead of opening the store, so its data string
        // can be checked.
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("market://details?id=com.zalbemex.burn", store.getDataString());

        ProfileTest.click(settings.findViewById(R.id.tv_feedback));
        // The feedback dialog is checked only for its text field, then dismissed before the
        // privacy link is clicked.
        ProfileTest.dialogWith(R.id.edt_enter_text).dismiss();

        ProfileTest.click(settings.findViewById(R.id.tv_privacy_policy));
        View page = ProfileTest.shown(dashboard, WebViewFragment.TAG).getView();
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().contains("burn/privacy"));
    }
}
