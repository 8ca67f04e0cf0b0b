/*
 * Logs the raw response, then reads a JSON object and, when it holds an activityLog object, copies
 * its activity id, parent id and name, calories and description into a FitBitModel. Success is set
 * as soon as the top-level JSON parses, before the nested lookup.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.FitBitModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * JSON Parser for FitBit
 */
public class FitBitParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        Timber.d("Response: %1$s", response);
        FitBitModel fitBitModel = new FitBitModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                fitBitModel.setSuccess(true);
                if (jsonObject.has("activityLog")) {
                    // Rebinds jsonObject to the nested object so the reads below come from
                    // activityLog; getJSONObject throws if that value is not an object, and the
                    // catch then leaves success already true with no fields copied.
                    jsonObject = jsonObject.getJSONObject("activityLog");
                    fitBitModel.setActivityId(jsonObject.optInt("activityId"));
                    fitBitModel.setActivityParentId(jsonObject.optInt("activityParentId"));
                    fitBitModel.setActivityParentName(jsonObject.optString("activityParentName"));
                    fitBitModel.setCalories(jsonObject.optInt("calories"));
                    fitBitModel.setDescription(jsonObject.optString("description"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fitBitModel;
    }
}
