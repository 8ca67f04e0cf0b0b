package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.GdprModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the GDPR consent answer, which ServerJSONAsyncTask wraps as {"gdpr": "<raw body>"}.
 */
public class GDPRParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        GdprModel gdprModel = new GdprModel();
        try {
            gdprModel.setGdpr(new JSONObject(response).optString("gdpr"));
            gdprModel.setSuccess(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gdprModel;
    }
}
