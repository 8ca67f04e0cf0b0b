/*
 * Shows the settings screen and handles its actions, each reached through one of the
 * package-private methods. Two switches are drawn from preferences: push notifications, whose
 * change is a server call, and reminders, which are flipped locally. The remaining actions open
 * the privacy policy, the store page, a feedback dialog, Fitbit, or go back. showSwitches redraws
 * both switch images and runs after each change.
 */
package com.zalbemex.burn.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.parser.PushNotificationUpdateParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.CommonRateDialog;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings: push notifications (the server keeps the opt-out, pref IS_PUSH_ALLOW holds OPTOUT) and class
 * reminders (pref REMINDER_OFF, read where the home screen sets the reminder), the privacy policy, rating
 * the app in the store, feedback to the studio, Fitbit and the app's version.
 */
public class SettingsFragment extends Fragment {

    public static final String TAG = "SettingsFragment";
    /**
     * The key for a boolean preference, where true means class reminders are off.
     */
    static final String REMINDER_OFF = "REMINDER_OFF";

    TextView tv_privacy_policy, tv_rate_app, tv_feedback, tv_str_authorise_fitbit, tv_toolbar_title, sw_notification,
            sw_reminder, appVersion;
    ImageView iv_tool_back, sw_notification_action, sw_reminder_action;
    private DashboardActivity mParent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        mParent = (DashboardActivity) getActivity();
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(R.string.settings_title);
        try {
            // If the package lookup fails, the version text keeps whatever the layout set.
            appVersion.setText(getString(R.string.settings_version, mParent.getPackageManager().getPackageInfo(mParent.getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        showSwitches();
        return view;
    }

    private void showSwitches() {
        sw_notification_action.setImageResource(isPushAllowed() ? R.drawable.settings_switch_on : R.drawable.settings_switch_off);
        // The reminder image is inverted because the preference stores "off": true shows the
        // switch off.
        sw_reminder_action.setImageResource(PrefsHelper.getSharedPrefBooleanData(mParent, REMINDER_OFF) ? R.drawable.settings_switch_off : R.drawable.settings_switch_on);
    }

    private boolean isPushAllowed() {
        // The stored text "true" means opted out. Any other value, including a missing one, counts
        // as allowed.
        return !"true".equalsIgnoreCase(PrefsHelper.getSharedPrefStringData(mParent, "IS_PUSH_ALLOW"));
    }

    /** Turns push notifications on or off on the server; the answer's OPTOUT is kept (PushNotificationUpdateParser). */
    void callNotification() {
        JSONObject body = new JSONObject();
        try {
            body.put("MOBILEDEVICEID", android.provider.Settings.Secure.getString(mParent.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
            body.put("MOBILEDEVICETYPE", "Android");
            // The request asks for the opposite of the current state. When push is allowed it
            // sends OPTOUT true and RECEIVEAUTONOTIFICATIONS false. When the stored value is
            // "true" it sends OPTOUT false and RECEIVEAUTONOTIFICATIONS true.
            body.put("OPTOUT", isPushAllowed());
            body.put("RECEIVEAUTONOTIFICATIONS", !isPushAllowed());
            body.put("PROFILEID", PrefsHelper.getProfileId(mParent));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/pushnotification";
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, body, APIConstants.REQUEST_TYPE.POST, model -> {
            // The switch is redrawn only on success and only while the view exists. A failure
            // leaves the old image.
            if (model != null && model.isSuccess() && getView() != null) {
                showSwitches();
            }
        }, new PushNotificationUpdateParser()));
    }

    void callReminder() {
        // Flips the flag. Turning reminders off cancels the one already set, while turning them on
        // schedules nothing here.
        PrefsHelper.setSharedPrefData(mParent, REMINDER_OFF, !PrefsHelper.getSharedPrefBooleanData(mParent, REMINDER_OFF));
        if (PrefsHelper.getSharedPrefBooleanData(mParent, REMINDER_OFF)) {
            HomeFragment.cancelReminder(mParent);
        }
        showSwitches();
    }

    void navigateToTermsandCondition() {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.WEB_VIEW_TITLE, Utility.getResourcesString(mParent, R.string.settings_privacy_policy));
        // This reads the activity's configuration model, so that model must already be loaded.
        bundle.putString(Constants.WEB_VIEW_URL, mParent.mConfigurationsModel.getPrivacypolicy());
        Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, mParent);
    }

    /** The app's page in the store (the market app, else the store's web page). */
    void navigateRateApp() {
        try {
            // If no installed app handles the market scheme, ActivityNotFoundException sends the
            // member to the store's web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mParent.getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mParent.getPackageName())));
        }
    }

    void navigateFeedback() {
        new CommonRateDialog().displayFeedBackDialog(mParent, CommonRateDialog.TYPE_FEEDBACK);
    }

    void navigateToFitbit() {
        Utility.navigateDashBoardFragment(new FitbitFragment(), FitbitFragment.TAG, null, mParent);
    }

    void navigateToBack() {
        mParent.onBackPressed();
    }
}
