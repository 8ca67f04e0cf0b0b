/*
 * Maps the travel-pass answer into a UseTravelPassModel, treating the presence of "code" as
 * success and any parse failure as an unsuccessful model.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UseTravelPassModel;

import org.json.JSONObject;

/**
 * JSON Parser for the travel pass: {"code": str, "remaining": int, "memberInArrears": bool}
 */
public class UseTravelPassParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        UseTravelPassModel useTravelPassModel = new UseTravelPassModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            useTravelPassModel.setSuccess(jsonObject.has("code"));
            useTravelPassModel.setCode(jsonObject.optString("code"));
            // Missing keys fall back to defaults, remaining 0 and memberInArrears false, so
            // {"code":"A7","remaining":3} reads as three passes left and not in arrears.
            useTravelPassModel.setRemaining(jsonObject.optInt("remaining"));
            useTravelPassModel.setMemberInArrears(jsonObject.optBoolean("memberInArrears"));
            useTravelPassModel.setMessage(jsonObject.optString("message"));
        } catch (Exception e) {
            useTravelPassModel.setSuccess(false);
        }
        return useTravelPassModel;
    }
}
