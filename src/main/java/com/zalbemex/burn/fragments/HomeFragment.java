/*
 * Paints the home screen in two passes. onCreateView fills it from prefs, the configuration and
 * the cached HOMESCREENDATA JSON. getHomeData then fetches fresh home data, and onComplete
 * repaints with it. setNextClass fills or hides the next-class widget and keeps the single class
 * reminder alarm in step with it, setting, replacing or cancelling it. The carousel writes the
 * current page's link into the static str_url_marketing, so the field holds the link of the page
 * last selected.
 */
package com.zalbemex.burn.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.HomeWidgetPageAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.NotificationPublisher;
import com.zalbemex.burn.models.HomeScreenModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.MarketingWidgetsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.NextWorkoutModel;
import com.zalbemex.burn.parser.HomeScreenParser;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.CheckInClassAlertValidation;
import com.zalbemex.burn.validations.UrlValidation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The member's home: name and home location, the marketing carousel, the next booked class and the
 * check-in button. The numbers come from the server's home data, computed from the member's
 * bookings and workouts (cached under HOMESCREENDATA for the first paint).
 */
public class HomeFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "HomeFragment";
    /** The link of the marketing page on screen; HomeWidgetPageAdapter opens it on a tap. */
    public static String str_url_marketing = "";

    /**
     * The reminder fires this long before the class starts: one hour.
     */
    private static final long REMINDER_BEFORE_CLASS_MS = TimeUnit.HOURS.toMillis(1);
    /** The one class reminder's PendingIntent request code: each one set replaces the one before. */
    private static final int REMINDER_REQUEST_CODE = 0;

    Button btn_refer_friend;
    TextView tv_user_name;
    TextView tv_user_location;
    Button btn_check_in;
    TextView tv_nextclass_lable;
    TextView tv_view_fav_classes;
    ViewPager view_pager;
    LinearLayout ll_dots;
    TextView tv_side_name;
    TextView tv_name;
    TextView tv_instructor_name;
    TextView tv_time;
    TextView tv_next_class_date;
    TextView tv_spend_time;
    TextView tv_spot;
    TextView iv_star;
    LinearLayout ll_next_class_widget;
    LinearLayout ll_view_pager_layout;
    FrameLayout frame_view_pager;

    private Unbinder unbinder;
    private DashboardActivity mParent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        // Marks the home icon in the activity's bottom bar.
        mParent.setBottomIconsColor("home");
        tv_user_name.setTypeface(Utility.getOswaldRegular(mParent));
        tv_user_name.setText(PrefsHelper.getSharedPrefStringData(mParent, "PROFILE_FIRST_NAME") + " "
                + PrefsHelper.getSharedPrefStringData(mParent, "PROFILE_LAST_NAME"));
        LocationsModel location = LocationUtils.getLocation(mParent, LocationUtils.getPrimaryOrMultiLocationId(mParent));
        tv_user_location.setText(location != null ? location.getName() : "");
        StyleUtils.applyThemeColorToBackground(mParent, btn_check_in);
        btn_check_in.setTextColor(StyleUtils.getThemeFontColor(mParent));
        tv_side_name.setTypeface(Utility.getThemeIcons(mParent));
        tv_side_name.setTextColor(StyleUtils.getThemeColor(mParent));
        // The next-class widget appears only when the configuration lists "NEXTWORKOUT". Its label
        // follows the widget's visibility.
        ll_next_class_widget.setVisibility(Utility.isWidgetThere(mParent.mConfigurationsModel, "NEXTWORKOUT") ? View.VISIBLE : View.GONE);
        tv_nextclass_lable.setVisibility(ll_next_class_widget.getVisibility());
        setMarketingWidgets(mParent.mConfigurationsModel.getMarketingWidgetsModel());

        // The cached JSON gives an immediate paint before the server answers.
        String cached = PrefsHelper.getSharedPrefStringData(mParent, Constants.HOMESCREENDATA);
        if (!Utility.isValueNullOrEmpty(cached)) {
            setHomeData((HomeScreenModel) new HomeScreenParser().parseResponse(cached, mParent));
        } else {
            // With no cache, the screen shows the no-class state, which also cancels any pending
            // reminder until the fresh data sets it again.
            setNextClass(null);
        }
        getHomeData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ToolbarUtils.setHomeFragmentStatusBar(mParent);
    }

    private void setMarketingWidgets(final ArrayList<MarketingWidgetsModel> widgets) {
        // An empty list also clears the static link, so no earlier page's link remains.
        if (widgets == null || widgets.isEmpty()) {
            str_url_marketing = "";
            ll_view_pager_layout.setVisibility(View.GONE);
            frame_view_pager.setVisibility(View.GONE);
            return;
        }
        view_pager.setAdapter(new HomeWidgetPageAdapter(mParent, widgets));
        // The first page's link and dots are set here because ViewPager does not call
        // onPageSelected for the initial page.
        str_url_marketing = widgets.get(0).getUrl();
        setDots(widgets.size(), 0);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                str_url_marketing = widgets.get(position).getUrl();
                setDots(widgets.size(), position);
            }
        });
    }

    private void setDots(int count, int selected) {
        // The dots are rebuilt from scratch on every page change, with the selected one in the
        // theme colour.
        ll_dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView dot = new TextView(mParent);
            dot.setText("\u25CF");
            dot.setPadding(4, 0, 4, 0);
            dot.setTextColor(i == selected ? StyleUtils.getThemeColor(mParent) : ContextCompat.getColor(mParent, R.color.dashboard_dot));
            ll_dots.addView(dot);
        }
    }

    private void getHomeData() {
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/home";
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new HomeScreenParser()));
    }

    @Override
    public void onComplete(Model model) {
        // After onDestroyView, ButterKnife's unbind nulls the bound views. A null tv_name
        // therefore means a late answer, and it is dropped.
        if (model instanceof HomeScreenModel && tv_name != null) {
            setHomeData((HomeScreenModel) model);
        }
    }

    private void setHomeData(HomeScreenModel homeScreenModel) {
        setNextClass(homeScreenModel.getNextworkout());
        // The leaderboard position is handed on to the activity.
        mParent.setLeaderBoardModel(homeScreenModel.getLeaderboardposition());
    }

    private void setNextClass(NextWorkoutModel next) {
        // Without a next class, every detail line is hidden and only the name line shows the
        // no-class text.
        int detailsVisibility = next == null ? View.GONE : View.VISIBLE;
        tv_instructor_name.setVisibility(detailsVisibility);
        tv_next_class_date.setVisibility(detailsVisibility);
        tv_time.setVisibility(detailsVisibility);
        tv_spend_time.setVisibility(detailsVisibility);
        tv_spot.setVisibility(detailsVisibility);
        if (next == null) {
            tv_name.setText(R.string.home_no_next_class);
            tv_side_name.setText("");
            // With no next class, no reminder may stay pending.
            cancelReminder(mParent);
            return;
        }
        tv_name.setText(next.getNAME());
        tv_instructor_name.setText(next.getINSTRUCTORFIRSTNAME() + " " + next.getINSTRUCTORLASTNAME());
        // parseDate returns null on failure. The date and time are then blank, and no reminder is
        // set or cancelled.
        Date start = parseDate(next.getSTARTDATETIME());
        tv_next_class_date.setText(start == null ? "" : new SimpleDateFormat("EEE, MMM d", Locale.US).format(start));
        tv_time.setText(start == null ? "" : new SimpleDateFormat("h:mm a", Locale.US).format(start));
        tv_spend_time.setText(Utility.getDuration(next.getSTARTDATETIME(), next.getENDDATETIME()));
        // A waitlisted booking shows its position. Otherwise the spot number shows only when it is
        // positive.
        if (next.getWAITLIST()) {
            tv_spot.setText(getString(R.string.home_waitlist, next.getWAITLISTPOSITION()));
        } else {
            tv_spot.setText(next.getSPOTNUMBER() > 0 ? getString(R.string.home_spot, String.valueOf(next.getSPOTNUMBER())) : "");
        }
        if (!Utility.isValueNullOrEmpty(next.getAPPICON())) {
            // The hex icon code is parsed and cast to char for the theme icon font. Without an
            // icon, the text already on tv_side_name stays, such as one from the cached paint.
            tv_side_name.setText(String.valueOf((char) Integer.parseInt(next.getAPPICON(), 16)));
        }
        if (PrefsHelper.getSharedPrefBooleanData(mParent, "REMINDER_OFF")) {  // SettingsFragment's switch
            cancelReminder(mParent);
        } else if (start != null) {
            scheduleReminder(mParent, next, start);
        }
    }

    /** Posts a reminder (NotificationPublisher) an hour before the booked class starts, in place of the one set before. */
    private static void scheduleReminder(Context context, NextWorkoutModel next, Date start) {
        // For example, a class starting at 18:00 gets an alarm at 17:00. If that moment has
        // already passed, nothing is set and any earlier alarm is left as it is.
        long at = start.getTime() - REMINDER_BEFORE_CLASS_MS;
        if (at <= System.currentTimeMillis()) {
            return;
        }
        Intent intent = new Intent(context, NotificationPublisher.class);
        intent.putExtra(NotificationPublisher.NOTIFICATION_ID, String.valueOf(next.getAPPOINTMENTID()));
        intent.putExtra(NotificationPublisher.NOTIFICATION, context.getString(R.string.class_reminder_text,
                next.getNAME(), new SimpleDateFormat("h:mm a", Locale.US).format(start)));
        // The fixed request code and the same target component give an equal PendingIntent each
        // time, because extras do not count. FLAG_UPDATE_CURRENT refreshes its extras, and set on
        // an equal PendingIntent replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REMINDER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, at, pendingIntent);
        }
    }

    /** Removes the class reminder that scheduleReminder set, if any. */
    public static void cancelReminder(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // A bare intent to NotificationPublisher with the same request code matches the
            // scheduled one, since extras are ignored when matching. That is enough for cancel.
            alarmManager.cancel(PendingIntent.getBroadcast(context, REMINDER_REQUEST_CODE,
                    new Intent(context, NotificationPublisher.class), 0));
        }
    }

    private static Date parseDate(String dateTime) {
        try {
            // Parsing uses Constants.TIME_FORMAT in the US locale. Null input raises a
            // NullPointerException, which is caught like a parse failure, so both return null.
            return new SimpleDateFormat(Constants.TIME_FORMAT, Locale.US).parse(dateTime);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    // the refer-a-friend button's handler (HomeFragment_ViewBinding)
    void navigateToHome() {
        // This goes on only when AppPermissions allows "contact_refer". Otherwise nothing happens
        // here.
        if (new AppPermissions().isAllowPermission("contact_refer", mParent)) {
            Utility.navigateDashBoardFragment(new ReferFriendFragment(), ReferFriendFragment.TAG, new Bundle(), mParent);
        }
    }

    void checkIn() {
        // The object is created only for its constructor's effect, and nothing keeps the
        // reference.
        new CheckInClassAlertValidation(mParent, mParent.mConfigurationsModel, DashboardActivity.CHECK_IN);
    }

    void navigateFavouriteClass() {
        Bundle bundle = new Bundle();
        // Favourites open ScheduleFragment with the location id and the HOME_VIEW_FAVOURITE marker
        // under Constants.FROM.
        bundle.putString("LOCATION_ID", UrlValidation.getEndLocationId(mParent, mParent.mConfigurationsModel.getLocationsModels()));
        bundle.putString(Constants.FROM, Constants.HOME_VIEW_FAVOURITE);
        Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, bundle, mParent);
    }

    void gotoProfile() {
        mParent.navigateToProfile();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views, which is what the tv_name check in onComplete relies on.
        unbinder.unbind();
    }
}
