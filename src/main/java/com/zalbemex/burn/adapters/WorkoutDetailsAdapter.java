/*
 * Feeds a two-page ViewPager on the dashboard with charts for one workout, taken from the
 * last-workout model when one is given and otherwise from the post-workout model. Page 0 builds a
 * step chart with five coloured zone strips labelled with bpm ranges, computed from zone
 * percentages and a maximum heart rate. Page 1 builds a line chart of the heart-rate or RPM
 * breakdown over zone bands sized by layout weights. Both pages read zone colours and bounds from
 * shared preferences through PrefsHelper. The user's age is stored in a field only while page 0 is
 * built, so page 1 sees an age of 0 unless page 0 was instantiated before it.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.graphs.LineChart;
import com.zalbemex.burn.graphs.StepLineChart;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.WorkoutModeValidation;
import com.numetriclabz.numandroidcharts.ChartData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supplies exactly two pages to a ViewPager; each page's view is inflated and filled once per
 * instantiateItem call, and the same view object serves as the page key.
 */
public class WorkoutDetailsAdapter extends PagerAdapter {

    private DashboardActivity dashboardActivity;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the most recently inflated page; instantiateItem overwrites it for each position and
     * returns it as the page key.
     */
    private View mView;
    /**
     * lly_parent_line and ll_y_line_values are assigned in setLinearGraphData and must be set
     * before setBackground or setRpmBg run, since both resize lly_parent_line.
     */
    private LinearLayout lly_step_chart_backgroud, lly_parent_line, ll_y_line_values;
    /**
     * Both lists are created once in the constructor and are only ever appended to by the page
     * builders, which then render every entry as a label.
     */
    private ArrayList<String> stepGraphBottomList, mYAxisLineValues;
    private PostWorkoutModel mPostWorkoutModel;
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Filled from PrefsHelper in setStepGraphData; until then it is 0, which makes every 220 - age
     * calculation on page 1 yield 220.
     */
    private int mUserAge;
    private LoginModel mLoginModel;
    private LastWorkoutModel lastWorkoutModel;

    /**
     * When both models are non-null, lastWorkoutModel wins in every branch below and the
     * post-workout model is ignored. Configuration and login data are read once here and reused by
     * both pages.
     */
    public WorkoutDetailsAdapter(DashboardActivity dashboardActivity, PostWorkoutModel mModel, LastWorkoutModel lastWorkoutModel) {
        this.dashboardActivity = dashboardActivity;
        this.mLayoutInflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.stepGraphBottomList = new ArrayList<>();
        this.mYAxisLineValues = new ArrayList<>();
        this.mPostWorkoutModel = mModel;
        this.lastWorkoutModel = lastWorkoutModel;
        this.mConfigurationsModel = ConfigurationUtils.getConfig(dashboardActivity);
        mLoginModel = ConfigurationUtils.getLoginModel(dashboardActivity);
    }

    @Override
    public int getCount() {
        // Position 0 is the step chart and position 1 is the line chart; instantiateItem handles
        // no other positions.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself, so an identity check is enough to
        // match a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Each branch inflates without a parent, fills the view, then attaches it to the pager;
        // position 0 is inserted at child index 0 so the step page stays first even if the line
        // page was added earlier.
        switch (position) {

            case 0:
                mView = mLayoutInflater.inflate(R.layout.row_step_graph, null);
                setStepGraphData(mView);
                ((ViewPager) container).addView(mView, 0);
                break;
            case 1:
                mView = mLayoutInflater.inflate(R.layout.row_linear_graph, null);
                setLinearGraphData(mView);
                ((ViewPager) container).addView(mView);
                break;
        }
        // For a position outside 0 and 1 no case runs and whatever view was inflated last is
        // returned.
        return mView;
    }//instantiate Item

