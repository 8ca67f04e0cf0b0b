/*
 * Turns the guest-pass answer into a GuestPassModel holding the sent count, taking failure from
 * the presence of a "Message" key.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.GuestPassModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Parser for the member's guest passes: {"SENT": n}, with "Message" when the passes were refused
 */
public class GuestPassParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        GuestPassModel guestPassModel = new GuestPassModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            guestPassModel.setSENT(jsonObject.optInt("SENT"));
            // has() checks only the key, so {"SENT":2} succeeds with SENT 2, while any "Message",
            // even an empty one, marks failure; a missing SENT reads as 0.
            guestPassModel.setSuccess(!jsonObject.has("Message"));
            guestPassModel.setMessage(jsonObject.optString("Message"));
        } catch (JSONException e) {
            e.printStackTrace();
            guestPassModel.setSuccess(false);
        }
        return guestPassModel;
    }
}
