/*
 * Parses a JSON array of scheduled classes into a ScheduleClassListModel, binding each element to
 * a ScheduleClassModel with Gson through the New Relic instrumentation wrappers. Any exception
 * leaves the list unset and returns the empty model, with no success flag set here.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleClassListModel;
import com.zalbemex.burn.models.ScheduleClassModel;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleClassListParser implements Parser<Model> {
	@Override
	public Model parseResponse(final String response, Context context) {


		final ScheduleClassListModel scheduleClassListModel = new ScheduleClassListModel();

		try {


			JSONArray jsonArray=new JSONArray(response);

			ArrayList<ScheduleClassModel> scheduleClassModels = new ArrayList<ScheduleClassModel>();
			ScheduleClassModel scheduleClassModel;

			// Elements keep server order. The list is attached only after the loop, so a failure
			// on any element discards all of them.
			for(int i=0; i< jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);

				Gson gson=new Gson();
				scheduleClassModel = GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(jsonObject), ScheduleClassModel.class);
				scheduleClassModels.add(scheduleClassModel);
			}

			scheduleClassListModel.setScheduleClassModels(scheduleClassModels);


		} catch (Exception e1) {
			e1.printStackTrace();
		}


		return scheduleClassListModel;
	}

}