    /**
     * Shows the zone bpm ranges under a step chart and picks the RPM or heart-rate caption. The
     * chart is fed from WorkoutModeValidation, and the no-data panel is shown when that class
     * reports the workout empty.
     */
    private void setStepGraphData(View mView) {

        TextView tv_icon = mView.findViewById(R.id.tv_icon);
        TextView tv_name = mView.findViewById(R.id.tv_name);

        tv_icon.setTypeface(Utility.getThemeIcons(dashboardActivity));
        tv_name.setTypeface(Utility.getOswaldLight(dashboardActivity));

        //No Data
        LinearLayout mLlno_data = mView.findViewById(R.id.ll_no_data);
        TextView mTvno_data = mView.findViewById(R.id.tv_no_data);
        mTvno_data.setTypeface(Utility.getOswaldLight(dashboardActivity));
        // This is the only place mUserAge is loaded, and setLinearGraphData and setBackground read
        // it afterwards.
        mUserAge = PrefsHelper.getUserAge(dashboardActivity);

        int hrzone0start, hrzone0end, hrzone1start, hrzone1end, hrzone2start, hrzone2end, hrzone3start, hrzone3end, hrzone4start, hrzone4end;
        // Profile zones come from the login model as integers; otherwise the configuration holds
        // them as strings, and Integer.parseInt throws NumberFormatException on any non-numeric
        // value.
        if (mLoginModel.isUseprofilezones()) {
            hrzone0start = mLoginModel.getHrzone0start();
            hrzone0end = mLoginModel.getHrzone0end();
            hrzone1start = mLoginModel.getHrzone1start();
            hrzone1end = mLoginModel.getHrzone1end();
            hrzone2start = mLoginModel.getHrzone2start();
            hrzone2end = mLoginModel.getHrzone2end();
            hrzone3start = mLoginModel.getHrzone3start();
            hrzone3end = mLoginModel.getHrzone3end();
            hrzone4start = mLoginModel.getHrzone4start();
            hrzone4end = mLoginModel.getHrzone4end();

        } else {
            hrzone0start = Integer.parseInt(mConfigurationsModel.getZone0start());
            hrzone0end = Integer.parseInt(mConfigurationsModel.getZone0end());
            hrzone1start = Integer.parseInt(mConfigurationsModel.getZone1start());
            hrzone1end = Integer.parseInt(mConfigurationsModel.getZone1end());
            hrzone2start = Integer.parseInt(mConfigurationsModel.getZone2start());
            hrzone2end = Integer.parseInt(mConfigurationsModel.getZone2end());
            hrzone3start = Integer.parseInt(mConfigurationsModel.getZone3start());
            hrzone3end = Integer.parseInt(mConfigurationsModel.getZone3end());
            hrzone4start = Integer.parseInt(mConfigurationsModel.getZone4start());
            hrzone4end = Integer.parseInt(mConfigurationsModel.getZone4end());
        }

        // Zone bounds are percentages of this maximum. Example: calculation id 1 and age 30 give
        // 190, so a 60% start becomes 60 * 190 / 100 = 114 bpm.
        double maxHeartRate = getMaxHr(Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()), mUserAge, mLoginModel);
        int valHrZone0Start = getValue(hrzone0start, maxHeartRate);
        int valHrZone0End = getValue(hrzone0end, maxHeartRate);

        int valHrZone1Start = getValue(hrzone1start, maxHeartRate);
        int valHrZone1End = getValue(hrzone1end, maxHeartRate);

        int valHrZone2Start = getValue(hrzone2start, maxHeartRate);
        int valHrZone2End = getValue(hrzone2end, maxHeartRate);

        int valHrZone3Start = getValue(hrzone3start, maxHeartRate);
        int valHrZone3End = getValue(hrzone3end, maxHeartRate);

        int valHrZone4Start = getValue(hrzone4start, maxHeartRate);
        int valHrZone4End = getValue(hrzone4end, maxHeartRate);

        LinearLayout ll_step_values = mView.findViewById(R.id.ll_step_values);
        LinearLayout l1 = mView.findViewById(R.id.l1);
        LinearLayout l2 = mView.findViewById(R.id.l2);
        LinearLayout l3 = mView.findViewById(R.id.l3);
        LinearLayout l4 = mView.findViewById(R.id.l4);
        LinearLayout l5 = mView.findViewById(R.id.l5);

        // Color.parseColor throws IllegalArgumentException if a stored colour string is missing or
        // not a recognised colour, so each ZONEnCOLOR preference must hold one.
        l1.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE0COLOR")));
        l2.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE1COLOR")));
        l3.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE2COLOR")));
        l4.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE3COLOR")));
        l5.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE4COLOR")));

        // Each label is start and end bpm joined by " - ", for example "95 - 114" for 50% to 60%
        // of 190.
        String zero = valHrZone0Start + " - " + valHrZone0End;

        String one = valHrZone1Start + " - " + valHrZone1End;

        String two = valHrZone2Start + " - " + valHrZone2End;

        String three = valHrZone3Start + " - " + valHrZone3End;

        String four = valHrZone4Start + " - " + valHrZone4End;

        stepGraphBottomList.add(zero);
        stepGraphBottomList.add(one);
        stepGraphBottomList.add(two);
        stepGraphBottomList.add(three);
        stepGraphBottomList.add(four);

