/*
 * Turns the barcode answer's JSON into a BarcodeModel and marks it unsuccessful, instead of
 * throwing, when the body can't be read.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.BarcodeModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

/**
 * JSON Parser for the member's barcode: {"Success": bool, "Data": code}
 */
public class BarcodeParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        BarcodeModel barcodeModel = new BarcodeModel();
        try {
            // JSON keys are case-sensitive: "Success" and "Data" are capitalised but "message" is
            // not; a missing key yields false or "".
            JSONObject jsonObject = new JSONObject(response);
            barcodeModel.setSuccess(jsonObject.optBoolean("Success"));
            barcodeModel.setData(jsonObject.optString("Data"));
            barcodeModel.setMessage(jsonObject.optString("message"));
        } catch (Exception e) {
            barcodeModel.setSuccess(false);
        }
        return barcodeModel;
    }
}
