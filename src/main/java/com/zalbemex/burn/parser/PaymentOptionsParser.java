/*
 * Parses a response listing card entries into a PaymentOptionsModel that holds one
 * PaymentOptionsDataModel per element of the "Data" array. Success requires both a true "Success"
 * flag and a non-empty "Data" array. Any exception, including unparseable input, also ends in
 * failure. Every card field is read as text and trimmed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PaymentOptionsDataModel;
import com.zalbemex.burn.models.PaymentOptionsModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentOptionsParser  implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        PaymentOptionsModel paymentOptionsModel=new PaymentOptionsModel();
        try {


            JSONObject jsonObject=new JSONObject(response);
            // The model first mirrors the server flag; optBoolean yields false when "Success" is
            // absent or not coercible to a boolean.
            paymentOptionsModel.setSuccess(jsonObject.optBoolean("Success"));
            if(jsonObject.optBoolean("Success")){
                JSONArray Data=jsonObject.optJSONArray("Data");
                // A successful response with a missing or empty "Data" array is downgraded to
                // failure, so a true result always comes with at least one entry.
                if(Data!=null&&Data.length()>0){
                    paymentOptionsModel.setSuccess(true);
                    ArrayList<PaymentOptionsDataModel>paymentOptionsDataModels=new ArrayList<>();
                    for(int i=0;i<Data.length();i++){
                        // A non-object entry yields null here; the resulting exception on the next
                        // line is caught below, and the whole parse reports failure.
                        JSONObject jsonObjectData=Data.optJSONObject(i);
                        PaymentOptionsDataModel paymentOptionsDataModel=new PaymentOptionsDataModel();
                        // trim() removes leading and trailing spaces, e.g. " 1234 " becomes
                        // "1234"; an absent key gives an empty string.
                        paymentOptionsDataModel.setLASTFOUR(jsonObjectData.optString("LASTFOUR").trim());
                        paymentOptionsDataModel.setCARDTYPE(jsonObjectData.optString("CARDTYPE").trim());
                        paymentOptionsDataModel.setEXPMONTH(jsonObjectData.optString("EXPMONTH").trim());
                        paymentOptionsDataModel.setEXPYEAR(jsonObjectData.optString("EXPYEAR").trim());
                        paymentOptionsDataModel.setCARDHOLDER(jsonObjectData.optString("CARDHOLDER").trim());
                        paymentOptionsDataModel.setADDRESS(jsonObjectData.optString("ADDRESS").trim());
                        paymentOptionsDataModel.setCITY(jsonObjectData.optString("CITY").trim());
                        paymentOptionsDataModel.setSTATE(jsonObjectData.optString("STATE").trim());
                        paymentOptionsDataModel.setPOSTAL(jsonObjectData.optString("POSTAL").trim());
                        paymentOptionsDataModel.setCOUNTRY(jsonObjectData.optString("COUNTRY").trim());
                        paymentOptionsDataModel.setID(jsonObjectData.optString("ID").trim());
                        paymentOptionsDataModels.add(paymentOptionsDataModel);
                    }
                    paymentOptionsModel.setPaymentOptionsDataModels(paymentOptionsDataModels);
                }else {
                    paymentOptionsModel.setSuccess(false);
                }
            }
        }catch (Exception e){
            paymentOptionsModel.setSuccess(false);

        }
        return paymentOptionsModel;
    }
}