        // One weighted TextView per range, each with weight 1.0, so the five labels share the row
        // width equally under the five zone strips.
        if (stepGraphBottomList.size() > 0) {
            for (int i = 0; i < stepGraphBottomList.size(); i++) {
                TextView tv = new TextView(dashboardActivity);
                tv.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                tv.setLayoutParams(params);
                tv.setId(i);
                tv.setTextSize(12);
                tv.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                tv.setTextColor(ContextCompat.getColor(dashboardActivity, R.color.txt_hint_color));
                tv.setText("" + stepGraphBottomList.get(i));
                ll_step_values.addView(tv);

            }
        }

        StepLineChart stepLineChart = mView.findViewById(R.id.step_chart);

        stepLineChart.setStepline(true);
        stepLineChart.setGesture(false);

        ArrayList<String> value = new ArrayList<>();
        List<ChartData> valueXaxis = new ArrayList<>();
        // If both models are null, the flag stays false and the lists stay empty, so setData below
        // is still called, with no points.
        boolean checkIsEmptyLastWorkout = false;
        if (lastWorkoutModel != null) {
            checkIsEmptyLastWorkout = new WorkoutModeValidation().checkIsEmpty(lastWorkoutModel);
            value = new WorkoutModeValidation().setYaxisValues(lastWorkoutModel);
            valueXaxis = new WorkoutModeValidation().setXaxisValues(lastWorkoutModel);
        } else if (mPostWorkoutModel != null) {
            checkIsEmptyLastWorkout = new WorkoutModeValidation().checkIsEmptyPost(mPostWorkoutModel);
            value = new WorkoutModeValidation().setYaxisValuesPostWorkout(mPostWorkoutModel);
            valueXaxis = new WorkoutModeValidation().setXaxisValuesPostWorkout(mPostWorkoutModel);
        }
        // Defaults to true, so without any model the page is captioned as heart rate (bpm).
        boolean isRpmEmpty = true;
        if (lastWorkoutModel != null) {
            isRpmEmpty = new WorkoutModeValidation().isallRPMEmpty(lastWorkoutModel);
        } else if (mPostWorkoutModel != null) {
            isRpmEmpty = new WorkoutModeValidation().isallRPMEmpty(mPostWorkoutModel);
        }
        if (!isRpmEmpty) {
            tv_icon.setText(Utility.getResourcesString(dashboardActivity, R.string.icon_rpm));
            tv_name.setText(Utility.getResourcesString(dashboardActivity, R.string.str_rpm));

        } else {
            tv_icon.setText(Utility.getResourcesString(dashboardActivity, R.string.icon_heart_rate));
            tv_name.setText(Utility.getResourcesString(dashboardActivity, R.string.str_bpm));
        }

        if (!checkIsEmptyLastWorkout) {
            stepLineChart.setData(valueXaxis, value);
        } else {
            mLlno_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * maxHeartRate is cast to int before multiplying, so fractions are dropped twice: 60% of 186.3
     * becomes 60 * 186 / 100 = 111.
     */
    private int getValue(int percentage, double maxHeartRate) {
        return (percentage * (int) maxHeartRate) / 100;
    }

    /**
     * A non-zero MAXHEARTRATEOVERRIDE preference is returned as is; otherwise the value comes from
     * WorkoutModeValidation.maximumPercentage with a base of 220.0, the configured calculation id,
     * the age and the login model.
     */
    private double getMaxPercentage(int age) {
        double maxheartrateoverride = 0;
        if (PrefsHelper.getSharedPrefIntData(dashboardActivity, "MAXHEARTRATEOVERRIDE") != 0)
            maxheartrateoverride = PrefsHelper.getSharedPrefIntData(dashboardActivity, "MAXHEARTRATEOVERRIDE");
        else
            maxheartrateoverride = new WorkoutModeValidation().maximumPercentage(220.0, Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()), age, mLoginModel);

        return maxheartrateoverride;

    }

    /**
     * A positive override on the login model takes precedence over both formulas; a null login
     * model falls through to them. Example: id 2 and age 40 give 208 - 28 = 180.0.
     */
    private double getMaxHr(int hrzonecalculationid, int age, LoginModel mLoginModel) {
        double maxHrCount = 0;
        if (mLoginModel !=null){
            if (mLoginModel.getMaxheartrateoverride()>0){
                maxHrCount = mLoginModel.getMaxheartrateoverride();
                return maxHrCount;
            }
        }
        // calculation id 1 uses 220 - age, any other id uses 208 - 0.7 * age
        if (hrzonecalculationid == 1) {
            maxHrCount = 220 - age;

        } else {
            maxHrCount = 208.0 - (0.7 * age);
        }
        return maxHrCount;

    }

