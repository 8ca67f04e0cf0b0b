/*
 * Builds a HomeScreenModel from one JSON object by converting each known section with Gson into
 * its own model type. The sections run in a fixed order: recent workout count, last workout,
 * calories, heart rate, points, refer, next workout and leaderboard position. If one section
 * throws, the later ones are skipped. When every section finishes, the raw response text is saved
 * in shared preferences under HOMESCREENDATA through PrefsHelper.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.HomeScreenModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.NextWorkoutModel;
import com.zalbemex.burn.models.RecentCaloriesModel;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.models.RecentPointsModel;
import com.zalbemex.burn.models.RecentWorkoutCountModel;
import com.zalbemex.burn.models.ReferModel;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;

import org.json.JSONObject;

public class HomeScreenParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        // Returned even after a failure, holding whichever sections were set before the exception.
        HomeScreenModel mHomeScreenModel = new HomeScreenModel();
        try {
            // The response is not checked for null or empty first, so invalid or empty text throws
            // and is caught, leaving the model empty and nothing saved.
            JSONObject mResponseObject = new JSONObject(response);
            if (mResponseObject.has("recentworkoutcount")) {
                Gson mGson = new Gson();
                // This section has no emptiness check, so its value must be a JSON object;
                // otherwise optJSONObject returns null, the toString call throws, and every later
                // section and the save are skipped.
                mHomeScreenModel.setRecentworkoutcount(mGson.fromJson(mResponseObject.optJSONObject("recentworkoutcount").toString(), RecentWorkoutCountModel.class));
            }
            if (mResponseObject.has("lastworkout")) {
                // opt(...).toString() gives the raw text of the value; the value is converted only
                // when Utility does not report that text as null or empty.
                if (!Utility.isValueNullOrEmpty(mResponseObject.opt("lastworkout").toString())) {
                    Gson mGson = new Gson();
                    mHomeScreenModel.setLastworkout(mGson.fromJson(mResponseObject.optJSONObject("lastworkout").toString(), LastWorkoutModel.class));
                }
            }
            if (mResponseObject.has("recentcalories")) {
                if (!Utility.isValueNullOrEmpty(mResponseObject.opt("recentcalories").toString())) {
                    Gson mGson = new Gson();
                    // Each section gets its own Gson instance, and each is converted only when its
                    // key is present, so absent keys leave that part of the model at its default.
                    mHomeScreenModel.setRecentcalories(mGson.fromJson(mResponseObject.optJSONObject("recentcalories").toString(), RecentCaloriesModel.class));
                }
            }
            if (mResponseObject.has("recentheartrate")) {
                if (!Utility.isValueNullOrEmpty(mResponseObject.opt("recentheartrate").toString())) {
                    Gson mGson = new Gson();
                    mHomeScreenModel.setRecentheartrate(mGson.fromJson(mResponseObject.optJSONObject("recentheartrate").toString(), RecentHeartRateModel.class));
                }
            }
            if (mResponseObject.has("recentpoints")) {
                if (!Utility.isValueNullOrEmpty(mResponseObject.opt("recentpoints").toString())) {
                    Gson mGson = new Gson();
                    mHomeScreenModel.setRecentpoints(mGson.fromJson(mResponseObject.optJSONObject("recentpoints").toString(), RecentPointsModel.class));
                }
            }
            if (mResponseObject.has("refer")) {
                if (!Utility.isValueNullOrEmpty(mResponseObject.opt("refer").toString())) {
                    Gson mGson = new Gson();
                    mHomeScreenModel.setRefer(mGson.fromJson(mResponseObject.optJSONObject("refer").toString(), ReferModel.class));
                }
            }
            if (mResponseObject.has("nextworkout")) {
                if (!Utility.isValueNullOrEmpty(mResponseObject.opt("nextworkout").toString())) {
                    Gson mGson = new Gson();
                    mHomeScreenModel.setNextworkout(mGson.fromJson(mResponseObject.optJSONObject("nextworkout").toString(), NextWorkoutModel.class));
                }
            }
            if (mResponseObject.has("leaderboardposition")) {
                if (!Utility.isValueNullOrEmpty(mResponseObject.opt("leaderboardposition").toString())) {
                    Gson mGson = new Gson();
                    // The leaderboardposition object is mapped onto LeaderBoardModel by Gson
                    // field-name matching.
                    mHomeScreenModel.setLeaderboardposition(mGson.fromJson(mResponseObject.optJSONObject("leaderboardposition").toString(), LeaderBoardModel.class));
                }
            }

            // Reached only when no earlier section threw. It saves the unparsed response string,
            // not the model, so a later reader must parse it again.
            PrefsHelper.setSharedPrefData(context, "HOMESCREENDATA", response);

        } catch (Exception e) {
            // The exception is only printed; HomeScreenModel has no success flag set here, so
            // callers must tell failure apart from a sparse response by checking which sections
            // are null.
            e.printStackTrace();
        }
        return mHomeScreenModel;
    }
}
