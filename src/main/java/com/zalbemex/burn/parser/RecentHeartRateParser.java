/*
 * Parses weekly and monthly heart-rate zone times, RPM zone times and average and maximum heart
 * rates into a RecentHeartRateModel. On success the raw response is also cached in shared
 * preferences under "SP_HEART_RATE_WIDGETS_RESPONSE". Null or empty input and malformed JSON both
 * report failure without caching.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentHeartRateParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        RecentHeartRateModel recentHeartRateModel=new RecentHeartRateModel();
        try {
            if(!Utility.isValueNullOrEmpty(response)){
                JSONObject jsonObject=new JSONObject(response);
                recentHeartRateModel.setSuccess(true);
                // optDouble returns NaN, not 0, for an absent or non-numeric key, and a NaN makes
                // any sum that includes it NaN, e.g. 10 + NaN is NaN.
                recentHeartRateModel.setWEEKZONE0TIME(jsonObject.optDouble("WEEKZONE0TIME"));
                recentHeartRateModel.setWEEKZONE1TIME(jsonObject.optDouble("WEEKZONE1TIME"));
                recentHeartRateModel.setWEEKZONE2TIME(jsonObject.optDouble("WEEKZONE2TIME"));
                recentHeartRateModel.setWEEKZONE3TIME(jsonObject.optDouble("WEEKZONE3TIME"));
                recentHeartRateModel.setWEEKZONE4TIME(jsonObject.optDouble("WEEKZONE4TIME"));

                // Month zones 0 to 4 mirror the five week zones above.
                recentHeartRateModel.setMONTHZONE0TIME(jsonObject.optDouble("MONTHZONE0TIME"));
                recentHeartRateModel.setMONTHZONE1TIME(jsonObject.optDouble("MONTHZONE1TIME"));
                recentHeartRateModel.setMONTHZONE2TIME(jsonObject.optDouble("MONTHZONE2TIME"));
                recentHeartRateModel.setMONTHZONE3TIME(jsonObject.optDouble("MONTHZONE3TIME"));

                recentHeartRateModel.setMONTHZONE4TIME(jsonObject.optDouble("MONTHZONE4TIME"));

                // RPM times use keys with the zone number before RPMTIME, e.g. WEEK0RPMTIME,
                // unlike the WEEKZONE0TIME pattern above.
                recentHeartRateModel.setWEEK0RPMTIME(jsonObject.optDouble("WEEK0RPMTIME"));
                recentHeartRateModel.setWEEK1RPMTIME(jsonObject.optDouble("WEEK1RPMTIME"));
                recentHeartRateModel.setWEEK2RPMTIME(jsonObject.optDouble("WEEK2RPMTIME"));
                recentHeartRateModel.setWEEK3RPMTIME(jsonObject.optDouble("WEEK3RPMTIME"));
                recentHeartRateModel.setWEEK4RPMTIME(jsonObject.optDouble("WEEK4RPMTIME"));

                recentHeartRateModel.setMONTH0RPMTIME(jsonObject.optDouble("MONTH0RPMTIME"));
                recentHeartRateModel.setMONTH1RPMTIME(jsonObject.optDouble("MONTH1RPMTIME"));
                recentHeartRateModel.setMONTH2RPMTIME(jsonObject.optDouble("MONTH2RPMTIME"));
                recentHeartRateModel.setMONTH3RPMTIME(jsonObject.optDouble("MONTH3RPMTIME"));
                recentHeartRateModel.setMONTH4RPMTIME(jsonObject.optDouble("MONTH4RPMTIME"));
                // Heart-rate summaries are read with optInt, so they default to 0 rather than NaN;
                // a fractional value such as 142.6 is truncated to 142.
                recentHeartRateModel.setMONTHAVERAGEHR(jsonObject.optInt("MONTHAVERAGEHR"));
                recentHeartRateModel.setMONTHMAXHR(jsonObject.optInt("MONTHMAXHR"));
                recentHeartRateModel.setWEEKMAXHR(jsonObject.optInt("WEEKMAXHR"));
                recentHeartRateModel.setWEEKAVERAGEHR(jsonObject.optInt("WEEKAVERAGEHR"));


                // The cache is written only after every field is copied, and never on the failure
                // paths.
                PrefsHelper.setSharedPrefData(context, "SP_HEART_RATE_WIDGETS_RESPONSE", response);
            }else {
                recentHeartRateModel.setSuccess(false);
            }

        }catch (JSONException e){
            recentHeartRateModel.setSuccess(false);
            e.printStackTrace();
        }
        return recentHeartRateModel;
    }
}