    /**
     * Builds the breakdown line chart: bpm labels from 0 up to 220 - age, zone bands weighted by
     * the chosen series type, time labels from the series length, and the no-data panel when fewer
     * than two values exist.
     */
    private void setLinearGraphData(View mView) {
        //No Data
        LinearLayout mLlno_data = mView.findViewById(R.id.ll_no_data);
        ll_y_line_values = mView.findViewById(R.id.ll_y_line_values);
        TextView mTvno_data = mView.findViewById(R.id.tv_no_data);
        mTvno_data.setTypeface(Utility.getOswaldLight(dashboardActivity));

        LinearLayout l1 = mView.findViewById(R.id.l1);
        lly_parent_line = mView.findViewById(R.id.lly_parent_line);
        LinearLayout l2 = mView.findViewById(R.id.l2);
        LinearLayout l3 = mView.findViewById(R.id.l3);
        LinearLayout l4 = mView.findViewById(R.id.l4);
        LinearLayout l5 = mView.findViewById(R.id.l5);

        TextView tv_duration_label = mView.findViewById(R.id.tv_duration_label);
        tv_duration_label.setTypeface(Utility.getOswaldRegular(dashboardActivity));

        TextView icon_bpw = mView.findViewById(R.id.icon_bpw);
        icon_bpw.setTypeface(Utility.getThemeIcons(dashboardActivity));

        TextView tv_bpw = mView.findViewById(R.id.tv_bpw_label);
        tv_bpw.setTypeface(Utility.getOswaldRegular(dashboardActivity));

        TextView mIcon_heart = mView.findViewById(R.id.icon_heart);
        mIcon_heart.setTypeface(Utility.getThemeIcons(dashboardActivity));


        ArrayList<String> list = new ArrayList<>();
        float maxHr = 0;

        try {

            // Six labels are produced: 0 first, then five equal steps. Age 30 gives 190 and steps
            // of 38, so "0","38","76","114","152","190", reversed to run from 190 down to 0.
            maxHr = 220 - mUserAge;
            float add_Hr = (maxHr / 5);
            float value_Hr = 0;
            list = new ArrayList<>();
            for (int i = 0; i < 5; i++) {

                if (i == 0)
                    list.add("" + 0);
                value_Hr += add_Hr;
                list.add("" + (int) value_Hr);
            }

            Collections.reverse(list);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Stays null when neither model has a usable breakdown, which leads to the no-data branch
        // at the end of this method.
        ArrayList<Float> valueHrBpwArray = null;
        if (lastWorkoutModel != null) {
            // A null, empty or "0" RPM breakdown means the heart-rate series is tried; either way
            // heart-rate zone bands are drawn. Any other RPM value selects the RPM series and RPM
            // band weights. Only this last-workout branch also relabels the caption and icon.
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getRPMBREAKDOWN()) || lastWorkoutModel.getRPMBREAKDOWN().equals("0")) {
                if (!Utility.isValueNullOrEmpty(lastWorkoutModel.getHEARTRATEBREAKDOWN()) && !lastWorkoutModel.getHEARTRATEBREAKDOWN().equals("0")) {
                    valueHrBpwArray = Utility.convertStringToArray(lastWorkoutModel.getHEARTRATEBREAKDOWN());
                    setBackground(l1, l2, l3, l4, l5);
                    tv_bpw.setText("BPM");
                    mIcon_heart.setText(Utility.getResourcesString(dashboardActivity, R.string.icon_heart_rate));
                } else {
                    setBackground(l1, l2, l3, l4, l5);
                }

            } else {
                valueHrBpwArray = Utility.convertStringToArray(lastWorkoutModel.getRPMBREAKDOWN());
                setRpmBg(l1, l2, l3, l4, l5);
                tv_bpw.setText("RPM");
                mIcon_heart.setText(Utility.getResourcesString(dashboardActivity, R.string.icon_rpm));
            }

        } else if (mPostWorkoutModel != null) {

            // Same choice as for the last-workout model, but the BPM or RPM caption and icon are
            // left as inflated.
            if (Utility.isValueNullOrEmpty(mPostWorkoutModel.getRPMBREAKDOWN()) || mPostWorkoutModel.getRPMBREAKDOWN().equals("0")) {
                if (!Utility.isValueNullOrEmpty(mPostWorkoutModel.getHEARTRATEBREAKDOWN()) && !mPostWorkoutModel.getHEARTRATEBREAKDOWN().equals("0")) {
                    valueHrBpwArray = Utility.convertStringToArray(mPostWorkoutModel.getHEARTRATEBREAKDOWN());
                    setBackground(l1, l2, l3, l4, l5);
                } else {
                    setBackground(l1, l2, l3, l4, l5);
                }

            } else {
                valueHrBpwArray = Utility.convertStringToArray(mPostWorkoutModel.getRPMBREAKDOWN());
                setRpmBg(l1, l2, l3, l4, l5);
            }


        }

