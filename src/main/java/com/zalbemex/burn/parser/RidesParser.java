/*
 * Builds a RidesModel from a ride-statistics response: monthly and yearly visit totals, plus lists
 * of favourite days, class times, class names with times, and instructors. Each list has its own
 * try block, so a bad entry drops only that list while the totals and the other lists still parse.
 * Only a null or empty response or a malformed root object sets success to false here.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RidesModel;
import com.zalbemex.burn.models.TopThreeDaysModel;
import com.zalbemex.burn.models.TopThreeFavInstructorModel;
import com.zalbemex.burn.models.TopThreeFavNameAndTimeModel;
import com.zalbemex.burn.models.TopThreeFavTimeModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RidesParser implements Parser<Model>{
	@Override
	public Model parseResponse(final String response, Context context) {


		RidesModel ridesModel = new RidesModel();

		if(!Utility.isValueNullOrEmpty(response)) {


			try {
				JSONObject jsonObject = new JSONObject(response);

				// optInt yields 0 for a missing or non-numeric total, so absent totals never fail
				// the parse.
				ridesModel.setTOTALVISITSTHISMONTH(jsonObject.optInt("TOTALVISITSTHISMONTH"));
				ridesModel.setTOTALVISITSTHISYEAR(jsonObject.optInt("TOTALVISITSTHISYEAR"));

				// Each list is built in full before its setter runs, so an exception partway
				// through leaves the model without that list rather than with a partial one.
				if(jsonObject.has("TOPTHREEFAVDAYOFWEEK")) {
					try {
						JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVDAYOFWEEK");

						// A missing, non-array or empty value leaves the setter uncalled instead
						// of storing an empty list.
						if(jsonArray!=null && jsonArray.length() > 0) {
							ArrayList<TopThreeDaysModel> topThreeDaysModels = new ArrayList<TopThreeDaysModel>();

							TopThreeDaysModel topThreeDaysModel;

							for(int i=0; i<jsonArray.length(); i++) {
								topThreeDaysModel = new TopThreeDaysModel();
								// A JSON null or non-object element fails this cast, and the catch
								// below absorbs the exception.
								JSONObject jsonObject2 = (JSONObject) jsonArray.opt(i);
								topThreeDaysModel.setFAVDAYOFWEEK(jsonObject2.optString("FAVDAYOFWEEK"));
								// Counts are kept as strings, so a numeric CLASSESTAKEN arrives as
								// its decimal text.
								topThreeDaysModel.setCLASSESTAKEN(jsonObject2.optString("CLASSESTAKEN"));
								topThreeDaysModels.add(topThreeDaysModel);
							}

							ridesModel.setTOPTHREEFAVDAYOFWEEK(topThreeDaysModels);
						}

					} catch (Exception e) {
						// Errors in this list are logged and swallowed so that the remaining
						// sections still run.
						e.printStackTrace();
					}

				}

				if(jsonObject.has("TOPTHREEFAVTIME")) {
					try {
						JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVTIME");

						if(jsonArray!=null && jsonArray.length() > 0) {
							ArrayList<TopThreeFavTimeModel> topThreeFavTimeModels = new ArrayList<TopThreeFavTimeModel>();

							TopThreeFavTimeModel topThreeFavTimeModel;

							for(int i=0; i<jsonArray.length(); i++) {
								topThreeFavTimeModel = new TopThreeFavTimeModel();
								JSONObject jsonObject2 = (JSONObject) jsonArray.opt(i);
								topThreeFavTimeModel.setFAVCLASSTIME(jsonObject2.optString("FAVCLASSTIME"));
								topThreeFavTimeModel.setCLASSESTAKEN(jsonObject2.optString("CLASSESTAKEN"));
								topThreeFavTimeModels.add(topThreeFavTimeModel);
							}

							ridesModel.setTOPTHREEFAVTIME(topThreeFavTimeModels);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				// Same pattern as the favourite times, with the class name added to each entry.
				if(jsonObject.has("TOPTHREEFAVNAMEANDTIME")) {
					try {
						JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVNAMEANDTIME");
						if(jsonArray!=null && jsonArray.length() > 0) {
							ArrayList<TopThreeFavNameAndTimeModel> topThreeFavNameAndTimeModels = new ArrayList<TopThreeFavNameAndTimeModel>();

							TopThreeFavNameAndTimeModel topThreeFavNameAndTimeModel;

							for(int i=0; i<jsonArray.length(); i++) {
								topThreeFavNameAndTimeModel = new TopThreeFavNameAndTimeModel();
								JSONObject jsonObject2 = (JSONObject) jsonArray.opt(i);
								topThreeFavNameAndTimeModel.setFAVCLASSTIME(jsonObject2.optString("FAVCLASSTIME"));
								topThreeFavNameAndTimeModel.setCLASSESTAKEN(jsonObject2.optString("CLASSESTAKEN"));
								topThreeFavNameAndTimeModel.setFAVCLASSNAME(jsonObject2.optString("FAVCLASSNAME"));
								topThreeFavNameAndTimeModels.add(topThreeFavNameAndTimeModel);
							}

							ridesModel.setTOPTHREEFAVNAMEANDTIME(topThreeFavNameAndTimeModels);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				// Instructor entries keep every field, including TOTALCLASSES, as text.
				if(jsonObject.has("TOPTHREEFAVEINSTRUCTORS")) {
					try {
						JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVEINSTRUCTORS");
						if(jsonArray!=null && jsonArray.length() > 0) {
							ArrayList<TopThreeFavInstructorModel> topThreeFavInstructorModels = new ArrayList<TopThreeFavInstructorModel>();

							TopThreeFavInstructorModel topThreeFavInstructorModel;

							for(int i=0; i<jsonArray.length(); i++) {
								topThreeFavInstructorModel = new TopThreeFavInstructorModel();
								JSONObject jsonObject2 = (JSONObject) jsonArray.opt(i);
								topThreeFavInstructorModel.setINSTRUCTORID(jsonObject2.optString("INSTRUCTORID"));
								topThreeFavInstructorModel.setFIRSTNAME(jsonObject2.optString("FIRSTNAME"));
								topThreeFavInstructorModel.setLASTNAME(jsonObject2.optString("LASTNAME"));
								topThreeFavInstructorModel.setGENDER(jsonObject2.optString("GENDER"));
								topThreeFavInstructorModel.setIMAGE(jsonObject2.optString("IMAGE"));
								topThreeFavInstructorModel.setTOTALCLASSES(jsonObject2.optString("TOTALCLASSES"));

								topThreeFavInstructorModels.add(topThreeFavInstructorModel);
							}

							ridesModel.setTOPTHREEFAVEINSTRUCTORS(topThreeFavInstructorModels);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}


			} catch (JSONException e1) {

				// Reached only when the root text is not a JSON object, since the inner blocks
				// catch their own errors and the opt calls do not throw.
				e1.printStackTrace();
				ridesModel.setSuccess(false);
			}






		} else {
			ridesModel.setSuccess(false);
		}

		return ridesModel;
	}
}
