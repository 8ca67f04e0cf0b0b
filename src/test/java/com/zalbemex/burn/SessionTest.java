/*
 * Checks token renewal: after login and the dashboard's first home-data request, the stored token
 * is made expired. Relaunching then either renews it through the server, which ends up holding two
 * issued tokens, or, with a refresh token the server refuses, shows the session-expired alert from
 * the splash screen.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.models.AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTestSupport {

    @Test
    public void expiredTokenIsRenewedAndTheRequestGoesThroughWithTheNewOne() {
        logIn();
        AccessToken expired = homeDataThenExpiredToken();
        AuthManager.getInstance().setUserToken(expired);

        launch(DashboardActivity.class);
        // One token came from the login and one from the renewal, and the member now holds the
        // second.
        assertEquals(2, server.tokens().size());
        assertEquals(server.tokens().get(1).accessToken(), AuthManager.getInstance().getUserToken().getAccessToken());
    }

    @Test
    public void refusedRenewalTellsTheMemberTheSessionExpired() {
        logIn();
        AccessToken token = homeDataThenExpiredToken();
        // The refresh token is replaced so that the server refuses the renewal.
        token.setRefreshToken("revoked");
        AuthManager.getInstance().setUserToken(token);

        // The splash screen is built and brought to resumed through Robolectric directly, and its
        // alert is then awaited.
        com.zalbemex.burn.activities.SplashActivity splash =
                org.robolectric.Robolectric.buildActivity(com.zalbemex.burn.activities.SplashActivity.class).setup().get();
        Dialog dialog = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof androidx.appcompat.app.AlertDialog && latest.isShowing() ? latest : null;
        });
        assertEquals(splash.getString(R.string.text_session_expired),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }


    /** The dashboard's own first request (home data) goes out with the login token; then that token has expired. */
    private static AccessToken homeDataThenExpiredToken() {
        waitFor(() -> !com.zalbemex.burn.utils.PrefsHelper.getSharedPrefStringData(
                org.robolectric.RuntimeEnvironment.getApplication(), "HOMESCREENDATA").isEmpty());
        // The token object is changed in place but not stored here; callers pass it to
        // setUserToken.
        AccessToken token = AuthManager.getInstance().getUserToken();
        token.setExpiresIn(0);
        return token;
    }
}
