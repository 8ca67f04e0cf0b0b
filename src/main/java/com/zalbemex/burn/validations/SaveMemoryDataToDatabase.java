/*
 * Uploads workouts stored on the phone to the server, one at a time. Workouts are read from the
 * local store under the keys s0, s1, s2 and so on. Each workout's heart-rate records are turned
 * into zone times, zone calories, points, the minimum, maximum and average rates, and a breakdown
 * of 120-reading averages, which postData sends as JSON. The async reply comes back through
 * onComplete. On success it deletes that workout and moves to the next key; on failure it opens a
 * dialog to discard the workout or resend it with overlapping appointments ignored. The chain
 * ends, with a success message, at the first key that has no records.
 */
package com.zalbemex.burn.validations;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.MemoryReadActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.DeviceMemoryDataSource;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.DeviceMemoryListModel;
import com.zalbemex.burn.models.DeviceMemoryModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.parser.PostWorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reads the workouts stored in the local database, calculates points and calories
 * and posts them to the server one after another.
 */
public class SaveMemoryDataToDatabase implements IAsyncCaller {

    /**
     * Age read from preferences and passed to both the zone percentage formula and the calorie
     * formula.
     */
    private int mUserAge;
    private RegistrationModel mRegistrationModel = null;
    private ConfigurationsModel mConfigurationsModel;
    private ArrayList<Double> mAvgOfActualHartRateList;
    private ArrayList<Double> mAvgOfActualHartRateListForBreakdown;
    private ArrayList<Integer> mBreakDownList;
    private LoginModel mLoginModel = null;
    private double avgHr;
    /**
     * Number of readings that fell in each zone; these are sent as the ZONEnTIME values.
     */
    private int int_zone1 = 0;
    private int int_zone2 = 0;
    private int int_zone3 = 0;
    private int int_zone4 = 0;
    private int int_zone0 = 0;
    /**
     * Calories summed per zone from one getCalories call per reading, and rounded only when
     * posted.
     */
    private double double_cal_zone0 = 0;
    private double double_cal_zone1 = 0;
    private double double_cal_zone2 = 0;
    private double double_cal_zone3 = 0;
    private double double_cal_zone4 = 0;
    private String str_cal_val;
    private String str_points_val;
    /**
     * Sum of pointsZone / 60 over every zoned reading, so 60 readings in a 3-point zone add 3.
     */
    private float mTotalPoints = 0;
    private double minutCal = 0;
    /**
     * Key of the workout being posted; onComplete and the discard button delete the records under
     * this key.
     */
    private String str_workouttype = "s0";
    private String device_address = "";
    private DeviceMemoryListModel model_list;
    private MemoryReadActivity mMemoryReadActivity;
    /**
     * When true, the next request asks the server to ignore overlapping appointments; postData
     * resets it after building one URL.
     */
    private boolean isIgnoreOverlappingAppointments = false;
    private int int_max_heartrate = 0;
    /**
     * Starts above any expected reading so the first positive rate becomes the minimum. If no
     * record has a positive rate, 300 is posted as MINHEARTRATE, 0 as the maximum and 70 as the
     * average.
     */
    private int int_min_heartrate = 300;
    private int int_average_heartrate = 70;
    private long mHeartRateSum = 0;
    private int mHeartRateCount = 0;
    private double maxPercentage;
    /**
     * Index of the workout key being handled; it is not reset by saveDataToDatabase.
     */
    private int int_workout_count = 0;

    /**
     * Stores the activity and device address, loads the age, configuration and login model, then
     * starts the chain at key s0.
     */
    public void saveDataToDatabase(MemoryReadActivity memoryReadActivity, ConfigurationsModel configurationsModel, RegistrationModel registrationModel, String address) {
        mMemoryReadActivity = memoryReadActivity;
        this.mConfigurationsModel = configurationsModel;
        this.mRegistrationModel = registrationModel;
        this.device_address = address;
        mUserAge = PrefsHelper.getUserAge(memoryReadActivity);
        // Later code reads the configuration loaded here, which replaces the configurationsModel
        // argument assigned above.
        mConfigurationsModel = ConfigurationUtils.getConfig(mMemoryReadActivity);
        mLoginModel = ConfigurationUtils.getAlternateLoginModel(mMemoryReadActivity);
        getValuesList(0);
    }

