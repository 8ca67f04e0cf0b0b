/*
 * Builds the dashboard's side menu from a ConfigurationsModel and routes each tap to a screen,
 * another app or a store page. setLeftMenuData must run first: it stores the configuration,
 * leaderboard model, activity and menu layouts in fields that every later navigation reads. It
 * turns the configured menu items into LeftMenuModel entries, appends a fixed SETTINGS entry, and
 * inflates one clickable row per entry. A tap looks up the entry by the row's id and passes its
 * menu id to navigateSideMenuClick. That method picks a fragment, a permission or Bluetooth check,
 * an external app launch, or a configured URL.
 */
package com.zalbemex.burn.validations;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.db.WearablesDataSource;
import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.fragments.NotificationsFragment;
import com.zalbemex.burn.fragments.PhotoGalleryFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.fragments.WearableScanFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.LeftMenuModel;
import com.zalbemex.burn.models.MenuItemsModel;
import com.zalbemex.burn.models.WearablesModel;
import com.zalbemex.burn.models.WidgetsModel;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**************************************************************
 * DashboardScreenValidation is used to handle the bussiness logic
 * and to set the data to controller classes.
 **************************************************************/


public class DashboardScreenValidation {

    /**
     * Rebuilt on every setLeftMenuData call; a row's view id is its index in this list, so rows
     * and entries must stay in the same order.
     */
    private ArrayList<LeftMenuModel> leftMenuList;
    private ConfigurationsModel mConfigurationsModel;
    private LeaderBoardModel mLeaderBoardModel;
    /**
     * Host activity, used as the context for inflating, animations, intents and fragment
     * navigation; null until setLeftMenuData has run.
     */
    private DashboardActivity mParent;

    private LinearLayout lly_menu_item;
    /**
     * Outer menu panel; each navigation below hides it with the right_to_left animation once a
     * destination is chosen.
     */
    private LinearLayout lly_menu_parent;
    /**
     * Menu ids filtered out of the side menu yet still handled by navigateSideMenuClick.
     */
    private static final String LEGACY_PROFILE_MENU_ID = "PROFILE";
    private static final String LEGACY_WORKOUTS_MENU_ID = "WORKOUTS";

