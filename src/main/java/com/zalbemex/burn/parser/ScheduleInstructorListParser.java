/*
 * Decodes a JSON array of instructors into ScheduleInstructorModel items with Gson and wraps them
 * in a ScheduleInstructorListModel, in the order the array lists them.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleInstructorListModel;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleInstructorListParser implements Parser<Model> {
	@Override
	public Model parseResponse(final String response, Context context) {

		final ScheduleInstructorListModel scheduleInstructorListModel = new ScheduleInstructorListModel();

		try {


			JSONArray jsonArray=new JSONArray(response);

			ArrayList<ScheduleInstructorModel> scheduleInstructorModels = new ArrayList<ScheduleInstructorModel>();
			ScheduleInstructorModel scheduleInstructorModel;

			for(int i=0; i< jsonArray.length(); i++) {
				// optJSONObject returns null, rather than throwing, for an element that is not an
				// object.
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				Gson gson=new Gson();
				scheduleInstructorModel = GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(jsonObject), ScheduleInstructorModel.class);
				scheduleInstructorModels.add(scheduleInstructorModel);
			}

			// The list is attached only after every element has decoded, so one failing element
			// leaves the model with no list at all; nothing sets success here.
			scheduleInstructorListModel.setScheduleInstructorModels(scheduleInstructorModels);

		} catch (Exception e1) {
			e1.printStackTrace();

		}
		return scheduleInstructorListModel;
	}

}
