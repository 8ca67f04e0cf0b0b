/*
 * Reads the account-creation answer into a CreateABCAccountModel, taking success from whether a
 * "profile" object came back rather than from a flag; an empty or non-JSON body sets neither
 * success nor message.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CreateABCAccountModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer to CreateAccountABC: {"message": ..., "profile": {...}}; a profile means the
 * account was made.
 */
public class CreateABCAccountParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        CreateABCAccountModel createABCAccountModel = new CreateABCAccountModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                createABCAccountModel.setMessage(jsonObject.optString("message"));
                // optJSONObject returns null when "profile" is absent or not an object, so
                // {"message":"Email in use"} gives success false with that message.
                createABCAccountModel.setSuccess(jsonObject.optJSONObject("profile") != null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return createABCAccountModel;
    }
}
