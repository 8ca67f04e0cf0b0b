/*
 * Builds a FavoritesModel from a JSON object response: the monthly and yearly visit counts, then
 * up to four optional lists (favorite days of week, class times, class name-and-time pairs and
 * instructors), each mapped element by element into its own small model with optString. Every list
 * section sits in its own try block, so a bad entry in one section drops only that list while the
 * others and the counts stay filled. A null or empty response sets success to false; a response
 * that is not a JSON object is caught and only printed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.FavoritesModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.TopThreeDaysModel;
import com.zalbemex.burn.models.TopThreeFavInstructorModel;
import com.zalbemex.burn.models.TopThreeFavNameAndTimeModel;
import com.zalbemex.burn.models.TopThreeFavTimeModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {

        FavoritesModel favoritesModel = new FavoritesModel();
        if (!Utility.isValueNullOrEmpty(response)) {

            try {

                JSONObject jsonObject = new JSONObject(response);
                // optInt returns 0 when the key is missing or not numeric, so an absent count
                // looks the same as zero visits.
                favoritesModel.setTOTALVISITSTHISMONTH(jsonObject.optInt("TOTALVISITSTHISMONTH"));
                favoritesModel.setTOTALVISITSTHISYEAR(jsonObject.optInt("TOTALVISITSTHISYEAR"));

                // has() followed by optJSONArray means a key present with a non-array value gives
                // null, and the null check skips the section instead of throwing.
                if (jsonObject.has("TOPTHREEFAVDAYOFWEEK")) {
                    try {
                        JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVDAYOFWEEK");
                        // The setter is called only when the array has entries, so an empty array
                        // leaves the model's list untouched rather than set to an empty list.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ArrayList<TopThreeDaysModel> topThreeDaysModels = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                TopThreeDaysModel topThreeDaysModel = new TopThreeDaysModel();
                                // The cast assumes each element is an object; any other element
                                // makes it throw, and the catch below then drops the whole day
                                // list, not just that entry.
                                JSONObject jsonFavObject = (JSONObject) jsonArray.opt(i);
                                // optString yields an empty string for a missing key and text for
                                // a numeric one, so CLASSESTAKEN 4 becomes "4".
                                topThreeDaysModel.setFAVDAYOFWEEK(jsonFavObject.optString("FAVDAYOFWEEK"));
                                topThreeDaysModel.setCLASSESTAKEN(jsonFavObject.optString("CLASSESTAKEN"));
                                topThreeDaysModels.add(topThreeDaysModel);
                            }
                            favoritesModel.setTOPTHREEFAVDAYOFWEEK(topThreeDaysModels);
                        }

                    } catch (Exception e) {
                        // Section failures are printed and swallowed so the parser moves on to the
                        // next key.
                        e.printStackTrace();
                    }
                }

                // Same pattern as the day list, producing TopThreeFavTimeModel entries from
                // FAVCLASSTIME and CLASSESTAKEN.
                if (jsonObject.has("TOPTHREEFAVTIME")) {
                    try {
                        JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVTIME");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ArrayList<TopThreeFavTimeModel> topThreeFavTimeModels = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                TopThreeFavTimeModel topThreeFavTimeModel = new TopThreeFavTimeModel();
                                JSONObject jsonFavObject = (JSONObject) jsonArray.opt(i);
                                topThreeFavTimeModel.setFAVCLASSTIME(jsonFavObject.optString("FAVCLASSTIME"));
                                topThreeFavTimeModel.setCLASSESTAKEN(jsonFavObject.optString("CLASSESTAKEN"));
                                topThreeFavTimeModels.add(topThreeFavTimeModel);
                            }
                            favoritesModel.setTOPTHREEFAVTIME(topThreeFavTimeModels);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Same pattern again; FAVCLASSNAME is the one extra field compared with the
                // time-only list.
                if (jsonObject.has("TOPTHREEFAVNAMEANDTIME")) {
                    try {
                        JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVNAMEANDTIME");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ArrayList<TopThreeFavNameAndTimeModel> topThreeFavNameAndTimeModels = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                TopThreeFavNameAndTimeModel topThreeFavNameAndTimeModel = new TopThreeFavNameAndTimeModel();
                                JSONObject jsonFavObject = (JSONObject) jsonArray.opt(i);
                                topThreeFavNameAndTimeModel.setFAVCLASSTIME(jsonFavObject.optString("FAVCLASSTIME"));
                                topThreeFavNameAndTimeModel.setCLASSESTAKEN(jsonFavObject.optString("CLASSESTAKEN"));
                                topThreeFavNameAndTimeModel.setFAVCLASSNAME(jsonFavObject.optString("FAVCLASSNAME"));
                                topThreeFavNameAndTimeModels.add(topThreeFavNameAndTimeModel);
                            }
                            favoritesModel.setTOPTHREEFAVNAMEANDTIME(topThreeFavNameAndTimeModels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The key is spelled TOPTHREEFAVEINSTRUCTORS and must match the response exactly
                // for this section to run.
                if (jsonObject.has("TOPTHREEFAVEINSTRUCTORS")) {
                    try {
                        JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVEINSTRUCTORS");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ArrayList<TopThreeFavInstructorModel> topThreeFavInstructorModels = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                TopThreeFavInstructorModel topThreeFavInstructorModel = new TopThreeFavInstructorModel();
                                JSONObject jsonFavObject = (JSONObject) jsonArray.opt(i);
                                // INSTRUCTORID is read as text even when the JSON holds a number,
                                // matching the String field in TopThreeFavInstructorModel.
                                topThreeFavInstructorModel.setINSTRUCTORID(jsonFavObject.optString("INSTRUCTORID"));
                                topThreeFavInstructorModel.setFIRSTNAME(jsonFavObject.optString("FIRSTNAME"));
                                topThreeFavInstructorModel.setLASTNAME(jsonFavObject.optString("LASTNAME"));
                                topThreeFavInstructorModel.setGENDER(jsonFavObject.optString("GENDER"));
                                topThreeFavInstructorModel.setIMAGE(jsonFavObject.optString("IMAGE"));
                                topThreeFavInstructorModel.setTOTALCLASSES(jsonFavObject.optString("TOTALCLASSES"));
                                topThreeFavInstructorModels.add(topThreeFavInstructorModel);
                            }
                            favoritesModel.setTOPTHREEFAVEINSTRUCTORS(topThreeFavInstructorModels);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, since the opt calls don't and
                // each section catches its own errors, so in this case the model comes back with
                // nothing set.
                e.printStackTrace();
            }
        } else {
            // Null or empty input marks the result unsuccessful; this is the sole setSuccess call
            // in the parser.
            favoritesModel.setSuccess(false);

        }
        return favoritesModel;
    }
}
