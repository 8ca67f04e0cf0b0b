/*
 * Maps a JSON array response to a ChatModel whose chatModels list holds one Gson-built ChatModel
 * per element, in reverse of the response order. A null or empty response, or any exception while
 * parsing, sets success to false; the wrapper is returned in every case.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ChatModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON Parser for Chat List
 */
public class ChatListParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        ChatModel chatModel = new ChatModel();

        if (!Utility.isValueNullOrEmpty(response)) {

            try {

                JSONArray jsonArray = new JSONArray(response);

                ArrayList<ChatModel> chatModelsList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    Gson gson = new Gson();
                    ChatModel chatModelItem = GsonInstrumentation.fromJson(gson, !(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject), ChatModel.class);
                    chatModelsList.add(chatModelItem);
                }
                // Reversal flips the server order, so for elements A, B, C the stored list is C,
                // B, A; any code that relies on the first item relies on this step.
                Collections.reverse(chatModelsList);
                chatModel.setChatModels(chatModelsList);

            } catch (Exception e) {
                e.printStackTrace();
                chatModel.setSuccess(false);

            }

        } else {

            chatModel.setSuccess(false);
        }
        return chatModel;
    }
}
