/*
 * Parses a JSON array of trainer chat messages into TrainerChatModel items via Gson and stores the
 * list on an outer TrainerChatModel, so one type serves as both container and item.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.TrainerChatModel;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainerChatParser  implements Parser<Model> {
	@Override
	public Model parseResponse(final String response, Context context) {
		


		final TrainerChatModel trainerModel = new TrainerChatModel();

		try {

			JSONArray jsonArray=new JSONArray(response);
			ArrayList<TrainerChatModel> trinerChatModelList=new ArrayList<TrainerChatModel>();
			for(int i=0; i< jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				Gson gson=new Gson();
				TrainerChatModel  trainerChatItem = GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(jsonObject), TrainerChatModel.class);
				trinerChatModelList.add(trainerChatItem);
			}

			// The list is set only after every element has decoded. On any exception the catch
			// just logs, and the returned container has no list and no success flag set here.
			trainerModel.setTrainerChatModels(trinerChatModelList);

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return trainerModel;
	}

}
