/*
 * Turns a JSON array into a GUIDLocationModel whose list holds one GUIDLocationModel per element.
 * Each element may carry a facility object, which Gson maps onto FacilityModel, and an
 * appConfiguration object, which is copied field by field into GuIdConfigurationsModel. A
 * non-empty array sets success to true. An empty array, or any exception, sets it to false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.FacilityModel;
import com.zalbemex.burn.models.GUIDLocationModel;
import com.zalbemex.burn.models.GuIdConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GUIDLocationParser implements Parser<Model> {

    /**
     * Shared by every call; Gson instances are reusable and safe to share across threads.
     */
    private final Gson gson = new GsonBuilder().create();

    @Override
    public Model parseResponse(String response, Context context) {
        // Returned unchanged when Utility reports the response as null or empty, so success and
        // the list are left unset in that case.
        GUIDLocationModel mMainModel = new GUIDLocationModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                // Non-array or malformed text throws here, and the catch reports success false
                // with no list attached.
                JSONArray mResponseArray = new JSONArray(response);
                ArrayList<GUIDLocationModel> mList_guids = new ArrayList<>();
                if (mResponseArray.length() > 0) {
                    mMainModel.setSuccess(true);
                    for (int i = 0; i < mResponseArray.length(); i++) {
                        GUIDLocationModel mModel = new GUIDLocationModel();
                        // The cast is unchecked, so a non-object element throws and aborts the
                        // whole parse through the catch.
                        JSONObject mObject = (JSONObject) mResponseArray.opt(i);
                        if (mObject.has("facility")) {
                            JSONObject mFacilityObject = mObject.optJSONObject("facility");
                            if (mFacilityObject != null)
                                mModel.setmFacilityModel(gson.fromJson(mFacilityObject.toString(), FacilityModel.class));
                        }
                        if (mObject.has("appConfiguration")) {
                            JSONObject mConfigurationObject = mObject.optJSONObject("appConfiguration");
                            if (mConfigurationObject != null) {
                                // Missing string keys become "" and a missing SHOWPROFILEBARCODE
                                // becomes false, following optString and optBoolean.
                                GuIdConfigurationsModel mConfigurationsModel = new GuIdConfigurationsModel();
                                mConfigurationsModel.setFACILITYID(mConfigurationObject.optString("FACILITYID"));
                                mConfigurationsModel.setAPPID(mConfigurationObject.optString("APPID"));
                                mConfigurationsModel.setLOGO(mConfigurationObject.optString("LOGO"));
                                mConfigurationsModel.setSHOWPROFILEBARCODE(mConfigurationObject.optBoolean("SHOWPROFILEBARCODE"));
                                mConfigurationsModel.setTHEMECOLOR(mConfigurationObject.optString("THEMECOLOR"));
                                mConfigurationsModel.setLEADERBOARDUNIT(mConfigurationObject.optString("LEADERBOARDUNIT"));
                                mConfigurationsModel.setWEEKLYGOALMINIMUM(mConfigurationObject.optString("WEEKLYGOALMINIMUM"));
                                mConfigurationsModel.setFLURRYANDROIDKEY(mConfigurationObject.optString("FLURRYANDROIDKEY"));
                                mConfigurationsModel.setFLURRYIOSKEY(mConfigurationObject.optString("FLURRYIOSKEY"));
                                mConfigurationsModel.setAMAZONANDROIDKEY(mConfigurationObject.optString("AMAZONANDROIDKEY"));
                                mConfigurationsModel.setAMAZONIOSKEY(mConfigurationObject.optString("AMAZONIOSKEY"));
                                mConfigurationsModel.setANDROIDAPIKEY(mConfigurationObject.optString("ANDROIDAPIKEY"));
                                mConfigurationsModel.setAPPLEID(mConfigurationObject.optString("APPLEID"));
                                mConfigurationsModel.setOUTSIDEWORKOUTSCOUNT(mConfigurationObject.optString("OUTSIDEWORKOUTSCOUNT"));
                                mConfigurationsModel.setLISTEN360KEY(mConfigurationObject.optString("LISTEN360KEY"));
                                mConfigurationsModel.setLISTEN360ENABLED(mConfigurationObject.optString("LISTEN360ENABLED"));
                                mConfigurationsModel.setSHOWCONNECTIONSTATUS(mConfigurationObject.optString("SHOWCONNECTIONSTATUS"));
                                mConfigurationsModel.setSHOWSTARTWORKOUT(mConfigurationObject.optString("SHOWSTARTWORKOUT"));
                                mModel.setmGuIdConfigurationsModel(mConfigurationsModel);
                            }
                        }
                        // Every element is added, even one with neither key, so the list size
                        // always equals the array length.
                        mList_guids.add(mModel);
                    }
                } else {
                    // An empty array still gets an empty list attached just below, alongside
                    // success false.
                    mMainModel.setSuccess(false);
                }
                // Skipped when an exception is thrown, so a failed parse leaves the main model
                // without a list from this call.
                mMainModel.setList_guids(mList_guids);
            } catch (Exception e) {
                e.printStackTrace();
                mMainModel.setSuccess(false);
            }
        }
        return mMainModel;
    }
}