    private void getValuesList(int i) {

        // Keys run s0, s1, and so on; the first key without records ends the chain even if higher
        // keys hold records.
        String string_workout = "s" + i;
        DeviceMemoryDataSource mDeviceMemoryDataSource = new DeviceMemoryDataSource(mMemoryReadActivity);
        model_list = mDeviceMemoryDataSource.getAllRecords(string_workout);
          /* if database has some records then start post API calling otherwise   pop message
          Successfully saved*/
        if (model_list != null && model_list.getList_memory_device() != null && model_list.getList_memory_device().size() > 0) {
            // Remembered so that a later delete targets this workout.
            str_workouttype = string_workout;
            postValues(model_list);
        } else {

            // No records under this key means every earlier workout was posted or discarded, so
            // the activity shows the saved state and the upload flag is cleared.
            mMemoryReadActivity.gif_phone_right_mark.setVisibility(View.VISIBLE);
            mMemoryReadActivity.gif_phone_right_mark.setBackgroundResource(R.drawable.saved_storage);
            mMemoryReadActivity.mLlyPost.setVisibility(View.GONE);

            mMemoryReadActivity.lly_memory_dialog_top.setVisibility(View.VISIBLE);
            mMemoryReadActivity.tv_storage_quit_hint.setVisibility(View.GONE);
            mMemoryReadActivity.txt_download_content.setText("All workouts have been saved successfully");

            mMemoryReadActivity.isUploadInProcess = false;
        }
    }


    /**
     * Resets every per-workout accumulator first, because the fields still hold the totals of the
     * workout this instance posted before.
     */
    private void postValues(DeviceMemoryListModel model_list) {
        mTotalPoints = 0;
        mAvgOfActualHartRateList = new ArrayList<>();
        mAvgOfActualHartRateListForBreakdown = new ArrayList<>();
        mBreakDownList = new ArrayList<>();
        int_zone1 = 0;
        int_zone2 = 0;
        int_zone3 = 0;
        int_zone4 = 0;
        int_zone0 = 0;
        double_cal_zone0 = 0;
        double_cal_zone1 = 0;
        double_cal_zone2 = 0;
        double_cal_zone3 = 0;
        double_cal_zone4 = 0;
        int_max_heartrate = 0;
        int_min_heartrate = 300;
        int_average_heartrate = 70;
        mHeartRateSum = 0;
        mHeartRateCount = 0;
        for (int i = 0; i < model_list.getList_memory_device().size(); i++) {
            DeviceMemoryModel mModel = model_list.getList_memory_device().get(i);
            if (!Utility.isValueNullOrEmpty(mModel.getHeartRate())) {
                // Rates are stored as text and rounded up, so "72.3" gives 73. Records with an
                // empty rate, or a rate of 0 or less, add nothing.
                int heartRate = (int) Math.ceil(Float.parseFloat(mModel.getHeartRate()));
                if (heartRate > 0) {
                    heartCaluculations(heartRate);
                }

            }
            // The post is sent from inside the loop once the last record is processed, so it sees
            // the full totals. The list is never empty here because getValuesList checks it first.
            if (i == model_list.getList_memory_device().size() - 1) {
                postData();
            }
        }
    }

