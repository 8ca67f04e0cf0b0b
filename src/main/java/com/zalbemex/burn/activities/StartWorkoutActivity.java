/*
 * Readings reach the activity through HeartBleReceiver as mHandler messages. showHeartRate only
 * updates the display and keeps the last bpm, while the mTick runnable, posted on the same
 * main-thread handler every second after startWorkout, calls addSecond to charge that second to
 * the zone the bpm falls in. Each tick ends with saveWorkout, which inserts the postworkout row on
 * its first call and rewrites it afterwards; resumeStoredWorkout rebuilds the counters from that
 * row. finishWorkout stops the tick, saves once more and posts, and onComplete then deletes the
 * row, marks it offline, or asks through showSaveAlert whether to repost.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.heart_library.HeartBleOperation;
import com.ly.heart_library.HeartBleReceiver;
import com.ly.heart_library.HeartBleService;
import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.db.PostWorkoutDataSource;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.DbPostWorkoutModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.parser.PostWorkoutParser;
import com.zalbemex.burn.ui.HeartBeatView;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GPSTracker;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.ConnectDeviceValidation;
import com.zalbemex.burn.validations.WorkoutGreatJobDialogAnimation;
import com.zalbemex.burn.validations.WorkoutModeValidation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The live workout: connects to the paired heart-rate monitor (pref CONNECTED_DEVICE_ADDRESS), shows
 * every reading with its % of the member's maximum and its zone colour and, once started, adds a
 * second of zone time, calories and points a second. The running totals are kept in one postworkout
 * row (isAlive "1") so an interrupted workout can be resumed; finishing posts the workout and shows
 * "great job". Started with extra "WORKOUT_TYPE" (WORKOUT, RUNNING, CYCLING), or with
 * Constants.FROM_RESUME_WORKOUT to carry on the stored row.
 */
public class StartWorkoutActivity extends BaseActivity implements IAsyncCaller {

    /** Pref key of the city the workout takes place in. */
    public static final String CITY = "WORKOUT_CITY";

    TextView tv_mode_icon, tv_mode, tv_mode_area, tv_heart_rate, tv_heart_lable, tv_time_lable, tv_distance_lable,
            tv_distance, tv_calories_lable, tv_calories, tv_time, tv_distance_icon, tv_time_icon, tv_points_lable,
            tv_points, tv_toolbar_title, tv_sub_title, tv_title, tv_calories_icon, tv_points_icon,
            text_start_workout_device_battery_icon, text_start_workout_device_battery, tv_autoconnecting,
            tv_heart_rate_percentage, img_footer_home, tv_footer_home, img_footer_schedule, tv_footer_schedule,
            img_footer_workouts, tv_footer_workouts, img_footer_buy, tv_footer_buy, tv_footer_profile;
    Button btn_start_workout, btn_finish, btn_resume;
    ImageView img_device_scan_icon, iv_toolbar_left_icon, iv_line, iv_down_arrow_right, iv_down_arrow_left, iv_bg_main;
    HeartBeatView heart_beat_view;
    LinearLayout lly_heart1, lly_heart2, ll_home, ll_schedule, ll_workouts, ll_buy, ll_profile, lly_footer;
    RelativeLayout rly_time, rly_pace_distance;
    View view_pace_distance;
    CircularImageViewNew img_footer_profile;

