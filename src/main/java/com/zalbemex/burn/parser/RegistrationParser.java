/*
 * Parses the response to a registration or profile update. When the top-level message matches one
 * of two fixed texts, it copies the profile object into a RegistrationModel, persists identity
 * fields and the raw response, and decodes the profile acceptances with Gson through
 * parseAcceptances. Any other message yields an unsuccessful model carrying that message. Any
 * exception along the way, including from parseAcceptances, is caught and marks the result
 * unsuccessful. The parsed root and profile objects live in instance fields, so they hold the
 * latest response between calls.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ProfileAcceptance;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationParser implements Parser<Model>{
	/**
	 * These are fields, not locals, so they are overwritten on every call and shared by any
	 * concurrent calls on one instance.
	 */
	JSONObject mProfile = null;
	JSONObject jsonObject = null;
	private static final String PROFILE_ACCEPTANCES_NODE_NAME = "ProfileAcceptances";

	@Override
	public Model parseResponse(final String response, final Context context) {
		
		final RegistrationModel registrationModel = new RegistrationModel();

		try {

			// A malformed response throws here and falls into the catch, which sets success to
			// false and no message.
			jsonObject = new JSONObject(response);


			// The match ignores case but is otherwise exact, so any change in the server's
			// wording, even in punctuation, takes the failure branch.
			if (jsonObject.optString("message").equalsIgnoreCase("You have successfully registered.")
					|| jsonObject.optString("message").equalsIgnoreCase("Profile has been successfully updated.")) {
				registrationModel.setSuccess(true);

				// Without a profile node the model still reports success, but it gets no profile
				// fields and nothing is persisted.
				if (jsonObject.has("profile")) {
					mProfile = jsonObject.optJSONObject("profile");

					// This profile-level message is overwritten near the end by the top-level
					// message.
					registrationModel.setMessage(mProfile.optString("message"));

					registrationModel.setBarcodeid(mProfile.optString("BARCODEID"));
					registrationModel.setProfileid(mProfile.optString("PROFILEID"));
					registrationModel.setFirstname(mProfile.optString("FIRSTNAME"));
					registrationModel.setLastname(mProfile.optString("LASTNAME"));
					registrationModel.setGender(mProfile.optString("GENDER"));
					registrationModel.setEmail(mProfile.optString("EMAIL"));
					registrationModel.setBirthdate(mProfile.optString("BIRTHDATE"));
					// optBoolean and optInt return false and 0 for absent keys, so missing flags
					// and heart-rate zone bounds become false or 0 instead of failing the parse.
					registrationModel.setOptin(mProfile.optBoolean("OPTIN"));
					registrationModel.setScreenoptin(mProfile.optBoolean("SCREENOPTIN"));
					registrationModel.setEmergencyname(mProfile.optString("EMERGENCYNAME"));
					registrationModel.setEmergencyemail(mProfile.optString("EMERGENCYEMAIL"));
					registrationModel.setEmergencyphone(mProfile.optString("EMERGENCYPHONE"));
					registrationModel.setEmergencyrelationship(mProfile.optString("EMERGENCYRELATIONSHIP"));
					registrationModel.setHeightfeet(mProfile.optInt("HEIGHTFEET"));
					registrationModel.setHeightinches(mProfile.optInt("HEIGHTINCHES"));
					registrationModel.setWeight(mProfile.optInt("WEIGHT"));
					registrationModel.setNickname(mProfile.optString("NICKNAME"));
					registrationModel.setShoesize(mProfile.optString("SHOESIZE"));
					registrationModel.setExternalid(mProfile.optString("EXTERNALID"));
					registrationModel.setActive(mProfile.optBoolean("ACTIVE"));
					registrationModel.setShoerental(mProfile.optBoolean("SHOERENTAL"));
					registrationModel.setHomephone(mProfile.optString("HOMEPHONE"));
					registrationModel.setWorkphone(mProfile.optString("WORKPHONE"));
					registrationModel.setMobilephone(mProfile.optString("MOBILEPHONE"));
					registrationModel.setNotes(mProfile.optString("NOTES"));
					registrationModel.setHrzone0start(mProfile.optInt("HRZONE0START"));
					registrationModel.setHrzone1start(mProfile.optInt("HRZONE1START"));
					registrationModel.setHrzone2start(mProfile.optInt("HRZONE2START"));
					registrationModel.setHrzone3start(mProfile.optInt("HRZONE3START"));
					registrationModel.setHrzone4start(mProfile.optInt("HRZONE4START"));
					registrationModel.setHrzone0end(mProfile.optInt("HRZONE0END"));
					registrationModel.setHrzone1end(mProfile.optInt("HRZONE1END"));
					registrationModel.setHrzone2end(mProfile.optInt("HRZONE2END"));
					registrationModel.setHrzone3end(mProfile.optInt("HRZONE3END"));
					registrationModel.setHrzone4end(mProfile.optInt("HRZONE4END"));
					registrationModel.setUseprofilezones(mProfile.optBoolean("USEPROFILEZONES"));
					registrationModel.setMaxheartrateoverride(mProfile.optInt("MAXHEARTRATEOVERRIDE"));
					registrationModel.setDeviceid(mProfile.optString("DEVICEID"));
					registrationModel.setChallengeoptin(mProfile.optBoolean("CHALLENGEOPTIN"));
					registrationModel.setFirsttimevisitor(mProfile.optBoolean("FIRSTTIMEVISITOR"));
					registrationModel.setIsvip(mProfile.optBoolean("ISVIP"));
					registrationModel.setImage(mProfile.optString("IMAGE"));
					registrationModel.setReferral(mProfile.optString("REFERRAL"));
					registrationModel.setFacebookid(mProfile.optString("FACEBOOKID"));
					registrationModel.setFacebooktoken(mProfile.optString("FACEBOOKTOKEN"));
					registrationModel.setPrimarylocationid(mProfile.optString("PRIMARYLOCATIONID"));

					// These preference writes happen before the address and acceptance parsing
					// below, so they remain even if a later step throws.
					PrefsHelper.setProfileId(context, mProfile.optString("PROFILEID"));
					PrefsHelper.setSharedPrefData(context, "PROFILE_FIRST_NAME", mProfile.optString("FIRSTNAME"));
					PrefsHelper.setSharedPrefData(context, "PROFILE_LAST_NAME", mProfile.optString("LASTNAME"));
					LocationUtils.setPrimaryLocationId(context, mProfile.optString("PRIMARYLOCATIONID"));
					PrefsHelper.setSharedPrefData(context, "PROFILE_EMAIL", mProfile.optString("EMAIL"));
					PrefsHelper.setSharedPrefData(context, "PROFILE_IMAGE", mProfile.optString("IMAGE"));
					
					// NEW_IMAGE is cleared to the empty string on every successful profile parse.
					PrefsHelper.setSharedPrefData(context, "NEW_IMAGE" , "");
					
					// The age helper is called only for a non-empty birthdate; optString yields
					// the empty string when the key is absent.
					if(!Utility.isValueNullOrEmpty(mProfile.optString("BIRTHDATE"))) {
						Utility.setUserAge(mProfile.optString("BIRTHDATE"), context);
					}

					JSONArray profileAddressArray=null;

					// Only the first entry of ProfileAddresses fills the address fields. An
					// absent, non-array or empty value leaves them unset.
					if(mProfile.has("ProfileAddresses")){
						if(mProfile.optJSONArray("ProfileAddresses")!=null) {
							profileAddressArray = mProfile.optJSONArray("ProfileAddresses");

							if(profileAddressArray.length()!=0){
								// The cast throws ClassCastException if the first entry is not an
								// object, and the outer catch turns that into an unsuccessful
								// result.
								JSONObject profileAddresses_jsonobject = (JSONObject) profileAddressArray
										.get(0);

								registrationModel.setProfileaddressid(profileAddresses_jsonobject.optString("PROFILEADDRESSID"));
								registrationModel.setStreet1(profileAddresses_jsonobject.optString("STREET1"));
								registrationModel.setStreet2(profileAddresses_jsonobject.optString("STREET2"));
								registrationModel.setCity(profileAddresses_jsonobject.optString("CITY"));
								registrationModel.setState(profileAddresses_jsonobject.optString("STATE"));
								registrationModel.setZip(profileAddresses_jsonobject.optString("ZIP"));
								registrationModel.setCountry(profileAddresses_jsonobject.optString("COUNTRY"));
								registrationModel.setCompany(profileAddresses_jsonobject.optString("COMPANY"));
							}
						}
					}




					// The whole address array is also kept as its JSON text, or as the empty
					// string when absent.
					registrationModel.setProfileAddresses(mProfile.optString("ProfileAddresses"));
					registrationModel.setProfileAcceptances(parseAcceptances(mProfile));
					registrationModel.setLogin(mProfile.optString("Login"));
					registrationModel.setMessage(jsonObject.optString("message"));
					// The raw response is stored only when every step above has completed,
					// including the acceptance decoding.
					ConfigurationUtils.setRegistrationResponse(context, response);
				}



			} else {
				// The failure result still carries the top-level message text, which is empty when
				// that key is missing.
				registrationModel.setSuccess(false);
				registrationModel.setMessage(jsonObject.optString("message"));
			}

		} catch (Exception e) {
			e.printStackTrace();
			registrationModel.setSuccess(false);
		}

		return registrationModel;
	}

	/**
	 * Decodes each element of the ProfileAcceptances array into a ProfileAcceptance with Gson and
	 * returns them in array order. A missing node gives an immutable empty list, while a node that
	 * is not an array, or an element that is not an object, throws to the caller.
	 */
	protected static List<ProfileAcceptance> parseAcceptances(JSONObject profile) throws JSONException {
		if (profile.has(PROFILE_ACCEPTANCES_NODE_NAME)) {
			final JSONArray acceptances = profile.getJSONArray(PROFILE_ACCEPTANCES_NODE_NAME);

			final List<ProfileAcceptance> result = new ArrayList<>();

			for (int i = 0; i < acceptances.length(); ++i) {
				final JSONObject acceptance = (JSONObject) acceptances.get(i);

				Gson gson=new Gson();
					result.add(GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(acceptance), ProfileAcceptance.class));

			}
			return result;
		}
		return Collections.emptyList();
	}
}