    /**
     * Replaces the whole menu on each call: the old rows are removed and the list is rebuilt, so
     * calling it again does not duplicate rows. Example: configured ids PROFILE, CONTACT,
     * WORKOUTS, LEADERBOARD give entries CONTACT at 0, LEADERBOARD at 1 and the appended SETTINGS
     * at 2.
     */
    public void setLeftMenuData(ConfigurationsModel configurationsModel, LeaderBoardModel leaderBoardModel, LinearLayout lly_menu_item, DashboardActivity mParent, LinearLayout lly_menu_parent) {
        mConfigurationsModel = configurationsModel;
        this.mParent = mParent;
        mLeaderBoardModel = leaderBoardModel;
        this.lly_menu_item = lly_menu_item;
        this.lly_menu_parent = lly_menu_parent;
        this.lly_menu_item.removeAllViews();
        leftMenuList = new ArrayList<LeftMenuModel>();
        // With no configured items the menu still holds the SETTINGS entry added below.
        if(mConfigurationsModel.getMenuItemsModels() != null){
            for (int i = 0; i < mConfigurationsModel.getMenuItemsModels().size(); i++) {
                String menuId = mConfigurationsModel.getMenuItemsModels().get(i).getMENUID();
                // Profile and Workouts entries are not listed in the side menu
                if (menuId.equals(LEGACY_PROFILE_MENU_ID) || menuId.equals(LEGACY_WORKOUTS_MENU_ID)) {
                    continue;
                }
                LeftMenuModel left_menu_model = new LeftMenuModel();
                left_menu_model.setmName(mConfigurationsModel.getMenuItemsModels().get(i).getLabel());
                left_menu_model.setMenuId(mConfigurationsModel.getMenuItemsModels().get(i).getMENUID());
                left_menu_model.setmImage(mConfigurationsModel.getMenuItemsModels().get(i).getIcon());
                left_menu_model.setSelected(false);
                leftMenuList.add(left_menu_model);
            }
        }
        // SETTINGS is always appended last, whatever the configuration holds, so the list is never
        // empty.
        LeftMenuModel left_menu_model = new LeftMenuModel();
        left_menu_model.setmName("SETTINGS");
        left_menu_model.setMenuId("SETTINGS");
        // The icon is one character code that is shown with the icon font set on the row's icon
        // view below, not an image resource.
        char iconSettings = 0xf036;
        left_menu_model.setmImage(iconSettings);
        left_menu_model.setSelected(false);
        leftMenuList.add(left_menu_model);

        // The list always holds SETTINGS, so this loop runs at least once and the footer is always
        // made visible.
        for (int i = 0; i < leftMenuList.size(); i++) {
            RelativeLayout row_menu_item = (RelativeLayout)mParent.getLayoutInflater().inflate(R.layout.row_left_menu_item, this.lly_menu_item, false);
            TextView tv_name = row_menu_item.findViewById(R.id.tv_left_menu_list_name);
            TextView tv_image = row_menu_item.findViewById(R.id.img_left_menu_list_icon);
            View view_border = row_menu_item.findViewById(R.id.view_border);
            tv_name.setTypeface(Utility.getOswaldLight(mParent));
            tv_name.setText(leftMenuList.get(i).getmName());
            // The row id doubles as the list index that the click listener reads back with
            // v.getId().
            row_menu_item.setId(i);

            char image = leftMenuList.get(i).getmImage();
            // Wraps the single icon character in a String so the TextView can show it.
            tv_image.setText(new String(new char[]{image}));
            tv_image.setTypeface(Utility.setTypeFace_fontawesome(mParent));

            this.lly_menu_item.addView(row_menu_item);
            mParent.layout_dash_board_footer.setVisibility(View.VISIBLE);
            // Only the last row hides its divider, so no border is drawn below the final entry.
            if (i == leftMenuList.size() - 1) {
                view_border.setVisibility(View.GONE);

            }

            row_menu_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads leftMenuList through the field at click time, so it resolves against
                    // the list from the latest setLeftMenuData call.
                    int current = v.getId();
                    String id = leftMenuList.get(current).getMenuId();
                    String tittle = leftMenuList.get(current).getmName();
                    navigateSideMenuClick(id, mConfigurationsModel, current, tittle);
                }
            });
        }
    }

    /**
     * Dispatches on the entry's menu id. current is the row index, and leftMenuItem is the entry
     * label, used as the leaderboard title. Most branches hide the menu panel only when they
     * actually navigate, so a failed permission, Bluetooth or network check leaves the menu open.
     */
    private void navigateSideMenuClick(String menuId, ConfigurationsModel configurationsModel, int current, String leftMenuItem) {
        switch (menuId) {
            case LEGACY_PROFILE_MENU_ID:
                Animation animBottomtoTop = AnimationUtils.loadAnimation(mParent, R.anim.right_to_left);
                lly_menu_parent.setAnimation(animBottomtoTop);
                lly_menu_parent.setVisibility(View.GONE);
                mParent.setBottomIconsColor("profile");
                Utility.navigateDashBoardFragment(new ProfileFragment(), ProfileFragment.TAG, null, mParent);
                new AppPermissions().singlePermission(mParent, "camera", Constants.CAMERA_PERMISSION);
                break;

            case LEGACY_WORKOUTS_MENU_ID:
                navigateToWorkouts();
                break;

            // Opens wearables only when the Bluetooth check passes, but the analytics event is
            // sent either way.
            case "WEARABLES":
                ConnectDeviceValidation connectDeviceValidation = new ConnectDeviceValidation();
                if (connectDeviceValidation.isBluetoothAvailable(mParent)) {
                    navigateToWearables(mParent, lly_menu_parent);
                }
                /*Tracking Event*/
                AnalyticsManager.trackAmplitude("side menu wearables tapped");
                break;

            case "CONTACT":
                navigateToLocation(mConfigurationsModel, mParent, lly_menu_parent);
                /*Tracking Event*/
                AnalyticsManager.trackAmplitude("side menu contact tapped");
                break;

            case "LEADERBOARD":
                navigateToLeaderBoard(mLeaderBoardModel, mParent, lly_menu_parent, leftMenuItem);
                /*Tracking Event*/
                AnalyticsManager.trackAmplitude("side menu leaderboard tapped");
                break;

            case "REWARDS":
                navigateToRewards(mConfigurationsModel, mParent, lly_menu_parent);
                break;

            case "SETTINGS":
                navigateToSettings(mParent, lly_menu_parent);
                /*Tracking Event*/
                AnalyticsManager.trackAmplitude("side menu settings tapped");
                break;

            case "CHAT":
                navigateToNotification(mParent, lly_menu_parent);
                /*Tracking Event*/
                AnalyticsManager.trackAmplitude("side menu chat tapped");
                break;

            // Same route as WEARABLES, but no analytics event is sent.
            case "STORAGE":
                /*Checking Blue Tooth On/OFF*/
                ConnectDeviceValidation connectDeviceValidation1 = new ConnectDeviceValidation();
                if (connectDeviceValidation1.isBluetoothAvailable(mParent)) {
                    navigateToWearables(mParent, lly_menu_parent);
                }
                break;
            case "GUESTPASS":
                navigateToSendGuestPass(mParent, lly_menu_parent);
                /*Tracking Event*/
                AnalyticsManager.trackAmplitude("side menu guestpass tapped");
                break;

            case "PHOTOGALLERY":
                navigateToPhotoGallery(mParent, lly_menu_parent);
                AnalyticsManager.trackAmplitude("side menu photogallery tapped");
                break;
            case "DEEPLINKING":
                if (Utility.isNetworkAvailable(mParent)) {
                    // A null launch intent means the fixed package is not installed, so the code
                    // falls back to its store listing.
                    Intent appIntent = mParent.getPackageManager().getLaunchIntentForPackage("com.FrogX.App");
                    if (appIntent != null) {
                        mParent.startActivity(appIntent);
                    } else {
                        // The market: URI needs a store app; if none handles it,
                        // ActivityNotFoundException sends the user to the Play Store web page
                        // instead.
                        try {
                            mParent.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + "com.FrogX.App")));
                        } catch (ActivityNotFoundException anfe) {
                            mParent.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + "com.FrogX.App")));
                        }
                    }
                } else {
                    // No internet connection
                    Utility.showCustomOKOnlyDialog(mParent, Utility.getResourcesString(mParent, R.string.no_internet_msg));
                }
                break;

            default:
                // Any other id is treated as a configured link, found by matching the entry label
                // against the configured item labels.
                String weburl = "";
                Bundle bundle = new Bundle();
                bundle.putString("DASHBOARD_DYNAMIC_TITLE", leftMenuList.get(current).getmName().toUpperCase());
                // The loop does not stop at a match, so if two items share a label the last one's
                // URL is used.
                for (int j = 0; j < configurationsModel.getMenuItemsModels().size(); j++) {
                    if (leftMenuList.get(current).getmName().equals(configurationsModel.getMenuItemsModels().get(j).getLabel()))
                        weburl = configurationsModel.getMenuItemsModels().get(j).getUrl();
                }
                // A URL containing "http" opens in the in-app web view. A non-empty value without
                // it is treated as an app reference. An empty value does nothing, and the menu
                // stays open.
                if (!Utility.isValueNullOrEmpty(weburl) && weburl.contains("http")) {
                    Animation topToBottom = AnimationUtils.loadAnimation(mParent, R.anim.right_to_left);
                    lly_menu_parent.setAnimation(topToBottom);
                    lly_menu_parent.setVisibility(View.GONE);
                    // UrlValidation.getFinalUrl turns the configured URL into the one loaded by
                    // the web view; it gets the activity as its context.
                    String url = UrlValidation.getFinalUrl(weburl, mParent);
                    Bundle bWeb = new Bundle();
                    bWeb.putString(Constants.WEB_VIEW_TITLE, leftMenuList.get(current).getmName().toUpperCase());
                    bWeb.putString(Constants.FROM, leftMenuList.get(current).getmName());
                    bWeb.putString(Constants.WEB_VIEW_URL, url);
                    Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bWeb, mParent);
                } else if (!Utility.isValueNullOrEmpty(weburl)) {
                    // Non-web url: open the referenced app, or its store page
                    String packageName = Utility.getPackageName(weburl);
                    // Same fallback chain as DEEPLINKING: launch the installed app, else its
                    // market: page, else the web store page, using the package name taken from the
                    // configured value.
                    Intent appIntent = mParent.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (appIntent != null) {
                        mParent.startActivity(appIntent);
                    } else {
                        try {
                            mParent.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            mParent.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a Custom Tab that shows the page title in its toolbar and launches uri from the given
     * activity.
     */
    private void openCustomChromeTab(Uri uri, DashboardActivity parent) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        customTabsIntent.launchUrl(parent, uri);

    }

    /****************************************************************************
     * This method is used to navigate to the workouts screen when Bluetooth is available
     *******************************************************************************/
    private void navigateToWorkouts() {

        // Without Bluetooth nothing happens here and the menu stays open.
        ConnectDeviceValidation connectDeviceValidation = new ConnectDeviceValidation();
        if (connectDeviceValidation.isBluetoothAvailable(mParent)) {
            Animation animBottomtoTop = AnimationUtils.loadAnimation(mParent, R.anim.right_to_left);
            lly_menu_parent.setAnimation(animBottomtoTop);
            lly_menu_parent.setVisibility(View.GONE);
            Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, mParent);
        }
    }

    // method to navigate Notification list screen
    private void navigateToNotification(DashboardActivity parent, LinearLayout lly_menu_parent) {
        Animation animBottomtoTop = AnimationUtils.loadAnimation(parent, R.anim.right_to_left);
        lly_menu_parent.setAnimation(animBottomtoTop);
        lly_menu_parent.setVisibility(View.GONE);
        Utility.navigateDashBoardFragment(new NotificationsFragment(), NotificationsFragment.TAG, null, parent);
    }

    // method to call near by locations
    private void navigateToLocation(ConfigurationsModel mConfigurationsModel, DashboardActivity parent, LinearLayout lly_menu_parent) {
        AppPermissions appPermissions = new AppPermissions();
        // Navigation happens only when the location permission check passes; otherwise the menu
        // panel stays visible.
        if (appPermissions.isAllowPermission("location", parent, lly_menu_parent)) {
            Animation animBottomtoTop = AnimationUtils.loadAnimation(parent, R.anim.right_to_left);
            lly_menu_parent.setAnimation(animBottomtoTop);
            lly_menu_parent.setVisibility(View.GONE);
            Bundle bLocation = new Bundle();
            // Without a configuration the fragment gets an empty bundle and no LOCATIONS entry.
            if (mConfigurationsModel != null)
                bLocation.putSerializable("LOCATIONS", mConfigurationsModel.getLocationsModels());
            Utility.navigateDashBoardFragment(new FindLocationFragment(), FindLocationFragment.TAG, bLocation, parent);
        }
    }

    // method to call photo gallery
    private void navigateToPhotoGallery(DashboardActivity parent, LinearLayout lly_menu_parent) {
        Animation animBottomtoTop = AnimationUtils.loadAnimation(parent, R.anim.right_to_left);
        lly_menu_parent.setAnimation(animBottomtoTop);
        lly_menu_parent.setVisibility(View.GONE);
        Utility.navigateDashBoardFragment(new PhotoGalleryFragment(), PhotoGalleryFragment.TAG, null, parent);
    }

    // navigate to send guest pass screen
    private void navigateToSendGuestPass(DashboardActivity parent, LinearLayout lly_menu_parent) {
        AppPermissions appPermissions = new AppPermissions();
        // The guest pass screen is opened only when the contacts check for guest passes passes;
        // the bundle passed to it is empty.
        if (appPermissions.isAllowPermission("contact_guestPass", parent, lly_menu_parent)) {
            Bundle bGuest = new Bundle();
            Animation animBottomtoTop = AnimationUtils.loadAnimation(parent, R.anim.right_to_left);
            lly_menu_parent.setAnimation(animBottomtoTop);
            lly_menu_parent.setVisibility(View.GONE);
            Utility.navigateDashBoardFragment(new SendGuestPassFragment(), SendGuestPassFragment.TAG, bGuest, parent);
        }
    }

    // method to navigate leader board
    private void navigateToLeaderBoard(LeaderBoardModel mLeaderBoardModel, DashboardActivity parent, LinearLayout lly_menu_parent, String title) {
        Bundle bLeader = new Bundle();
        // The model is put into the bundle unchecked, so it is null here if setLeftMenuData was
        // given null.
        bLeader.putSerializable("LEADERBOARD", mLeaderBoardModel);
        bLeader.putString("TITLE", title);
        Animation animBottomtoTop = AnimationUtils.loadAnimation(parent, R.anim.right_to_left);
        lly_menu_parent.setAnimation(animBottomtoTop);
        lly_menu_parent.setVisibility(View.GONE);
        Utility.navigateDashBoardFragment(new LeaderBoardFragment(), LeaderBoardFragment.TAG, bLeader, parent);
    }

    /****************************************************************************
     * This method is used to Navigate into wearables screen,
     * If devices are stored in the data base it shows the scan screen,
     * else it starts connecting a device
     *******************************************************************************/
    public void navigateToWearables(DashboardActivity parent, LinearLayout lly_menu_parent) {
        AppPermissions appPermissions = new AppPermissions();
        // Public, so it can be called from outside the menu, but it reads mConfigurationsModel, so
        // setLeftMenuData must have run first. Unlike the other checks here, this permission check
        // is not given the menu layout.
        if (appPermissions.isAllowPermission("location_wearable", parent)) {
            Animation animBottomtoTop = AnimationUtils.loadAnimation(parent, R.anim.right_to_left);
            lly_menu_parent.setAnimation(animBottomtoTop);
            lly_menu_parent.setVisibility(View.GONE);
            // A non-empty wearables table opens the scan screen; an empty or null result starts
            // device connection instead.
            if(isDevicesAvailableInDataBase(parent)){
                Utility.navigateDashBoardFragment(new WearableScanFragment(), "WearableScanFragment", null, parent);
            }else{
                // Resets the shared static flag before connecting, so code that reads it treats
                // this connection as started from the menu, not from workouts.
                Constants.IS_FROM_WORKOUTS = false;
                ConnectDeviceValidation connectDeviceValidation = new ConnectDeviceValidation();
                // Passes the configuration's GDPR opt-in flag through to the connection flow.
                connectDeviceValidation.connectDevice(parent, mConfigurationsModel.isGDPROPTIN(), false);
            }
        }
    }

    /**
     * This method is used to check whether devices are available in data base or not,
     * If we have a stored device, it returns true otherwise false.
     *
     * @param activity user context
     * @return it returns boolean value.
     */
    private boolean isDevicesAvailableInDataBase(Activity activity) {
        // Reads every stored wearable through WearablesDataSource; both null and an empty list
        // count as no devices.
        WearablesDataSource wearablesDataSource = new WearablesDataSource(activity);
        ArrayList<WearablesModel> mWearablesDatabaseModels = wearablesDataSource.selectAll();
        return mWearablesDatabaseModels != null && mWearablesDatabaseModels.size() > 0;
    }

    /**
     * This method is used to navigate into Rewards page, This is based on url.
     *
     * @param mConfigurationsModel ConfigurationsModel importer need for model values
     * @param mDashboardActivity   This is User Context
     * @param lly_menu_parent      This is an object of LinearLayout from dashboard Activity
     */
    private void navigateToRewards(ConfigurationsModel mConfigurationsModel, DashboardActivity mDashboardActivity, LinearLayout lly_menu_parent) {
        String rewardsurl = "";
        // Takes the URL of the first widget whose id is REWARDS, in any letter case. If none
        // matches, rewardsurl stays empty and is still passed to getFinalUrl.
        for (int j = 0; j < mConfigurationsModel.getWidgetsModels().size(); j++) {
            WidgetsModel mRewardsWidgetsModels = mConfigurationsModel.getWidgetsModels().get(j);
            if (mRewardsWidgetsModels.getWidget_id().equalsIgnoreCase("REWARDS")) {
                rewardsurl = mRewardsWidgetsModels.getUrl();
                break;
            }
        }

        // Unlike the default branch, this URL is not checked for "http" or emptiness before the
        // web view opens.
        String url = UrlValidation.getFinalUrl(rewardsurl, mDashboardActivity);
        Bundle bWeb = new Bundle();
        bWeb.putString(Constants.WEB_VIEW_TITLE, "REWARDS");
        bWeb.putString(Constants.FROM, "REWARDS");
        bWeb.putString(Constants.WEB_VIEW_URL, url);
        Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bWeb, mDashboardActivity);

        // Here the panel is hidden after the fragment navigation, while the other routes hide it
        // first.
        Animation animBottomtoTop = AnimationUtils.loadAnimation(mDashboardActivity, R.anim.right_to_left);
        lly_menu_parent.setAnimation(animBottomtoTop);
        lly_menu_parent.setVisibility(View.GONE);
    }

    /**
     * This method is used to navigate into Settings Page.
     */
    private void navigateToSettings(DashboardActivity parent, LinearLayout lly_menu_parent) {
        // Opens settings with no permission or connectivity check, so this route always hides the
        // menu.
        Animation animBottomtoTop = AnimationUtils.loadAnimation(parent, R.anim.right_to_left);
        lly_menu_parent.setAnimation(animBottomtoTop);
        lly_menu_parent.setVisibility(View.GONE);
        Utility.navigateDashBoardFragment(new SettingsFragment(), SettingsFragment.TAG, null, parent);
    }
}
