/*
 * Maps a credit card update reply to an UpdateCreditCardModel, sending the Data text to the data
 * field or the message field according to the Success flag.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UpdateCreditCardModel;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UpdateCreditCardParser implements Parser<Model> {
	@Override
	public Model parseResponse(final String response, Context context) {
		
		final UpdateCreditCardModel updateCardModel = new UpdateCreditCardModel();
		
		try{  
			JSONObject jsonObject = new JSONObject(response);
			
			// optBoolean is false when Success is missing or is neither a boolean nor the text
			// "true", so such replies take the failure branch.
			updateCardModel.setSuccess(jsonObject.optBoolean("Success"));
			if(jsonObject.optBoolean("Success")){
				updateCardModel.setData(jsonObject.optString("Data"));
				
			}else{
				updateCardModel.setMessage(jsonObject.optString("Data"));
			}
			
		} catch (JSONException e1) {
			Timber.e("Caught JSONException parsing credit card update response");
			updateCardModel.setSuccess(false);
			
		}
		
		
		return updateCardModel;
	}

}
