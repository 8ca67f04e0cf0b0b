package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentHeartRateParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        RecentHeartRateModel RecentHeartRateModel=new RecentHeartRateModel();
        try {
            if(!Utility.isValueNullOrEmpty(response)){
                JSONObject jsonObject=new JSONObject(response);
                RecentHeartRateModel.setSuccess(true);
                RecentHeartRateModel.setWEEKZONE0TIME(jsonObject.optDouble("WEEKZONE0TIME"));
                RecentHeartRateModel.setWEEKZONE1TIME(jsonObject.optDouble("WEEKZONE1TIME"));
                RecentHeartRateModel.setWEEKZONE2TIME(jsonObject.optDouble("WEEKZONE2TIME"));
                RecentHeartRateModel.setWEEKZONE3TIME(jsonObject.optDouble("WEEKZONE3TIME"));
                RecentHeartRateModel.setWEEKZONE4TIME(jsonObject.optDouble("WEEKZONE4TIME"));

                RecentHeartRateModel.setMONTHZONE0TIME(jsonObject.optDouble("MONTHZONE0TIME"));
                RecentHeartRateModel.setMONTHZONE1TIME(jsonObject.optDouble("MONTHZONE1TIME"));
                RecentHeartRateModel.setMONTHZONE2TIME(jsonObject.optDouble("MONTHZONE2TIME"));
                RecentHeartRateModel.setMONTHZONE3TIME(jsonObject.optDouble("MONTHZONE3TIME"));

                RecentHeartRateModel.setMONTHZONE4TIME(jsonObject.optDouble("MONTHZONE4TIME"));

                RecentHeartRateModel.setWEEK0RPMTIME(jsonObject.optDouble("WEEK0RPMTIME"));
                RecentHeartRateModel.setWEEK1RPMTIME(jsonObject.optDouble("WEEK1RPMTIME"));
                RecentHeartRateModel.setWEEK2RPMTIME(jsonObject.optDouble("WEEK2RPMTIME"));
                RecentHeartRateModel.setWEEK3RPMTIME(jsonObject.optDouble("WEEK3RPMTIME"));
                RecentHeartRateModel.setWEEK4RPMTIME(jsonObject.optDouble("WEEK4RPMTIME"));

                RecentHeartRateModel.setMONTH0RPMTIME(jsonObject.optDouble("MONTH0RPMTIME"));
                RecentHeartRateModel.setMONTH1RPMTIME(jsonObject.optDouble("MONTH1RPMTIME"));
                RecentHeartRateModel.setMONTH2RPMTIME(jsonObject.optDouble("MONTH2RPMTIME"));
                RecentHeartRateModel.setMONTH3RPMTIME(jsonObject.optDouble("MONTH3RPMTIME"));
                RecentHeartRateModel.setMONTH4RPMTIME(jsonObject.optDouble("MONTH4RPMTIME"));
                RecentHeartRateModel.setMONTHAVERAGEHR(jsonObject.optInt("MONTHAVERAGEHR"));
                RecentHeartRateModel.setMONTHMAXHR(jsonObject.optInt("MONTHMAXHR"));
                RecentHeartRateModel.setWEEKMAXHR(jsonObject.optInt("WEEKMAXHR"));
                RecentHeartRateModel.setWEEKAVERAGEHR(jsonObject.optInt("WEEKAVERAGEHR"));


                PrefsHelper.setSharedPrefData(context, "SP_HEART_RATE_WIDGETS_RESPONSE", response);
            }else {
                RecentHeartRateModel.setSuccess(false);
            }

        }catch (JSONException e){
            RecentHeartRateModel.setSuccess(false);
            e.printStackTrace();
        }
        return RecentHeartRateModel;
    }
}
