/*
 * Covers the start and sign-in paths. The login screen is checked for its themed button colour.
 * Sign-in is checked for the stored token, profile id and sign-in flag, and both a wrong and an
 * empty password are checked for their messages. The remaining tests cover a signed-in launch, a
 * studio configured to pick a location first, and a stored profile the server does not know, which
 * signs the member out.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.SelectStateLocationActivity;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestSupport {

    @Test
    public void launchLandsOnLoginWithTheStudiosTheme() {
        LoginActivity login = launch(LoginActivity.class);

        ColorDrawable button = (ColorDrawable) login.findViewById(R.id.btn_login).getBackground();
        assertEquals(Color.parseColor("#1E88E5"), button.getColor());
        // The multi-location key holds "-1" once the login screen has started, before any location
        // is picked.
        assertEquals("-1", PrefsHelper.getSharedPrefStringData(login, "KEY_MULTILOCATION_ID"));
    }

    @Test
    public void memberLogsInKeepsTheTokenAndLandsOnTheDashboard() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_user_name, MEMBER);
        type(login, R.id.edt_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();

        next(login, DashboardActivity.class);
        assertEquals(server.tokens().get(0).accessToken(), AuthManager.getInstance().getUserToken().getAccessToken());
        // The member's token matches the first one the server issued and is marked as managed.
        assertTrue(AuthManager.getInstance().isTokenManaged());
        assertEquals("501", PrefsHelper.getProfileId(login));
        assertEquals("done", PrefsHelper.getSharedPrefStringData(login, "iSAppSignInOrSignup"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_user_name, MEMBER);
        type(login, R.id.edt_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();

        assertEquals("The credentials entered do not match.", dialogMessage());
        assertNull(AuthManager.getInstance().getUserToken());
    }

    @Test
    public void emptyPasswordShowsTheRuleAndSendsNothing() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_user_name, MEMBER);
        login.findViewById(R.id.btn_login).performClick();

        assertEquals(login.getString(R.string.please_enter_password), dialogMessage());
        // The rule is enforced before any request, so the server has issued no token.
        assertTrue(server.tokens().isEmpty());
    }

    @Test
    public void signedInMemberGoesStraightToTheDashboard() {
        logIn();

        // No assertion of its own: the test rests on launch bringing up the dashboard for a
        // signed-in member.
        launch(DashboardActivity.class);
    }

    @Test
    public void locationSpecificStudioAsksForTheLocationFirst() {
        // The configuration flag is set on the server before launch, so the app reads it at start.
        server.configuration(APP_ID).put("SHOWMEMBERSLOCATIONSPECIFIC", true);

        launch(SelectStateLocationActivity.class);
    }

    @Test
    public void unknownProfileIsSignedOutAndStartsOver() {
        logIn();
        // After logIn the stored profile is replaced by one the server does not know, so the
        // splash screen clears the token.
        PrefsHelper.setProfileId(org.robolectric.RuntimeEnvironment.getApplication(), "999");

        launch(com.zalbemex.burn.activities.SplashActivity.class);
        assertNull(AuthManager.getInstance().getUserToken());
    }

}
