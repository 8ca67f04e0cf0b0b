/*
 * Parses weekly, monthly and lifetime point totals into a RecentPointsModel; unlike the other
 * summary parsers, it caches nothing.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentPointsModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentPointsParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        RecentPointsModel recentPointsModel=new RecentPointsModel();
        try {
            // Null or empty input is reported as failure without parsing.
            if(!Utility.isValueNullOrEmpty(response)){
                JSONObject jsonObject=new JSONObject(response);
                recentPointsModel.setSuccess(true);
                // optInt yields 0 for absent or non-numeric keys, so a zero total can mean the key
                // was missing; a JSONException can only come from the constructor above.
                recentPointsModel.setWEEKPOINTS(jsonObject.optInt("WEEKPOINTS"));
                recentPointsModel.setMONTHPOINTS(jsonObject.optInt("MONTHPOINTS"));
                recentPointsModel.setLIFETIMEPOINTS(jsonObject.optInt("LIFETIMEPOINTS"));
            }else {
                recentPointsModel.setSuccess(false);
            }
        }catch (JSONException e){
            recentPointsModel.setSuccess(false);
            e.printStackTrace();
        }
        return recentPointsModel;
    }
}
