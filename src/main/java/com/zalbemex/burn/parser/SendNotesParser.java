/*
 * Reads the reply to sending appointment notes into a SendNotesModel, setting success from which
 * keys the JSON object carries.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SendNotesModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SendNotesParser implements Parser<Model>{
	@Override
	public Model parseResponse(final String response, Context context) {
		


		SendNotesModel sendNotesModel = new SendNotesModel();
		// Only null is tested here, so an empty string reaches the constructor and fails there
		// with a JSONException.
		if(response!=null) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				
				if(jsonObject.has("APPOINTMENTID")) {
					sendNotesModel.setSuccess(true);
				} else {
					sendNotesModel.setSuccess(false);
				}
				
				// A Message key overrides the check above: {"APPOINTMENTID":7,"Message":"x"} ends
				// with success false and message "x".
				if(jsonObject.has("Message")) {
					sendNotesModel.setSuccess(false);
					sendNotesModel.setMessage(jsonObject.optString("Message"));
				}
				
				
			} catch (JSONException e1) {

				e1.printStackTrace();
				sendNotesModel.setSuccess(false);
			}
		
			
			
			
		} else {
			sendNotesModel.setSuccess(false);
		}
		
		
		return sendNotesModel;
	}
}
