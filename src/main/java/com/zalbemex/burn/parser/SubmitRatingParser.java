/*
 * Copies a stored feedback record into a SubmitRatingModel, with success meaning the reply carried
 * a FEEDBACKID; any parse failure gives an unsuccessful model instead of an exception.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SubmitRatingModel;

import org.json.JSONObject;

/**
 * JSON Parser for a stored feedback record; a reply without FEEDBACKID carries the failure message.
 */
public class SubmitRatingParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        SubmitRatingModel submitRatingModel = new SubmitRatingModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Decided by the key's presence alone, so a reply holding FEEDBACKID succeeds even
            // when the other fields are missing.
            submitRatingModel.setSuccess(jsonObject.has("FEEDBACKID"));
            // Absent fields read as "" through optString, so a failure reply leaves every record
            // field empty while the lowercase "message" key supplies the reason.
            submitRatingModel.setFEEDBACKID(jsonObject.optString("FEEDBACKID"));
            submitRatingModel.setRATING(jsonObject.optString("RATING"));
            submitRatingModel.setCOMMENT(jsonObject.optString("COMMENT"));
            submitRatingModel.setTYPE(jsonObject.optString("TYPE"));
            submitRatingModel.setPROFILEID(jsonObject.optString("PROFILEID"));
            submitRatingModel.setRECIPIENTID(jsonObject.optString("RECIPIENTID"));
            submitRatingModel.setMessage(jsonObject.optString("message"));
        } catch (Exception e) {
            submitRatingModel.setSuccess(false);
        }
        return submitRatingModel;
    }
}
