/*
 * Reads the recovery answer into a ForgotUserNameModel; any body that parses as a JSON object
 * counts as success, whatever its message says.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ForgotUserNameModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer to an account recovery request: {"message": ...} (ServerJSONAsyncTask wraps the
 * plain-text answer of ForgotUsername that way).
 */
public class ForgotUserNameParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        ForgotUserNameModel forgotUserNameModel = new ForgotUserNameModel();
        // An empty or null body skips parsing, and a malformed one is only logged, so in both
        // cases success and message are never set.
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                forgotUserNameModel.setMessage(jsonObject.optString("message"));
                forgotUserNameModel.setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return forgotUserNameModel;
    }
}
