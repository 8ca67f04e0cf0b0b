/*
 * Parses weekly and monthly calorie totals, averages and highs into a
 * RecentCaloriesBurnedCountModel. On success it also caches the raw response in shared preferences
 * under "SP_CALORIES_WIDGETS_RESPONSE".
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentCaloriesBurnedCountModel;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentCaloriesBurnedCountParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        RecentCaloriesBurnedCountModel recentCaloriesBurnedCountModel=new RecentCaloriesBurnedCountModel();
        try {
            // Null or empty input skips parsing and is reported as failure without touching the
            // cache.
            if(!Utility.isValueNullOrEmpty(response)){
                JSONObject jsonObject=new JSONObject(response);
                recentCaloriesBurnedCountModel.setSuccess(true);
                // Values stay as strings; optString gives an empty string for absent keys and the
                // text form of numbers, e.g. 1520 becomes "1520".
                recentCaloriesBurnedCountModel.setmWeekaverage(jsonObject.optString("WEEKAVERAGE"));
                recentCaloriesBurnedCountModel.setmWeekhigh(jsonObject.optString("WEEKHIGH"));
                recentCaloriesBurnedCountModel.setmWeektotal(jsonObject.optString("WEEKTOTAL"));
                recentCaloriesBurnedCountModel.setmMonthaverage(jsonObject.optString("MONTHAVERAGE"));
                recentCaloriesBurnedCountModel.setmMonthhigh(jsonObject.optString("MONTHHIGH"));
                recentCaloriesBurnedCountModel.setmMonthtotal(jsonObject.optString("MONTHTOTAL"));

                // Caching happens last, so a failed parse leaves the previously stored response in
                // place.
                PrefsHelper.setSharedPrefData(context, "SP_CALORIES_WIDGETS_RESPONSE", response);
            }else {
                recentCaloriesBurnedCountModel.setSuccess(false);
            }
        }catch (JSONException e){
            recentCaloriesBurnedCountModel.setSuccess(false);
            e.printStackTrace();
        }
        return recentCaloriesBurnedCountModel;
    }
}
