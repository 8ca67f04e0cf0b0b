/*
 * Covers connecting Fitbit from the Settings screen. A granted sign-in stores a Bearer token and
 * sends the newest workout to the fake Fitbit endpoint, while a refused sign-in stores nothing.
 * Both tests log in, reach the screen through the side menu, press connect and read the result
 * message.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.FitbitFragment;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FitbitTest extends AppTestSupport {

    @Test
    public void connectingFitbitKeepsTheTokenAndLogsTheLastWorkout() {
        DashboardActivity dashboard = logInToDashboard();
        View fitbit = openFitbit(dashboard);
        ProfileTest.click(fitbit.findViewById(R.id.tv_connect_fitbit));

        assertEquals("Sent to Fitbit: Workout@Austin, 133 calories.", waitFor(() -> {    // the newest: the seed's class two days ago
            String message = ProfileTest.text(fitbit, R.id.tv_fitbit_message);
            return message.startsWith("Sent") ? message : null;
        }));
        assertTrue(PrefsHelper.getSharedPrefStringData(dashboard, "FITBIT_TOKEN").startsWith("Bearer "));
        Map<String, Object> logged = server.fitbitActivities().get(0);
        // The logged description is the workout's DATECOMPLETED with the T turned into a space and
        // cut to 16 characters, which keeps the date, hours and minutes and drops the seconds.
        assertEquals(((String) server.workouts().get(0).get("DATECOMPLETED")).replace('T', ' ').substring(0, 16), logged.get("description"));
        // The sign-in WebView is hidden again once the flow ends.
        assertEquals(View.GONE, fitbit.findViewById(R.id.wv_fitbit).getVisibility());
    }

    @Test
    public void aRefusedSignInKeepsNoToken() {
        DashboardActivity dashboard = logInToDashboard();
        View fitbit = openFitbit(dashboard);
        // The refusal is set on the server before connect is pressed, so the sign-in that follows
        // is refused.
        server.fitbitUserRefuses(true);
        ProfileTest.click(fitbit.findViewById(R.id.tv_connect_fitbit));
        waitFor(() -> fitbit.findViewById(R.id.wv_fitbit).getVisibility() == View.GONE);    // the redirect is taken: the load ends
        assertEquals("Fitbit did not accept the request. Please connect again.", ProfileTest.text(fitbit, R.id.tv_fitbit_message));
        // An empty stored value shows that no token was kept.
        assertEquals("", PrefsHelper.getSharedPrefStringData(dashboard, "FITBIT_TOKEN"));
    }

    private static DashboardActivity logInToDashboard() {
        logIn();
        return launch(DashboardActivity.class);
    }

    /** From the side menu's SETTINGS to the Fitbit screen. */
    private static View openFitbit(DashboardActivity dashboard) {
        openMenuItem(dashboard, "SETTINGS");
        ProfileTest.click(ProfileTest.shown(dashboard, SettingsFragment.TAG).getView().findViewById(R.id.tv_str_authorise_fitbit));
        return ProfileTest.shown(dashboard, FitbitFragment.TAG).getView();
    }
}
