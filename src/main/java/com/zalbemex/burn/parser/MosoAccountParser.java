/*
 * Turns an account response into a MosoAccountModel whose success flag means the JSON carried a
 * non-empty "profile" value; the "message" text is copied in both cases.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.MosoAccountModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

public class MosoAccountParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        MosoAccountModel mosoAccountModel=new MosoAccountModel();
        try {

            if(!Utility.isValueNullOrEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                String profile=jsonObject.optString("profile");
                if(Utility.isValueNullOrEmpty(profile)){
                    mosoAccountModel.setMessage(jsonObject.optString("message"));
                    mosoAccountModel.setSuccess(false);
                }else {
                    mosoAccountModel.setMessage(jsonObject.optString("message"));
                    mosoAccountModel.setSuccess(true);
                }

            }else {
                // Null or empty input never reaches the JSON parser and reports failure with no
                // message set.
                mosoAccountModel.setSuccess(false);
            }
        }catch (Exception e){
            // A malformed body throws in the constructor before either setter runs, so it is only
            // logged and the model comes back without a success value set here.
            e.printStackTrace();
        }
        return mosoAccountModel;
    }
}
