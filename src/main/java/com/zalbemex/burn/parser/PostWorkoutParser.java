/*
 * Parses a post-workout summary into a PostWorkoutModel and, on success, caches the raw JSON in
 * shared preferences. A body with an "error" key is treated as failure, and its error and message
 * texts are copied instead of the metrics. getReadingsFromPostWorkoutModel runs afterwards on a
 * parsed model. It sums the per-zone strings through parseOrZero and fills three parallel lists of
 * names, values and icons, one aligned entry per reading that has data.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.R;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class PostWorkoutParser implements Parser<Model> {
    @Override
    public  Model parseResponse(String response, Context context) {

        PostWorkoutModel postWorkoutModel=new PostWorkoutModel();
        try {

            // A malformed response throws here; the generic catch below reports failure and
            // nothing is cached.
            JSONObject mainObject=new JSONObject(response);
            // The presence of the "error" key alone decides the branch, whatever its value.
            if(!mainObject.has("error")) {
                postWorkoutModel.setSuccess(true);
                // Every metric is kept as the raw string optString returns (empty when absent);
                // conversion to numbers happens later in getReadingsFromPostWorkoutModel through
                // parseOrZero.
                postWorkoutModel.setAPPOINTMENTID(mainObject.optString("APPOINTMENTID"));
                postWorkoutModel.setAVERAGEPOWER(mainObject.optString("AVERAGEPOWER"));
                postWorkoutModel.setAVERAGESPEED(mainObject.optString("AVERAGESPEED"));
                postWorkoutModel.setAVERAGEWATTS(mainObject.optString("AVERAGEWATTS"));
                postWorkoutModel.setAVGHEARTRATE(mainObject.optString("AVGHEARTRATE"));
                postWorkoutModel.setCHECKEDIN(mainObject.optString("CHECKEDIN"));
                postWorkoutModel.setDEVICEID(mainObject.optString("DEVICEID"));
                postWorkoutModel.setDISTANCE(mainObject.optString("DISTANCE"));
                postWorkoutModel.setEXTERNALID(mainObject.optString("EXTERNALID"));
                postWorkoutModel.setFACILITYLOCATIONRESOURCESPOTID(mainObject.optString("FACILITYLOCATIONRESOURCESPOTID"));
                postWorkoutModel.setHEARTRATEBREAKDOWN(mainObject.optString("HEARTRATEBREAKDOWN"));
                postWorkoutModel.setINSTRUCTORRATING(mainObject.optString("INSTRUCTORRATING"));
                postWorkoutModel.setINTERVAL(mainObject.optString("INTERVAL"));
                postWorkoutModel.setLOANERDEVICEID(mainObject.optString("LOANERDEVICEID"));
                postWorkoutModel.setMAXHEARTRATE(mainObject.optString("MAXHEARTRATE"));
                postWorkoutModel.setMAXPOWER(mainObject.optString("MAXPOWER"));
                postWorkoutModel.setMAXSPEED(mainObject.optString("MAXSPEED"));
                postWorkoutModel.setMAXWATTS(mainObject.optString("MAXWATTS"));
                postWorkoutModel.setMINHEARTRATE(mainObject.optString("MINHEARTRATE"));
                postWorkoutModel.setPAIDBY(mainObject.optString("PAIDBY"));
                postWorkoutModel.setPARTICIPANTS(mainObject.optString("PARTICIPANTS"));
                postWorkoutModel.setPROFILEAPPOINTMENTID(mainObject.optString("PROFILEAPPOINTMENTID"));
                postWorkoutModel.setPROFILEID(mainObject.optString("PROFILEID"));
                postWorkoutModel.setPTP(mainObject.optString("PTP"));
                postWorkoutModel.setRANK(mainObject.optString("RANK"));
                postWorkoutModel.setRPMBREAKDOWN(mainObject.optString("RPMBREAKDOWN"));
                postWorkoutModel.setWAITLIST(mainObject.optString("WAITLIST"));
                postWorkoutModel.setWATTSBREAKDOWN(mainObject.optString("WATTSBREAKDOWN"));
                postWorkoutModel.setZONE0CALORIES(mainObject.optString("ZONE0CALORIES"));
                postWorkoutModel.setZONE0PTPTIME(mainObject.optString("ZONE0PTPTIME"));
                postWorkoutModel.setZONE0RPMCALORIES(mainObject.optString("ZONE0RPMCALORIES"));
                postWorkoutModel.setZONE0RPMTIME(mainObject.optString("ZONE0RPMTIME"));
                postWorkoutModel.setZONE0TIME(mainObject.optString("ZONE0TIME"));
                postWorkoutModel.setZONE1CALORIES(mainObject.optString("ZONE1CALORIES"));
                postWorkoutModel.setZONE1PTPTIME(mainObject.optString("ZONE1PTPTIME"));
                postWorkoutModel.setZONE1RPMCALORIES(mainObject.optString("ZONE1RPMCALORIES"));
                postWorkoutModel.setZONE1RPMTIME(mainObject.optString("ZONE1RPMTIME"));
                postWorkoutModel.setZONE1TIME(mainObject.optString("ZONE1TIME"));
                postWorkoutModel.setZONE2CALORIES(mainObject.optString("ZONE2CALORIES"));
                postWorkoutModel.setZONE2PTPTIME(mainObject.optString("ZONE2PTPTIME"));
                postWorkoutModel.setZONE2RPMCALORIES(mainObject.optString("ZONE2RPMCALORIES"));
                postWorkoutModel.setZONE2RPMTIME(mainObject.optString("ZONE2RPMTIME"));
                postWorkoutModel.setZONE2TIME(mainObject.optString("ZONE2TIME"));
                postWorkoutModel.setZONE3CALORIES(mainObject.optString("ZONE3CALORIES"));
                postWorkoutModel.setZONE3PTPTIME(mainObject.optString("ZONE3PTPTIME"));
                postWorkoutModel.setZONE3RPMCALORIES(mainObject.optString("ZONE3RPMCALORIES"));
                postWorkoutModel.setZONE3RPMTIME(mainObject.optString("ZONE3RPMTIME"));
                postWorkoutModel.setZONE3TIME(mainObject.optString("ZONE3TIME"));
                postWorkoutModel.setZONE4CALORIES(mainObject.optString("ZONE4CALORIES"));
                postWorkoutModel.setZONE4PTPTIME(mainObject.optString("ZONE4PTPTIME"));
                postWorkoutModel.setZONE4RPMCALORIES(mainObject.optString("ZONE4RPMCALORIES"));
                postWorkoutModel.setZONE4RPMTIME(mainObject.optString("ZONE4RPMTIME"));
                postWorkoutModel.setZONE4TIME(mainObject.optString("ZONE4TIME"));
                postWorkoutModel.setPOINTS(mainObject.optString("POINTS"));
                postWorkoutModel.setNAME(mainObject.optString("NAME"));

                // The raw response is cached only after all fields are copied, and optString
                // cannot throw, so reaching this line means the body parsed; a parse failure never
                // updates this key.
                PrefsHelper.setSharedPrefData(context, "SP_LASTWORKOUT_WIDGETS_RESPONSE", response);
            }else {
                postWorkoutModel.setSuccess(false);
                // The error text is copied, and "message" only when present, which leaves the
                // model's message field unset otherwise.
                if (mainObject.has("error")) {
                    postWorkoutModel.setError(mainObject.optString("error"));
                }
                if (mainObject.has("message")) {
                    postWorkoutModel.setError_message(mainObject.optString("message"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception, JSON or otherwise, ends as a failure with no error text.
            postWorkoutModel.setSuccess(false);
        }
        return postWorkoutModel;
    }

    /**
     * Call this only with a parsed model; it replaces the model's three lists rather than
     * appending to them. Each reading adds exactly one entry to names, values and icons, so index
     * i in all three lists describes the same reading. Readings with no data are skipped rather
     * than shown as zero.
     */
    public static void getReadingsFromPostWorkoutModel(Context context, PostWorkoutModel postWorkoutModel){
        ArrayList<String>list_icons=new ArrayList<>();
        ArrayList<String>list_values=new ArrayList<>();
        ArrayList<String>list_names=new ArrayList<>();

        // Sums the five zone times; parseOrZero turns empty or non-numeric zone values into 0,
        // e.g. "10", "20", "", null and "5.5" give 35.5.
        double time = parseOrZero(postWorkoutModel.getZONE0TIME()) + parseOrZero(postWorkoutModel.getZONE1TIME())
                + parseOrZero(postWorkoutModel.getZONE2TIME()) + parseOrZero(postWorkoutModel.getZONE3TIME())
                + parseOrZero(postWorkoutModel.getZONE4TIME());

        // Shown only when the total is positive, so an all-empty response omits the time reading.
        if(time>0){
            list_names.add(Utility.getResourcesString(context,R.string.str_time));
            // Formatting of the total is left to Utility.getReturnTimeFormate; only the " hrs"
            // suffix is added here.
            list_values.add(Utility.getReturnTimeFormate(time)+" hrs");
            list_icons.add(Utility.getResourcesString(context,R.string.icon_hour));
        }

        // Summed as doubles, then truncated toward zero by the int cast, e.g. 400.6 + 834.7 =
        // 1235.3 becomes 1235.
        int calories = (int) (parseOrZero(postWorkoutModel.getZONE0CALORIES()) + parseOrZero(postWorkoutModel.getZONE1CALORIES())
                + parseOrZero(postWorkoutModel.getZONE2CALORIES()) + parseOrZero(postWorkoutModel.getZONE3CALORIES())
                + parseOrZero(postWorkoutModel.getZONE4CALORIES()));

        if(calories>0) {
            list_names.add(Utility.getResourcesString(context, R.string.str_calories));
            list_icons.add(Utility.getResourcesString(context,R.string.icon_calories));

            // Totals above 999 go through Utility.covertWordToPrice and get "cal" with no space;
            // smaller totals read like "450 cal".
            if (calories > 999) {
                list_values.add(Utility.covertWordToPrice("" + calories) + "cal");
            } else {
                list_values.add(calories + " cal");
            }
        }
        // The heart-rate reading appears when either the max or the min string is non-empty, but
        // its value shows average over max, e.g. "142/181".
        if(!Utility.isValueNullOrEmpty(postWorkoutModel.getMAXHEARTRATE())
                ||!Utility.isValueNullOrEmpty(postWorkoutModel.getMINHEARTRATE())){
            list_names.add(Utility.getResourcesString(context,R.string.str_heart_rate));
            list_values.add(""+postWorkoutModel.getAVGHEARTRATE()+"/"+postWorkoutModel.getMAXHEARTRATE());
            list_icons.add(Utility.getResourcesString(context,R.string.icon_heart_rate));
        }

        if(!Utility.isValueNullOrEmpty(postWorkoutModel.getPOINTS())){
            list_names.add(Utility.getResourcesString(context,R.string.str_points));
            list_values.add(""+postWorkoutModel.getPOINTS());
            list_icons.add(Utility.getResourcesString(context,R.string.icon_rewards));
        }

        // Distance, like points and rank above, is appended as sent with only a unit suffix; no
        // numeric check is made.
        if(!Utility.isValueNullOrEmpty(postWorkoutModel.getDISTANCE())){
            list_names.add(Utility.getResourcesString(context,R.string.str_distance));
            list_values.add(postWorkoutModel.getDISTANCE()+" mi");
            list_icons.add(Utility.getResourcesString(context,R.string.icon_distance));
        }

        if(!Utility.isValueNullOrEmpty(postWorkoutModel.getRANK())){
            list_names.add(Utility.getResourcesString(context,R.string.str_rank));
            list_values.add(""+postWorkoutModel.getRANK());
            list_icons.add(Utility.getResourcesString(context,R.string.icon_rank_font_awesome));
        }


        // RPM zone times are summed and truncated to an int, e.g. 12.9 + 30.4 = 43.3 shows as
        // "43", with no unit.
        int rpm_time = (int) (parseOrZero(postWorkoutModel.getZONE0RPMTIME())+ parseOrZero(postWorkoutModel.getZONE1RPMTIME())
                + parseOrZero(postWorkoutModel.getZONE2RPMTIME())+ parseOrZero(postWorkoutModel.getZONE3RPMTIME())
                + parseOrZero(postWorkoutModel.getZONE4RPMTIME()));
        if(rpm_time>0){
            list_names.add(Utility.getResourcesString(context,R.string.str_rpm));
            list_values.add(""+rpm_time);
            // This reading uses the same icon string as the time reading.
            list_icons.add(Utility.getResourcesString(context,R.string.icon_hour));
        }

        // The watts reading depends on MAXWATTS alone and shows average over max, e.g. "150/320".
        if(!Utility.isValueNullOrEmpty(postWorkoutModel.getMAXWATTS())){
            list_names.add(Utility.getResourcesString(context,R.string.str_watts));
            list_values.add(postWorkoutModel.getAVERAGEWATTS()+"/"+postWorkoutModel.getMAXWATTS());
            list_icons.add(Utility.getResourcesString(context,R.string.icon_watts));
        }
        if(!Utility.isValueNullOrEmpty(postWorkoutModel.getAVERAGESPEED())){
            list_names.add(Utility.getResourcesString(context,R.string.str_speed));
            list_values.add(postWorkoutModel.getAVERAGESPEED()+" mps");
            list_icons.add(Utility.getResourcesString(context,R.string.icon_speed));
        }

        // The three lists always have equal length here, since every block above adds to all
        // three.
        postWorkoutModel.setList_icons(list_icons);
        postWorkoutModel.setList_values(list_values);
        postWorkoutModel.setList_names(list_names);
    }

    /**
     * Lenient numeric conversion for the zone sums. Null returns 0 without parsing, and an empty
     * or non-numeric string makes Double.parseDouble throw NumberFormatException, which also
     * returns 0.
     */
    private static double parseOrZero(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
