/*
 * Deserialises each element of the leaderboard array with Gson into its own LeaderBoardModel and
 * returns them inside one more LeaderBoardModel that carries the success flag.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.Model;
import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * JSON Parser for the leaderboard standings (an array of ranked members)
 */
public class LeaderBoardListParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
        try {
            JSONArray jsonArray = new JSONArray(response);
            ArrayList<LeaderBoardModel> leaderBoardModels = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject returns null for an element that isn't an object, and the toString
                // that follows then throws into the catch, failing the whole parse.
                leaderBoardModels.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), LeaderBoardModel.class));
            }
            // The list is attached only after every element converts, so a failed parse never
            // carries a partial list.
            leaderBoardModel.setLeaderBoardModels(leaderBoardModels);
            leaderBoardModel.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            leaderBoardModel.setSuccess(false);
        }
        return leaderBoardModel;
    }
}
