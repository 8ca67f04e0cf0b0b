/*
 * Converts a JSON array of schedule dates into a ScheduleDateListModel that holds one Gson-decoded
 * ScheduleDateModel per element, in array order.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateListModel;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleDateListParser implements Parser<Model> {
    @Override
    public Model parseResponse(final String response, Context context) {


        final ScheduleDateListModel scheduleDateListModel = new ScheduleDateListModel();

        try {


            // A response that is not a JSON array throws here. The catch only logs it, so the
            // caller gets a model with no list and no success flag set by this parser.
            JSONArray jsonArray=new JSONArray(response);

            ArrayList<ScheduleDateModel> scheduleDateModels = new ArrayList<ScheduleDateModel>();
            ScheduleDateModel scheduleDateModel;

            for(int i=0; i< jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Each element is turned back into JSON text because fromJson is given a string
                // here, not an org.json object.
                Gson gson=new Gson();
                scheduleDateModel = GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(jsonObject), ScheduleDateModel.class);
                scheduleDateModels.add(scheduleDateModel);
            }

            scheduleDateListModel.setScheduleDateModels(scheduleDateModels);


        } catch (Exception e1) {

            e1.printStackTrace();
        }


        return scheduleDateListModel;
    }

}
