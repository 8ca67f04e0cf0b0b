/*
 * Parses a login response object, stores its auth token and profile data in app-wide state, and
 * returns a LoginModel. Control runs through token handling on the AuthManager singleton, then a
 * top-level BARCODEID, then the "profile" object. The profile fills the model, several shared
 * preferences, the primary location and the saved registration response. Success is set true once
 * the JSON parses. It becomes false for empty input, unparseable input, a later exception or a
 * missing "profile". Writes made before a failure are not undone.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.models.AccessToken;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginParser extends RegistrationParser implements Parser<Model> {

	public static final String API_PASSWORD_INCORRECT_MSG = "The credentials entered do not match.";
	@Override
	public Model parseResponse(String response, Context context) {

		LoginModel loginResponse = new LoginModel();

		if(!Utility.isValueNullOrEmpty(response)){

			try{

				JSONObject responseObject=new JSONObject(response);
				loginResponse.setSuccess(true);

				// All three keys must be present for the response to count as carrying a token; a
				// response with only AccessToken is treated as having none.
				boolean isTokenInResponse = (responseObject.has("AccessToken") &&
						responseObject.has("RefreshToken") &&
						responseObject.has("ExpiresIn") );

				// A token already held by AuthManager is kept. The response's token is stored and
				// copied to the model only when none exists yet, so the model's token stays unset
				// in that case.
				if( isTokenInResponse && AuthManager.getInstance().getUserToken() == null) {
					AccessToken token = new AccessToken();
					token.setAccessToken(responseObject.getString("AccessToken"));
					token.setRefreshToken(responseObject.getString("RefreshToken"));
					token.setExpiresIn(responseObject.getLong("ExpiresIn"));
					AuthManager.getInstance().setUserToken(token);
					loginResponse.setToken(token);
				}

				// Management is on if this response carried a token or one was already held. For
				// example, no token keys plus an existing token still gives true.
				AuthManager.getInstance().setTokenManaged(isTokenInResponse || AuthManager.getInstance().getUserToken() != null );

				if (responseObject.has("BARCODEID")) {

					String barcodeid = responseObject.optString("BARCODEID");
					loginResponse.setBarcodeid(barcodeid);
					// Saved under Constants.BARCODEID; a non-null BARCODEID inside the profile,
					// checked later, overwrites both the model value and this preference.
					PrefsHelper.setSharedPrefData(context, Constants.BARCODEID, barcodeid);

				}

				// Without a profile object the login counts as failed, even though the JSON parsed
				// and a token may already have been stored above.
				if(responseObject.has("profile")){
					JSONObject profileResponse = responseObject.optJSONObject("profile");

					// This message is overwritten by the top-level message near the end of this
					// block, so the model ends with responseObject's message.
					loginResponse.setMessage(profileResponse.optString("message"));
					loginResponse.setProfileid(profileResponse.optString("PROFILEID"));
					PrefsHelper.setProfileId(context, profileResponse.optString("PROFILEID"));
					loginResponse.setFirstname(profileResponse.optString("FIRSTNAME"));
					loginResponse.setLastname(profileResponse.optString("LASTNAME"));
					PrefsHelper.setSharedPrefData(context, "PROFILE_FIRST_NAME", profileResponse.optString("FIRSTNAME"));
					PrefsHelper.setSharedPrefData(context, "PROFILE_LAST_NAME", profileResponse.optString("LASTNAME"));
					loginResponse.setGender(profileResponse.optString("GENDER"));
					loginResponse.setEmail(profileResponse.optString("EMAIL"));
					PrefsHelper
							.setSharedPrefData(context,
									"PROFILE_EMAIL",
									profileResponse.optString("EMAIL"));
					loginResponse.setBirthdate(profileResponse.optString("BIRTHDATE"));
					loginResponse.setOptin(profileResponse.optBoolean("OPTIN"));
					loginResponse.setScreenoptin(profileResponse.optBoolean("SCREENOPTIN"));
					loginResponse.setEmergencyname(profileResponse.optString("EMERGENCYNAME"));
					loginResponse.setEmergencyemail(profileResponse.optString("EMERGENCYEMAIL"));
					loginResponse.setEmergencyphone(profileResponse.optString("EMERGENCYPHONE"));
					loginResponse.setEmergencyrelationship(profileResponse.optString("EMERGENCYRELATIONSHIP"));
					loginResponse.setHeightfeet(profileResponse.optInt("HEIGHTFEET"));
					loginResponse.setHeightinches(profileResponse.optInt("HEIGHTINCHES"));
					loginResponse.setWeight(profileResponse.optInt("WEIGHT"));
					loginResponse.setNickname(profileResponse.optString("NICKNAME"));
					loginResponse.setShoesize(profileResponse.optString("SHOESIZE"));
					loginResponse.setExternalid(profileResponse.optString("EXTERNALID"));
					loginResponse.setActive(profileResponse.optBoolean("ACTIVE"));
					loginResponse.setShoerental(profileResponse.optBoolean("SHOERENTAL"));
					loginResponse.setHomephone(profileResponse.optString("HOMEPHONE"));
					loginResponse.setWorkphone(profileResponse.optString("WORKPHONE"));
					loginResponse.setMobilephone(profileResponse.optString("MOBILEPHONE"));
					loginResponse.setNotes(profileResponse.optString("NOTES"));
					loginResponse.setHrzone0start(profileResponse.optInt("HRZONE0START"));
					loginResponse.setHrzone1start(profileResponse.optInt("HRZONE1START"));
					loginResponse.setHrzone2start(profileResponse.optInt("HRZONE2START"));
					loginResponse.setHrzone3start(profileResponse.optInt("HRZONE3START"));
					loginResponse.setHrzone4start(profileResponse.optInt("HRZONE4START"));
					loginResponse.setHrzone0end(profileResponse.optInt("HRZONE0END"));
					loginResponse.setHrzone1end(profileResponse.optInt("HRZONE1END"));
					loginResponse.setHrzone2end(profileResponse.optInt("HRZONE2END"));
					loginResponse.setHrzone3end(profileResponse.optInt("HRZONE3END"));
					loginResponse.setHrzone4end(profileResponse.optInt("HRZONE4END"));
					loginResponse.setUseprofilezones(profileResponse.optBoolean("USEPROFILEZONES"));
					loginResponse.setMaxheartrateoverride(profileResponse.optInt("MAXHEARTRATEOVERRIDE"));
					PrefsHelper.setSharedPrefData(context, "MAXHEARTRATEOVERRIDE", profileResponse.optInt("MAXHEARTRATEOVERRIDE"));

					loginResponse.setDeviceid(profileResponse.optString("DEVICEID"));
					loginResponse.setChallengeoptin(profileResponse.optBoolean("CHALLENGEOPTIN"));
					loginResponse.setFirsttimevisitor(profileResponse.optBoolean("FIRSTTIMEVISITOR"));
					loginResponse.setIsvip(profileResponse.optBoolean("ISVIP"));
					loginResponse.setImage(profileResponse.optString("IMAGE"));
					PrefsHelper
							.setSharedPrefData(context, "PROFILE_IMAGE", profileResponse.optString("IMAGE"));
					// Only a non-empty server image clears NEW_IMAGE; an empty one leaves that
					// preference as it was.
					if (!Utility.isValueNullOrEmpty(profileResponse.optString("IMAGE"))) {
						PrefsHelper.setSharedPrefData(context, "NEW_IMAGE", "");
					}
					loginResponse.setReferral(profileResponse.optString("REFERRAL"));
					loginResponse.setFacebookid(profileResponse.optString("FACEBOOKID"));
					loginResponse.setFacebooktoken(profileResponse.optString("FACEBOOKTOKEN"));
					loginResponse.setPrimarylocationid(profileResponse.optString("PRIMARYLOCATIONID"));
					LocationUtils.setPrimaryLocationId(context, profileResponse.optString("PRIMARYLOCATIONID"));

					// With several addresses, each overwrites the same fields, so the model keeps
					// the last entry. An element that is not an object throws on the cast, and the
					// catch then blanks all eight address fields, including ones a previous
					// element had set.
					if(profileResponse.has("ProfileAddresses")){
						try{
							JSONArray profileAddressesArray = profileResponse.getJSONArray("ProfileAddresses");

							if(profileAddressesArray.length() != 0){
								for(int i =0;i < profileAddressesArray.length();i++){

									JSONObject address =(JSONObject) profileAddressesArray.get(i);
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
						}catch (Exception e) {
							loginResponse.setProfileaddressid("");
							loginResponse.setStreet1("");
							loginResponse.setStreet2("");
							loginResponse.setCity("");
							loginResponse.setState("");
							loginResponse.setZip("");
							loginResponse.setCountry("");
							loginResponse.setCompany("");
						}
					}
					// The raw ProfileAddresses text is stored regardless of how the loop above
					// ended; parseAcceptances is inherited from RegistrationParser and is given
					// the profile object.
					loginResponse.setProfileAddresses(profileResponse.optString("ProfileAddresses"));
					loginResponse.setProfileAcceptances(parseAcceptances(profileResponse));
					loginResponse.setLogin(profileResponse.optString("Login"));
					loginResponse.setMessage(responseObject.optString("message"));

					// The whole raw response is saved, not only the profile part.
					ConfigurationUtils.setRegistrationResponse(context, response);

					// The isNull check skips a key that is present but holds JSON null, so only a
					// real profile BARCODEID replaces the top-level one stored earlier.
					if (profileResponse.has("BARCODEID") && !profileResponse.isNull("BARCODEID")) {

						String barcodeid = profileResponse.optString("BARCODEID");
						loginResponse.setBarcodeid(barcodeid);
						PrefsHelper.setSharedPrefData(context, Constants.BARCODEID, barcodeid);

					}

				}
				else
				{
					loginResponse.setSuccess(false);
					loginResponse.setMessage(responseObject.optString("message"));
				}

			}
			catch (Exception e) {
				// JSON errors and exceptions from preference or location calls all end here.
				// Success becomes false, but earlier AuthManager and preference writes remain.
				e.printStackTrace();
				loginResponse.setSuccess(false);
			}

		}else{
			loginResponse.setSuccess(false);
		}

		return loginResponse;
	}

}
