/*
 * Copies one leaderboard entry from a JSON object into a LeaderBoardRankModel, with missing keys
 * falling back to org.json defaults (empty text, 0 for numbers). Only a response that cannot be
 * parsed as a JSON object reaches the catch; success is then set false and no fields are filled.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.LeaderBoardRankModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class LeaderBoardRankParser implements Parser<Model> {

	@Override
	public Model parseResponse(String response,Context context) {
		
		
		LeaderBoardRankModel model = new LeaderBoardRankModel();
		
		try {
			
			JSONObject jsonObject = new JSONObject(response);
			
			model.setFIRSTNAME(jsonObject.optString("FIRSTNAME"));
			model.setPROFILEID(jsonObject.optInt("PROFILEID"));
			model.setLASTNAME(jsonObject.optString("LASTNAME"));
			model.setNICKNAME(jsonObject.optString("NICKNAME"));
			model.setIMAGE(jsonObject.optString("IMAGE"));
			model.setGENDER(jsonObject.optString("GENDER"));
			model.setPOINTS(jsonObject.optInt("POINTS"));
			model.setRANK(jsonObject.optInt("RANK"));
			model.setSIZE(jsonObject.optInt("SIZE"));
			
			
			
		} catch (Exception e) {
			
			model.setSuccess(false);
		}
		
		return model;
	}

}