        LinearLayout ll_x_line_values = mView.findViewById(R.id.ll_x_line_values);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TextView tv = new TextView(dashboardActivity);
                tv.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                tv.setLayoutParams(params);
                tv.setId(i);
                tv.setTextSize(12);
                tv.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                tv.setTextColor(ContextCompat.getColor(dashboardActivity, R.color.txt_hint_color));
                tv.setText("" + list.get(i));
                ll_x_line_values.addView(tv);

            }
        }

        LineChart mLineChart = mView.findViewById(R.id.liner_chart);

        mLineChart.setStepline(false);
        mLineChart.setGesture(false);


        List chartData = new ArrayList<ChartData>();
        // The series always begins with a (0, 0) point, so the list is never empty when handed to
        // the chart.
        chartData.add(new ChartData(0f, 0f));

        if (valueHrBpwArray != null && valueHrBpwArray.size() > 0) {


            for (int i = 0; i < valueHrBpwArray.size(); i++) {
                // Each breakdown value is paired with its position index.
                chartData.add(new ChartData(valueHrBpwArray.get(i), i));
            }

            //dummy

            chartData.add(new ChartData(maxHr, 0f));

            if (valueHrBpwArray.size() > 0) {
                // Each breakdown value counts as 60 seconds, split into five equal marks. Example:
                // 10 values give 120 seconds per step and labels 00:02:00 through 00:10:00.
                int timerSeconds = ((valueHrBpwArray.size() * 60) / 5);
                int sec_update = 0;
                for (int i = 0; i < 5; i++) {
                    sec_update = sec_update + timerSeconds;
                    String valueDuration = getDurationString(sec_update);
                    mYAxisLineValues.add(valueDuration);
                }
            }

            if (mYAxisLineValues.size() > 0) {
                for (int i = 0; i < mYAxisLineValues.size(); i++) {
                    TextView tv = new TextView(dashboardActivity);
                    tv.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    tv.setLayoutParams(params);
                    tv.setId(i);
                    tv.setTextSize(12);
                    tv.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                    tv.setTextColor(ContextCompat.getColor(dashboardActivity, R.color.txt_hint_color));
                    tv.setText("" + mYAxisLineValues.get(i));
                    ll_y_line_values.addView(tv);

                }
            }
        }
        // Called even without series data, in which case the chart gets only the (0, 0) point and
        // whatever time labels earlier calls left in the field list.
        mLineChart.setData(chartData, mYAxisLineValues);
        // Exactly one value still plots but also shows the no-data panel and hides the time
        // labels, since a line needs at least two points.
        if (valueHrBpwArray != null && valueHrBpwArray.size() > 1)
            mLlno_data.setVisibility(View.GONE);
        else {
            mLlno_data.setVisibility(View.VISIBLE);
            ll_y_line_values.setVisibility(View.GONE);
        }

    }

    /**
     * Sizes the heart-rate zone bands by vertical weight. The parent line gets weight 220 - age;
     * each band gets its HRTnEND minus HRTnSTART percentage scaled to that maximum, plus 8, and
     * zone 0 has a further 40 subtracted.
     */
    private void setBackground(LinearLayout l1, LinearLayout l2, LinearLayout l3, LinearLayout l4, LinearLayout l5) {
        //Weight
        int weightMaxHr = 220 - mUserAge;

        LinearLayout.LayoutParams lpmaxHr = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lpmaxHr.weight = weightMaxHr;
        lly_parent_line.setLayoutParams(lpmaxHr);


        LinearLayout.LayoutParams lpZone0 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        int space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT0END") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT0START"));
        // Integer arithmetic truncates: a 15-point span at 190 gives 2850 / 100 = 28. A zone 0
        // span of 0 to 50 gives 95 - 40 + 8 = 63.
        int calculate_space_diff = (space_diff * weightMaxHr) / 100;
        lpZone0.weight = (calculate_space_diff - 40) + 8;

        //2nd
        LinearLayout.LayoutParams lpZone1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT1END") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT1START"));
        calculate_space_diff = (space_diff * weightMaxHr) / 100;
        lpZone1.weight = calculate_space_diff + 8;


        //3rd
        LinearLayout.LayoutParams lpZone2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT2END") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT2START"));
        calculate_space_diff = (space_diff * weightMaxHr) / 100;
        lpZone2.weight = calculate_space_diff + 8;

        //4th
        LinearLayout.LayoutParams lpZone3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT3END") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT3START"));
        calculate_space_diff = (space_diff * weightMaxHr) / 100;
        lpZone3.weight = calculate_space_diff + 8;

        //5th
        LinearLayout.LayoutParams lpZone4 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT4END") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "HRT4START"));
        calculate_space_diff = (space_diff * weightMaxHr) / 100;
        lpZone4.weight = calculate_space_diff + 8;

        // Heights are 0 with weights, so each band's share of the parent comes only from its
        // weight relative to the others.
        l1.setLayoutParams(lpZone0);
        l2.setLayoutParams(lpZone1);
        l3.setLayoutParams(lpZone2);
        l4.setLayoutParams(lpZone3);
        l5.setLayoutParams(lpZone4);

        l1.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE0COLOR")));
        l2.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE1COLOR")));
        l3.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE2COLOR")));
        l4.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE3COLOR")));
        l5.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE4COLOR")));
    }

    /**
     * Sizes the RPM zone bands: each weight is the stored end minus start for that zone, and the
     * parent line gets a weight sum of 150, so the bands are shares of that total.
     */
    private void setRpmBg(LinearLayout l1, LinearLayout l2, LinearLayout l3, LinearLayout l4, LinearLayout l5) {

        LinearLayout.LayoutParams lpmaxHr = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lpmaxHr.weight = 140;
        lly_parent_line.setWeightSum(150);


        LinearLayout.LayoutParams lpZone0 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        // The preference keys are read exactly as spelled here, and a missing key leaves whatever
        // default PrefsHelper returns for both bounds.
        float space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "ROEND") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "ROSTART"));
        lpZone0.weight = space_diff;

        //2nd
        LinearLayout.LayoutParams lpZone1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "R1END") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "R1START"));
        lpZone1.weight = space_diff;


        //3rd
        LinearLayout.LayoutParams lpZone2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "R2END") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "R2START"));
        lpZone2.weight = space_diff;

        //4th
        LinearLayout.LayoutParams lpZone3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "R3END") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "R3START"));
        lpZone3.weight = space_diff;

        //5th
        LinearLayout.LayoutParams lpZone4 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        space_diff = (PrefsHelper.getSharedPrefIntData(dashboardActivity, "R4END") - PrefsHelper.getSharedPrefIntData(dashboardActivity, "R4START"));
        // The top band is shortened by 36; a zone spanning 90 to 150 gets weight 60 - 36 = 24.
        lpZone4.weight = space_diff - 36;

        l1.setLayoutParams(lpZone0);
        l2.setLayoutParams(lpZone1);
        l3.setLayoutParams(lpZone2);
        l4.setLayoutParams(lpZone3);
        l5.setLayoutParams(lpZone4);

        l1.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE0COLOR")));
        l2.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE1COLOR")));
        l3.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE2COLOR")));
        l4.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE3COLOR")));
        l5.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity, "ZONE4COLOR")));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires each inflated page's root to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Returns one timestamp per entry in minute steps: three entries give 60, 120 and 180.
     */
    private List<Integer> getHeartRateValuesTime(List<ChartData> valueHeartRate) {
        int x = 0;
        List<Integer> time_list = new ArrayList<>();
        for (int i = 0; i < valueHeartRate.size(); i++) {
            x++;
            time_list.add(x * 60);
        }
        return time_list;
    }

    /**
     * Splits seconds into hours, minutes and seconds: 3725 becomes 1 h, 2 min, 5 s and formats as
     * "01:02:05". Hours are not capped at 24.
     */
    private String getDurationString(int seconds) {

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(seconds);
    }

    /**
     * Zero-pads single digits: 0 gives "00", 7 gives "07", and 12 or more is returned unchanged.
     */
    private String twoDigitString(int number) {

        if (number == 0) {
            return "00";
        }

        if (number / 10 == 0) {
            return "0" + number;
        }

        return String.valueOf(number);
    }


}
