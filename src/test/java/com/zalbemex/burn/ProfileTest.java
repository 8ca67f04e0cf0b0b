/*
 * Drives the dashboard's profile screens end to end against the server object from AppTestSupport.
 * Each test logs in, opens the profile tab, and checks both what the screens show and what the
 * server then holds. Screens update asynchronously, so checks poll through waitFor. The helpers
 * shown and dialogWith find a resumed fragment by tag and the newest showing dialog holding a
 * given view, and texts collects the texts of a view tree. message reads and dismisses the current
 * dialog, so the next dialogWith waits for a fresh one.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.PastClassesAdapter;
import com.zalbemex.burn.fragments.AccountDetailsFragment;
import com.zalbemex.burn.fragments.AdditionalInformationFragment;
import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.ChangePasswordFragment;
import com.zalbemex.burn.fragments.PersonalInformationFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.UpdateCreditCardFragment;

import com.zalbemex.burn.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ProfileTest extends AppTestSupport {

    @Test
    public void profileShowsTheMemberCreditsPastClassesFavouritesAndFitness() {
        DashboardActivity dashboard = openProfile();
        View profile = shown(dashboard, ProfileFragment.TAG).getView();
        assertEquals("Jane Doe", text(profile, R.id.tv_name));
        // The credits text starts empty; the supplier yields null until it is filled, so the
        // assertion sees the loaded value.
        assertEquals("5", waitFor(() -> text(profile, R.id.tv_no_of_credits).isEmpty() ? null : text(profile, R.id.tv_no_of_credits)));

        profile.findViewById(R.id.pastClasses).performClick();
        RecyclerView past = profile.findViewById(R.id.pastClassesRecyclerView);
        View row = waitFor(() -> past.getChildCount() > 0 ? past.getChildAt(0) : null);
        // The expected time comes from the server's own session 9008, formatted as the row shows
        // it, e.g. a start at T18:05:00 gives "6:05 PM".
        String time = java.time.LocalDateTime.parse((String) server.session(9008).get("STARTDATETIME"))
                .format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US));
        assertEquals("Row and Core", text(row, R.id.className));
        assertEquals("Dana Kim", text(row, R.id.instructorName));
        assertEquals(time, text(row, R.id.time));
        assertTrue(texts(row.findViewById(R.id.metrics)).containsAll(List.of("42", "2")));  // points, and rank behind Sam's 55
        assertEquals(1, past.getAdapter().getItemCount());

        profile.findViewById(R.id.rl_favorites).performClick();
        // The summary is read only once it names the class, then must hold the name followed
        // directly by the row's time.
        String favourites = waitFor(() -> text(profile, R.id.tv_favorites_summary).contains("Row and Core") ? text(profile, R.id.tv_favorites_summary) : null);
        assertTrue(favourites, favourites.contains("Row and Core " + time));

        profile.findViewById(R.id.rl_fitness).performClick();
        WebView fitness = profile.findViewById(R.id.web_view_fitness);
        assertEquals(View.VISIBLE, fitness.getVisibility());
        // The web view loads a wrapper URL whose "url" query parameter carries the portal page, so
        // the check is on that parameter.
        assertTrue(android.net.Uri.parse(shadowOf(fitness).getLastLoadedUrl()).getQueryParameter("url").endsWith("MyProfile?app=1#profileFitness"));
        assertEquals("My profile", waitFor(() -> "My profile".equals(fitness.getTitle()) ? "My profile" : null));  // the portal's page, after its redirect

        profile.findViewById(R.id.rl_favorites).performClick();
        profile.findViewById(R.id.tv_view_fav_classes).performClick();
        shown(dashboard, ScheduleFragment.TAG);

        dashboard.getSupportFragmentManager().popBackStack();    // back on the profile, in a new view
        // Compared by identity with the first view, so the wait ends only once the fragment has
        // rebuilt its view.
        View again = waitFor(() -> shown(dashboard, ProfileFragment.TAG).getView() != profile ? shown(dashboard, ProfileFragment.TAG).getView() : null);
        again.findViewById(R.id.pastClasses).performClick();
        RecyclerView pastAgain = again.findViewById(R.id.pastClassesRecyclerView);
        // The past classes must load again into the rebuilt view, not only the first one.
        assertEquals("Row and Core", text(waitFor(() -> pastAgain.getChildCount() > 0 ? pastAgain.getChildAt(0) : null), R.id.className));
    }

    @Test
    public void changePasswordNamesTheBrokenRuleAndTheNewPasswordWorksAtTheNextLogIn() {
        DashboardActivity dashboard = openProfile();
        View screen = openFromAccount(dashboard, R.id.tv_change_password, ChangePasswordFragment.TAG);
        // Each call reuses the same screen; the expected messages name one broken rule at a time:
        // empty current, length, digit, letter, mismatch, wrong current.
        assertEquals("Please enter your current password.", submitPassword(screen, "", "Fresh2025", "Fresh2025"));
        assertEquals("The new password needs at least 8 characters.", submitPassword(screen, PASSWORD, "Ab1", "Ab1"));
        assertEquals("The new password needs at least one number.", submitPassword(screen, PASSWORD, "Freshness", "Freshness"));
        assertEquals("The new password needs at least one letter.", submitPassword(screen, PASSWORD, "20252025", "20252025"));
        assertEquals("The new passwords do not match.", submitPassword(screen, PASSWORD, "Fresh2025", "Fresh2026"));
        assertEquals("The current password is not correct.", submitPassword(screen, "Wrong2024", "Fresh2025", "Fresh2025"));
        // After all rejected attempts the server still holds the old password.
        assertEquals(PASSWORD, server.member(MEMBER).get("PASSWORD"));
        assertEquals("Your password has been updated.", submitPassword(screen, PASSWORD, "Fresh2025", "Fresh2025"));

        // Two backs: from the change-password screen to account details, then to the profile.
        dashboard.onBackPressed();
        dashboard.onBackPressed();
        shown(dashboard, ProfileFragment.TAG).getView().findViewById(R.id.tv_menu).performClick();
        dialogWith(R.id.btn_log_out).findViewById(R.id.btn_log_out).performClick();
        // Logging out goes to SplashActivity, which in turn starts LoginActivity.
        android.app.Activity login = next(next(dashboard, com.zalbemex.burn.activities.SplashActivity.class), com.zalbemex.burn.activities.LoginActivity.class);
        type(login, R.id.edt_user_name, MEMBER);
        type(login, R.id.edt_password, "Fresh2025");
        login.findViewById(R.id.btn_login).performClick();
        // Reaching the dashboard shows the server accepted the new password.
        next(login, DashboardActivity.class);
    }

    @Test
    public void accountDetailsEditsPersonalInfoAndHomeLocationAndDeletesTheAccount() {
        DashboardActivity dashboard = openProfile();
        // Row 0 makes the helper stop on account details, so no tag is needed.
        View account = openFromAccount(dashboard, 0, null);
        assertEquals("Jane Doe", text(account, R.id.tv_personal_name));
        assertEquals("Burn Downtown", text(account, R.id.edt_profile_home_location));

        account.findViewById(R.id.rl_personal_info_layout).performClick();
        View personal = shown(dashboard, PersonalInformationFragment.TAG).getView();
        // An empty last name is rejected with the app's own string before anything is sent.
        type(dashboard, R.id.et_last_name, "");
        personal.findViewById(R.id.btn_update).performClick();
        assertEquals(dashboard.getString(R.string.str_enter_last_name), message());
        type(dashboard, R.id.et_last_name, "Roe");
        type(dashboard, R.id.et_city, "Round Rock");
        personal.findViewById(R.id.btn_update).performClick();
        View updated = shown(dashboard, AccountDetailsFragment.TAG).getView();
        assertEquals("Jane Roe", waitFor(() -> text(updated, R.id.tv_personal_name).equals("Jane Roe") ? "Jane Roe" : null));
        assertTrue(text(updated, R.id.tv_personal_address).contains("Round Rock"));
        // This map is not fetched again, so the later checks on location, gender, birthday and
        // phone pass only if the server updates this same map.
        Map<String, Object> profile = (Map<String, Object>) server.member(MEMBER).get("profile");
        assertEquals("Roe", profile.get("LASTNAME"));
        assertEquals("Round Rock", ((List<Map<String, Object>>) profile.get("ProfileAddresses")).get(0).get("CITY"));

        updated.findViewById(R.id.ll_home_location).performClick();
        // Position 1 picks the second location, which the next lines expect to be "Burn Highlands"
        // with id "102".
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        waitFor(() -> text(updated, R.id.edt_profile_home_location).equals("Burn Highlands"));
        assertEquals("102", profile.get("PRIMARYLOCATIONID"));

        updated.findViewById(R.id.rl_additional_info_layout).performClick();
        View additional = shown(dashboard, AdditionalInformationFragment.TAG).getView();
        // The birthday shows as M/d/yyyy here but is stored as an ISO date-time, as checked below.
        assertEquals("4/12/1990", text(additional, R.id.edt_select_bday));
        // A three-digit emergency number is rejected before the update.
        type(dashboard, R.id.edt_emergency_phone_number, "512");
        additional.findViewById(R.id.btn_update).performClick();
        assertEquals(dashboard.getString(R.string.str_enter_valid_emergency_phone_no), message());
        type(dashboard, R.id.edt_emergency_phone_number, "5125550199");
        type(dashboard, R.id.edt_select_weight, "152 ");    // a space after the number is ignored
        additional.findViewById(R.id.edt_select_gender).performClick();
        // The second gender entry is stored as "M".
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        waitFor(() -> true);
        additional.findViewById(R.id.btn_update).performClick();
        View again = shown(dashboard, AccountDetailsFragment.TAG).getView();
        assertEquals("152", waitFor(() -> text(again, R.id.tv_weight_value).equals("152") ? "152" : null));
        assertEquals("M", profile.get("GENDER"));
        assertEquals("1990-04-12T00:00:00", profile.get("BIRTHDATE"));
        assertEquals("5125550199", profile.get("EMERGENCYPHONE"));

        again.findViewById(R.id.tv_delete_account).performClick();
        dialogWith(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
        next(dashboard, com.zalbemex.burn.activities.SplashActivity.class);
        // Deleting the account signs out to the splash screen and removes the member, so the
        // server lookup returns null.
        assertEquals(null, server.member(MEMBER));
    }

    @Test
    public void buyingAPackageOfTheHomeLocationAddsItsCredits() {
        DashboardActivity dashboard = openProfile();
        View profile = shown(dashboard, ProfileFragment.TAG).getView();
        waitFor(() -> text(profile, R.id.tv_no_of_credits).equals("5"));
        profile.findViewById(R.id.tv_buy_more_credits).performClick();
        RecyclerView packages = shown(dashboard, BuyDetailsFragment.TAG).getView().findViewById(R.id.recycle_bye);
        // Waits until both packages of the home location are bound as rows.
        waitFor(() -> packages.getChildCount() == 2);
        // texts returns the row's texts in view order: name, description, price.
        assertEquals(List.of("Drop-in Class", "One class.", "$22.00"), texts(packages.getChildAt(0)));
        assertEquals("10 Class Pack", text(packages.getChildAt(1), R.id.tv_service_name));

        packages.getChildAt(1).performClick();
        dialogWith(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
        // The 5 credits held before plus the pack's 10 make 15.
        assertEquals("Thank you for buying 10 Class Pack. You have 15 credits.", message());
        dashboard.onBackPressed();
        View again = shown(dashboard, ProfileFragment.TAG).getView();
        // The profile is rebuilt after the back press and must show the new total once reloaded.
        assertEquals("15", waitFor(() -> text(again, R.id.tv_no_of_credits).equals("15") ? "15" : null));
    }

    @Test
    public void theCardOnFileIsShownAndReplacedByAValidOne() {
        DashboardActivity dashboard = openProfile();
        View account = openFromAccount(dashboard, 0, null);
        // The card text is empty until loaded; the supplier yields null until then.
        assertEquals("Visa ending in 4242", waitFor(() -> text(account, R.id.tv_ending).isEmpty() ? null : text(account, R.id.tv_ending)));
        assertEquals("Expires 04/2030", text(account, R.id.tv_expires));

        click(account.findViewById(R.id.tv_creditcard_edit));
        View card = shown(dashboard, UpdateCreditCardFragment.TAG).getView();
        // This number is rejected as invalid, so the form stops at the number check.
        type(dashboard, R.id.edt_card_number, "4111 1111 1111 1112");
        click(card.findViewById(R.id.btn_submit));
        assertEquals("Please enter a valid card number.", message());
        type(dashboard, R.id.edt_card_number, "5555 5555 5555 4444");
        type(dashboard, R.id.edt_card_holders_name, "Jane Roe");
        click(card.findViewById(R.id.btn_submit));
        // With a valid number and a name, the missing expiry is the next rule reported.
        assertEquals("Please choose the expiry month and year.", message());
        click(card.findViewById(R.id.edt_expiration_month));
        pick("09");
        click(card.findViewById(R.id.edt_expiration_year));
        // Two years past the current year, so the choice stays in the future whenever the test
        // runs.
        pick(String.valueOf(java.time.Year.now().getValue() + 2));
        type(dashboard, R.id.edt_billing_address_one, "1 Main St");
        type(dashboard, R.id.edt_zipcode, "78701");
        click(card.findViewById(R.id.btn_submit));
        assertEquals("Your card has been updated.", message());

        View again = shown(dashboard, AccountDetailsFragment.TAG).getView();
        // The brand follows from the new number, which is now MasterCard.
        assertEquals("MasterCard ending in 4444", waitFor(() -> text(again, R.id.tv_ending).contains("4444") ? text(again, R.id.tv_ending) : null));
    }

    @Test
    public void aGalleryPictureCroppedByTheCameraScreensBecomesTheProfilePicture() throws Exception {
        // Granting the permissions first means no permission request interrupts the gallery flow.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera");
        // Fails if the folder already exists, so it must start absent.
        assertTrue(folder.mkdirs());
        // A 300×200 picture placed where the album screen reads photos.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(folder, "IMG_0002.png"))) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        DashboardActivity dashboard = openProfile();
        click(shown(dashboard, ProfileFragment.TAG).getView().findViewById(R.id.txt_profile_camera));
        click(dialogWith(R.id.btn_gallery).findViewById(R.id.btn_gallery));

        // The gallery choice starts an activity for result; its intent is used to build
        // CameraActivity by hand and later to route the result back.
        android.content.Intent pickPhoto = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        CameraActivity camera = org.robolectric.Robolectric.buildActivity(CameraActivity.class, pickPhoto).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.widget.GridView) camera.findViewById(R.id.gv_album)).performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(camera.findViewById(R.id.btn_crop));
        click(camera.findViewById(R.id.btn_crop));
        // The camera screen's result intent is handed back to the dashboard as RESULT_OK for the
        // same request.
        shadowOf(dashboard).receiveResult(pickPhoto, android.app.Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        // NEW_IMAGE becomes non-empty once the dashboard has handled the picture.
        waitFor(() -> !PrefsHelper.getSharedPrefStringData(dashboard, "NEW_IMAGE").isEmpty());
        byte[] stored = server.profileImage("501");
        // The uploaded image is 200 pixels wide, the height of the 300×200 source.
        assertEquals(200, android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
        // The image stored on the server and the one kept in preferences must agree.
        assertEquals(((Map<String, Object>) server.member(MEMBER).get("profile")).get("IMAGE"), PrefsHelper.getSharedPrefStringData(dashboard, "PROFILE_IMAGE"));
    }

    @Test
    public void pastClassesComeAPageAtATimeNewestFirst() {
        // Adds sessions 9101 to 9111 for member 501; i=1 starts (−2−1)·1440 minutes, 3 days ago,
        // and i=11 starts 13 days ago, so 9101 is newest.
        for (int i = 1; i <= 11; i++) {
            server.sessions().add(Map.of("APPOINTMENTID", 9100 + i, "ACTIVITYID", 402, "INSTRUCTORID", 302, "FACILITYLOCATIONID", 101,
                    "STARTSINMINUTES", (-2 - i) * 1440, "LENGTHMINUTES", 45, "MAXCAPACITY", 12, "TAKEN", 0, "MEMBERS", List.of("501")));
        }
        DashboardActivity dashboard = openProfile();
        View profile = shown(dashboard, ProfileFragment.TAG).getView();
        profile.findViewById(R.id.pastClasses).performClick();
        RecyclerView past = profile.findViewById(R.id.pastClassesRecyclerView);
        PastClassesAdapter adapter = (PastClassesAdapter) past.getAdapter();
        waitFor(() -> adapter.getItemCount() == 12);  // the first page holds 10; showing them asks for the next
        // Index 0 is the existing session 9008, newer than the added ones; 9101 follows at 1,
        // putting 9109 at 9 and 9111, the oldest, at 11.
        assertEquals("9008", adapter.getCurrentList().get(0).APPOINTMENTID);
        assertEquals("9109", adapter.getCurrentList().get(9).APPOINTMENTID);
        assertEquals("9111", adapter.getCurrentList().get(11).APPOINTMENTID);
    }

    // ---- helpers ----

    /** Picks an entry of the app's list dialog (dialog_spinner). */
    static void pick(String entry) {
        // Rows are matched by their tv_title text, and the title, not the row, is tapped; no match
        // throws AssertionError.
        LinearLayout rows = dialogWith(R.id.lly_parent).findViewById(R.id.lly_parent);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
            if (entry.contentEquals(title.getText())) {
                click(title);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** A tap, and the main looper run after it (a bound view takes one tap per frame). */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** From the profile's menu to the account details, and on to the screen that a row there opens (id 0: stay). */
    static View openFromAccount(DashboardActivity dashboard, int row, String tag) {
        // tag is read only when row is not 0, so it may be null then.
        View profile = shown(dashboard, ProfileFragment.TAG).getView();
        profile.findViewById(R.id.tv_menu).performClick();
        dialogWith(R.id.btn_account_details).findViewById(R.id.btn_account_details).performClick();
        View account = shown(dashboard, AccountDetailsFragment.TAG).getView();
        if (row == 0) {
            return account;
        }
        account.findViewById(row).performClick();
        return shown(dashboard, tag).getView();
    }

    /**
     * Fills the three password fields, taps update, and returns the message of the dialog that
     * follows, closing it so the same screen can be used again.
     */
    static String submitPassword(View screen, String current, String password, String confirm) {
        ((android.widget.EditText) screen.findViewById(R.id.et_current_password)).setText(current);
        ((android.widget.EditText) screen.findViewById(R.id.et_new_password)).setText(password);
        ((android.widget.EditText) screen.findViewById(R.id.et_confirm_password)).setText(confirm);
        screen.findViewById(R.id.btn_update).performClick();
        return message();
    }

    /** The message of the app's dialog shown now, which is then closed. */
    static String message() {
        String text = dialogMessage();
        // Dismissing matters because dialogWith skips dialogs that are not showing, so the next
        // wait finds only a new one.
        ShadowDialog.getLatestDialog().dismiss();
        return text;
    }

    /**
     * Logs in, launches the dashboard, and taps the profile tab once its view exists.
     */
    static DashboardActivity openProfile() {
        logIn();
        DashboardActivity dashboard = launch(DashboardActivity.class);
        // The cast gives the lambda the type View, so the awaited result can be clicked.
        waitFor(() -> (View) dashboard.findViewById(R.id.ll_profile)).performClick();
        return dashboard;
    }

    /**
     * Waits until the fragment with this tag exists, is resumed and has a view, so callers can
     * read views at once.
     */
    static Fragment shown(DashboardActivity dashboard, String tag) {
        return waitFor(() -> {
            Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.isResumed() && fragment.getView() != null ? fragment : null;
        });
    }

    static String text(View root, int id) {
        // Throws if the id is missing from root or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Collects texts depth first; Button and EditText count as TextView, and other leaves add
     * nothing.
     */
    static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        if (root instanceof TextView) {
            all.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /** The latest dialog showing a view with this id. */
    static Dialog dialogWith(int id) {
        return waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Requires isShowing, so a dismissed dialog that is still the latest is ignored until
            // a new one appears.
            return latest != null && latest.isShowing() && latest.findViewById(id) != null ? latest : null;
        });
    }
}
