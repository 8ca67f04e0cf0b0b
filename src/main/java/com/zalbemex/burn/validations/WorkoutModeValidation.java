/*
 * Computes heart-rate figures (percent of a maximum, a calorie value, a zone color for a BPM),
 * formats integers with digit grouping, shows a location dialog, and turns five-zone time totals
 * from three workout models into bar-chart data. Chart data comes in pairs. An X builder returns
 * ChartData points and a Y builder returns labels; both start with a (0,0) point or a blank label,
 * then add up to five entries for zones 0 to 4, so equal indexes belong together. Each pair
 * applies the same test to choose between ZONE times and RPM times, which keeps its two lists the
 * same length. No method reads or writes a field, so call order doesn't matter.
 */
package com.zalbemex.burn.validations;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;
import com.numetriclabz.numandroidcharts.ChartData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WorkoutModeValidation {

    int index = 0;

    /**
     * Returns BPM as a percent of a maximum, chosen in priority order. The profile override is
     * used when loginModel is non-null and the override is above 0; otherwise an age formula
     * selected by hrmax is used. A null loginModel is allowed and falls through to the age
     * formulas.
     */
    public double maximumPercentage(double BPM, int hrmax, int age, LoginModel loginModel) {

        double maxper;


        // Override example: BPM 150 with an override of 180 gives 150 / 180 * 100 = 83.3. An
        // override of 0 or less is treated as unset.
        if (loginModel != null && loginModel.getMaxheartrateoverride() > 0) {
            maxper = (BPM / loginModel.getMaxheartrateoverride()) * 100;
        } else {
            // Only hrmax equal to 1 selects 220 minus age; every other value, 0 included, takes
            // the 208 - 0.7 * age formula.
            if (hrmax == 1) { // Maximum Heart Rate Result
                // Example: BPM 150 at age 30 gives 150 / 190 = 0.789, which the multiply below
                // turns into 78.9.
                maxper = BPM / (220 - age);
            } else {
                // Example: BPM 150 at age 30 gives 208 - 21 = 187, so 150 / 187 = 0.802, which
                // becomes 80.2 after scaling.
                maxper = BPM / (208 - (age * 0.7));
            }
            // Both age formulas yield a fraction, so one multiply turns either into a percent. The
            // override branch has already multiplied by 100 and must not reach this line.
            maxper = maxper * 100;

        }
        return maxper;
    }

    /**
     * Evaluates the gender formula shown below with the Time factor fixed at (1/60) * 1, and never
     * returns less than 0. loginModel must be non-null, because its gender and weight are read
     * without a check. A missing gender and a non-positive weight get defaults instead of failing.
     */
    public double getCalories(double heartRateAverage, LoginModel loginModel, int age) {

        double totalCalories = 0.0;
      /*  Equation for Women
        [(Age × 0.074) − (Weight × 0.05741) + (Heart Rate × 0.4472) − 20.4022] × Time / 4.184
        Equation for Men
        [(Age × 0.2017) + (Weight × 0.09036) + (Heart Rate × 0.6309) − 55.0969] × Time / 4.184*/

        String gender = loginModel.getGender();

        // A gender reported empty takes the male coefficients.
        if(Utility.isValueNullOrEmpty(gender)){
            gender = "M";
        }

        int weight = loginModel.getWeight();

        // A weight of 0 or less becomes 150, so the weight term still counts; any positive weight
        // is used as given.
        if (weight <= 0) {
            weight = 150;
        }
        // The comparison is exact and case-sensitive. Only M takes the male branch; any other
        // text, such as m or F, uses the other coefficients.
        if (gender.equals("M")) {
            // (1 / 60f) is a float near 0.0166667 that promotes the product to double, and * 1
            // leaves it unchanged. Example with age 30, weight 150 and heart rate 140: 6.051 +
            // 13.554 + 88.326 - 55.0969 = 52.834. Divided by 60 that is 0.8806, and divided by
            // 4.184 it is about 0.21.
            totalCalories = (((((age * 0.2017) + (weight * 0.09036) + (0.6309 * heartRateAverage) - 55.0969) * (1 / 60f)) * 1) / 4.184);
            Timber.d("MALE CALORIES: %1$.2f", totalCalories);

        } else {
            // Example with the same inputs: 2.22 - 8.6115 + 62.608 - 20.4022 = 35.814, which after
            // / 60 / 4.184 is about 0.14. Weight is subtracted here, so a low heart rate can drive
            // the sum below 0: heart rate 50 gives -4.43.
            totalCalories = (((((age * 0.074) - (weight * 0.05741) + (0.4472 * heartRateAverage) - 20.4022) * (1 / 60f)) * 1) / 4.184);
            Timber.d("FEMALE CALORIES: %1$.2f", totalCalories);
        }
        double cal = totalCalories + 0.0;

        // Zero and negative results, such as the -4.43 case, become 0.0. The test is written as
        // !(cal <= 0), so a NaN result, which fails every comparison, is returned as NaN.
        if (!(cal <= 0)) {
            return cal;
        } else {
            return 0.0;
        }
    }

    /**
     * Formats a whole number with grouping: 1234567 becomes 1,234,567 and -1500 becomes -1,500.
     * Zero skips the formatter and returns the literal 0.
     */
    public String convertPriceToString(int price) {
        if (price != 0) {
            long priceAsLong = Long.valueOf(price);
            // The pattern has no decimal places and groups every three digits. A DecimalFormat
            // built from a pattern takes its symbols from the default locale, so the grouping mark
            // need not be a comma.
            return (new DecimalFormat("#,###,###,###").format(priceAsLong));
        }
        return "0";
    }

    /**
     * Shows a dialog asking to use location. Its allow button opens the system location settings
     * and its decline button only closes the dialog. The method returns as soon as the dialog is
     * shown; the buttons act later through listeners that capture mParent and the dialog.
     */
    public void displayLoactionAlert(final Activity mParent) {

        final Dialog mDialog_loaction = new Dialog(mParent);
        // The title must be removed before setContentView, because Android accepts window feature
        // requests only before content is added.
        mDialog_loaction.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_loaction.setContentView(R.layout.dialog_loaction);
        // Full width with content height lets the layout choose its own height; this is set after
        // setContentView, on the window that holds the layout.
        mDialog_loaction.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        mDialog_loaction.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog are ignored, but the back button still cancels it, so the
        // user either picks a button or goes back.
        mDialog_loaction.setCanceledOnTouchOutside(false);
        mDialog_loaction.setCancelable(true);
        mDialog_loaction.show();

        // The views are looked up on the dialog because they live in its content view. Each cast
        // throws ClassCastException if the id names another view type.
        Button mBtnQuit = (Button) mDialog_loaction.findViewById(R.id.btn_dont_allow);

        ImageView imageView =  mDialog_loaction.findViewById(R.id.iv_alert_image);
        StyleUtilsKt.applyThemeColor(imageView);

        Button mBtnAllow = (Button) mDialog_loaction.findViewById(R.id.btn_allow);
        StyleUtilsKt.applyStyling(mBtnAllow);

        TextView mTvHint = (TextView) mDialog_loaction.findViewById(R.id.tv_alert_hint);
        // Builds the text from the app_name string resource: for an app name X it reads Allow X to
        // use your Location?
        mTvHint.setText("Allow " + Utility.getResourcesString(mParent, R.string.app_name) + " to use your Location?");

        // Only the hint and the decline button get the typeface from Utility.getOswaldRegular; the
        // allow button's look is left to applyStyling above.
        mTvHint.setTypeface(Utility.getOswaldRegular(mParent));
        mBtnQuit.setTypeface(Utility.getOswaldRegular(mParent));

        // The dialog is dismissed first, so it is gone when the user comes back from the screen
        // that ACTION_LOCATION_SOURCE_SETTINGS opens.
        mBtnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_loaction.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mParent.startActivity(intent);
            }
        });

        // Declining only closes the dialog and nothing is stored, so a later call shows the dialog
        // again.
        mBtnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_loaction.dismiss();
            }
        });

    }

    /**
     * Maps a BPM to one of five colors read from shared preferences under ZONE0COLOR to
     * ZONE4COLOR. Zone ends come from loginModel when isUseprofilezones is set, and otherwise from
     * configurationsModel as strings. Each end is exclusive, so a BPM equal to one zone's end
     * falls in the next zone. activity serves only as the context for preferences, and loginModel
     * must be non-null in both modes.
     */
    public int getZoneColor(StartWorkoutActivity activity, int bpm_value, ConfigurationsModel configurationsModel, LoginModel loginModel) {

        int Zonecolor = 0;

        // Profile mode compares against numeric ends and never touches configurationsModel.
        if (loginModel.isUseprofilezones()) {

            // Example with ends 100, 120, 140 and 160: BPM 99 is zone 0, 100 is zone 1, 130 is
            // zone 2, and 160 or more is zone 4. The >= halves of the later tests follow from the
            // failed earlier tests, so the order of the chain assigns the zones. Ends not in
            // ascending order leave some zones unreachable.
            if (bpm_value < loginModel.getHrzone0end()) {
                // Color.parseColor throws IllegalArgumentException when the stored text isn't a
                // color it can read.
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE0COLOR"));
            } else if (bpm_value >= loginModel.getHrzone0end() && bpm_value < loginModel.getHrzone1end()) {
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE1COLOR"));
            } else if (bpm_value >= loginModel.getHrzone1end() && bpm_value < loginModel.getHrzone2end()) {
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE2COLOR"));
            } else if (bpm_value >= loginModel.getHrzone2end() && bpm_value < loginModel.getHrzone3end()) {
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE3COLOR"));
            } else {
                // Anything at or above the zone 3 end, with no upper limit, gets the zone 4 color.
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE4COLOR"));
            }


        } else {
            // The configured ends are parsed with Integer.parseInt in chain order. A non-numeric
            // end throws NumberFormatException once the BPM reaches its comparison, while a BPM
            // matched earlier never parses the later ends.
            if (bpm_value < Integer.parseInt(configurationsModel.getZone0end())) {
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE0COLOR"));
            } else if (bpm_value >= Integer.parseInt(configurationsModel.getZone0end()) && bpm_value < Integer.parseInt(configurationsModel.getZone1end())) {
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE1COLOR"));
            } else if (bpm_value >= Integer.parseInt(configurationsModel.getZone1end()) && bpm_value < Integer.parseInt(configurationsModel.getZone2end())) {
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE2COLOR"));
            } else if (bpm_value >= Integer.parseInt(configurationsModel.getZone2end()) && bpm_value < Integer.parseInt(configurationsModel.getZone3end())) {
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE3COLOR"));
            } else {
                Zonecolor = Color.parseColor(PrefsHelper.getSharedPrefStringData(activity,"ZONE4COLOR"));
            }
        }

        return Zonecolor;
    }

    /**
     * Builds the points for the LastWorkoutModel zone chart: (0,0), then one point per zone on
     * rows 1 to 5, placed at that zone's time plus 10. ZONE times are used when they sum above 0;
     * otherwise the RPM times are used. The result always has six points, and setYaxisValues
     * applies the same test, so its labels line up.
     */
    public List<ChartData> setXaxisValues(LastWorkoutModel lastWorkoutModel) {

        List<ChartData> yAxisValues1 = new ArrayList<>();

//        Time(sec)
        yAxisValues1.add(new ChartData(0f, 0f));

        // The ZONE times are strings, and all five are parsed here before any per-zone check. Each
        // must therefore be text that Float.valueOf accepts, and an empty one throws
        // NumberFormatException. Example: 0, 30, 0, 0 and 0 sum to 30.
        float sumofzonetime= Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4TIME()));

        float sumofzoneRPMtime= Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0RPMTIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1RPMTIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2RPMTIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3RPMTIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4RPMTIME()));

        // These zeros are used for a zone whose time is reported empty, which puts that bar at 0
        // instead of 10.
        float zone0=0.0f;
        float zone1=0.0f;
        float zone2=0.0f;
        float zone3=0.0f;
        float zone4=0.0f;
      // chart rows for zones 0 to 4
        float y1,y2,y3,y4,y5;

        // Rows 1 to 5 carry zones 0 to 4, above the (0,0) point on row 0.
        y1=1;
        y2=2;
        y3=3;
        y4=4;
        y5=5;

        // A total of 0 or less falls back to the RPM times, even when those are zero as well.
        if(sumofzonetime >0){
            // zone times are strings, so they are parsed before the offset is added
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME())) {
                yAxisValues1.add(new ChartData(zone0,y1));
            } else {
                // Continuing the example: the text 0 is not empty, so zone 0 plots at 10 and zone
                // 1 plots at 40. setYaxisValues labels these with the raw times 0 and 30.
                zone0 = Float.valueOf(lastWorkoutModel.getZONE0TIME())+10.0f;
                yAxisValues1.add(new ChartData(zone0,y1));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME())) {
                yAxisValues1.add(new ChartData(zone1,y2));
            } else {
                zone1= Float.valueOf(lastWorkoutModel.getZONE1TIME())+10.0f;
                yAxisValues1.add(new ChartData(zone1,y2));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME())) {
                yAxisValues1.add(new ChartData(zone2,y3));
            } else {
                zone2 = Float.valueOf(lastWorkoutModel.getZONE2TIME())+10.0f;
                yAxisValues1.add(new ChartData(zone2,y3));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME())) {
                yAxisValues1.add(new ChartData(zone3,y4));
            } else {
                zone3= Float.valueOf(lastWorkoutModel.getZONE3TIME())+10.0f;
                yAxisValues1.add(new ChartData(zone3,y4));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME())) {
                yAxisValues1.add(new ChartData(zone4,y5));
            } else {
                zone4= Float.valueOf(lastWorkoutModel.getZONE4TIME())+10.0f;
                yAxisValues1.add(new ChartData(zone4,y5));
            }

        }

        else {


            // RPM times are numbers here. Prefixing them with an empty string makes text for the
            // emptiness check, and the else branch adds 10 to the number directly.
            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE0RPMTIME())) {
                yAxisValues1.add(new ChartData(zone0,y1));
            } else {
                // Example: an RPM time of 45 gives the point (55, 1).
                float rpmzone0 = lastWorkoutModel.getZONE0RPMTIME()+10f;
                yAxisValues1.add(new ChartData(rpmzone0,y1));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE1RPMTIME())) {
                yAxisValues1.add(new ChartData(zone1,y2));
            } else {
                float rpmzone1= lastWorkoutModel.getZONE1RPMTIME()+10f;
                yAxisValues1.add(new ChartData(rpmzone1,y2));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE2RPMTIME())) {
                yAxisValues1.add(new ChartData(zone2,y3));
            } else {
                float rpmzone2 = lastWorkoutModel.getZONE2RPMTIME()+10f;
                yAxisValues1.add(new ChartData(rpmzone2,y3));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE3RPMTIME())) {
                yAxisValues1.add(new ChartData(zone3,y4));
            } else {
                float rpmzone3= lastWorkoutModel.getZONE3RPMTIME()+10f;
                yAxisValues1.add(new ChartData(rpmzone3,y4));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE4RPMTIME())) {
                yAxisValues1.add(new ChartData(zone4,y5));
            } else {
                float rpmzone4= lastWorkoutModel.getZONE4RPMTIME()+10f;
                yAxisValues1.add(new ChartData(rpmzone4,y5));
            }


        }
        // Six points in every case: (0,0) plus five zones from whichever source was chosen.
        return yAxisValues1;
    }

    /**
     * Builds the labels for the LastWorkoutModel zone chart: a blank label, then the formatted
     * time of zones 0 to 4, each led by a space. It uses the same positive-total test as
     * setXaxisValues, so label i describes point i, and it always returns six labels. The labels
     * show raw times, without the 10 the points carry.
     */
    public ArrayList<String> setYaxisValues(LastWorkoutModel lastWorkoutModel) {

        ArrayList<String> yAxisValues1 = new ArrayList<>();

//        Time(sec)
        float sumofzonetime= Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4TIME()));

        // The blank label pairs with the (0,0) point that the X builder puts first.
        yAxisValues1.add("");

        if(sumofzonetime >0){
            // A time reported empty is labelled with 0.0. Any other string goes through
            // Double.parseDouble and throws NumberFormatException if it is not numeric.
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE0TIME())));
            }
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE1TIME())));
            }
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE2TIME())));
            }
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE3TIME())));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE4TIME())));
            }



        }
        else {
            // Each RPM number is turned into text and parsed back to double, so 45 is formatted as
            // 45.0.
            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE0RPMTIME())) {
                yAxisValues1.add(" "+ Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE0RPMTIME())));
            }
            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE1RPMTIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE1RPMTIME())));
            }
            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE2RPMTIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE2RPMTIME())));
            }
            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE3RPMTIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE3RPMTIME())));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE4RPMTIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE4RPMTIME())));
            }

        }
        return yAxisValues1;
    }

    /**
     * Label builder for PostWorkoutModel that follows the same steps as setYaxisValues. In this
     * model the RPM times are strings too, and the empty-string prefix passes them to
     * Double.parseDouble unchanged.
     */
    public ArrayList<String> setYaxisValuesPostWorkout(PostWorkoutModel lastWorkoutModel) {

        ArrayList<String> yAxisValues1 = new ArrayList<>();

//        Time(sec)
        float sumofzonetime= Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4TIME()));

        yAxisValues1.add("");

        // A positive ZONE total selects the ZONE labels. setXaxisValuesPostWorkout applies the
        // same test, so both lists hold six entries in the same zone order.
        if(sumofzonetime >0){
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE0TIME())));
            }
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE1TIME())));
            }
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE2TIME())));
            }
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE3TIME())));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE4TIME())));
            }



        }
        else {
            // RPM labels are used when the ZONE total is 0 or less, and each RPM string reported
            // non-empty must parse as a double.
            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE0RPMTIME())) {
                yAxisValues1.add(" "+ Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE0RPMTIME())));
            }
            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE1RPMTIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE1RPMTIME())));
            }
            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE2RPMTIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE2RPMTIME())));
            }
            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE3RPMTIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE3RPMTIME())));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE4RPMTIME())) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE4RPMTIME())));
            }

        }
        return yAxisValues1;
    }

    /**
     * Point builder for PostWorkoutModel: (0,0), then zones 0 to 4 on rows 1 to 5. Each zone plots
     * at its time plus 10, or at 0 when reported empty. ZONE times are chosen when they sum above
     * 0, and RPM times otherwise, so six points always come back.
     */
    public List<ChartData> setXaxisValuesPostWorkout(PostWorkoutModel lastWorkoutModel) {

        List<ChartData> yAxisValues1 = new ArrayList<>();

//        Time(sec)
        yAxisValues1.add(new ChartData(0f, 0f));

        float sumofzonetime= Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3TIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4TIME()));

        // The RPM strings are parsed here as well, so a non-numeric RPM string throws
        // NumberFormatException even when the ZONE branch runs.
        float sumofzoneRPMtime= Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0RPMTIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1RPMTIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2RPMTIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3RPMTIME()))
                + Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4RPMTIME()));

        float zone0=0.0f;
        float zone1=0.0f;
        float zone2=0.0f;
        float zone3=0.0f;
        float zone4=0.0f;
        // chart rows for zones 0 to 4
        float y1,y2,y3,y4,y5;

        y1=1;
        y2=2;
        y3=3;
        y4=4;
        y5=5;

        // Example: ZONE times of 60, 0, 0, 0 and 0 sum to 60, giving the points (70,1), (10,2),
        // (10,3), (10,4) and (10,5).
        if(sumofzonetime >0){
            // the offset 10 is added to the parsed time
            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME())) {
                yAxisValues1.add(new ChartData(zone0,y1));
            } else {
                zone0 = Float.valueOf(lastWorkoutModel.getZONE0TIME())+10f;
                yAxisValues1.add(new ChartData(zone0,y1));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME())) {
                yAxisValues1.add(new ChartData(zone1,y2));
            } else {
                zone1= Float.valueOf(lastWorkoutModel.getZONE1TIME())+10f;
                yAxisValues1.add(new ChartData(zone1,y2));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME())) {
                yAxisValues1.add(new ChartData(zone2,y3));
            } else {
                zone2 = Float.valueOf(lastWorkoutModel.getZONE2TIME())+10f;
                yAxisValues1.add(new ChartData(zone2,y3));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME())) {
                yAxisValues1.add(new ChartData(zone3,y4));
            } else {
                zone3= Float.valueOf(lastWorkoutModel.getZONE3TIME())+10f;
                yAxisValues1.add(new ChartData(zone3,y4));
            }

            if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME())) {
                yAxisValues1.add(new ChartData(zone4,y5));
            } else {
                zone4= Float.valueOf(lastWorkoutModel.getZONE4TIME())+10f;
                yAxisValues1.add(new ChartData(zone4,y5));
            }

        }

        else {


            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE0RPMTIME())) {
                yAxisValues1.add(new ChartData(zone0,y1));
            } else {
                // RPM times are strings in this model, so Float.valueOf parses them; 45 plots at
                // (55, 1).
                float rpmzone0 = Float.valueOf(lastWorkoutModel.getZONE0RPMTIME())+10f;
                yAxisValues1.add(new ChartData(rpmzone0,y1));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE1RPMTIME())) {
                yAxisValues1.add(new ChartData(zone1,y2));
            } else {
                float rpmzone1= Float.valueOf(lastWorkoutModel.getZONE1RPMTIME())+10f;
                yAxisValues1.add(new ChartData(rpmzone1,y2));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE2RPMTIME())) {
                yAxisValues1.add(new ChartData(zone2,y3));
            } else {
                float rpmzone2 = Float.valueOf(lastWorkoutModel.getZONE2RPMTIME())+10f;
                yAxisValues1.add(new ChartData(rpmzone2,y3));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE3RPMTIME())) {
                yAxisValues1.add(new ChartData(zone3,y4));
            } else {
                float rpmzone3= Float.valueOf(lastWorkoutModel.getZONE3RPMTIME())+10f;
                yAxisValues1.add(new ChartData(rpmzone3,y4));
            }

            if (Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE4RPMTIME())) {
                yAxisValues1.add(new ChartData(zone4,y5));
            } else {
                float rpmzone4= Float.valueOf(lastWorkoutModel.getZONE4RPMTIME())+10f;
                yAxisValues1.add(new ChartData(rpmzone4,y5));
            }


        }
        return yAxisValues1;
    }

    /**
     * Returns true only when every zone time is unset. Each ZONE string must be reported empty or
     * be exactly 0, and each RPM number must be reported empty or not above 0. A single zone that
     * fails its test makes the result false.
     */
    public boolean checkIsEmpty(LastWorkoutModel lastWorkoutModel) {

        boolean isAllZeros=true;

        // The string test is literal: 0.0 or 00 count as time and make the result false, while 0
        // does not.
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME()) && !lastWorkoutModel.getZONE0TIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME()) && !lastWorkoutModel.getZONE1TIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME()) && !lastWorkoutModel.getZONE2TIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME()) && !lastWorkoutModel.getZONE3TIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME()) && !lastWorkoutModel.getZONE4TIME().equals("0")){
            isAllZeros = false;
        }

        // RPM times are numbers here, so both 0 and negative values count as no time.
        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE0RPMTIME()) && lastWorkoutModel.getZONE0RPMTIME() > 0){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE1RPMTIME()) && lastWorkoutModel.getZONE1RPMTIME() > 0){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE2RPMTIME()) && lastWorkoutModel.getZONE2RPMTIME() > 0){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE3RPMTIME()) && lastWorkoutModel.getZONE3RPMTIME() > 0){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE4RPMTIME()) && lastWorkoutModel.getZONE4RPMTIME() > 0){
            isAllZeros = false;
        }

        return isAllZeros;
    }


    /**
     * Emptiness check for PostWorkoutModel, where all ten times are strings. It stays true only if
     * each time is reported empty or equals 0 exactly, so any other text, including 0.0 or -5,
     * makes it false.
     */
    public boolean checkIsEmptyPost(PostWorkoutModel lastWorkoutModel) {

        boolean isAllZeros=true;

        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME()) && !lastWorkoutModel.getZONE0TIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME()) && !lastWorkoutModel.getZONE1TIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME()) && !lastWorkoutModel.getZONE2TIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME()) && !lastWorkoutModel.getZONE3TIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME()) && !lastWorkoutModel.getZONE4TIME().equals("0")){
            isAllZeros = false;
        }

        // The RPM strings get the same literal comparison with 0 as the ZONE strings, unlike the
        // numeric > 0 test in checkIsEmpty.
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0RPMTIME()) && !lastWorkoutModel.getZONE0RPMTIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1RPMTIME()) && !lastWorkoutModel.getZONE1RPMTIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2RPMTIME()) && !lastWorkoutModel.getZONE2RPMTIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3RPMTIME()) && !lastWorkoutModel.getZONE3RPMTIME().equals("0")){
            isAllZeros = false;
        }
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4RPMTIME()) && !lastWorkoutModel.getZONE4RPMTIME().equals("0")){
            isAllZeros = false;
        }

        return isAllZeros;
    }

    /**
     * Builds weekly points from RecentHeartRateModel: (0,0), then zones 0 to 4 on rows 1 to 5,
     * each at its value plus 10. Here the RPM times take precedence when they sum above 0, and the
     * WEEKZONE times are used only when the RPM total is not positive. When both totals are 0 or
     * less, only (0,0) is returned. setYaxisValues_workouts_weeks follows the same order.
     */
    public List<ChartData> setXaxisValues_workoutScreen(RecentHeartRateModel recentHeartRateModel) {

        List<ChartData> yAxisValues1 = new ArrayList<>();

//        Time(sec)
        yAxisValues1.add(new ChartData(0f, 0f));

        float sumofzoneRPMtime= Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK0RPMTIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK1RPMTIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK2RPMTIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK3RPMTIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK4RPMTIME()));

        // The order of the terms doesn't matter, because the total is only compared with 0.
        float sumofzonetime= Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE0TIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE1TIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE3TIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE4TIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE2TIME()));


        // chart rows for zones 0 to 4
        float y1,y2,y3,y4,y5;


        y1=1;
        y2=2;
        y3=3;
        y4=4;
        y5=5;

        // zone0 and zone0Value are declared outside both branches because both branches use them;
        // zones 1 to 4 get fresh locals inside each branch.
        float zone0=0.0f,zone0Value;
        // Example: WEEK2RPMTIME of 300 with the other RPM times at 0 sums to 300. The branch then
        // yields (10,1), (10,2), (310,3), (10,4) and (10,5), whatever the WEEKZONE times are.
        if(sumofzoneRPMtime>0){


            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK0RPMTIME())) {
                yAxisValues1.add(new ChartData(zone0,y1));
            } else {
                // The 10 is added before the value is turned into text and parsed, so 300 ends up
                // as 310.0f.
                zone0Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK0RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone0Value,y1));
            }

            float zone1=0.0f,zone1Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK1RPMTIME())) {
                yAxisValues1.add(new ChartData(zone1,y2));
            } else {
                zone1Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK1RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone1Value,y2));
            }

            float zone2=0.0f,zone2Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK2RPMTIME())) {
                yAxisValues1.add(new ChartData(zone2,y3));
            } else {
                zone2Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK2RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone2Value,y3));
            }


            float zone3=0.0f,zone3Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK3RPMTIME())) {
                yAxisValues1.add(new ChartData(zone3,y4));
            } else {
                zone3Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK3RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone3Value,y4));
            }

            float zone4=0.0f,zone4Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK4RPMTIME())) {
                yAxisValues1.add(new ChartData(zone4,y5));
            } else {
                zone4Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK4RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone4Value,y5));
            }

        }

        else  if(sumofzonetime>0){

            // Reached only when the RPM total is 0 or less and the WEEKZONE total is above 0; each
            // point is again the time plus 10.
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE0TIME())) {
                yAxisValues1.add(new ChartData(zone0,y1));
            } else {

                zone0Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE0TIME()+10));
                yAxisValues1.add(new ChartData(zone0Value,y1));
            }

            float zone1=0.0f,zone1Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE1TIME())) {
                yAxisValues1.add(new ChartData(zone1,y2));
            } else {
                zone1Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE1TIME()+10));
                yAxisValues1.add(new ChartData(zone1Value,y2));
            }

            float zone2=0.0f,zone2Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE2TIME())) {
                yAxisValues1.add(new ChartData(zone2,y3));
            } else {
                zone2Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE2TIME()+10));
                yAxisValues1.add(new ChartData(zone2Value,y3));
            }


            float zone3=0.0f,zone3Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE3TIME())) {
                yAxisValues1.add(new ChartData(zone3,y4));
            } else {
                zone3Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE3TIME()+10));
                yAxisValues1.add(new ChartData(zone3Value,y4));
            }

            float zone4=0.0f,zone4Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE4TIME())) {
                yAxisValues1.add(new ChartData(zone4,y5));
            } else {
                zone4Value = Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE4TIME()+10));
                yAxisValues1.add(new ChartData(zone4Value,y5));
            }

        }
        // Either one point, when neither total is positive, or six.
        return yAxisValues1;
    }

    /**
     * Returns true only when none of the ten weekly times is above 0. The flag starts false and
     * only the WEEK0RPMTIME test can set it true; every later test can only clear it. A positive
     * WEEK0RPMTIME therefore gives false at once.
     */
    public boolean isallEmpty(RecentHeartRateModel recentHeartRateModel) {
        boolean isallEmpty=false;
        // Seeds the result. All ten times at 0 gives true; WEEK0RPMTIME of 0 with WEEKZONE2TIME of
        // 45 seeds true here, and the WEEKZONE2TIME test below then clears it.
        if(Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK0RPMTIME()) || !(recentHeartRateModel.getWEEK0RPMTIME()>0))
        {
            isallEmpty=true;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK1RPMTIME()) && recentHeartRateModel.getWEEK1RPMTIME()>0)
        {
            isallEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK2RPMTIME()) &&  recentHeartRateModel.getWEEK2RPMTIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK3RPMTIME()) && recentHeartRateModel.getWEEK3RPMTIME()>0)
        {
            isallEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK4RPMTIME()) && recentHeartRateModel.getWEEK4RPMTIME()>0)

        {
            isallEmpty=false;
        }
        // The WEEKZONE times count as well, so a week that has only those times is not empty.
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE0TIME()) && recentHeartRateModel.getWEEKZONE0TIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE1TIME()) && recentHeartRateModel.getWEEKZONE1TIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE2TIME()) && recentHeartRateModel.getWEEKZONE2TIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE3TIME()) && recentHeartRateModel.getWEEKZONE3TIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEKZONE4TIME()) && recentHeartRateModel.getWEEKZONE4TIME()>0)

        {
            isallEmpty=false;
        }

        return isallEmpty;
    }


    /**
     * Same seeding scheme as isallEmpty, but limited to WEEK0RPMTIME to WEEK4RPMTIME. The WEEKZONE
     * times don't affect the result.
     */
    public boolean isallRPMEmpty(RecentHeartRateModel recentHeartRateModel) {


        boolean isallRPMEmpty=false;
        if(Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK0RPMTIME()) || !(recentHeartRateModel.getWEEK0RPMTIME()>0))
        {
            isallRPMEmpty=true;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK1RPMTIME()) && recentHeartRateModel.getWEEK1RPMTIME()>0)
        {
            isallRPMEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK2RPMTIME()) &&  recentHeartRateModel.getWEEK2RPMTIME()>0)

        {
            isallRPMEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK3RPMTIME()) && recentHeartRateModel.getWEEK3RPMTIME()>0)
        {
            isallRPMEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK4RPMTIME()) && recentHeartRateModel.getWEEK4RPMTIME()>0)

        {
            isallRPMEmpty=false;
        }
        return isallRPMEmpty;


    }
    /**
     * PostWorkoutModel version, where the RPM times are strings parsed with Integer.parseInt; text
     * such as 12.5 throws NumberFormatException.
     */
    public boolean isallRPMEmpty(PostWorkoutModel lastWorkoutModel) {


        boolean isallRPMEmpty=false;
        // The || stops when a time is reported empty, so parseInt runs only on non-empty text, and
        // 0 parses to 0 and seeds true.
        if(Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE0RPMTIME()) || !(Integer.parseInt(lastWorkoutModel.getZONE0RPMTIME())>0))
        {
            isallRPMEmpty=true;
        }
        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE1RPMTIME()) && Integer.parseInt(lastWorkoutModel.getZONE1RPMTIME())>0)
        {
            isallRPMEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE2RPMTIME()) &&  Integer.parseInt(lastWorkoutModel.getZONE2RPMTIME())>0)

        {
            isallRPMEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE3RPMTIME()) && Integer.parseInt(lastWorkoutModel.getZONE3RPMTIME())>0)
        {
            isallRPMEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE4RPMTIME()) && Integer.parseInt(lastWorkoutModel.getZONE4RPMTIME())>0)

        {
            isallRPMEmpty=false;
        }
        return isallRPMEmpty;


    }

    /**
     * LastWorkoutModel version with numeric RPM times. It returns true when ZONE0RPMTIME is
     * reported empty or not above 0 and none of ZONE1RPMTIME to ZONE4RPMTIME is above 0.
     */
    public boolean isallRPMEmpty(LastWorkoutModel lastWorkoutModel) {


        boolean isallRPMEmpty=false;
        if(Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE0RPMTIME()) || !(lastWorkoutModel.getZONE0RPMTIME()>0))
        {
            isallRPMEmpty=true;
        }
        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE1RPMTIME()) && lastWorkoutModel.getZONE1RPMTIME()>0)
        {
            isallRPMEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE2RPMTIME()) &&  lastWorkoutModel.getZONE2RPMTIME()>0)

        {
            isallRPMEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE3RPMTIME()) && lastWorkoutModel.getZONE3RPMTIME()>0)
        {
            isallRPMEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE4RPMTIME()) && lastWorkoutModel.getZONE4RPMTIME()>0)

        {
            isallRPMEmpty=false;
        }
        return isallRPMEmpty;


    }

    /**
     * Monthly counterpart of setXaxisValues_workoutScreen built on the MONTH getters. RPM times
     * are used when their total is above 0, MONTHZONE times when only that total is positive, and
     * a lone (0,0) point when neither is. setYaxisValues_workouts_months applies the same choice.
     */
    public List<ChartData> setXaxisValues_workoutScreen_month(RecentHeartRateModel recentHeartRateModel) {

        List<ChartData> yAxisValues1 = new ArrayList<>();

//        Time(sec)
        yAxisValues1.add(new ChartData(0f, 0f));

        float sumofzoneRPMtime= Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH0RPMTIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH1RPMTIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH2RPMTIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH3RPMTIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH4RPMTIME()));

        float sumofzonetime= Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE0TIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE1TIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE2TIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE3TIME()))
                + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE4TIME()));


        // chart rows for zones 0 to 4
        float y1,y2,y3,y4,y5;


        y1=1;
        y2=2;
        y3=3;
        y4=4;
        y5=5;

        float zone0=0.0f,zone0Value;
        // Example: all five MONTH RPM times at 0 with MONTHZONE1TIME of 120 skip this branch. The
        // next branch then plots (130, 2), with the other zones at 10.
        if(sumofzoneRPMtime>0){


            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH0RPMTIME())) {
                yAxisValues1.add(new ChartData(zone0,y1));
            } else {
                zone0Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH0RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone0Value,y1));
            }

            float zone1=0.0f,zone1Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH1RPMTIME())) {
                yAxisValues1.add(new ChartData(zone1,y2));
            } else {
                zone1Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH1RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone1Value,y2));
            }

            float zone2=0.0f,zone2Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH2RPMTIME())) {
                yAxisValues1.add(new ChartData(zone2,y3));
            } else {
                zone2Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH2RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone2Value,y3));
            }


            float zone3=0.0f,zone3Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH3RPMTIME())) {
                yAxisValues1.add(new ChartData(zone3,y4));
            } else {
                zone3Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH3RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone3Value,y4));
            }

            float zone4=0.0f,zone4Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH4RPMTIME())) {
                yAxisValues1.add(new ChartData(zone4,y5));
            } else {
                zone4Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH4RPMTIME()+10));
                yAxisValues1.add(new ChartData(zone4Value,y5));
            }

        }

        else  if(sumofzonetime>0){

            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE0TIME())) {
                yAxisValues1.add(new ChartData(zone0,y1));
            } else {

                zone0Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE0TIME()+10));
                yAxisValues1.add(new ChartData(zone0Value,y1));
            }

            float zone1=0.0f,zone1Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE1TIME())) {
                yAxisValues1.add(new ChartData(zone1,y2));
            } else {
                zone1Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE1TIME()+10));
                yAxisValues1.add(new ChartData(zone1Value,y2));
            }

            float zone2=0.0f,zone2Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE2TIME())) {
                yAxisValues1.add(new ChartData(zone2,y3));
            } else {
                zone2Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE2TIME()+10));
                yAxisValues1.add(new ChartData(zone2Value,y3));
            }


            float zone3=0.0f,zone3Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE3TIME())) {
                yAxisValues1.add(new ChartData(zone3,y4));
            } else {
                zone3Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE3TIME()+10));
                yAxisValues1.add(new ChartData(zone3Value,y4));
            }

            float zone4=0.0f,zone4Value;
            if (Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE4TIME())) {
                yAxisValues1.add(new ChartData(zone4,y5));
            } else {
                zone4Value = Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE4TIME()+10));
                yAxisValues1.add(new ChartData(zone4Value,y5));
            }

        }
        // One point or six, as in the weekly builder.
        return yAxisValues1;
    }


    /**
     * Monthly form of isallEmpty. It returns true only when MONTH0RPMTIME is reported empty or not
     * above 0 and none of the other four RPM times or the five MONTHZONE times is above 0.
     */
    public boolean isallEmpty_month(RecentHeartRateModel recentHeartRateModel) {
        boolean isallEmpty=false;
        if(Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH0RPMTIME()) || !(recentHeartRateModel.getMONTH0RPMTIME()>0))
        {
            isallEmpty=true;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH1RPMTIME()) && recentHeartRateModel.getMONTH1RPMTIME()>0)
        {
            isallEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH2RPMTIME()) &&  recentHeartRateModel.getMONTH2RPMTIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH3RPMTIME()) && recentHeartRateModel.getMONTH3RPMTIME()>0)
        {
            isallEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH4RPMTIME()) && recentHeartRateModel.getMONTH4RPMTIME()>0)

        {
            isallEmpty=false;
        }
        // The MONTHZONE times can clear the flag too, so a month that has only those times is not
        // empty.
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE0TIME()) && recentHeartRateModel.getMONTHZONE0TIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE1TIME()) && recentHeartRateModel.getMONTHZONE1TIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE2TIME()) && recentHeartRateModel.getMONTHZONE2TIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE3TIME()) && recentHeartRateModel.getMONTHZONE3TIME()>0)

        {
            isallEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTHZONE4TIME()) && recentHeartRateModel.getMONTHZONE4TIME()>0)

        {
            isallEmpty=false;
        }

        return isallEmpty;
    }


    /**
     * Monthly form of isallRPMEmpty; it reads MONTH0RPMTIME to MONTH4RPMTIME only.
     */
    public boolean isallRPMEmpty_month(RecentHeartRateModel recentHeartRateModel) {


        boolean isallRPMEmpty=false;
        if(Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH0RPMTIME()) || !(recentHeartRateModel.getMONTH0RPMTIME()>0))
        {
            isallRPMEmpty=true;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH1RPMTIME()) && recentHeartRateModel.getMONTH1RPMTIME()>0)
        {
            isallRPMEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH2RPMTIME()) &&  recentHeartRateModel.getMONTH2RPMTIME()>0)

        {
            isallRPMEmpty=false;
        }
        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH3RPMTIME()) && recentHeartRateModel.getMONTH3RPMTIME()>0)
        {
            isallRPMEmpty=false;
        }

        if(!Utility.isValueNullOrEmpty(""+recentHeartRateModel.getMONTH4RPMTIME()) && recentHeartRateModel.getMONTH4RPMTIME()>0)

        {
            isallRPMEmpty=false;
        }
        return isallRPMEmpty;


    }
    /**
     * Builds weekly labels that pair with setXaxisValues_workoutScreen: a blank label, then five
     * formatted times, each led by a space. RPM times are used first and WEEKZONE times second, by
     * the same positive-total tests. When neither total is positive it returns only the blank
     * label, matching the lone (0,0) point.
     */
    public ArrayList<String> setYaxisValues_workouts_weeks(RecentHeartRateModel recentHeartRateModel) {

        ArrayList<String> yAxisValues1 = new ArrayList<>();

//        Time(sec)
        double sumofzoneRPMTime= recentHeartRateModel.getWEEK0RPMTIME() +
                recentHeartRateModel.getWEEK1RPMTIME() +
                recentHeartRateModel.getWEEK2RPMTIME() +
                recentHeartRateModel.getWEEK3RPMTIME() +
                recentHeartRateModel.getWEEK4RPMTIME();

        // The sums are plain double arithmetic on the getters, with no string round trip; they are
        // only compared with 0.
        double sumofzoneTime= recentHeartRateModel.getWEEKZONE0TIME() +
                recentHeartRateModel.getWEEKZONE1TIME() +
                recentHeartRateModel.getWEEKZONE2TIME() +
                recentHeartRateModel.getWEEKZONE3TIME() +
                recentHeartRateModel.getWEEKZONE4TIME();

        yAxisValues1.add("");

        if(sumofzoneRPMTime >0){
            // Only a positive time is formatted as given; 0 or a negative time is labelled 0.0.
            // The X builder still plots a time of -5 at 5.
            if ( recentHeartRateModel.getWEEK0RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK0RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getWEEK1RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK1RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getWEEK2RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK2RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getWEEK3RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK3RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }

            if ( recentHeartRateModel.getWEEK4RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK4RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }

        }
        else if(sumofzoneTime>0) {
            if ( recentHeartRateModel.getWEEKZONE0TIME() > 0) {
                yAxisValues1.add(" "+ Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE0TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getWEEKZONE1TIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE1TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getWEEKZONE2TIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE2TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getWEEKZONE3TIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE3TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }

            if ( recentHeartRateModel.getWEEKZONE4TIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE4TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
        }
        // Holds one label when neither total is positive, and six otherwise.
        return yAxisValues1;
    }
    /**
     * Monthly labels that pair with setXaxisValues_workoutScreen_month. They use the same
     * RPM-first choice and the same positive-or-0.0 labelling, and return only the blank label
     * when both MONTH totals are 0 or less.
     */
    public ArrayList<String> setYaxisValues_workouts_months(RecentHeartRateModel recentHeartRateModel) {

        ArrayList<String> yAxisValues1 = new ArrayList<>();

//        Time(sec)
        double sumofzoneRPMTime= recentHeartRateModel.getMONTH0RPMTIME() +
                recentHeartRateModel.getMONTH1RPMTIME() +
                recentHeartRateModel.getMONTH2RPMTIME() +
                recentHeartRateModel.getMONTH3RPMTIME() +
                recentHeartRateModel.getMONTH4RPMTIME();

        double sumofzoneTime= recentHeartRateModel.getMONTHZONE0TIME() +
                recentHeartRateModel.getMONTHZONE1TIME() +
                recentHeartRateModel.getMONTHZONE2TIME() +
                recentHeartRateModel.getMONTHZONE3TIME() +
                recentHeartRateModel.getMONTHZONE4TIME();

        yAxisValues1.add("");

        // RPM totals take precedence, so MONTHZONE times are labelled only when every RPM time
        // sums to 0 or less.
        if(sumofzoneRPMTime >0){
            if ( recentHeartRateModel.getMONTH0RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH0RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getMONTH1RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH1RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getMONTH2RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH2RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getMONTH3RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH3RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }

            if ( recentHeartRateModel.getMONTH4RPMTIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH4RPMTIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }

        }
        else if(sumofzoneTime>0) {
            if ( recentHeartRateModel.getMONTHZONE0TIME() > 0) {
                yAxisValues1.add(" "+ Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE0TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getMONTHZONE1TIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE1TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getMONTHZONE2TIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE2TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
            if ( recentHeartRateModel.getMONTHZONE3TIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE3TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }

            if ( recentHeartRateModel.getMONTHZONE4TIME() > 0) {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE4TIME()));
            } else {
                yAxisValues1.add(" "+Utility.getReturnTimeFormateWithSeconds(0.0));
            }
        }
        // The count matches the X list: one label or six.
        return yAxisValues1;
    }

}
