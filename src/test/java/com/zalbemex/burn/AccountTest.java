package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.zalbemex.burn.activities.AdditionalInfoActivity;
import com.zalbemex.burn.activities.BasicInfoActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    @After
    public void resetAppState() {
        // the app keeps these in statics, which outlive a test
        Constants.APP_ID = APP_ID;
        APIUrls.APP_ID = APP_ID + "/";
        Constants.PROFILE_PIC_URI = null;
        System.clearProperty("burn.enterprise");
    }

    @Test
    public void newMemberSignsUpAndLandsOnTheDashboardSignedIn() {
        LocalDate birthday = LocalDate.now().minusYears(30).minusDays(10);
        BasicInfoActivity basic = openSignUp();
        fillBasicInfo(basic, "alex@example.com");
        basic.findViewById(R.id.edt_country).performClick();
        pick("United States");
        basic.findViewById(R.id.edt_state).performClick();
        pick("Colorado");
        basic.findViewById(R.id.btn_next).performClick();

        AdditionalInfoActivity additional = next(basic, AdditionalInfoActivity.class);
        type(additional, R.id.edt_select_bday, birthday.getMonthValue() + "/" + birthday.getDayOfMonth() + "/" + birthday.getYear());
        additional.findViewById(R.id.edt_select_gender).performClick();
        pick("Male");
        type(additional, R.id.edt_select_weight, "170");
        ((Switch) additional.findViewById(R.id.sw_terms_conditions)).setChecked(true);
        additional.findViewById(R.id.btn_next).performClick();
        next(additional, DashboardActivity.class);

        Map<String, Object> profile = profile(server.member("alex@example.com"));
        assertEquals("Rivera", profile.get("LASTNAME"));
        assertEquals("M", profile.get("GENDER"));
        assertEquals("102", profile.get("PRIMARYLOCATIONID"));
        assertEquals(birthday + "T00:00:00", profile.get("BIRTHDATE"));
        assertEquals("CO", ((Map<?, ?>) ((List<?>) profile.get("ProfileAddresses")).get(0)).get("STATE"));
        // signed in as the new member, whose age comes from the birthday
        List<com.zalbemex.burn.server.Server.Token> tokens = server.tokens();
        assertEquals(profile.get("PROFILEID"), tokens.get(tokens.size() - 1).profileId());
        assertEquals(tokens.get(tokens.size() - 1).accessToken(), AuthManager.getInstance().getUserToken().getAccessToken());
        assertEquals(profile.get("PROFILEID"), PrefsHelper.getProfileId(additional));
        assertEquals(Period.between(birthday, LocalDate.now()).getYears(), PrefsHelper.getUserAge(additional));
    }

    // ---- helpers ----

    private static BasicInfoActivity openSignUp() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btn_register).performClick();
        return next(login, BasicInfoActivity.class);
    }

    private static void fillBasicInfo(BasicInfoActivity basic, String email) {
        basic.findViewById(R.id.edt_select_location).performClick();
        pick("Burn Highlands");
        type(basic, R.id.edt_first_name, "Alex");
        type(basic, R.id.edt_last_name, "Rivera");
        type(basic, R.id.edt_email, email);
        type(basic, R.id.edt_password, "Sweat2025");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> profile(Map<String, Object> member) {
        assertNotNull("no such member on the server", member);
        return (Map<String, Object>) member.get("profile");
    }

    /** Taps the entry with this text in the list dialog shown last (Utility.showSpinnerDialog). */
    static void pick(String item) {
        AlertDialog dialog = (AlertDialog) waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof AlertDialog && latest.isShowing() && ((AlertDialog) latest).getListView() != null ? latest : null;
        });
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + item);
    }

    /** Clicks the view that shows this text in the dialog shown last. */
    static void tap(String text) {
        Dialog dialog = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() ? latest : null;
        });
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
