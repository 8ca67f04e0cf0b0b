/*
 * Sends three background GETs for the profile's recent workout counts, calories and heart-rate
 * zone time. onComplete sends each result to its views by model type, in whatever order the
 * results arrive. Every time the view is created it also asks PostCacheWorkoutsData to post stored
 * workouts to the server. Each workout tile stores its type in preferences, sets the shared
 * IS_FROM_WORKOUTS flag to true and starts the device connection flow. deviceScan runs the same
 * flow with the flag set to false. The last two methods open the custom activity screen or the
 * workouts list in the dashboard.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.WorkoutGraphAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentCaloriesBurnedCountModel;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.models.RecentWorkoutCountModel;
import com.zalbemex.burn.parser.Parser;
import com.zalbemex.burn.parser.RecentCaloriesBurnedCountParser;
import com.zalbemex.burn.parser.RecentHeartRateParser;
import com.zalbemex.burn.parser.RecentWorkoutCountParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.ConnectDeviceValidation;
import com.zalbemex.burn.validations.PostCacheWorkoutsData;

import butterknife.ButterKnife;

/**
 * The workouts hub of the dashboard's Workouts tab: this week's and this month's workouts and
 * calories, the time spent in each heart-rate zone (week and month pages), and the tiles that
 * start a workout of a type by pairing a heart-rate monitor. On opening it offers to resume an
 * interrupted workout or to post the ones finished offline.
 */
