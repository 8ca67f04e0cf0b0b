/*
 * Turns a JSON array response into a BuyListModel: each element is turned back into text and
 * mapped by Gson onto a BuyItemModel, and the collected list is stored on the model. A non-empty
 * array sets success true and an empty one sets it false; parse failures are only printed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.BuyItemModel;
import com.zalbemex.burn.models.BuyListModel;
import com.zalbemex.burn.models.Model;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON Parser for Buy List
 */
public class BuyListParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        BuyListModel buyListModel = new BuyListModel();
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Success is decided before the loop, so an exception while mapping an element leaves
            // success true with no item list stored.
            if (jsonArray.length() > 0) {
                buyListModel.setSuccess(true);
                ArrayList<BuyItemModel> buyItemModelArrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    Gson gson = new Gson();
                    // For a non-null JSONObject, the ternary takes the instrumented toString,
                    // producing the JSON text that Gson then binds to BuyItemModel's fields.
                    BuyItemModel buyItemModel = GsonInstrumentation.fromJson(gson, !(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject), BuyItemModel.class);
                    buyItemModelArrayList.add(buyItemModel);
                }
                buyListModel.setBuyItemModels(buyItemModelArrayList);
            } else {
                buyListModel.setSuccess(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buyListModel;
    }
}
