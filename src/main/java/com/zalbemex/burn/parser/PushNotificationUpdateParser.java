/*
 * Parses the push-notification settings returned after an update into a
 * PushNotificationUpdateModel. It attaches a fixed confirmation message and stores the OPTOUT
 * value in shared preferences under "IS_PUSH_ALLOW".
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PushNotificationUpdateModel;
import com.zalbemex.burn.utils.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationUpdateParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        PushNotificationUpdateModel pushNotificationUpdateModel=new PushNotificationUpdateModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Success is set before reading fields; the opt* reads cannot throw, so only a
            // malformed body reaches the catch and ends as failure.
            pushNotificationUpdateModel.setSuccess(true);
            pushNotificationUpdateModel.setMobile_device_id(jsonObject.optString("MOBILEDEVICEID"));
            pushNotificationUpdateModel.setMobile_device_type(jsonObject.optString("MOBILEDEVICETYPE"));
            pushNotificationUpdateModel.setOptout(jsonObject.optString("OPTOUT"));
            pushNotificationUpdateModel.setRECEIVEAUTONOTIFICATIONS(jsonObject.optBoolean("RECEIVEAUTONOTIFICATIONS"));
            pushNotificationUpdateModel.setProfile_id(jsonObject.optString("PROFILEID"));
            pushNotificationUpdateModel.setProfile_mobile_device_id(jsonObject.optString("PROFILEMOBILEDEVICEID"));
            pushNotificationUpdateModel.setMessage("Settings are updated successfully");
            // The preference receives the raw OPTOUT string, empty when the key is absent, and is
            // written only when the body parsed.
            PrefsHelper.setSharedPrefData(context, "IS_PUSH_ALLOW",jsonObject.optString("OPTOUT"));
        }catch (JSONException e){
            pushNotificationUpdateModel.setSuccess(false);
            e.printStackTrace();
        }
        return pushNotificationUpdateModel;
    }
}
