/*
 * Runs the signed-in home screen. onCreate takes the configuration from the intent's
 * "configuration" extra or else the stored one, shows or hides each footer tab by its flags, fills
 * the side menu, registers geofences and opens a first fragment. Each navigateTo method first
 * colours its tab through setBottomIconsColor and then swaps the content frame through
 * Utility.navigateDashBoardFragment, so the coloured tab and the open fragment change together.
 * mConfigurationsModel and mLeaderBoardModel feed DashboardScreenValidation, which builds the side
 * menu again when the leaderboard arrives. Permission answers come back to
 * onRequestPermissionsResult, which opens the screen matching the request code.
 */
package com.zalbemex.burn.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.geofencing.GeofenceHelper;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.CheckInClassAlertValidation;
import com.zalbemex.burn.validations.DashboardScreenValidation;
import com.zalbemex.burn.validations.UrlValidation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

/**
 * Where a signed-in member lands: the content frame with the footer tabs (Home, Schedule,
 * Workouts, Buy, Profile), the side menu of the configuration's menu items, and check-in.
 */
public class DashboardActivity extends BaseActivity {

    /**
     * Tag that checkIn hands to CheckInClassAlertValidation.
     */
    public static final String CHECK_IN = "check_in";

    TextView img_footer_home;
    TextView tv_footer_home;
    TextView img_footer_schedule;
    TextView tv_footer_schedule;
    TextView img_footer_workouts;
    TextView tv_footer_workouts;
    TextView img_footer_buy;
    TextView tv_footer_buy;
    CircularImageViewNew img_footer_profile;
    TextView tv_footer_profile;
    TextView tv_user_name_side_menu;
    LinearLayout lly_menu_parent;
    LinearLayout lly_menu_item;
    ImageView img_close_side_menu;
    public TextView img_menu_open;
    Button btn_check_in;
    ImageView img_bg;
    ImageView img_left_splash;
    LinearLayout ll_home;
    LinearLayout ll_schedule;
    LinearLayout ll_workouts;
    LinearLayout ll_buy;
    LinearLayout ll_profile;
    public LinearLayout layout_dash_board_footer;

    /**
     * Set once in onCreate; the tabs, the side menu, the geofences and the schedule's location all
     * read it.
     */
    public ConfigurationsModel mConfigurationsModel;
    /** true: the member has a payment due, so check-in offers the payment page instead of the barcode. */
    public boolean mShowCheckIn;
    /**
     * Null until setLeaderBoardModel is called, so the side menu built in onCreate has no
     * leaderboard data.
     */
    private LeaderBoardModel mLeaderBoardModel;
    /**
     * One instance builds the side menu in onCreate and again on each leaderboard update, and
     * opens wearables after a permission grant.
     */
    private final DashboardScreenValidation mDashboardScreenValidation = new DashboardScreenValidation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        // An intent extra takes precedence over the stored configuration; getConfig has to return
        // one when there is no extra, as the next line dereferences it.
        mConfigurationsModel = getIntent().hasExtra("configuration")
                ? (ConfigurationsModel) getIntent().getSerializableExtra("configuration")
                : ConfigurationUtils.getConfig(this);
        // The flag is the inverse of the configuration's profile-barcode flag.
        mShowCheckIn = !mConfigurationsModel.isShowprofilebarcode();

        // GONE takes a tab out of the layout, not just out of sight.
        ll_home.setVisibility(mConfigurationsModel.isSHOWHOMETAB() ? View.VISIBLE : View.GONE);
        ll_schedule.setVisibility(mConfigurationsModel.isSHOWSCHEDULETAB() ? View.VISIBLE : View.GONE);
        ll_workouts.setVisibility(mConfigurationsModel.isSHOWWORKOUTSTAB() ? View.VISIBLE : View.GONE);
        ll_buy.setVisibility(mConfigurationsModel.isSHOWBUYTAB() ? View.VISIBLE : View.GONE);
        ll_profile.setVisibility(mConfigurationsModel.isSHOWPROFILETAB() ? View.VISIBLE : View.GONE);
        UImageLoader.setProfilePicture(img_bg, mConfigurationsModel.getHOMESCREENIMAGE(), null, R.drawable.home_splash);
        UImageLoader.setProfilePicture(img_left_splash, mConfigurationsModel.getSECONDARYIMAGE(), null, R.drawable.home_splash);
        StyleUtils.applyThemeColorToBackground(this, btn_check_in);
        btn_check_in.setTextColor(StyleUtils.getThemeFontColor(this));
        img_menu_open.setTextColor(StyleUtils.getThemeColor(this));
        // Writes the member's name into the side menu and a picture into the profile tab.
        setUserDetails();
        // Built here with a null leaderboard; setLeaderBoardModel builds it again once the
        // leaderboard is handed over.
        mDashboardScreenValidation.setLeftMenuData(mConfigurationsModel, mLeaderBoardModel, lly_menu_item, this, lly_menu_parent);
        registerGeofences();