    private final WorkoutModeValidation mWorkoutModeValidation = new WorkoutModeValidation();
    private ConfigurationsModel mConfigurationsModel;
    private LoginModel mLoginModel;
    private int mUserAge;
    private String mWorkoutType;
    private HeartBleService mHeartBleService;
    private HeartBleReceiver mHeartBleReceiver;
    private PostWorkoutDataSource mPostWorkoutDataSource;
    /**
     * Stays null until the first saveWorkout or a resume; that null is what makes saveWorkout
     * insert a new row.
     */
    private DbPostWorkoutModel mWorkout;
    /**
     * isStarted and isPaused drive the start/pause toggle; isIgnoreOverlappingAppointments stays
     * false until the member chooses to save an overlapping workout, and it is sent in the post
     * URL.
     */
    private boolean isStarted, isPaused, isIgnoreOverlappingAppointments;
    /**
     * mMinHr starts at 300 so that the first reading below 300 becomes the minimum; mBpm is the
     * last reading and stays 0 until one arrives, and mHrCount counts the seconds that had a
     * reading.
     */
    private int mBpm, mSeconds, mMaxHr, mMinHr = 300, mHrCount;
    private long mHrSum;
    private float mPoints;
    private double mCalories;
    /**
     * Indexed by zone 0-4: the seconds and calories accumulated in each configured zone.
     */
    private final int[] mZoneSeconds = new int[5];
    private final double[] mZoneCalories = new double[5];
    /**
     * mMinuteHr buffers the per-second readings of the current minute; mBreakdown holds one
     * average per completed minute and becomes HEARTRATEBREAKDOWN.
     */
    private final List<Integer> mMinuteHr = new ArrayList<>();
    private final List<Integer> mBreakdown = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // arg1 selects the event: 9 and 12 update the connection text, 10 opens the heart
            // channel on the service, and 14 carries an Integer bpm in obj.
            if (msg.arg1 == 9) {
                tv_autoconnecting.setText(R.string.str_device_connected);
            } else if (msg.arg1 == 10) {
                new HeartBleOperation().openheartChannel(mHeartBleService);
            } else if (msg.arg1 == 12) {
                tv_autoconnecting.setText(R.string.str_device_disconnected);
            } else if (msg.arg1 == 14) {
                showHeartRate((Integer) msg.obj);
            }
        }
    };

    /**
     * Reposts itself after each run, so one postDelayed keeps it ticking every second until
     * removeCallbacks stops it; posting it twice would double the rate, which is why startWorkout
     * posts it only when the workout is not already running.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            addSecond();
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_workout);
        ButterKnife.bind(this);
        mConfigurationsModel = ConfigurationUtils.getConfig(this);
        mLoginModel = ConfigurationUtils.getAlternateLoginModel(this);
        mUserAge = PrefsHelper.getUserAge(this);
        mPostWorkoutDataSource = new PostWorkoutDataSource(this);
        mWorkoutType = getIntent().getStringExtra(Constants.WORKOUT_TYPE);
        if (Utility.isValueNullOrEmpty(mWorkoutType)) {
            mWorkoutType = "WORKOUT";
        }
        // The city is stored under CITY before it is read back for the area label and, in
        // saveWorkout, for the workout name.
        PrefsHelper.setSharedPrefData(this, CITY, getCity());
        tv_mode_icon.setTypeface(Utility.getThemeIcons(this));
        // The comparison ignores case; any type other than WORKOUT or RUNNING shows the cycling
        // icon.
        tv_mode_icon.setText(mWorkoutType.equalsIgnoreCase("WORKOUT") ? R.string.icon_workouts
                : mWorkoutType.equalsIgnoreCase("RUNNING") ? R.string.icon_running : R.string.icon_cycling);
        tv_mode.setText(mWorkoutType);
        tv_mode_area.setText(PrefsHelper.getSharedPrefStringData(this, CITY));
        StyleUtilsKt.applyStyling(btn_start_workout);
        StyleUtilsKt.applyStyling(btn_finish);
        StyleUtilsKt.applyStyling(btn_resume);
        // Resuming runs before showTotals so the restored time, calories and points are displayed
        // at once; it also starts the tick.
        if (Constants.WORKOUT_CONTINUE.equals(getIntent().getStringExtra(Constants.FROM_RESUME_WORKOUT))) {
            resumeStoredWorkout();
        }
        showTotals();

        // Without location access an alert is shown, but the setup still goes on.
        if (!new GPSTracker(this).canGetLocation()) {
            mWorkoutModeValidation.displayLoactionAlert(this);
        }
        mHeartBleService = new HeartBleService(this);
        // No HeartNrtanalysis is passed here; live readings arrive as arg1 14 messages on
        // mHandler.
        mHeartBleReceiver = new HeartBleReceiver(mHandler, mHeartBleService, null);
        IntentFilter filter = new IntentFilter(HeartBleService.ACTION_GATT_CONNECTED);
        filter.addAction(HeartBleService.ACTION_GATT_DISCONNECTED);
        filter.addAction(HeartBleService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(HeartBleService.ACTION_DATA_AVAILABLE);
        registerReceiver(mHeartBleReceiver, filter);
        // Connects at once only when Bluetooth is available; otherwise a REQUEST_ENABLE_BT result
        // of RESULT_OK connects from onActivityResult.
        if (new ConnectDeviceValidation().isBluetoothAvailable(this)) {
            connect();
        }
    }

    private void connect() {
        tv_autoconnecting.setText(R.string.str_autoconnecting);
        mHeartBleService.connect(PrefsHelper.getSharedPrefStringData(this, "CONNECTED_DEVICE_ADDRESS"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConnectDeviceValidation.REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            connect();
        }
    }

    @Override
    protected void onDestroy() {
        // The tick is removed first so that no pending addSecond runs after the receiver and
        // service are released.
        mHandler.removeCallbacks(mTick);
        unregisterReceiver(mHeartBleReceiver);
        mHeartBleService.close();
        super.onDestroy();
    }

    /** The city of the member's home studio. */
    private String getCity() {
        // Looks up the location whose id equals the member's primary location; with no
        // configuration, no login or no match, the city is empty.
        if (mConfigurationsModel != null && mConfigurationsModel.getLocationsModels() != null && mLoginModel != null) {
            for (LocationsModel location : mConfigurationsModel.getLocationsModels()) {
                if (location.getFacilitylocationid().equals(mLoginModel.getPrimarylocationid())) {
                    return location.getCity();
                }
            }
        }
        return "";
    }

    private void showHeartRate(int bpm) {
        mBpm = bpm;
        // hrzonecalculationid is parsed as an int for maximumPercentage, and the result is
        // truncated, so 79.9 shows as 79%.
        int percent = (int) mWorkoutModeValidation.maximumPercentage(bpm, Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()), mUserAge, mLoginModel);
        tv_heart_rate.setText(String.valueOf(bpm));
        tv_heart_rate_percentage.setText(percent + "%");
        // The zone colour tints both the heart view and the background, and the heart animates
        // once per reading.
        int color = mWorkoutModeValidation.getZoneColor(this, percent, mConfigurationsModel, mLoginModel);
        heart_beat_view.setHeartColor(color);
        lly_heart1.setBackgroundColor(color);
        heart_beat_view.beat();
    }

    /** One second of the running workout, spent at the last reading. */
    private void addSecond() {
        mSeconds++;
        // Seconds with no reading yet still advance the clock but add no zone time, calories,
        // points or heart-rate statistics.
        if (mBpm > 0) {
            int percent = (int) mWorkoutModeValidation.maximumPercentage(mBpm, Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()), mUserAge, mLoginModel);
            int zone = getZone(percent);
            // A % outside every configured zone still counts towards the heart-rate statistics but
            // earns no zone time, calories or points.
            if (zone >= 0) {
                double calories = mWorkoutModeValidation.getCalories(mBpm, mLoginModel, mUserAge);
                mZoneSeconds[zone]++;
                mZoneCalories[zone] += calories;
                mCalories += calories;
                // Zone points are per minute, so each second adds a sixtieth: a zone worth 3 adds
                // 0.05 per second and 3 after 60 seconds.
                mPoints += Integer.parseInt(getPointsOfZone(zone)) / 60f;
            }
            mMaxHr = Math.max(mMaxHr, mBpm);
            mMinHr = Math.min(mMinHr, mBpm);
            mHrSum += mBpm;
            mHrCount++;
            mMinuteHr.add(mBpm);
            // Every 60 readings the integer mean is stored, so readings summing to 7230 give 120,
            // and the buffer starts again.
            if (mMinuteHr.size() == 60) {
                int sum = 0;
                for (int hr : mMinuteHr) {
                    sum += hr;
                }
                mBreakdown.add(sum / 60);
                mMinuteHr.clear();
            }
        }
        // The display and the stored row are refreshed every second, so an interrupted workout can
        // be resumed from its last saved second.
        showTotals();
        saveWorkout();
    }

    /** The configured zone (0-4) the % of max falls in, inclusive bounds; -1 outside them. */
    private int getZone(int percent) {
        // The bounds are configuration strings parsed on each call. Zones are tried from 0 to 4,
        // and the first whose inclusive range holds the % wins; with zone 1 at 60-69 and zone 2 at
        // 70-79, 69 falls in zone 1 and 70 in zone 2.
        String[][] bounds = {
                {mConfigurationsModel.getZone0start(), mConfigurationsModel.getZone0end()},
                {mConfigurationsModel.getZone1start(), mConfigurationsModel.getZone1end()},
                {mConfigurationsModel.getZone2start(), mConfigurationsModel.getZone2end()},
                {mConfigurationsModel.getZone3start(), mConfigurationsModel.getZone3end()},
                {mConfigurationsModel.getZone4start(), mConfigurationsModel.getZone4end()}};
        for (int zone = 0; zone < 5; zone++) {
            if (Integer.parseInt(bounds[zone][0]) <= percent && percent <= Integer.parseInt(bounds[zone][1])) {
                return zone;
            }
        }
        return -1;
    }

    private String getPointsOfZone(int zone) {
        // Any zone other than 0-3 gets zone 4's points; addSecond calls this only with zones 0-4.
        switch (zone) {
            case 0:
                return mConfigurationsModel.getPointszone0();
            case 1:
                return mConfigurationsModel.getPointszone1();
            case 2:
                return mConfigurationsModel.getPointszone2();
            case 3:
                return mConfigurationsModel.getPointszone3();
            default:
                return mConfigurationsModel.getPointszone4();
        }
    }

    private void showTotals() {
        // Example: 3725 seconds show as 01:02:05; calories are truncated and points rounded before
        // formatting.
        tv_time.setText(String.format(Locale.US, "%02d:%02d:%02d", mSeconds / 3600, mSeconds / 60 % 60, mSeconds % 60));
        tv_calories.setText(mWorkoutModeValidation.convertPriceToString((int) mCalories));
        tv_points.setText(mWorkoutModeValidation.convertPriceToString(Math.round(mPoints)));
    }

    /** Keeps the totals in the workout's postworkout row, isAlive "1" until it is posted or kept offline ("0"). */
    private void saveWorkout() {
        // The first save creates the row with the fields fixed for the whole workout (start, name,
        // location, profile, device); later saves only rewrite the running totals.
        boolean isNew = mWorkout == null;
        if (isNew) {
            mWorkout = new DbPostWorkoutModel();
            mWorkout.setSTARTDATETIME(Utility.getCurrentTime());
            // The name is the lowercased type passed through convertFirstLetterToUpperCase, then
            // "@" and the stored city.
            mWorkout.setNAME(Utility.convertFirstLetterToUpperCase(mWorkoutType.toLowerCase(Locale.US)) + "@" + PrefsHelper.getSharedPrefStringData(this, CITY));
            mWorkout.setFACILITYLOCATIONID(mLoginModel.getPrimarylocationid());
            mWorkout.setPROFILEID(PrefsHelper.getProfileId(this));
            mWorkout.setDEVICEID(PrefsHelper.getSharedPrefStringData(this, "CONNECTED_DEVICE_ADDRESS"));
        }
        mWorkout.setENDDATETIME(Utility.getCurrentTime());
        mWorkout.setZONE0TIME("" + mZoneSeconds[0]);
        mWorkout.setZONE1TIME("" + mZoneSeconds[1]);
        mWorkout.setZONE2TIME("" + mZoneSeconds[2]);
        mWorkout.setZONE3TIME("" + mZoneSeconds[3]);
        mWorkout.setZONE4TIME("" + mZoneSeconds[4]);
        mWorkout.setZONE0CALORIES("" + Math.round(mZoneCalories[0]));
        mWorkout.setZONE1CALORIES("" + Math.round(mZoneCalories[1]));
        mWorkout.setZONE2CALORIES("" + Math.round(mZoneCalories[2]));
        mWorkout.setZONE3CALORIES("" + Math.round(mZoneCalories[3]));
        mWorkout.setZONE4CALORIES("" + Math.round(mZoneCalories[4]));
        mWorkout.setDISTANCE("0");
        mWorkout.setAVERAGESPEED("0");
        mWorkout.setMAXHEARTRATE("" + mMaxHr);
        // Without any reading, the 300 start value is not stored; the minimum and the average are
        // written as 0.
        mWorkout.setMINHEARTRATE("" + (mHrCount > 0 ? mMinHr : 0));
        mWorkout.setAVGHEARTRATE("" + (mHrCount > 0 ? mHrSum / mHrCount : 0));
        // "0" marks an empty breakdown, the same value resumeStoredWorkout checks before
        // splitting.
        mWorkout.setHEARTRATEBREAKDOWN(mBreakdown.isEmpty() ? "0" : TextUtils.join(",", mBreakdown));
        // Total points are sent only when outside workouts count in the configuration; POINTS
        // keeps the unrounded float for resuming.
        mWorkout.setTOTALPOINTS(mConfigurationsModel.isOUTSIDEWORKOUTSCOUNT() ? "" + Math.round(mPoints) : "0");
        mWorkout.setPOINTS("" + mPoints);
        mWorkout.setTOTAL_CALORIES("" + mCalories);
        mWorkout.setTIME("" + mSeconds);
        mWorkout.setISALIVE("1");
        // insertData's return value becomes the row's ID, so the updateData call that follows, and
        // every later one, targets that row.
        if (isNew) {
            mWorkout.setID("" + mPostWorkoutDataSource.insertData(mWorkout));
        }
        mPostWorkoutDataSource.updateData(mWorkout);
    }

    /** Carries on the workout kept in the isAlive "1" row. */
    private void resumeStoredWorkout() {
        // Only rows with isAlive "1" are candidates; with null the workout starts fresh, otherwise
        // the first row is carried on.
        ArrayList<DbPostWorkoutModel> stored = mPostWorkoutDataSource.selectAll("1");
        if (stored == null) {
            return;
        }
        mWorkout = stored.get(0);
        String[] times = {mWorkout.getZONE0TIME(), mWorkout.getZONE1TIME(), mWorkout.getZONE2TIME(), mWorkout.getZONE3TIME(), mWorkout.getZONE4TIME()};
        String[] calories = {mWorkout.getZONE0CALORIES(), mWorkout.getZONE1CALORIES(), mWorkout.getZONE2CALORIES(), mWorkout.getZONE3CALORIES(), mWorkout.getZONE4CALORIES()};
        for (int zone = 0; zone < 5; zone++) {
            mZoneSeconds[zone] = Integer.parseInt(times[zone]);
            mZoneCalories[zone] = Double.parseDouble(calories[zone]);
        }
        mSeconds = Integer.parseInt(mWorkout.getTIME());
        mPoints = Float.parseFloat(mWorkout.getPOINTS());
        mCalories = Double.parseDouble(mWorkout.getTOTAL_CALORIES());
        mMaxHr = Integer.parseInt(mWorkout.getMAXHEARTRATE());
        // The reading count is rebuilt from the zone seconds, and the sum is rebuilt as the stored
        // average times that count: an average of 120 over 300 seconds gives 36000.
        mHrCount = mZoneSeconds[0] + mZoneSeconds[1] + mZoneSeconds[2] + mZoneSeconds[3] + mZoneSeconds[4];
        mHrSum = (long) Integer.parseInt(mWorkout.getAVGHEARTRATE()) * mHrCount;
        // The stored minimum is used only when there were readings; otherwise mMinHr keeps its 300
        // start value.
        if (mHrCount > 0) {
            mMinHr = Integer.parseInt(mWorkout.getMINHEARTRATE());
        }
        if (!"0".equals(mWorkout.getHEARTRATEBREAKDOWN())) {
            for (String hr : mWorkout.getHEARTRATEBREAKDOWN().split(",")) {
                mBreakdown.add(Integer.parseInt(hr));
            }
        }
        // A resumed workout starts ticking straight away rather than waiting for the start button.
        startWorkout();
    }

    /** Starts the workout; while it runs, pauses it and offers to resume or finish. */
    public void startWorkout() {
        // The first call, or a call while paused, starts the tick; a call while running pauses it
        // and swaps the button for resume and finish.
        if (!isStarted || isPaused) {
            isStarted = true;
            isPaused = false;
            btn_start_workout.setText(R.string.str_pause);
            btn_start_workout.setVisibility(View.VISIBLE);
            btn_resume.setVisibility(View.GONE);
            btn_finish.setVisibility(View.GONE);
            mHandler.postDelayed(mTick, 1000);
        } else {
            isPaused = true;
            mHandler.removeCallbacks(mTick);
            btn_start_workout.setVisibility(View.GONE);
            btn_resume.setVisibility(View.VISIBLE);
            btn_finish.setVisibility(View.VISIBLE);
        }
        // The listeners are set on every call; resume re-enters this method and, since the workout
        // is paused, goes back to running.
        btn_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWorkout();
            }
        });
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWorkout();
            }
        });
    }

    private void finishWorkout() {
        // The tick is stopped before the final save so that no later addSecond changes the row
        // being posted.
        mHandler.removeCallbacks(mTick);
        saveWorkout();
        Constants.NAME_WORKOUT = mWorkout.getNAME();
        postWorkout();
    }

    private void postWorkout() {
        // The query flag is false on the first post and becomes true only after the member presses
        // OK in showSaveAlert.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "workout?ignoreOverlappingAppointments=" + isIgnoreOverlappingAppointments;
        JSONObject body = new JSONObject();
        try {
            body.put("STARTDATETIME", mWorkout.getSTARTDATETIME());
            body.put("ENDDATETIME", mWorkout.getENDDATETIME());
            body.put("FACILITYLOCATIONID", mWorkout.getFACILITYLOCATIONID());
            body.put("NAME", mWorkout.getNAME());
            body.put("PROFILEID", mWorkout.getPROFILEID());
            // The zone fields are sent as the stored strings, with the keys ZONE0TIME to
            // ZONE4CALORIES built from the index.
            String[] times = {mWorkout.getZONE0TIME(), mWorkout.getZONE1TIME(), mWorkout.getZONE2TIME(), mWorkout.getZONE3TIME(), mWorkout.getZONE4TIME()};
            String[] calories = {mWorkout.getZONE0CALORIES(), mWorkout.getZONE1CALORIES(), mWorkout.getZONE2CALORIES(), mWorkout.getZONE3CALORIES(), mWorkout.getZONE4CALORIES()};
            for (int zone = 0; zone < 5; zone++) {
                body.put("ZONE" + zone + "TIME", times[zone]);
                body.put("ZONE" + zone + "CALORIES", calories[zone]);
            }
            body.put("DISTANCE", mWorkout.getDISTANCE());
            body.put("AVERAGESPEED", mWorkout.getAVERAGESPEED());
            body.put("MAXHEARTRATE", mWorkout.getMAXHEARTRATE());
            body.put("MINHEARTRATE", mWorkout.getMINHEARTRATE());
            body.put("AVGHEARTRATE", mWorkout.getAVGHEARTRATE());
            body.put("DEVICEID", mWorkout.getDEVICEID());
            body.put("HEARTRATEBREAKDOWN", mWorkout.getHEARTRATEBREAKDOWN());
            body.put("TOTALPOINTS", mWorkout.getTOTALPOINTS());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, url, body, APIConstants.REQUEST_TYPE.POST, this, new PostWorkoutParser()));
    }

    @Override
    public void onComplete(Model model) {
        // Success deletes the posted row before the great-job dialog; a PostWorkoutModel without
        // success shows its error in the save alert.
        if (model instanceof PostWorkoutModel && model.isSuccess()) {
            PostWorkoutModel postWorkoutModel = (PostWorkoutModel) model;
            mPostWorkoutDataSource.deletePostedWorkout();
            new WorkoutGreatJobDialogAnimation().displayFeedBackDialog(this, postWorkoutModel.getPOINTS(), postWorkoutModel, mWorkoutType);
        } else if (model instanceof PostWorkoutModel) {
            showSaveAlert(((PostWorkoutModel) model).getError_message());
        } else if (model == null) {
            // offline: the row is kept with isAlive "0" and posted later (PostCacheWorkoutsData)
            mPostWorkoutDataSource.updateToOffline(mWorkout, "0");
            finish();
        }
    }

    /** The server refused the workout (it overlaps a booked class): save it anyway, or discard it. */
    private void showSaveAlert(String message) {
        // OK reposts with overlapping appointments ignored; discard deletes the row and closes the
        // activity.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_save_workout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(message);
        Button btn_discard = dialog.findViewById(R.id.btn_discard);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        StyleUtilsKt.applyStyling(btn_discard);
        StyleUtilsKt.applyStyling(btn_ok);
        btn_discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPostWorkoutDataSource.deletePostedWorkout();
                finish();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isIgnoreOverlappingAppointments = true;
                postWorkout();
            }
        });
        dialog.show();
    }

    public void deviceScan() {
        new ConnectDeviceValidation().connectDevice(this, mConfigurationsModel.isGDPROPTIN(), false);
    }

    public void backNavigation() {
        onBackPressed();
    }

    /** Shows or hides the pace and distance row. */
    public void RightDownArrow() {
        // Toggles the pace and distance row and the line together; both arrows turn 180 degrees
        // while the row shows.
        boolean show = view_pace_distance.getVisibility() != View.VISIBLE;
        view_pace_distance.setVisibility(show ? View.VISIBLE : View.GONE);
        iv_line.setVisibility(show ? View.VISIBLE : View.GONE);
        iv_down_arrow_left.setRotation(show ? 180 : 0);
        iv_down_arrow_right.setRotation(show ? 180 : 0);
    }
}
