/*
 * Turns a JSON response of four workout counts (inside and outside, per week and per month) into a
 * RecentWorkoutCountModel, and caches the raw text in shared preferences when it parses.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentWorkoutCountModel;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentWorkoutCountParser implements Parser<Model> {
    @Override
    public Model parseResponse(final String response, Context context) {
        RecentWorkoutCountModel model = new RecentWorkoutCountModel();
        try {
            if(!Utility.isValueNullOrEmpty(response)){
                JSONObject jsonObject = new JSONObject(response);
                // Success is set before the counts are read because optInt never throws. A missing
                // or non-numeric key just yields 0, so only the constructor above can fail.
                model.setSuccess(true);
                model.setINSIDEMONTH(jsonObject.optInt("INSIDEMONTH"));
                model.setINSIDEWEEK(jsonObject.optInt("INSIDEWEEK"));
                model.setOUTSIDEMONTH(jsonObject.optInt("OUTSIDEMONTH"));
                model.setOUTSIDEWEEK(jsonObject.optInt("OUTSIDEWEEK"));
                // The raw text is cached only after the constructor has accepted it.
                PrefsHelper.setSharedPrefData(context, "SP_WORKOUTS_WIDGETS_RESPONSE", response);
            }else {
                model.setSuccess(false);
            }


        } catch (JSONException e) {
            model.setSuccess(false);
            e.printStackTrace();
        }
        return model;
    }
}