        // After recreation the fragment manager restores the open fragment, so the first screen is
        // opened only on a fresh start; opening it again would stack a second fragment on the
        // restored one.
        if (savedInstanceState == null) {
            openFirstScreen(getIntent());
        }
    }

    private void openFirstScreen(Intent intent) {
        // Order of choice: an explicit request for workouts, then Home when that tab is shown,
        // else Schedule, which opens even if its tab is hidden. With "workouts" requested on a
        // phone without Bluetooth LE, only a dialog appears and no fragment opens.
        if ("workouts".equals(intent.getStringExtra(Constants.FROM))) {
            navigateToWorkouts();
        } else if (mConfigurationsModel.isSHOWHOMETAB()) {
            navigateToHome();
        } else {
            navigateToSchedule();
        }
        // Checked after a screen is open, so the message dialog shows over it; the text comes from
        // the "notification" extra.
        if ("notification_custom".equals(intent.getStringExtra("from"))) {
            Utility.showCustomOKOnlyDialog(this, intent.getStringExtra("notification"));
        }
    }

    private void setUserDetails() {
        tv_user_name_side_menu.setText(PrefsHelper.getSharedPrefStringData(this, "PROFILE_FIRST_NAME") + " "
                + PrefsHelper.getSharedPrefStringData(this, "PROFILE_LAST_NAME"));
        // A picture stored as Base64 text takes precedence over the profile picture address.
        String newImage = PrefsHelper.getSharedPrefStringData(this, "NEW_IMAGE");
        if (!Utility.isValueNullOrEmpty(newImage)) {
            // Text that is not valid Base64 makes decode throw IllegalArgumentException; bytes
            // that are not an image decode to a null bitmap, which leaves the view empty.
            byte[] imageBytes = Base64.decode(newImage, Base64.DEFAULT);
            img_footer_profile.setImageBitmap(BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.length));
        } else if (!Utility.isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(this, "PROFILE_IMAGE"))) {
            UImageLoader.setProfilePicture(img_footer_profile, PrefsHelper.getSharedPrefStringData(this, "PROFILE_IMAGE"), null, R.drawable.user_pic_place_holder);
        }
    }

    /** The home screen hands over the member's leaderboard place, which the side menu's leaderboard opens with. */
    public void setLeaderBoardModel(LeaderBoardModel leaderBoardModel) {
        mLeaderBoardModel = leaderBoardModel;
        // Builds the menu again from the same views, now with the leaderboard.
        mDashboardScreenValidation.setLeftMenuData(mConfigurationsModel, mLeaderBoardModel, lly_menu_item, this, lly_menu_parent);
    }

    /** "You're at the gym": watches the member's location once the member lets the app use location. */
    private void registerGeofences() {
        // Needs both the configuration flag and a granted location permission; when the permission
        // is granted later, onRequestPermissionsResult calls this again.
        if (mConfigurationsModel.isALLOWGEOCHECKIN() && GeofenceHelper.isLocationPermissionGranted(this)) {
            GeofenceHelper.enqueueGeofences(this, mConfigurationsModel);
            GeofenceHelper.addGeofences(this);
        }
    }

    /**
     * Colours the footer tab that is open ("home", "schedule", "workouts", "buy", "profile") with the theme colour,
     * and shows the menu button again (an instructor's page hides it).
     */
    public void setBottomIconsColor(String tab) {
        img_menu_open.setVisibility(View.VISIBLE);
        // Every footer item is set on each call, so at most one tab is coloured; a name outside
        // the five leaves all of them in the unselected colour.
        int selected = StyleUtils.getThemeColor(this);
        int unselected = ContextCompat.getColor(this, R.color.dashboard_footer_unselected);
        img_footer_home.setTextColor("home".equals(tab) ? selected : unselected);
        tv_footer_home.setTextColor("home".equals(tab) ? selected : unselected);
        img_footer_schedule.setTextColor("schedule".equals(tab) ? selected : unselected);
        tv_footer_schedule.setTextColor("schedule".equals(tab) ? selected : unselected);
        img_footer_workouts.setTextColor("workouts".equals(tab) ? selected : unselected);
        tv_footer_workouts.setTextColor("workouts".equals(tab) ? selected : unselected);
        img_footer_buy.setTextColor("buy".equals(tab) ? selected : unselected);
        tv_footer_buy.setTextColor("buy".equals(tab) ? selected : unselected);
        tv_footer_profile.setTextColor("profile".equals(tab) ? selected : unselected);
        // The profile tab is a picture, so its background rather than a text colour marks it.
        img_footer_profile.setBackgroundColor("profile".equals(tab) ? selected : unselected);
        // Only tabs other than home switch the status bar to the dashboard style; an unknown name
        // switches it too.
        if (!"home".equals(tab)) {
            ToolbarUtils.setDashboardStatusBar(this);
        }
    }

    void openMenu() {
        // The animation is attached before the view turns visible, so it plays as the menu
        // appears.
        lly_menu_parent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.left_to_right));
        lly_menu_parent.setVisibility(View.VISIBLE);
        ToolbarUtils.setLeftMenuOpenStatusBar(this);
    }

    void closeMenu() {
        lly_menu_parent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_to_left));
        lly_menu_parent.setVisibility(View.GONE);
    }

    void sendtoprofile() {
        // Closes the menu before switching, so the profile fragment does not open behind an open
        // menu.
        closeMenu();
        navigateToProfile();
    }

    void checkIn() {
        // CheckInClassAlertValidation does its work when it is constructed; the object is not
        // kept.
        new CheckInClassAlertValidation(this, mConfigurationsModel, CHECK_IN);
    }

    void navigateToHome() {
        setBottomIconsColor("home");
        Utility.navigateDashBoardFragment(new HomeFragment(), HomeFragment.TAG, null, this);
    }

    void navigateToSchedule() {
        setBottomIconsColor("schedule");
        Bundle bundle = new Bundle();
        // The schedule opens for the location id that UrlValidation picks from the configured
        // locations.
        bundle.putString("LOCATION_ID", UrlValidation.getEndLocationId(this, mConfigurationsModel.getLocationsModels()));
        Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, bundle, this);
    }

    void navigateToWorkouts() {
        // Without Bluetooth LE the tab is neither coloured nor opened; only a dialog shows and the
        // previous tab stays selected.
        if (Utility.isBleSupported(this)) {
            setBottomIconsColor("workouts");
            Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, new Bundle(), this);
        } else {
            Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.ble_not_supported));
        }
    }

    void navigateToBuy() {
        setBottomIconsColor("buy");
        Utility.navigateDashBoardFragment(new BuyDetailsFragment(), BuyDetailsFragment.TAG, null, this);
    }

    public void navigateToProfile() {
        setBottomIconsColor("profile");
        Utility.navigateDashBoardFragment(new ProfileFragment(), ProfileFragment.TAG, null, this);
    }

    /** Signs the member out: token and preferences cleared, back to the start. */
    public void logOut() {
        // Sign-out clears the auth session and all stored preferences before the splash screen
        // starts.
        AuthManager.getInstance().logoutUser();
        PrefsHelper.clearData(this);
        Intent splash = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back from the splash
        // screen cannot return here.
        splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(splash);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open side menu first, then pops fragments while more than one is stacked,
        // and only then leaves, so the last fragment is never popped and the frame never goes
        // empty.
        if (lly_menu_parent.getVisibility() == View.VISIBLE) {
            closeMenu();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal, or an empty result as from a cancelled request, does nothing, not even close
        // the menu.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Closed for every granted request, including codes this method does not handle.
        closeMenu();
        // A location grant does two things: geofences can now be registered, and the location
        // finder opens with the configured locations.
        if (requestCode == Constants.LOCATION_PERMISSION) {
            registerGeofences();
            // asked for by the side menu's Contact item
            Bundle bLocation = new Bundle();
            bLocation.putSerializable("LOCATIONS", mConfigurationsModel.getLocationsModels());
            Utility.navigateDashBoardFragment(new FindLocationFragment(), FindLocationFragment.TAG, bLocation, this);
        } else if (requestCode == Constants.WEARABLE_LOCATION_PERMISSION) {
            // The validation object opens the wearables screen and is handed the menu view.
            mDashboardScreenValidation.navigateToWearables(this, lly_menu_parent);
        } else if (requestCode == Constants.CONTACT_PERMISSION_GUEST_PASS) {
            // A contacts grant opens the guest-pass screen here, or the refer-a-friend screen
            // below, each with an empty bundle.
            Utility.navigateDashBoardFragment(new SendGuestPassFragment(), SendGuestPassFragment.TAG, new Bundle(), this);
        } else if (requestCode == Constants.CONTACT_PERMISSION_REFER_FRIEND) {
            Utility.navigateDashBoardFragment(new ReferFriendFragment(), ReferFriendFragment.TAG, new Bundle(), this);
        }
    }
}
