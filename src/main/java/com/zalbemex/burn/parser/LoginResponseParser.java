/*
 * Parses a response that is a JSON array whose first element is a profile object, and returns a
 * RegistrationModel. Selected fields are mirrored into shared preferences, the stored user age and
 * the primary location. It copies the same profile fields LoginParser reads, then saves the
 * profile wrapped as the registration response. Array elements after the first are ignored, and
 * for an empty array success is never set here.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginResponseParser extends RegistrationParser implements Parser<Model> {

	@Override
	public Model parseResponse(String result, Context context) {

		RegistrationModel loginResponse = new RegistrationModel();

		try {

			if(!Utility.isValueNullOrEmpty(result)){

				// Input that is not a JSON array throws and ends in the catch with success false.
				JSONArray registrationResponseArray = new JSONArray(result);

				if(registrationResponseArray.length()>0)
				{
					// A first element that is not an object fails this cast. A null first element
					// makes the has call below throw. Either case lands in the catch with success
					// false.
					JSONObject jobj = (JSONObject) registrationResponseArray.opt(0);
					// The raw array is saved first and replaced by the wrapped profile at the end
					// of this block, so a failure in between leaves the raw array stored.
					ConfigurationUtils.setRegistrationResponse(context, result);

					loginResponse.setSuccess(true);
					if (jobj.has("BARCODEID")) {
						String barcodeid = jobj.optString("BARCODEID");
						loginResponse.setBarcodeid(barcodeid);
						PrefsHelper.setSharedPrefData(context,
								Constants.BARCODEID, barcodeid);
					}

					if(jobj!=null)
					{
						loginResponse.setMessage(jobj.optString("message"));

						loginResponse.setProfileid(jobj.optString("PROFILEID"));
						PrefsHelper.setProfileId(context, jobj.optString("PROFILEID"));

						loginResponse.setFirstname(jobj.optString("FIRSTNAME"));
						loginResponse.setLastname(jobj.optString("LASTNAME"));

						PrefsHelper.setSharedPrefData(context, "PROFILE_FIRST_NAME", jobj.optString("FIRSTNAME"));
						PrefsHelper.setSharedPrefData(context, "PROFILE_LAST_NAME", jobj.optString("LASTNAME"));

						loginResponse.setGender(jobj.optString("GENDER"));
						loginResponse.setEmail(jobj.optString("EMAIL"));
						PrefsHelper.setSharedPrefData(context, "PROFILE_EMAIL", jobj.optString("EMAIL"));

						loginResponse.setBirthdate(jobj.optString("BIRTHDATE"));
						// The user age is recalculated only for a non-empty birth date; otherwise
						// the previously stored age is left untouched.
						if (!Utility.isValueNullOrEmpty(jobj.optString("BIRTHDATE")))
							Utility.setUserAge(jobj.optString("BIRTHDATE"), context);

						loginResponse.setOptin(jobj.optBoolean("OPTIN"));
						loginResponse.setScreenoptin(jobj.optBoolean("SCREENOPTIN"));
						loginResponse.setEmergencyname(jobj.optString("EMERGENCYNAME"));
						loginResponse.setEmergencyemail(jobj.optString("EMERGENCYEMAIL"));
						loginResponse.setEmergencyphone(jobj.optString("EMERGENCYPHONE"));
						loginResponse.setEmergencyrelationship(jobj.optString("EMERGENCYRELATIONSHIP"));
						loginResponse.setHeightfeet(jobj.optInt("HEIGHTFEET"));
						loginResponse.setHeightinches(jobj.optInt("HEIGHTINCHES"));
						loginResponse.setWeight(jobj.optInt("WEIGHT"));
						loginResponse.setNickname(jobj.optString("NICKNAME"));
						loginResponse.setShoesize(jobj.optString("SHOESIZE"));
						loginResponse.setExternalid(jobj.optString("EXTERNALID"));
						loginResponse.setActive(jobj.optBoolean("ACTIVE"));
						loginResponse.setShoerental(jobj.optBoolean("SHOERENTAL"));
						loginResponse.setHomephone(jobj.optString("HOMEPHONE"));
						loginResponse.setWorkphone(jobj.optString("WORKPHONE"));
						loginResponse.setMobilephone(jobj.optString("MOBILEPHONE"));
						loginResponse.setNotes(jobj.optString("NOTES"));
						loginResponse.setHrzone0start(jobj.optInt("HRZONE0START"));
						loginResponse.setHrzone1start(jobj.optInt("HRZONE1START"));
						loginResponse.setHrzone2start(jobj.optInt("HRZONE2START"));
						loginResponse.setHrzone3start(jobj.optInt("HRZONE3START"));
						loginResponse.setHrzone4start(jobj.optInt("HRZONE4START"));
						loginResponse.setHrzone0end(jobj.optInt("HRZONE0END"));
						loginResponse.setHrzone1end(jobj.optInt("HRZONE1END"));
						loginResponse.setHrzone2end(jobj.optInt("HRZONE2END"));
						loginResponse.setHrzone3end(jobj.optInt("HRZONE3END"));
						loginResponse.setHrzone4end(jobj.optInt("HRZONE4END"));
						loginResponse.setUseprofilezones(jobj.optBoolean("USEPROFILEZONES"));
						loginResponse.setMaxheartrateoverride(jobj.optInt("MAXHEARTRATEOVERRIDE"));
						loginResponse.setDeviceid(jobj.optString("DEVICEID"));
						loginResponse.setChallengeoptin(jobj.optBoolean("CHALLENGEOPTIN"));
						loginResponse.setFirsttimevisitor(jobj.optBoolean("FIRSTTIMEVISITOR"));
						loginResponse.setIsvip(jobj.optBoolean("ISVIP"));
						loginResponse.setImage(jobj.optString("IMAGE"));
						// PROFILE_IMAGE is overwritten even with an empty string, while NEW_IMAGE
						// is cleared only when the new image is non-empty.
						PrefsHelper.setSharedPrefData(context, "PROFILE_IMAGE", jobj.optString("IMAGE"));
						if (!Utility.isValueNullOrEmpty(jobj.optString("IMAGE"))) {
							PrefsHelper.setSharedPrefData(context, "NEW_IMAGE", "");
						}
						loginResponse.setReferral(jobj.optString("REFERRAL"));
						loginResponse.setFacebookid(jobj.optString("FACEBOOKID"));
						loginResponse.setFacebooktoken(jobj.optString("FACEBOOKTOKEN"));
						loginResponse.setPrimarylocationid(jobj.optString("PRIMARYLOCATIONID"));
						LocationUtils.setPrimaryLocationId(context, jobj.optString("PRIMARYLOCATIONID"));

						// Each address overwrites the same fields, so the last one wins. A failure
						// here is only logged and keeps whatever address fields earlier elements
						// set, unlike LoginParser, which blanks them.
						if (jobj.has("ProfileAddresses")) {
							try {

								JSONArray profileAddressesArray = jobj.getJSONArray("ProfileAddresses");

								if (profileAddressesArray.length() != 0) {
									for (int i = 0; i < profileAddressesArray.length(); i++) {
										JSONObject address = (JSONObject) profileAddressesArray.get(i);
										loginResponse.setProfileaddressid(address.optString("PROFILEADDRESSID"));
										loginResponse.setStreet1(address.optString("STREET1"));
										loginResponse.setStreet2(address.optString("STREET2"));
										loginResponse.setCity(address.optString("CITY"));
										loginResponse.setState(address.optString("STATE"));
										loginResponse.setZip(address.optString("ZIP"));
										loginResponse.setCountry(address.optString("COUNTRY"));
										loginResponse.setCompany(address.optString("COMPANY"));
									}

								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}

						loginResponse.setProfileAddresses(jobj.optString("ProfileAddresses"));
						// parseAcceptances is inherited from RegistrationParser and is handed the
						// same profile object.
						loginResponse.setProfileAcceptances(parseAcceptances(jobj));

						loginResponse.setLogin(jobj.optString("Login"));

						// Store the profile wrapped as {"profile": ...}, the same shape the login response has
						JSONObject j = new JSONObject();
						j.put("profile", jobj);

						// This replaces the raw array saved at the start, so later readers of the
						// registration response get an object with a "profile" key rather than an
						// array.
						ConfigurationUtils.setRegistrationResponse(context, (j instanceof JSONObject ? JSONObjectInstrumentation.toString(j) : j.toString()));

					}else {
						loginResponse.setSuccess(false);
					}
				}
			}else{
				loginResponse.setSuccess(false);
			}


		}catch (Exception e) {
			// JSON errors, cast failures and exceptions from preference calls all end here;
			// preferences already written are not rolled back.
			e.printStackTrace();
			loginResponse.setSuccess(false);
		}

		return loginResponse;
	}
}