public class WorkoutsFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "WorkoutsFragment";

    ImageView iv_toolbar_left_icon, img_device_scan_icon;
    TextView tv_new_workout_lable, tv_time_in_zones_lable, tv_your_activity_lable, tv_workout_lable, tv_workout,
            tv_running_lable, tv_running, tv_cycling_lable, tv_cycling, tv_custom_lable, tv_custom, tv_no_data,
            tv_this_week_lable, tv_this_week_workouts, tv_this_week_workouts_lable, tv_this_week_calories_lable,
            tv_this_week_calories, tv_this_week_average_lable, tv_this_week_average, tv_this_week_high_lable,
            tv_this_week_high, tv_this_month_lable, tv_this_month_workouts, tv_this_month_workouts_lable,
            tv_this_month_calories_lable, tv_this_month_calories, tv_this_month_average_lable, tv_this_month_average,
            tv_this_month_high_lable, tv_this_month_high, tv_toolbar_title, tv_graph_one, tv_graph_two,
            tv_graph_three, tv_graph_four, tv_graph_five, tv_icon, tv_name;
    LinearLayout lly_custom_workout, lly_workout, lly_activity, lly_bottom, lly_running, lly_cycling, ll_no_data, ll_dots;
    ViewPager view_pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workouts, container, false);
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(R.string.str_workouts);
        tv_icon.setTypeface(Utility.getThemeIcons(getActivity()));
        tv_workout.setTypeface(Utility.getThemeIcons(getActivity()));
        tv_running.setTypeface(Utility.getThemeIcons(getActivity()));
        tv_cycling.setTypeface(Utility.getThemeIcons(getActivity()));
        tv_custom.setTypeface(Utility.getThemeIcons(getActivity()));
        // All three endpoints share this profile prefix, e.g.
        // .../profile/{profileId}/recentworkoutcount.
        String profile = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(getActivity()) + "/";
        get(profile + "recentworkoutcount", new RecentWorkoutCountParser());
        get(profile + "recentcalories", new RecentCaloriesBurnedCountParser());
        get(profile + "recentheartrate", new RecentHeartRateParser());
        // This runs on every view creation, so coming back to this tab tries again to post stored
        // workouts.
        new PostCacheWorkoutsData().postDataToServer(getActivity());
        return view;
    }

    private void get(String url, Parser<Model> parser) {
        // All three requests share this fragment as the caller, so onComplete has to tell them
        // apart by model type.
        Utility.execute(new ServerJSONAsyncTask(getActivity(), Utility.getResourcesString(getActivity(), R.string.please_wait), false, url, null, APIConstants.REQUEST_TYPE.GET, this, parser));
    }

    @Override
    public void onComplete(Model model) {
        // Results can arrive after the user has left the tab, and a detached fragment ignores
        // them.
        if (!isAdded()) {
            return;
        }
        if (model instanceof RecentWorkoutCountModel) {
            RecentWorkoutCountModel counts = (RecentWorkoutCountModel) model;
            // Each count is the inside figure plus the outside figure; for example, 3 inside plus
            // 2 outside this week shows 5.
            tv_this_week_workouts.setText(String.valueOf(counts.getINSIDEWEEK() + counts.getOUTSIDEWEEK()));
            tv_this_month_workouts.setText(String.valueOf(counts.getINSIDEMONTH() + counts.getOUTSIDEMONTH()));
        } else if (model instanceof RecentCaloriesBurnedCountModel) {
            RecentCaloriesBurnedCountModel calories = (RecentCaloriesBurnedCountModel) model;
            // The calorie figures are shown as the strings the model holds, without any
            // formatting.
            tv_this_week_calories.setText(calories.getmWeektotal());
            tv_this_week_average.setText(calories.getmWeekaverage());
            tv_this_week_high.setText(calories.getmWeekhigh());
            tv_this_month_calories.setText(calories.getmMonthtotal());
            tv_this_month_average.setText(calories.getmMonthaverage());
            tv_this_month_high.setText(calories.getmMonthhigh());
        } else if (model instanceof RecentHeartRateModel && model.isSuccess()) {
            showGraphs((RecentHeartRateModel) model);
        }
    }

    /** The week and month time-in-zone pages, with a dot for each page. */
    private void showGraphs(RecentHeartRateModel recentHeartRateModel) {
        view_pager.setAdapter(new WorkoutGraphAdapter((DashboardActivity) getActivity(), recentHeartRateModel, tv_icon, tv_name));
        // The old dots are cleared first, because otherwise each repeated result would add two
        // more.
        ll_dots.removeAllViews();
        // There are two dots, one for the week page and one for the month page; the count is fixed
        // here and not read from the adapter.
        for (int page = 0; page < 2; page++) {
            View dot = new View(getActivity());
            // Each dot is 8 dp square, converted to pixels for the current screen.
            dot.setLayoutParams(new LinearLayout.LayoutParams(Utility.convertDpToPixel(8, getActivity()), Utility.convertDpToPixel(8, getActivity())));
            ll_dots.addView(dot);
        }
        showDot(0);
        // Keeps the highlighted dot on whichever page the user swipes to.
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    private void showDot(int page) {
        for (int i = 0; i < ll_dots.getChildCount(); i++) {
            // The current page's dot takes the theme color, and the others take a fixed light
            // grey.
            ll_dots.getChildAt(i).setBackgroundColor(i == page ? StyleUtils.getThemeColor(getActivity()) : 0xFFBDBDBD);
        }
    }

    /** Pairs a monitor, then starts a workout of this type. */
    private void startWorkout(String workoutType) {
        // The type is saved in shared preferences under Constants.WORKOUT_TYPE before the
        // connection flow starts.
        PrefsHelper.setSharedPrefData(getActivity(), Constants.WORKOUT_TYPE, workoutType);
        // True marks this connection as one that starts a workout; deviceScan here and
        // WearableScanFragment.connectToDevice set the flag to false.
        Constants.IS_FROM_WORKOUTS = true;
        ConfigurationsModel config = ConfigurationUtils.getConfig(getActivity());
        new ConnectDeviceValidation().connectDevice(getActivity(), config.isGDPROPTIN(), false);
    }

    public void onClick() {
        startWorkout("WORKOUT");
    }

    public void OnClickRunning() {
        startWorkout("RUNNING");
    }

    public void OnClick_cycling() {
        startWorkout("CYCLING");
    }

    /** Pairs a monitor without starting a workout; the choice comes back to this hub. */
    public void deviceScan() {
        Constants.IS_FROM_WORKOUTS = false;
        new ConnectDeviceValidation().connectDevice(getActivity(), ConfigurationUtils.getConfig(getActivity()).isGDPROPTIN(), false);
    }

    public void CustomWorkoutClick() {
        Utility.navigateDashBoardFragment(new CustomAddActivityFragment(), CustomAddActivityFragment.TAG, null, getActivity());
    }

    public void navigateToWorkoutList() {
        // Passes WorkoutsListFragment.TAG, the same name that
        // WorkoutDetailsFragment.navigateToWorkouts pops back to.
        Utility.navigateDashBoardFragment(new WorkoutsListFragment(), WorkoutsListFragment.TAG, null, getActivity());
    }
}
