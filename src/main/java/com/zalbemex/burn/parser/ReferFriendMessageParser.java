/*
 * Reads the refer-a-friend text body, email subject and email body from a JSON object into a
 * ReferFriendMessageModel, copying only the keys that are present.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ReferFriendMessageModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferFriendMessageParser implements Parser<Model> {
    @Override
    public Model parseResponse(final String response, Context context) {

        final ReferFriendMessageModel referFriendMessageModel = new ReferFriendMessageModel();

        // A null or empty response skips parsing, so no field and no success flag is set here.
        if(!(Utility.isValueNullOrEmpty(response))) {


            // Success is set first and reset in the catch, which only a rejected constructor can
            // reach because optString does not throw.
            try {  referFriendMessageModel.setSuccess(true);
                JSONObject jsonObject = new JSONObject(response);
                // The has() checks leave a setter uncalled for an absent key, instead of passing
                // the empty string optString would return.
                if(jsonObject.has("textbody")) {
                    referFriendMessageModel.setTextbody(jsonObject.optString("textbody"));
                }
                if(jsonObject.has("emailsubject")) {
                    referFriendMessageModel.setEmailsubject(jsonObject.optString("emailsubject"));
                }
                if(jsonObject.has("emailbody")) {
                    referFriendMessageModel.setEmailbody(jsonObject.optString("emailbody"));
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
                referFriendMessageModel.setSuccess(false);

            }

        }



        return referFriendMessageModel;
    }
}
