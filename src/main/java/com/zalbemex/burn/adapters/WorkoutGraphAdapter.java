/*
 * Builds the two pages of a swipeable heart-rate chart from one RecentHeartRateModel: page 0 shows
 * the week and page 1 shows the month. It also keeps a header icon and unit label, owned by the
 * dashboard, in step with the visible page. instantiateItem inflates the same row_workout_step
 * layout for each page and hands it to setStepGraphData. That method fills the step chart through
 * WorkoutModeValidation, colours five zone bands from stored preferences and writes the zone bpm
 * ranges through setBottomValues. The view fields are shared and are overwritten by whichever page
 * was built last, and setPrimaryItem resets the header whenever a page becomes the current one.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.graphs.StepLineChart;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.WorkoutModeValidation;
import com.numetriclabz.numandroidcharts.ChartData;

import java.util.ArrayList;
import java.util.List;

public class WorkoutGraphAdapter extends PagerAdapter{


    private DashboardActivity dashboardActivity;
    private LayoutInflater mLayoutInflater;
    private RecentHeartRateModel recentheartrate;
    /**
     * Labels for the five zone ranges. They are reassigned on every page build and written by
     * setBottomValues, so they must be looked up before it runs.
     */
    TextView tv_graph_one,tv_graph_two,tv_graph_three,tv_graph_four,tv_graph_five;
    private ConfigurationsModel mConfigurationsModel;
    private LoginModel mLoginModel;
    /**
     * Read again from preferences on each setBottomValues call and fed to the age formulas in
     * getMaxHr.
     */
    private int mUserAge;
    private TextView tv_icon,tv_name;
    /**
     * The page most recently inflated, which instantiateItem returns as the page key; getCount is
     * 2, so only positions 0 and 1 are expected in the switch.
     */
    private View mView;
    StepLineChart step_chart;
    LinearLayout ll_no_data,lly_bottom;



    /**
     * The config and login models are loaded once here and reused for every page. tv_icon and
     * tv_name belong to the caller's layout and are rewritten by showUnit.
     */
    public WorkoutGraphAdapter(DashboardActivity dashboardActivity,RecentHeartRateModel recentheartrate,TextView tv_icon,TextView tv_name) {
        this.recentheartrate = recentheartrate;
        this.dashboardActivity = dashboardActivity;
        this.mLayoutInflater = (LayoutInflater) dashboardActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mConfigurationsModel = ConfigurationUtils.getConfig(dashboardActivity);
        this.mLoginModel = ConfigurationUtils.getLoginModel(dashboardActivity);
        this.tv_icon = tv_icon;
        this.tv_name = tv_name;
    }

    @Override
    public int getCount() {
        // Fixed at two pages: week, then month.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        switch (position){

            case 0:
                // Inflated without a parent; the container receives the view only after
                // setStepGraphData has filled it.
                mView =  mLayoutInflater.inflate(R.layout.row_workout_step, null);
                setStepGraphData(mView,"week");
                container.addView(mView);
                break;
            case 1:
                mView = mLayoutInflater.inflate(R.layout.row_workout_step, null);
                setStepGraphData(mView,"month");
                container.addView(mView);
                break;
        }


        return mView;
    }


    /**
     * Fills one page; a range of "week" selects the week data and any other value is treated as
     * month. The order matters: setBottomValues writes into the tv_graph fields found just before
     * it, and the no-data decision uses validation results computed after the chart data is set.
     */
    private void setStepGraphData(View views,String range) {


        step_chart = views.findViewById(R.id.step_chart);
        TextView tv_no_data = (TextView) views.findViewById(R.id.tv_no_data);
         ll_no_data = (LinearLayout) views.findViewById(R.id.ll_no_data);
         lly_bottom = views.findViewById(R.id.lly_bottom);
        tv_no_data.setTypeface(Utility.getOswaldLight(dashboardActivity));
        step_chart.setStepline(true);
        step_chart.setGesture(false);
        tv_graph_one = (TextView) views.findViewById(R.id.tv_graph_one);
        tv_graph_two = (TextView) views.findViewById(R.id.tv_graph_two);
        tv_graph_three = (TextView) views.findViewById(R.id.tv_graph_three);
        tv_graph_four = (TextView) views.findViewById(R.id.tv_graph_four);
        tv_graph_five = (TextView) views.findViewById(R.id.tv_graph_five);
        setBottomValues();
        LinearLayout l1 = (LinearLayout) views.findViewById(R.id.l1);
        LinearLayout l2 = (LinearLayout) views.findViewById(R.id.l2);
        LinearLayout l3 = (LinearLayout) views.findViewById(R.id.l3);
        LinearLayout l4 = (LinearLayout) views.findViewById(R.id.l4);
        LinearLayout l5 = (LinearLayout) views.findViewById(R.id.l5);

        // Each stored zone colour must be a string that Color.parseColor accepts, such as
        // "#FF0000"; otherwise parseColor throws and the page is not built.
        l1.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity,"ZONE0COLOR")));
        l2.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity,"ZONE1COLOR")));
        l3.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity,"ZONE2COLOR")));
        l4.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity,"ZONE3COLOR")));
        l5.setBackgroundColor(Color.parseColor(PrefsHelper.getSharedPrefStringData(dashboardActivity,"ZONE4COLOR")));

        List<ChartData> listData = new ArrayList<>();
        ArrayList<String> listXAxis = new ArrayList<>();

        // Data points come from WorkoutModeValidation even when recentheartrate is null; only the
        // axis-label call is guarded against null.
        if (range.equalsIgnoreCase("week")){

            listData = new WorkoutModeValidation().setXaxisValues_workoutScreen(recentheartrate);
            if (recentheartrate!=null){
                listXAxis = new WorkoutModeValidation().setYaxisValues_workouts_weeks(recentheartrate);
            }else {

                // With no model, the axis gets six empty labels, so the chart still receives a
                // label list of fixed size.
                listXAxis.add("");
                listXAxis.add("");
                listXAxis.add("");
                listXAxis.add("");
                listXAxis.add("");
                listXAxis.add("");
            }
        }else {
            listData = new WorkoutModeValidation().setXaxisValues_workoutScreen_month(recentheartrate);
            if (recentheartrate!=null){
                listXAxis = new WorkoutModeValidation().setYaxisValues_workouts_months(recentheartrate);
            }else {

                listXAxis.add("");
                listXAxis.add("");
                listXAxis.add("");
                listXAxis.add("");
                listXAxis.add("");
                listXAxis.add("");
            }

        }



        // Transparent so that the page background shows through the chart.
        step_chart.setBackgroundColor(ContextCompat.getColor(dashboardActivity, R.color.transparent));
        step_chart.setData(listData, listXAxis);

        // isRPM is true when the range has any RPM data, since it negates the all-empty RPM check,
        // and it picks the header unit. isallEmpty chooses between the zone legend and the no-data
        // panel.
        boolean isallEmpty = false;
        boolean isRPM = false;
        if (range.equalsIgnoreCase("week")){
            isallEmpty = new WorkoutModeValidation().isallEmpty(recentheartrate);
            isRPM = !new WorkoutModeValidation().isallRPMEmpty(recentheartrate);
        }else {
            isallEmpty = new WorkoutModeValidation().isallEmpty_month(recentheartrate);
            isRPM = !new WorkoutModeValidation().isallRPMEmpty_month(recentheartrate);

        }

        showUnit(isRPM);


        // When all data is empty, the no-data message is shown and the zone legend row is hidden;
        // otherwise the reverse. The chart view itself is left visible in both cases.
        if (isallEmpty){

            ll_no_data.setVisibility(View.VISIBLE);
            lly_bottom.setVisibility(View.GONE);

        }else {

            ll_no_data.setVisibility(View.GONE);
            lly_bottom.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of row_workout_step to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Pages are also built while off screen, and each build calls showUnit, so the header may
        // show the unit of the last page built. This resets it for the page now shown, using the
        // same week or month RPM check as setStepGraphData.
        super.setPrimaryItem(container, position, object);
        showUnit(position == 0
                ? !new WorkoutModeValidation().isallRPMEmpty(recentheartrate)
                : !new WorkoutModeValidation().isallRPMEmpty_month(recentheartrate));
    }

    /** The header's icon and unit: RPM where the page has RPM times, else heart rate. */
    private void showUnit(boolean isRPM) {
        if (isRPM){
            tv_icon.setText(Utility.getResourcesString(dashboardActivity, R.string.icon_rpm));
            tv_name.setText(Utility.getResourcesString(dashboardActivity, R.string.str_rpm));
        }else {
            tv_icon.setText(Utility.getResourcesString(dashboardActivity, R.string.icon_heart_rate));
            tv_name.setText(Utility.getResourcesString(dashboardActivity, R.string.str_bpm));
        }
    }


    /**
     * Writes each zone as a bpm range "start - end", where the zone bounds are percentages of
     * maximum heart rate. Bounds come from the user's profile when useprofilezones is set;
     * otherwise they are parsed from configuration strings, and a non-numeric string makes
     * Integer.parseInt throw. Example: a zone of 60 to 70 with a maximum of 190 gives "114 - 133".
     */
    private void setBottomValues() {
        int l1s;
        int l1e;
        int l2s;
        int l2e;
        int l3s;
        int l3e;
        int l4s;
        int l4e;
        int l5s;
        int l5e;
        mUserAge = PrefsHelper.getUserAge(dashboardActivity);

        if (mLoginModel.isUseprofilezones()) {
            l1s = mLoginModel.getHrzone0start();
            l1e = mLoginModel.getHrzone0end();
            l2s = mLoginModel.getHrzone1start();
            l2e = mLoginModel.getHrzone1end();
            l3s = mLoginModel.getHrzone2start();
            l3e = mLoginModel.getHrzone2end();
            l4s = mLoginModel.getHrzone3start();
            l4e = mLoginModel.getHrzone3end();
            l5s = mLoginModel.getHrzone4start();
            l5e = mLoginModel.getHrzone4end();


        } else {
            l1s = Integer.parseInt(mConfigurationsModel.getZone0start());
            l1e = Integer.parseInt(mConfigurationsModel.getZone0end());
            l2s = Integer.parseInt(mConfigurationsModel.getZone1start());
            l2e = Integer.parseInt(mConfigurationsModel.getZone1end());
            l3s = Integer.parseInt(mConfigurationsModel.getZone2start());
            l3e = Integer.parseInt(mConfigurationsModel.getZone2end());
            l4s = Integer.parseInt(mConfigurationsModel.getZone3start());
            l4e = Integer.parseInt(mConfigurationsModel.getZone3end());
            l5s = Integer.parseInt(mConfigurationsModel.getZone4start());
            l5e = Integer.parseInt(mConfigurationsModel.getZone4end());

        }

        // The calculation id always comes from configuration, even when profile zones supply the
        // percentages.
        double maxHeartRate = getMaxHr(Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()), mUserAge, mLoginModel);

        int l1ss = getValue(l1s, maxHeartRate);
        int l1ee = getValue(l1e, maxHeartRate);

        int l2ss = getValue(l2s, maxHeartRate);
        int l2ee = getValue(l2e, maxHeartRate);

        int l3ss = getValue(l3s, maxHeartRate);
        int l3ee = getValue(l3e, maxHeartRate);

        int l4ss = getValue(l4s, maxHeartRate);
        int l4ee = getValue(l4e, maxHeartRate);

        int l5ss = getValue(l5s, maxHeartRate);
        int l5ee = getValue(l5e, maxHeartRate);


        String lable1 = l1ss + " - " + l1ee ;
        String lable2 = l2ss + " - " + l2ee ;
        String lable3 = l3ss + " - " + l3ee ;
        String lable4 = l4ss + " - " + l4ee ;
        String lable5 = l5ss + " - " + l5ee ;
        tv_graph_one.setText(lable1);
        tv_graph_two.setText(lable2);
        tv_graph_three.setText(lable3);
        tv_graph_four.setText(lable4);
        tv_graph_five.setText(lable5);

        tv_graph_one.setTypeface(Utility.getOswaldLight(dashboardActivity));
        tv_graph_two.setTypeface(Utility.getOswaldLight(dashboardActivity));
        tv_graph_three.setTypeface(Utility.getOswaldLight(dashboardActivity));
        tv_graph_four.setTypeface(Utility.getOswaldLight(dashboardActivity));
        tv_graph_five.setTypeface(Utility.getOswaldLight(dashboardActivity));

    }

    /**
     * Takes a percent of the maximum, truncating twice: the maximum is cast to int first, then
     * integer division drops the remainder. Example: 187.0 and 75 give 75 * 187 = 14025, and 14025
     * / 100 = 140.
     */
    private int getValue(int totalCount, double maxheartrate) {
        return (totalCount * (int) maxheartrate) / 100;

    }

    private double getMaxPercentage(int count) {
        double maxPercentage;
        if (PrefsHelper.getSharedPrefIntData(dashboardActivity, "MAXHEARTRATEOVERRIDE") != 0) {
            maxPercentage = PrefsHelper.getSharedPrefIntData(dashboardActivity, "MAXHEARTRATEOVERRIDE");
        } else {
            maxPercentage = new WorkoutModeValidation().maximumPercentage(220, Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()), count, mLoginModel);
        }
        return maxPercentage;
    }
    /**
     * An override above zero wins. Otherwise id 1 uses 220 minus age, and any other id uses 208
     * minus 0.7 times age. Example: age 30 gives 190 with id 1 and 208 - 21 = 187.0 otherwise.
     */
    private double getMaxHr(int hrzonecalculationid, int age , LoginModel mLoginModel) {
        double maxHeartRate = 0;
        if(mLoginModel!=null && mLoginModel.getMaxheartrateoverride()>0){
            maxHeartRate =  mLoginModel.getMaxheartrateoverride();
        }else{

            if(hrzonecalculationid == 1){
                maxHeartRate = 220 - age;
            }else{
                maxHeartRate = 208 - (age * 0.7);
            }
        }

        return maxHeartRate;
    }

}
