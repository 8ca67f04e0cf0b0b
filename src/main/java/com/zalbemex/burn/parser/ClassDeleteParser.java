/*
 * Builds a ClassDeleteModel from the cancellation answer; a body that can't be read as a JSON
 * object gives a model marked unsuccessful with no message set.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ClassDeleteModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer to a class cancellation: {"success": bool, "message": str}.
 */
public class ClassDeleteParser implements Parser<Model> {
    @Override
    public Model parseResponse(final String response, Context context) {
        ClassDeleteModel classDeleteModel = new ClassDeleteModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optBoolean gives false when "success" is missing, so an object without it counts as
            // a failed cancellation.
            classDeleteModel.setSuccess(jsonObject.optBoolean("success"));
            classDeleteModel.setMessage(jsonObject.optString("message"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            classDeleteModel.setSuccess(false);
        }
        return classDeleteModel;
    }
}