    /**
     * Handles one positive reading. It converts the reading to a percentage with the configured
     * zone method, scores it by zone, updates the minimum, maximum and running average, and feeds
     * the breakdown buffer.
     */
    private void heartCaluculations(int heartRate) {
        if (heartRate > 0) {
            WorkoutModeValidation mWorkoutModeValidation = new WorkoutModeValidation();
            double d = heartRate;
            maxPercentage = mWorkoutModeValidation.maximumPercentage(d, Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()), mUserAge, mLoginModel);
            checkForZone(maxPercentage, d);
            if (heartRate > this.int_max_heartrate) {
                this.int_max_heartrate = heartRate;
            }
            if (heartRate < int_min_heartrate) {
                int_min_heartrate = heartRate;
            }
            mHeartRateSum += heartRate;
            mHeartRateCount++;
            // Integer division truncates, so a sum of 151 over 2 readings gives 75.
            this.int_average_heartrate = (int) (mHeartRateSum / mHeartRateCount);
            //Adding to breakdown list
            mAvgOfActualHartRateListForBreakdown.add(d);
            addHrsToBreakdowList();
        }
    }

    /**
     * The reply arrives in onComplete, because this object is passed as the caller;
     * PostWorkoutParser turns the reply into the model checked there.
     */
    private void postData() {
        // posts the workout summary to the REST API
        JSONObject mJsonObject = postJsonObject();

        String post_URL = APIUrls.HOME_URL + APIUrls.APP_ID + "workout?ignoreOverlappingAppointments=" + isIgnoreOverlappingAppointments;
        // Cleared straight after use so only this one request carries true; a resend sets it again
        // from the dialog.
        isIgnoreOverlappingAppointments = false;
        PostWorkoutParser mParser = new PostWorkoutParser();

        ServerJSONAsyncTask items = new ServerJSONAsyncTask(mMemoryReadActivity, Utility.getResourcesString(mMemoryReadActivity, R.string.please_wait), true, post_URL, mJsonObject, APIConstants.REQUEST_TYPE.POST, this, mParser);
        Utility.execute(items);
    }

    /**
     * Builds the request body from the accumulated fields. Any exception is printed, and the
     * object is returned with whatever keys were put before it.
     */
    private JSONObject postJsonObject() {
        JSONObject mJsonObject = new JSONObject();
        try {

            StringBuilder mStringBuilder1 = null;
            // Joins the breakdown averages with commas and no trailing comma, so [75, 82] gives
            // "75,82". With no full block of readings the field is sent as "0".
            if (mBreakDownList.size() > 0) {
                mStringBuilder1 = new StringBuilder();
                int appendedCount = 0;
                for (Integer heartRate : mBreakDownList) {
                    mStringBuilder1.append("" + heartRate);
                    appendedCount += 1;
                    if (appendedCount < mBreakDownList.size()) {
                        mStringBuilder1.append(",");
                    }
                }
            }

            // Start and end times come from the first and last records, in the order the data
            // source returned them.
            mJsonObject.put("STARTDATETIME", model_list.getList_memory_device().get(0).getDate());
            mJsonObject.put("ENDDATETIME", model_list.getList_memory_device().get(model_list.getList_memory_device().size() - 1).getDate());
            mJsonObject.put("FACILITYLOCATIONID", mLoginModel.getPrimarylocationid());
            mJsonObject.put("NAME", "Workout@" + PrefsHelper.getSharedPrefStringData(mMemoryReadActivity, StartWorkoutActivity.CITY));
            mJsonObject.put("PROFILEID", PrefsHelper.getProfileId(mMemoryReadActivity));
            // Zone times are counts of readings and are not converted to any unit here.
            mJsonObject.put("ZONE0TIME", "" + int_zone0);
            mJsonObject.put("ZONE1TIME", "" + int_zone1);
            mJsonObject.put("ZONE2TIME", "" + int_zone2);
            mJsonObject.put("ZONE3TIME", "" + int_zone3);
            mJsonObject.put("ZONE4TIME", "" + int_zone4);
            // Negative calorie sums are sent as "0"; other sums are rounded, so 12.5 gives "13".
            mJsonObject.put("ZONE0CALORIES", double_cal_zone0 >= 0 ? double_cal_zone0 >= 0 ? "" + Math.round(double_cal_zone0) + "" : "0" : "0");
            mJsonObject.put("ZONE1CALORIES", double_cal_zone1 >= 0 ? double_cal_zone1 >= 0 ? "" + Math.round(double_cal_zone1) + "" : "0" : "0");
            mJsonObject.put("ZONE2CALORIES", double_cal_zone2 >= 0 ? double_cal_zone2 >= 0 ? "" + Math.round(double_cal_zone2) + "" : "0" : "0");
            mJsonObject.put("ZONE3CALORIES", double_cal_zone3 >= 0 ? double_cal_zone3 >= 0 ? "" + Math.round(double_cal_zone3) + "" : "0" : "0");
            mJsonObject.put("ZONE4CALORIES", double_cal_zone4 >= 0 ? double_cal_zone4 >= 0 ? "" + Math.round(double_cal_zone4) + "" : "0" : "0");
            mJsonObject.put("DISTANCE", "0");
            mJsonObject.put("AVERAGESPEED", "0");
            mJsonObject.put("MAXHEARTRATE", "" + int_max_heartrate);
            mJsonObject.put("MINHEARTRATE", "" + int_min_heartrate);
            mJsonObject.put("AVGHEARTRATE", "" + int_average_heartrate);
            mJsonObject.put("DEVICEID", device_address);
            mJsonObject.put("HEARTRATEBREAKDOWN", mStringBuilder1 != null ? "" + mStringBuilder1 + "" : "0");

            // Points are sent only when the configuration counts outside workouts; otherwise the
            // value is "0".
            if (mConfigurationsModel.isOUTSIDEWORKOUTSCOUNT()) {
                mJsonObject.put("TOTALPOINTS", "" + Math.round(mTotalPoints) + "");
            } else {
                mJsonObject.put("TOTALPOINTS", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }


    /**
     * Groups readings into blocks. The check runs after each add, so it passes when the buffer
     * reaches 120 readings (120 / 2 == 60). The block's mean is then appended and the buffer
     * emptied. Readings left over at the end, fewer than 120, add no entry.
     */
    private void addHrsToBreakdowList() {
        int avg_of_twoseconds = 60;

        if (mAvgOfActualHartRateListForBreakdown.size() / 2 == avg_of_twoseconds) {
            double sum = 0;
            for (int i = 0; i < mAvgOfActualHartRateListForBreakdown.size(); i++) {
                sum += mAvgOfActualHartRateListForBreakdown.get(i);
            }
            Utility.showLog("AVGOFACTUALHARTRATELISTFORBREAKDOWN LIST SUM", "<><>" + sum);
            // The cast applies to sum before dividing, so a sum of 9059.7 becomes 9059, and 9059 /
            // 120 gives 75.
            int convAvg = (int) sum / mAvgOfActualHartRateListForBreakdown.size();
            mBreakDownList.add(convAvg);
            Utility.showLog("BREAKDOWNLIST LIST", "<><>" + mBreakDownList);
            mAvgOfActualHartRateListForBreakdown.clear();
        }

    }

    /**
     * Finds the zone of the heart rate percentage and adds its points and calories.
     */
    private void checkForZone(double heartRatePercentage, double heartRateValue) {


        // Truncated, so 84.9 percent is checked as 84.
        int mHeartRatePercentage = (int) heartRatePercentage;

        Utility.showLog("% TO CHECK A ZONE % ", "" + mHeartRatePercentage);
        Utility.showLog("% OLD POINTS % ", "" + mTotalPoints);


        // Zone bounds are parsed from configuration strings again on every reading.
        int zone0_start = Integer.parseInt(mConfigurationsModel.getZone0start());
        int zone0_end = Integer.parseInt(mConfigurationsModel.getZone0end());
        int zone1_start = Integer.parseInt(mConfigurationsModel.getZone1start());
        int zone1_end = Integer.parseInt(mConfigurationsModel.getZone1end());
        int zone2_start = Integer.parseInt(mConfigurationsModel.getZone2start());
        int zone2_end = Integer.parseInt(mConfigurationsModel.getZone2end());
        int zone3_start = Integer.parseInt(mConfigurationsModel.getZone3start());
        int zone3_end = Integer.parseInt(mConfigurationsModel.getZone3end());
        int zone4_start = Integer.parseInt(mConfigurationsModel.getZone4start());
        int zone4_end = Integer.parseInt(mConfigurationsModel.getZone4end());

        // Ranges are inclusive and tried from zone 0 to zone 4. The first match wins, and a
        // percentage in no range adds no time, points or calories.
        if (zone0_start <= mHeartRatePercentage && mHeartRatePercentage <= zone0_end) {
            int pointsz0 = Integer.parseInt(mConfigurationsModel.getPointszone0());
            // Each reading earns one sixtieth of the zone's points, so a 3-point zone gives 0.05
            // per reading and 3 for 60 readings.
            mTotalPoints = mTotalPoints + (pointsz0 * (1F / 60F));
            int_zone0 = int_zone0 + 1;
            double_cal_zone0 = double_cal_zone0 + new WorkoutModeValidation().getCalories(heartRateValue, mLoginModel, mUserAge);

        } else if (zone1_start <= mHeartRatePercentage && mHeartRatePercentage <= zone1_end) {
            int pointsz1 = Integer.parseInt(mConfigurationsModel.getPointszone1());
            mTotalPoints = mTotalPoints + (pointsz1 * (1F / 60F));
            int_zone1 = int_zone1 + 1;
            double_cal_zone1 = double_cal_zone1 + new WorkoutModeValidation().getCalories(heartRateValue, mLoginModel, mUserAge);

        } else if (zone2_start <= mHeartRatePercentage && mHeartRatePercentage <= zone2_end) {
            int pointsz2 = Integer.parseInt(mConfigurationsModel.getPointszone2());
            mTotalPoints = mTotalPoints + (pointsz2 * (1F / 60F));
            int_zone2 = int_zone2 + 1;
            double_cal_zone2 = double_cal_zone2 + new WorkoutModeValidation().getCalories(heartRateValue, mLoginModel, mUserAge);

        } else if (zone3_start <= mHeartRatePercentage && mHeartRatePercentage <= zone3_end) {
            int pointsz3 = Integer.parseInt(mConfigurationsModel.getPointszone3());
            mTotalPoints = mTotalPoints + (pointsz3 * (1F / 60F));
            int_zone3 = int_zone3 + 1;
            double_cal_zone3 = double_cal_zone3 + new WorkoutModeValidation().getCalories(heartRateValue, mLoginModel, mUserAge);

        } else if (zone4_start <= mHeartRatePercentage && mHeartRatePercentage <= zone4_end) {
            int pointsz4 = Integer.parseInt(mConfigurationsModel.getPointszone4());
            mTotalPoints = mTotalPoints + (pointsz4 * (1F / 60F));
            int_zone4 = int_zone4 + 1;
            double_cal_zone4 = double_cal_zone4 + new WorkoutModeValidation().getCalories(heartRateValue, mLoginModel, mUserAge);

        }
        // Refreshes the display strings after each reading.
        caliculateCalories();
    }

    /**
     * Builds the points and calories display strings, both truncated to whole numbers. While total
     * calories are not above zero, the previous strings are kept.
     */
    private void caliculateCalories() {
        double totalCalories = double_cal_zone0 + double_cal_zone1 + double_cal_zone2 + double_cal_zone3 + double_cal_zone4;
        if (totalCalories > 0) {
            if (mConfigurationsModel.isOUTSIDEWORKOUTSCOUNT()) {
                str_points_val = LocalizationUtils.formatWithSeparators((int) mTotalPoints);
            } else {
                str_points_val = "";
            }


            str_cal_val = LocalizationUtils.formatWithSeparators((int) totalCalories);
        }
    }

    /**
     * Shown when the server rejects a workout; the user's choice decides whether the chain skips
     * that workout or resends it.
     */
    private void showSaveAlert() {
        final Dialog mDialog_save_alert = new Dialog(mMemoryReadActivity);
        mDialog_save_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_save_alert.setContentView(R.layout.dialog_save_workout);
        mDialog_save_alert.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog_save_alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog_save_alert.setCanceledOnTouchOutside(false);
        // Backing out cancels the dialog without running either button handler, so no further
        // workout is read.
        mDialog_save_alert.setCancelable(true);
        final TextView tv_content = (TextView) mDialog_save_alert.findViewById(R.id.tv_content);
        tv_content.setTypeface(Utility.getOswaldLight(mMemoryReadActivity));

        final Button btn_discard = (Button) mDialog_save_alert.findViewById(R.id.btn_discard);
        final Button btn_ok = (Button) mDialog_save_alert.findViewById(R.id.btn_ok);
        StyleUtilsKt.applyStyling(btn_discard);
        StyleUtilsKt.applyStyling(btn_ok);

        // Discard deletes the current workout and moves on to the next key.
        btn_discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceMemoryDataSource mDeviceMemoryDataSource = new DeviceMemoryDataSource(mMemoryReadActivity);
                mDeviceMemoryDataSource.removeWorkout(str_workouttype);
                mDialog_save_alert.dismiss();
                getValuesList(++int_workout_count);
            }
        });
        // Resend rereads the same key, so all totals are rebuilt and posted again with
        // ignoreOverlappingAppointments=true.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isIgnoreOverlappingAppointments = true;
                getValuesList(int_workout_count);
                mDialog_save_alert.cancel();
            }
        });

        mDialog_save_alert.show();
    }


    /**
     * Results of any other model type are ignored. On success the posted workout is deleted before
     * the chain moves to the next key. On failure the counter is left unchanged, so a resend
     * targets the same key.
     */
    @Override
    public void onComplete(Model result) {

        if (result instanceof PostWorkoutModel) {
            if (((PostWorkoutModel) result).isSuccess()) {
                DeviceMemoryDataSource mDeviceMemoryDataSource = new DeviceMemoryDataSource(mMemoryReadActivity);
                mDeviceMemoryDataSource.removeWorkout(str_workouttype);
                int_workout_count = int_workout_count + 1;
                getValuesList(int_workout_count);
            } else {
                showSaveAlert();
            }
        }
    }
}
