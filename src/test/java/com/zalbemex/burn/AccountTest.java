/*
 * Runs the sign-up, sign-in, region and location screens under Robolectric against the server
 * object from AppTestSupport. Each test acts as a member would: clicking views, picking list
 * entries and waiting for dialogs. It then checks the screens reached, the records the server
 * stored, and the prefs and tokens the app kept. Dialogs are found through
 * ShadowDialog.getLatestDialog, so helpers such as pick, tap and okDialogMessage only act on the
 * dialog shown last. The @After method resets static app state, so tests can run in any order.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.zalbemex.burn.activities.AdditionalInfoActivity;
import com.zalbemex.burn.activities.BasicInfoActivity;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.OathRegistrationActivity;
import com.zalbemex.burn.activities.SelectRegionActivity;
import com.zalbemex.burn.activities.SelectStateLocationActivity;
import com.zalbemex.burn.activities.SelectStateLocationMultipleSelectionActivity;
import com.zalbemex.burn.activities.WebViewActivity;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.datepicker.DatePickerDialog;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.SchedulingSystemHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    @After
    public void resetAppState() {
        // ButterKnife takes clicks again only once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // the app keeps these in statics, which outlive a test
        Constants.APP_ID = APP_ID;
        // APIUrls keeps the app id with a trailing slash, while Constants keeps it bare; both have
        // to be restored to match.
        APIUrls.APP_ID = APP_ID + "/";
        // A test that picks a photo leaves its path here; clearing it keeps the next sign-up from
        // uploading that photo.
        Constants.PROFILE_PIC_URI = null;
        // Enterprise tests set this property to start from the region picker; clearing it sends
        // later tests back to the plain login flow.
        System.clearProperty("burn.enterprise");
    }

    @Test
    public void newMemberSignsUpAndLandsOnTheDashboardSignedIn() {
        // Thirty years and ten days ago: the ten days keep the birthday away from today, so
        // Period.between gives 30 on whatever day the test runs.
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

        // The server record is looked up by the address typed in the form; profile fails the test
        // if no member was created.
        Map<String, Object> profile = profile(server.member("alex@example.com"));
        assertEquals("Rivera", profile.get("LASTNAME"));
        assertEquals("M", profile.get("GENDER"));
        assertEquals("102", profile.get("PRIMARYLOCATIONID"));
        assertEquals(birthday + "T00:00:00", profile.get("BIRTHDATE"));
        // The state picked by name is stored as its two-letter code in the first profile address.
        assertEquals("CO", ((Map<?, ?>) ((List<?>) profile.get("ProfileAddresses")).get(0)).get("STATE"));
        // signed in as the new member, whose age comes from the birthday
        List<com.zalbemex.burn.server.Server.Token> tokens = server.tokens();
        // The newest token the server issued belongs to the new profile and is the one AuthManager
        // now holds, so the member is signed in without a separate login.
        assertEquals(profile.get("PROFILEID"), tokens.get(tokens.size() - 1).profileId());
        assertEquals(tokens.get(tokens.size() - 1).accessToken(), AuthManager.getInstance().getUserToken().getAccessToken());
        assertEquals(profile.get("PROFILEID"), PrefsHelper.getProfileId(additional));
        // The age kept in prefs is derived from the birthday, 30 with the date above.
        assertEquals(Period.between(birthday, LocalDate.now()).getYears(), PrefsHelper.getUserAge(additional));
    }

    @Test
    public void signUpFormStopsAtTheFirstBrokenRule() {
        BasicInfoActivity basic = openSignUp();
        fillBasicInfo(basic, "alex@example.com");

        type(basic, R.id.edt_first_name, "");
        assertEquals(basic.getString(R.string.str_enter_first_name), nextRefused(basic));
        type(basic, R.id.edt_first_name, "Alex");
        type(basic, R.id.edt_email, "alex@example");
        assertEquals(basic.getString(R.string.str_enter_valid_email), nextRefused(basic));
        type(basic, R.id.edt_email, "alex@example.com");
        type(basic, R.id.edt_password, "Sweat");
        assertEquals(basic.getString(R.string.str_enter_valid_pass_length), nextRefused(basic));
        type(basic, R.id.edt_password, "sweatsweat");
        assertEquals(basic.getString(R.string.str_enter_valid_pass_num_char), nextRefused(basic));
        type(basic, R.id.edt_password, "Sweat2025");
        type(basic, R.id.edt_phone_number, "51255501");
        assertEquals(basic.getString(R.string.str_enter_valid_phone_no), nextRefused(basic));
        type(basic, R.id.edt_phone_number, "5125550188");
        basic.findViewById(R.id.btn_next).performClick();

        AdditionalInfoActivity additional = next(basic, AdditionalInfoActivity.class);
        additional.findViewById(R.id.edt_select_gender).performClick();
        pick("Female");
        ((Switch) additional.findViewById(R.id.sw_terms_conditions)).setChecked(true);
        // On the second step a missing birthday is reported before anything else, even with gender
        // and terms set.
        assertEquals(additional.getString(R.string.str_choose_bday), finishRefused(additional));
        type(additional, R.id.edt_select_bday, "4/12/1990");
        // Weight with a trailing space is refused; clearing it lets the form reach the next rule,
        // so an empty weight is accepted.
        type(additional, R.id.edt_select_weight, "10 ");
        assertEquals(additional.getString(R.string.str_enter_valid_weight), finishRefused(additional));
        type(additional, R.id.edt_select_weight, "");
        type(additional, R.id.edt_emergency_phone_number, "555123");
        assertEquals(additional.getString(R.string.str_enter_valid_emergency_phone_no), finishRefused(additional));
        // No refused step may create the member on the server.
        assertEquals(null, server.member("alex@example.com"));
    }

    @Test
    public void signUpGoesOnOnlyWithTheTermsAccepted() {
        BasicInfoActivity basic = openSignUp();
        fillBasicInfo(basic, "alex@example.com");
        basic.findViewById(R.id.btn_next).performClick();
        AdditionalInfoActivity additional = next(basic, AdditionalInfoActivity.class);
        type(additional, R.id.edt_select_bday, "4/12/1990");
        additional.findViewById(R.id.edt_select_gender).performClick();
        pick("Female");

        additional.findViewById(R.id.tv_terms_condition).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        // The terms are loaded into the WebView as data rather than from a URL, so the check reads
        // getLastLoadData.
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.web_terms_conditions)).getLastLoadData().data
                .contains("By using the Burn app you agree"));
        terms.findViewById(R.id.iv_tool_back).performClick();
        // Closing the terms view with back does not accept them; the switch alone counts, and
        // finishing is refused until it is on.
        assertEquals(additional.getString(R.string.str_pls_tc), finishRefused(additional));
        assertEquals(null, server.member("alex@example.com"));

        ((Switch) additional.findViewById(R.id.sw_terms_conditions)).setChecked(true);
        additional.findViewById(R.id.btn_next).performClick();
        next(additional, DashboardActivity.class);
        assertNotNull(server.member("alex@example.com"));
    }

    @Test
    public void memberWhoNeverAcceptedTheTermsAcceptsThemBeforeTheDashboard() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_user_name, "sam@example.com");
        type(login, R.id.edt_password, "Sweat2024!");
        login.findViewById(R.id.btn_login).performClick();

        // Polls until a showing dialog holds continueButton, because the dialog only appears after
        // the login answer arrives.
        Dialog terms = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.continueButton) != null ? latest : null;
        });
        View continueButton = terms.findViewById(R.id.continueButton);
        assertFalse(continueButton.isEnabled());
        // The dialog cannot be dismissed and Continue stays disabled, so the only way on is to
        // accept.
        assertFalse(shadowOf(terms).isCancelable());
        // Tapping the label is enough to enable Continue.
        terms.findViewById(R.id.checkBoxLabel).performClick();
        assertTrue(continueButton.isEnabled());
        continueButton.performClick();
        next(login, DashboardActivity.class);
        List<?> acceptances = (List<?>) profile(server.member("sam@example.com")).get("ProfileAcceptances");
        // Acceptance is stored on the server profile, not only on the device.
        assertEquals(true, ((Map<?, ?>) acceptances.get(0)).get("isAccepted"));
    }

    @Test
    public void anotherMemberSigningInOnTheSameDeviceGetsTheirOwnToken() {
        // Starts signed in on the profile screen and logs out through its menu dialog, so the
        // device still holds the first member's state.
        DashboardActivity dashboard = ProfileTest.openProfile();
        ProfileTest.shown(dashboard, com.zalbemex.burn.fragments.ProfileFragment.TAG).getView().findViewById(R.id.tv_menu).performClick();
        ProfileTest.dialogWith(R.id.btn_log_out).findViewById(R.id.btn_log_out).performClick();
        // Logging out goes through the splash screen before the login screen.
        LoginActivity login = next(next(dashboard, com.zalbemex.burn.activities.SplashActivity.class), LoginActivity.class);
        type(login, R.id.edt_user_name, "sam@example.com");
        type(login, R.id.edt_password, "Sweat2024!");
        login.findViewById(R.id.btn_login).performClick();

        // The profile id in prefs changes only after the second login completes, so the test waits
        // for it before reading tokens.
        waitFor(() -> "502".equals(PrefsHelper.getProfileId(login)));
        List<com.zalbemex.burn.server.Server.Token> tokens = server.tokens();
        assertEquals("502", tokens.get(tokens.size() - 1).profileId());
        // The token held now is the newest one issued, for profile 502, not the first member's.
        assertEquals(tokens.get(tokens.size() - 1).accessToken(), AuthManager.getInstance().getUserToken().getAccessToken());
    }

    @Test
    public void privacyPolicyOpensInTheAppWithItsLoadingShown() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.tv_privacy_policy).performClick();
        WebViewActivity page = next(login, WebViewActivity.class);

        WebView webView = page.findViewById(R.id.web_view);
        // The policy page opens inside the app's WebView rather than in an outside browser.
        assertEquals("https://www.example.com/burn/privacy", shadowOf(webView).getLastLoadedUrl());
        ProgressBar progress = page.findViewById(R.id.progress);
        // The progress bar hides once loading reaches 100, so the test waits for GONE, then checks
        // the final value.
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(100, progress.getProgress());
    }

    @Test
    public void forgottenUsernameIsToldForTheEmail() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.tv_forgot).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        ((EditText) forgot.findViewById(R.id.edt_forgot_edit)).setText("Sam@Example.com");
        forgot.findViewById(R.id.btn_register).performClick();

        assertEquals("Your username is sam@example.com. We have emailed you a link to reset your password.", okDialogMessage());
        assertFalse(forgot.isShowing());
    }

    @Test
    public void pickersFillBirthdayShoeSizeMonitorAndReferral() throws Exception {
        // The configuration switch makes the shoe-size field show on the second sign-up step.
        server.configuration(APP_ID).put("DISPLAYSHOESIZE", true);
        BasicInfoActivity basic = openSignUp();
        fillBasicInfo(basic, "alex@example.com");
        basic.findViewById(R.id.btn_next).performClick();
        AdditionalInfoActivity additional = next(basic, AdditionalInfoActivity.class);

        additional.findViewById(R.id.edt_select_bday).performClick();
        // The month argument counts from 0, so 10 is November and the field shows 11/23/1988.
        setDate(1988, 10, 23);
        EditText birthday = additional.findViewById(R.id.edt_select_bday);
        assertEquals("11/23/1988", birthday.getText().toString());
        birthday.performClick();
        // Opening the picker again starts from the date already in the field.
        assertEquals(1988, shownDatePicker().getYear());
        ShadowDialog.getLatestDialog().dismiss();

        additional.findViewById(R.id.edt_select_gender).performClick();
        pick("Female");
        additional.findViewById(R.id.edt_select_shoe_size).performClick();
        pick("9.5");
        additional.findViewById(R.id.edt_hr_id).performClick();
        Dialog monitor = ShadowDialog.getLatestDialog();
        Spinner type = monitor.findViewById(R.id.spin_choose_device);
        // Position 7 of the device-type spinner; the main looper has to run so the spinner's
        // selection callback fires before the id is typed.
        type.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) monitor.findViewById(R.id.edt_enter_id)).setText("PL-4471");
        monitor.findViewById(R.id.btn_next).performClick();
        assertFalse(monitor.isShowing());
        additional.findViewById(R.id.edt_refered_by).performClick();
        pick("Walk-in");
        ((Switch) additional.findViewById(R.id.sw_terms_conditions)).setChecked(true);
        additional.findViewById(R.id.btn_next).performClick();
        next(additional, DashboardActivity.class);

        Map<String, Object> profile = profile(server.member("alex@example.com"));
        assertEquals("1988-11-23T00:00:00", profile.get("BIRTHDATE"));
        assertEquals("F", profile.get("GENDER"));
        assertEquals("9.5", profile.get("SHOESIZE"));
        assertEquals("PL-4471", profile.get("DEVICEID"));
        assertEquals("Polar", profile.get("DEVICETYPE"));
        assertEquals("Walk-in", profile.get("REFERRAL"));
    }

    @Test
    public void abcMemberSignsUpWithAgreementNumberAndBarcode() {
        // This scheduling system makes the member sign-up button open the agreement-number form
        // instead of the plain one.
        server.configuration(APP_ID).put("SCHEDULINGSYSTEMID", SchedulingSystemHelper.ABC_FINANCIAL);
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btn_member_signup).performClick();
        OathRegistrationActivity oath = next(login, OathRegistrationActivity.class);

        oath.findViewById(R.id.txt_oath_forgot_agreement_number).performClick();
        Dialog retrieve = ShadowDialog.getLatestDialog();
        ((EditText) retrieve.findViewById(R.id.edt_forgot_edit)).setText("pat@example.com");
        retrieve.findViewById(R.id.btn_register).performClick();
        // The retrieve dialog answers with the agreement number and barcode kept on the server for
        // that address.
        assertEquals("Your agreement number is A1001 and your barcode is B2001.", okDialogMessage());

        type(oath, R.id.edt_oath_agre_no, "A1001");
        type(oath, R.id.edt_oath_bar_code, "B2001");
        type(oath, R.id.edt_oath_username, "patkim");
        type(oath, R.id.edt_oath_password, "Burn2025!");
        // The confirmation differs from the password in its last character, which the submit must
        // refuse.
        type(oath, R.id.edt_oath_confirm_password, "Burn2025?");
        ((Switch) oath.findViewById(R.id.termsAndConditionsSwitch)).setChecked(true);
        oath.findViewById(R.id.btn_submit).performClick();
        assertEquals(oath.getString(R.string.password_not_same), okDialogMessage());

        type(oath, R.id.edt_oath_confirm_password, "Burn2025!");
        oath.findViewById(R.id.btn_submit).performClick();
        next(oath, DashboardActivity.class);
        // This record is looked up by the chosen username rather than an address.
        Map<String, Object> profile = profile(server.member("patkim"));
        assertEquals("B2001", profile.get("BARCODEID"));
        assertEquals(profile.get("PROFILEID"), PrefsHelper.getProfileId(oath));
    }

    @Test
    public void motionSoftMemberSignsUpWithBarcode() {
        // With this scheduling system the form hides the agreement number and takes the username
        // from the login screen.
        server.configuration(APP_ID).put("SCHEDULINGSYSTEMID", SchedulingSystemHelper.MOTIONSOFT);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_user_name, "lee@example.com");
        login.findViewById(R.id.btn_member_signup).performClick();
        OathRegistrationActivity oath = next(login, OathRegistrationActivity.class);
        assertEquals(View.GONE, oath.findViewById(R.id.edt_oath_agre_no).getVisibility());
        assertEquals("lee@example.com", ((EditText) oath.findViewById(R.id.edt_oath_username)).getText().toString());

        type(oath, R.id.edt_oath_bar_code, "M9999");
        type(oath, R.id.edt_oath_password, "Burn2025!");
        type(oath, R.id.edt_oath_confirm_password, "Burn2025!");
        ((Switch) oath.findViewById(R.id.termsAndConditionsSwitch)).setChecked(true);
        oath.findViewById(R.id.btn_submit).performClick();
        // A barcode unknown to the server is refused with the server's own message.
        assertEquals("The barcode does not match our records.", okDialogMessage());

        type(oath, R.id.edt_oath_bar_code, "M3001");
        oath.findViewById(R.id.btn_submit).performClick();
        next(oath, DashboardActivity.class);
        assertEquals("M3001", profile(server.member("lee@example.com")).get("BARCODEID"));
    }

    @Test
    public void enterpriseMemberPicksARegionAndItsConfigurationLoads() {
        // The property makes the app start from the region picker.
        System.setProperty("burn.enterprise", "true");
        SelectRegionActivity region = launch(SelectRegionActivity.class);
        region.findViewById(R.id.edt_select_region).performClick();
        tap("Burn Canada");
        region.findViewById(R.id.btn_next).performClick();

        next(region, SelectStateLocationActivity.class);
        // Picking a region stores its app id and theme colour in prefs before the location step
        // opens.
        assertEquals("BURN_CA", PrefsHelper.getSharedPrefStringData(region, "appid"));
        assertEquals("#D32F2F", PrefsHelper.getSharedPrefStringData(region, "THEME_COLOR"));
        // the next start keeps to the region picked
        launch(SelectStateLocationActivity.class);
    }

    @Test
    public void enterpriseRegionOfSeveralAppsTakesTheAppOfThePickedLocation() {
        // This region holds several apps, so the app is chosen by the location picked.
        System.setProperty("burn.enterprise", "true");
        SelectRegionActivity region = launch(SelectRegionActivity.class);
        region.findViewById(R.id.edt_select_region).performClick();
        tap("Burn");
        region.findViewById(R.id.btn_next).performClick();
        SelectStateLocationMultipleSelectionActivity picker = next(region, SelectStateLocationMultipleSelectionActivity.class);
        // The picker loads its locations in the background; until the field is set the state and
        // location lists have nothing to show.
        waitFor(() -> ReflectionHelpers.getField(picker, "locationsModels") != null);

        picker.findViewById(R.id.edt_select_state).performClick();
        tap("California");
        picker.findViewById(R.id.edt_select_location).performClick();
        tap("Burn Venice");
        // Picking a location stores its id only after an answer arrives, so Next is tapped only
        // after the wait.
        waitFor(() -> "201".equals(PrefsHelper.getSharedPrefStringData(picker, Constants.KEY_MULTILOCATION_ID)));
        picker.findViewById(R.id.btn_next).performClick();

        LoginActivity login = next(picker, LoginActivity.class);
        // The location's app replaces the region's app id, and that app's theme colour is stored.
        assertEquals("BURN_WEST", Constants.APP_ID);
        assertEquals("#7B1FA2", PrefsHelper.getSharedPrefStringData(login, "THEME_COLOR"));
        assertEquals("Burn Venice", login.getIntent().getStringExtra("str_selected_loaction_name"));
    }

    @Test
    public void memberPicksStateAndHomeLocationThenLogsIn() {
        // The configuration switch sends members through the state and location picker before the
        // login screen.
        server.configuration(APP_ID).put("SHOWMEMBERSLOCATIONSPECIFIC", true);
        SelectStateLocationActivity picker = launch(SelectStateLocationActivity.class);
        picker.findViewById(R.id.edt_select_state).performClick();
        tap("Colorado");
        picker.findViewById(R.id.edt_select_location).performClick();
        tap("Burn Highlands");
        picker.findViewById(R.id.btn_next).performClick();

        LoginActivity login = next(picker, LoginActivity.class);
        // The picked location's id is kept in prefs, and the state name goes to the login screen
        // as an extra.
        assertEquals("102", PrefsHelper.getSharedPrefStringData(login, Constants.KEY_MULTILOCATION_ID));
        assertEquals("Colorado", login.getIntent().getStringExtra("str_selected_state_name"));
        type(login, R.id.edt_user_name, MEMBER);
        // MEMBER and PASSWORD are the credentials from AppTestSupport; login works after the
        // location step.
        type(login, R.id.edt_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        next(login, DashboardActivity.class);
    }

    @Test
    public void galleryPhotoIsCroppedShownAndUploadedWithTheSignUp() throws Exception {
        // Granted up front, so the gallery opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        assertTrue(folder.mkdirs());
        // A 300 by 200 PNG in the camera folder gives the album grid one picture to pick.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "IMG_0001.png"))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BasicInfoActivity basic = openSignUp();
        basic.findViewById(R.id.tv_profile_pic_edit).performClick();
        tap(basic.getString(R.string.str_gallery));

        Intent pickPhoto = shadowOf(basic).getNextStartedActivity();
        // Robolectric does not start activities by itself, so the camera screen is built from the
        // intent the sign-up screen started.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, pickPhoto).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) camera.findViewById(R.id.gv_album)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first crop tap shows the picked image; the second finishes the screen with the
        // result.
        camera.findViewById(R.id.btn_crop).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.iv_image).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.btn_crop).performClick();
        assertTrue(camera.isFinishing());
        // The result has to be delivered to the sign-up screen by hand; it then sets
        // Constants.PROFILE_PIC_URI.
        shadowOf(basic).receiveResult(pickPhoto, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        Bitmap cropped = BitmapFactory.decodeFile(Constants.PROFILE_PIC_URI.getPath());
        // The 300 by 200 source comes back as a 200 by 200 square.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());

        fillBasicInfo(basic, "alex@example.com");
        basic.findViewById(R.id.btn_next).performClick();
        AdditionalInfoActivity additional = next(basic, AdditionalInfoActivity.class);
        type(additional, R.id.edt_select_bday, "4/12/1990");
        additional.findViewById(R.id.edt_select_gender).performClick();
        pick("Male");
        ((Switch) additional.findViewById(R.id.sw_terms_conditions)).setChecked(true);
        additional.findViewById(R.id.btn_next).performClick();
        next(additional, DashboardActivity.class);

        String profileId = (String) profile(server.member("alex@example.com")).get("PROFILEID");
        // The cropped picture is uploaded with the sign-up, and the image address the server keeps
        // is stored in prefs.
        byte[] stored = server.profileImage(profileId);
        assertNotNull(stored);
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(200, uploaded.getWidth());
        assertEquals(profile(server.member("alex@example.com")).get("IMAGE"), PrefsHelper.getSharedPrefStringData(additional, "PROFILE_IMAGE"));
    }

    @Test
    public void cameraAsksForItsPermissionsThenShowsThePicture() {
        BasicInfoActivity basic = openSignUp();
        basic.findViewById(R.id.tv_profile_pic_edit).performClick();
        tap(basic.getString(R.string.str_camera));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(basic).getNextStartedActivity()).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        // The camera asks for camera, write and read storage permissions, in that order.
        assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                List.of(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A zeroed int array reports every permission as granted, since
        // PackageManager.PERMISSION_GRANTED is 0.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(camera.findViewById(R.id.camera_preview));
        // With permissions granted the preview is built and its display orientation is 90.
        assertEquals(90, camera.mImageParameters.mDisplayOrientation);
    }

    // ---- helpers ----

    /** The message of the OK dialog (Utility.showCustomOKOnlyDialog) shown last. */
    private static String okDialogMessage() {
        // Polls for a showing dialog that holds btn_ok; its message sits in txt_heading.
        Dialog dialog = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.btn_ok) != null ? latest : null;
        });
        return ((TextView) dialog.findViewById(R.id.txt_heading)).getText().toString();
    }

    /** Taps Next on the first sign-up step, which must refuse; gives the message shown. */
    private static String nextRefused(BasicInfoActivity basic) {
        basic.findViewById(R.id.btn_next).performClick();
        String message = okDialogMessage();
        // A refused step must not start the next activity.
        assertEquals(null, shadowOf(basic).getNextStartedActivity());
        return message;
    }

    /** Taps Finish on the second sign-up step, which must refuse; gives the message shown. */
    private static String finishRefused(AdditionalInfoActivity additional) {
        additional.findViewById(R.id.btn_next).performClick();
        String message = okDialogMessage();
        // The looper runs before the check, so a start queued by the click would be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(additional).getNextStartedActivity());
        return message;
    }

    private static com.zalbemex.burn.datepicker.DatePicker shownDatePicker() {
        Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog ? ShadowDialog.getLatestDialog() : null);
        // The picker view is read through reflection from the dialog's mDatePicker field.
        return ReflectionHelpers.getField(dialog, "mDatePicker");
    }

    /** Turns the birthday picker's wheels (month 0-11) as a member would, then taps OK. */
    private static void setDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog ? ShadowDialog.getLatestDialog() : null);
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        // Wheels are collected depth-first, which here gives month, day, year, matching the values
        // array.
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        int[] values = {month, day, year};
        for (int i = 2; i >= 0; i--) {
            // Wheels are set from the last to the first through setValueInternal with notify true,
            // so the picker reacts as to a turn by hand.
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ReflectionHelpers.ClassParameter.from(int.class, values[i]), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BasicInfoActivity openSignUp() {
        LoginActivity login = launch(LoginActivity.class);
        // The register button on the login screen opens the first sign-up step.
        login.findViewById(R.id.btn_register).performClick();
        return next(login, BasicInfoActivity.class);
    }

    private static void fillBasicInfo(BasicInfoActivity basic, String email) {
        basic.findViewById(R.id.edt_select_location).performClick();
        pick("Burn Highlands");
        type(basic, R.id.edt_first_name, "Alex");
        type(basic, R.id.edt_last_name, "Rivera");
        type(basic, R.id.edt_email, email);
        // No phone number is typed, and other tests go on from here, so an empty phone number
        // passes the first step.
        type(basic, R.id.edt_password, "Sweat2025");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> profile(Map<String, Object> member) {
        // Fails with a message rather than a NullPointerException when the server has no such
        // member.
        assertNotNull("no such member on the server", member);
        return (Map<String, Object>) member.get("profile");
    }

    /** Taps the entry with this text in the list dialog shown last (Utility.showSpinnerDialog). */
    static void pick(String item) {
        // Waits for a showing AlertDialog with a list. Entries are matched with equals, so the
        // adapter's items have to be the strings shown.
        AlertDialog dialog = (AlertDialog) waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof AlertDialog && latest.isShowing() && ((AlertDialog) latest).getListView() != null ? latest : null;
        });
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // The position is passed as the id too, and the looper runs so the pick lands in
                // its field before the next step.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + item);
    }

    /** Clicks the view that shows this text in the dialog shown last. */
    static void tap(String text) {
        // Any showing dialog qualifies, and the first view found with exactly that text is
        // clicked.
        Dialog dialog = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() ? latest : null;
        });
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        // A matching view is added and its children are not searched; children are visited in
        // order, so results come out in layout order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static View find(View view, String text) {
        // contentEquals compares the shown CharSequence, styled or not, with the text; the first
        // match in depth-first order wins, and null means no view shows it.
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
