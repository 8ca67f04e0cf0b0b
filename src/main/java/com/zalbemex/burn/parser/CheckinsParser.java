/*
 * Reads a JSON object response into a CheckinsModel, taking the Success flag and storing only the
 * count of entries in the Data array, as text.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CheckinsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

/**
 * JSON Parser for User Check-ins
 */
public class CheckinsParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        CheckinsModel checkinsModel = new CheckinsModel();

        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                checkinsModel.setSuccess(jsonObject.optBoolean("Success"));
                // For a Data array of three entries this stores "3"; if Data is missing,
                // optJSONArray gives null, and the resulting exception lands in the catch, which
                // sets success false.
                checkinsModel.setData("" + jsonObject.optJSONArray("Data").length());
            } catch (Exception e) {
                checkinsModel.setSuccess(false);
            }
        }
        return checkinsModel;
    }
}
