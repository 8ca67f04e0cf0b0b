/*
 * Turns the server's app-configuration JSON into a ConfigurationsModel. While it does so, it
 * writes a selection of the values into shared preferences through PrefsHelper and passes the raw
 * text to ConfigurationUtils. The single entry point parses the text once and first reads scalar
 * flags, colours, image URLs and heart-rate zone bounds. It then walks five optional arrays that
 * become menu items, widgets, locations, referral sources and marketing widgets. Each location
 * also gets seven weekday display lines built by the private helper from string resources. A
 * response that cannot be parsed yields a model marked unsuccessful, and nothing is persisted on
 * that path.
 */
package com.zalbemex.burn.parser;

import android.content.Context;
import android.net.Uri;

import com.zalbemex.burn.R;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.MarketingWidgetsModel;
import com.zalbemex.burn.models.MenuItemsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ReferredbyModel;
import com.zalbemex.burn.models.WidgetsModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can parse any number of responses; all results live in the
 * returned model and in shared preferences.
 */
public class ConfigurationsParser implements Parser<Model> {

    /**
     * Builds a fresh model on every call. Only the JSONObject constructor can throw JSONException
     * here, because every later read uses opt accessors: absent keys fall back to empty text,
     * false or 0. The catch therefore covers an unparseable response only, and runtime errors from
     * the icon decoding below reach the caller instead. mContext must be non-null because it feeds
     * PrefsHelper, ConfigurationUtils and the string resources.
     */
    @Override
    public Model parseResponse(String response, Context mContext) {
        // Created before the try block so that a parse failure still returns an object the caller
        // can test for success.
        ConfigurationsModel configurationsModel = new ConfigurationsModel();
        ArrayList<MenuItemsModel> menuItemsModels;
        ArrayList<WidgetsModel> widgetsModels;
        ArrayList<LocationsModel> locationsModels;
        ArrayList<ReferredbyModel> referredbyModels;
        ArrayList<MarketingWidgetsModel> marketingWidgetsModels;

        try {
            // Parsing the whole response is the only step that can throw JSONException. If it
            // fails, control jumps to the catch before any preference is written or any model
            // field other than success is set.
            JSONObject ConfigurationsObject = new JSONObject(response);
            // The serialized form serves only as the gate on the next line and is not stored
            // anywhere.
            String jsonString = ConfigurationsObject instanceof JSONObject ? JSONObjectInstrumentation.toString(ConfigurationsObject) : ConfigurationsObject.toString();
            if (jsonString != null) {
                // Missing string keys read as empty text and missing booleans as false. A key
                // whose value is an explicit JSON null reads as the four-character text "null"
                // through optString, not as empty text.
                configurationsModel.setFacilityid(ConfigurationsObject.optString("FACILITYID"));
                configurationsModel.setBUILDTARGET(ConfigurationsObject.optString("BUILDTARGET"));
                configurationsModel.setFlurryapikey(ConfigurationsObject.optString("FLURRYANDROIDKEY"));
                configurationsModel.setAppid(ConfigurationsObject.optString("APPID"));
                // An absent ALLOWGEOCHECKIN reads as false.
                configurationsModel.setALLOWGEOCHECKIN(ConfigurationsObject.optBoolean("ALLOWGEOCHECKIN"));
                configurationsModel.setLogo(ConfigurationsObject.optString("LOGO"));
                // The logo is persisted under LOGO exactly as received, with no URL building,
                // alongside the model field.
                PrefsHelper.setSharedPrefData(mContext, "LOGO", ConfigurationsObject.optString("LOGO"));
                configurationsModel.setShowprofilebarcode(ConfigurationsObject.optBoolean("SHOWPROFILEBARCODE"));
                String themeColor = ConfigurationsObject.optString("THEMECOLOR");
                // Only a four-character theme colour goes through Utility.getHexaColor; any other
                // non-empty value is stored exactly as sent. Unlike the zone colours below there
                // is no fallback, so an absent THEMECOLOR leaves the model with empty text.
                if (!Utility.isValueNullOrEmpty(themeColor) && themeColor.length() == 4) {
                    configurationsModel.setThemecolor(Utility.getHexaColor(themeColor));
                } else {
                    configurationsModel.setThemecolor(ConfigurationsObject.optString("THEMECOLOR"));
                }

                // Persists the colour after the conversion above, so the preference and the model
                // hold the same value.
                PrefsHelper.setSharedPrefData(mContext, "THEME_COLOR", configurationsModel.getThemecolor());

                // Every zone colour follows the same three-way rule. An empty or absent value
                // takes a fixed fallback (#666666 for zone 0), four characters go through
                // Utility.getHexaColor, and any other length is kept verbatim. For example, an
                // absent ZONE0COLOR becomes #666666, while a seven-character value is stored
                // unchanged.
                String zone0Color = ConfigurationsObject.optString("ZONE0COLOR");
                if (Utility.isValueNullOrEmpty(zone0Color)) {
                    configurationsModel.setZone0color("#666666");
                } else if (zone0Color.length() == 4) {
                    configurationsModel.setZone0color(Utility.getHexaColor(zone0Color));
                } else {
                    configurationsModel.setZone0color(ConfigurationsObject.optString("ZONE0COLOR"));
                }

                // Same rule as zone 0. The fallbacks for zones 1 to 4 are #08f1ff, #11ff00,
                // #f3891e and #eb2026 in turn.
                String zone1Color = ConfigurationsObject.optString("ZONE1COLOR");
                if (Utility.isValueNullOrEmpty(zone1Color)) {
                    configurationsModel.setZone1color("#08f1ff");
                } else if (zone1Color.length() == 4) {
                    configurationsModel.setZone1color(Utility.getHexaColor(zone1Color));
                } else {
                    configurationsModel.setZone1color(ConfigurationsObject.optString("ZONE1COLOR"));
                }

                String zone2Color = ConfigurationsObject.optString("ZONE2COLOR");
                if (Utility.isValueNullOrEmpty(zone2Color)) {
                    configurationsModel.setZone2color("#11ff00");
                } else if (zone2Color.length() == 4) {
                    configurationsModel.setZone2color(Utility.getHexaColor(zone2Color));
                } else {
                    configurationsModel.setZone2color(ConfigurationsObject.optString("ZONE2COLOR"));
                }

                String zone3Color = ConfigurationsObject.optString("ZONE3COLOR");
                if (Utility.isValueNullOrEmpty(zone3Color)) {
                    configurationsModel.setZone3color("#f3891e");
                } else if (zone3Color.length() == 4) {
                    configurationsModel.setZone3color(Utility.getHexaColor(zone3Color));
                } else {
                    configurationsModel.setZone3color(ConfigurationsObject.optString("ZONE3COLOR"));
                }

                String zone4Color = ConfigurationsObject.optString("ZONE4COLOR");
                if (Utility.isValueNullOrEmpty(zone4Color)) {
                    configurationsModel.setZone4color("#eb2026");
                } else if (zone4Color.length() == 4) {
                    configurationsModel.setZone4color(Utility.getHexaColor(zone4Color));
                } else {
                    configurationsModel.setZone4color(ConfigurationsObject.optString("ZONE4COLOR"));
                }

                // The two images are resolved in order because the secondary one can fall back to
                // the already-resolved home image.
                String homeScreenImage = ConfigurationsObject.optString("HOMESCREENIMAGE");
                String secondaryImage = ConfigurationsObject.optString("SECONDARYIMAGE");

                // A home image whose text contains http anywhere is treated as a full URL and
                // stored as is. Otherwise a non-empty value is taken as a file name and appended
                // as the last of three path segments under APIUrls.WEB_URI. appendPath
                // percent-encodes each segment, so a name such as a b.png becomes a%20b.png in the
                // stored URL.
                if (homeScreenImage.contains("http")) {
                    configurationsModel.setHOMESCREENIMAGE(homeScreenImage);
                } else {
                    if (!Utility.isValueNullOrEmpty(homeScreenImage)) {
                        Uri uri = APIUrls.WEB_URI.buildUpon()
                                .appendPath("FacilityImages")
                                .appendPath("Logos")
                                .appendPath(homeScreenImage)
                                .build();
                        homeScreenImage = uri.toString();
                        configurationsModel.setHOMESCREENIMAGE(homeScreenImage);
                        Utility.showLog("HOMESCREENIMAGE", configurationsModel.getHOMESCREENIMAGE());
                    } else {
                        // The local is cleared so the secondary-image fallback below receives null
                        // rather than empty text. The model's home image field is not set at all
                        // in this case.
                        homeScreenImage = null;
                    }
                }

                // With no secondary image, the resolved home image is reused: the full URL, the
                // built URL, or null when the home image was empty too. For example,
                // HOMESCREENIMAGE logo.png with SECONDARYIMAGE absent sets both fields to WEB_URI
                // followed by FacilityImages/Logos/logo.png.
                if (Utility.isValueNullOrEmpty(secondaryImage)) {
                    configurationsModel.setSECONDARYIMAGE(homeScreenImage);
                } else {
                    // This test checks the prefix rather than containment. A file name that has
                    // http only in its middle is therefore still joined onto the base URI here,
                    // whereas the home-image test above would keep it as is.
                    if (secondaryImage.startsWith("http")) {
                        configurationsModel.setSECONDARYIMAGE(secondaryImage);
                    } else {
                        Uri uri = APIUrls.WEB_URI.buildUpon()
                                .appendPath("FacilityImages")
                                .appendPath("Logos")
                                .appendPath(secondaryImage)
                                .build();
                        configurationsModel.setSECONDARYIMAGE(uri.toString());
                    }
                }

                // An absent limit reads as 0. The preference stores the limit as text via string
                // concatenation, so 0 is saved as "0" and 3 as "3".
                configurationsModel.setGUESTPASSLIMIT(ConfigurationsObject.optInt("GUESTPASSLIMIT"));
                PrefsHelper.setSharedPrefData(mContext, "GUESTPASSLIMIT", ConfigurationsObject.optInt("GUESTPASSLIMIT") + "");


                // Only the first three end values decide between the built-in bands and the
                // server's ranges.
                String zone0_end = ConfigurationsObject.optString("ZONE0END");
                String zone1_end = ConfigurationsObject.optString("ZONE1END");
                String zone2_end = ConfigurationsObject.optString("ZONE2END");
                ConfigurationsObject.optString("ZONE3END");
                ConfigurationsObject.optString("ZONE4END");
                // When zones 0, 1 and 2 all end at "0", the server ranges are treated as unset and
                // five contiguous bands are used instead: 0-60, 61-70, 71-80, 81-90 and 91-100. An
                // absent ZONE0END reads as empty text, not "0", so it fails this test. The branch
                // below then stores empty strings for every missing bound.
                if (zone0_end.equalsIgnoreCase("0") && zone1_end.equalsIgnoreCase("0") && zone2_end.equalsIgnoreCase("0")) {
                    configurationsModel.setZone0start("0");
                    configurationsModel.setZone0end("60");
                    configurationsModel.setZone1start("61");
                    configurationsModel.setZone1end("70");
                    configurationsModel.setZone2start("71");
                    configurationsModel.setZone2end("80");
                    configurationsModel.setZone3start("81");
                    configurationsModel.setZone3end("90");
                    configurationsModel.setZone4start("91");
                    configurationsModel.setZone4end("100");
                } else {
                    configurationsModel.setZone0start(ConfigurationsObject.optString("ZONE0START"));
                    configurationsModel.setZone0end(ConfigurationsObject.optString("ZONE0END"));
                    configurationsModel.setZone1start(ConfigurationsObject.optString("ZONE1START"));
                    configurationsModel.setZone1end(ConfigurationsObject.optString("ZONE1END"));
                    configurationsModel.setZone2start(ConfigurationsObject.optString("ZONE2START"));
                    configurationsModel.setZone2end(ConfigurationsObject.optString("ZONE2END"));
                    configurationsModel.setZone3start(ConfigurationsObject.optString("ZONE3START"));
                    configurationsModel.setZone3end(ConfigurationsObject.optString("ZONE3END"));
                    configurationsModel.setZone4start(ConfigurationsObject.optString("ZONE4START"));
                    configurationsModel.setZone4end(ConfigurationsObject.optString("ZONE4END"));
                }

                // Zone points and the zone calculation id are kept as text. The RPM bounds that
                // follow are ints, and absent RPM keys read as 0.
                configurationsModel.setPointszone0(ConfigurationsObject.optString("POINTSZONE0"));
                configurationsModel.setPointszone1(ConfigurationsObject.optString("POINTSZONE1"));
                configurationsModel.setPointszone2(ConfigurationsObject.optString("POINTSZONE2"));
                configurationsModel.setPointszone3(ConfigurationsObject.optString("POINTSZONE3"));
                configurationsModel.setPointszone4(ConfigurationsObject.optString("POINTSZONE4"));
                configurationsModel.setHrzonecalculationid(ConfigurationsObject.optString("HRZONECALCULATIONID"));
                configurationsModel.setRPMZONE0START(ConfigurationsObject.optInt("RPMZONE0START"));
                configurationsModel.setRPMZONE0END(ConfigurationsObject.optInt("RPMZONE0END"));
                configurationsModel.setRPMZONE1START(ConfigurationsObject.optInt("RPMZONE1START"));
                configurationsModel.setRPMZONE1END(ConfigurationsObject.optInt("RPMZONE1END"));
                configurationsModel.setRPMZONE2START(ConfigurationsObject.optInt("RPMZONE2START"));
                configurationsModel.setRPMZONE2END(ConfigurationsObject.optInt("RPMZONE2END"));
                configurationsModel.setRPMZONE3START(ConfigurationsObject.optInt("RPMZONE3START"));
                configurationsModel.setRPMZONE3END(ConfigurationsObject.optInt("RPMZONE3END"));
                configurationsModel.setRPMZONE4START(ConfigurationsObject.optInt("RPMZONE4START"));
                configurationsModel.setRPMZONE4END(ConfigurationsObject.optInt("RPMZONE4END"));
                configurationsModel.setBASECOLOR(ConfigurationsObject.optString("BASECOLOR"));
                // Each display and require flag below is copied straight across from the key of
                // the same name; an absent flag reads as false.
                configurationsModel.setDisplaykm(ConfigurationsObject.optBoolean("DISPLAYKM"));
                configurationsModel.setDisplayfirstname(ConfigurationsObject.optBoolean("DISPLAYFIRSTNAME"));
                configurationsModel.setRequirefirstname(ConfigurationsObject.optBoolean("REQUIREFIRSTNAME"));
                configurationsModel.setDisplaylastname(ConfigurationsObject.optBoolean("DISPLAYLASTNAME"));
                configurationsModel.setRequirelastname(ConfigurationsObject.optBoolean("REQUIRELASTNAME"));
                configurationsModel.setDisplayemail(ConfigurationsObject.optBoolean("DISPLAYEMAIL"));
                configurationsModel.setRequireemail(ConfigurationsObject.optBoolean("REQUIREEMAIL"));
                configurationsModel.setDisplaypassword(ConfigurationsObject.optBoolean("DISPLAYPASSWORD"));
                configurationsModel.setRequirepassword(ConfigurationsObject.optBoolean("REQUIREPASSWORD"));
                configurationsModel.setDisplayaddress(ConfigurationsObject.optBoolean("DISPLAYADDRESS"));
                configurationsModel.setRequireaddress(ConfigurationsObject.optBoolean("REQUIREADDRESS"));
                configurationsModel.setDisplayaddress2(ConfigurationsObject.optBoolean("DISPLAYADDRESS2"));
                configurationsModel.setRequireaddress2(ConfigurationsObject.optBoolean("REQUIREADDRESS2"));
                configurationsModel.setDisplaycity(ConfigurationsObject.optBoolean("DISPLAYCITY"));
                configurationsModel.setRequirecity(ConfigurationsObject.optBoolean("REQUIRECITY"));
                configurationsModel.setDisplaystate(ConfigurationsObject.optBoolean("DISPLAYSTATE"));
                configurationsModel.setRequirestate(ConfigurationsObject.optBoolean("REQUIRESTATE"));
                configurationsModel.setDisplayzip(ConfigurationsObject.optBoolean("DISPLAYZIP"));
                configurationsModel.setRequirezip(ConfigurationsObject.optBoolean("REQUIREZIP"));
                configurationsModel.setDisplaycountry(ConfigurationsObject.optBoolean("DISPLAYCOUNTRY"));
                configurationsModel.setRequirecountry(ConfigurationsObject.optBoolean("REQUIRECOUNTRY"));
                configurationsModel.setDisplayphone(ConfigurationsObject.optBoolean("DISPLAYPHONE"));
                configurationsModel.setRequirephone(ConfigurationsObject.optBoolean("REQUIREPHONE"));
                configurationsModel.setDisplayemergency(ConfigurationsObject.optBoolean("DISPLAYEMERGENCY"));
                configurationsModel.setRequireemergency(ConfigurationsObject.optBoolean("REQUIREEMERGENCY"));
                configurationsModel.setDisplaygender(ConfigurationsObject.optBoolean("DISPLAYGENDER"));
                configurationsModel.setRequiregender(ConfigurationsObject.optBoolean("REQUIREGENDER"));
                configurationsModel.setDisplaybirthday(ConfigurationsObject.optBoolean("DISPLAYBIRTHDAY"));
                configurationsModel.setRequirebirthday(ConfigurationsObject.optBoolean("REQUIREBIRTHDAY"));
                configurationsModel.setDisplaycreditcard(ConfigurationsObject.optBoolean("DISPLAYCREDITCARD"));
                configurationsModel.setRequirecreditcard(ConfigurationsObject.optBoolean("REQUIRECREDITCARD"));
                configurationsModel.setDisplayweight(ConfigurationsObject.optBoolean("DISPLAYWEIGHT"));
                configurationsModel.setRequireweight(ConfigurationsObject.optBoolean("REQUIREWEIGHT"));
                configurationsModel.setDisplayshoerental(ConfigurationsObject.optBoolean("DISPLAYSHOERENTAL"));
                configurationsModel.setRequireshoerental(ConfigurationsObject.optBoolean("REQUIRESHOERENTAL"));
                configurationsModel.setDisplayinstudio(ConfigurationsObject.optBoolean("DISPLAYINSTUDIO"));
                configurationsModel.setRequireinstudio(ConfigurationsObject.optBoolean("REQUIREINSTUDIO"));
                configurationsModel.setDisplayreferredby(ConfigurationsObject.optBoolean("DISPLAYREFERREDBY"));
                configurationsModel.setRequirereferredby(ConfigurationsObject.optBoolean("REQUIREREFERREDBY"));
                configurationsModel.setDisplayterms(ConfigurationsObject.optBoolean("DISPLAYTERMS"));
                configurationsModel.setRequireterms(ConfigurationsObject.optBoolean("REQUIRETERMS"));
                configurationsModel.setDisplayheartrate(ConfigurationsObject.optBoolean("DISPLAYHEARTRATE"));
                configurationsModel.setRequireheartrate(ConfigurationsObject.optBoolean("REQUIREHEARTRATE"));
                configurationsModel.setDisplayshoesize(ConfigurationsObject.optBoolean("DISPLAYSHOESIZE"));
                configurationsModel.setRequireshoesize(ConfigurationsObject.optBoolean("REQUIRESHOESIZE"));
                configurationsModel.setDisplayheight(ConfigurationsObject.optBoolean("DISPLAYHEIGHT"));
                configurationsModel.setRequireheight(ConfigurationsObject.optBoolean("REQUIREHEIGHT"));
                // Terms and privacy texts are stored as received; absent keys give empty text.
                configurationsModel.setTermsandconditions(ConfigurationsObject.optString("TERMSANDCONDITIONS"));
                configurationsModel.setPrivacypolicy(ConfigurationsObject.optString("PRIVACYPOLICY"));
                configurationsModel.setLeaderboardunit(ConfigurationsObject.optString("LEADERBOARDUNIT"));
                configurationsModel.setLeaderboardunit(ConfigurationsObject.optString("LEADERBOARDUNIT"));
                configurationsModel.setWeeklygoalminimum(ConfigurationsObject.optString("WEEKLYGOALMINIMUM"));
                // The enable flags read as false when absent, while their tokens, keys and
                // referral points are kept as plain text even when a number is sent.
                configurationsModel.setPERKVILLEENABLED(ConfigurationsObject.optBoolean("PERKVILLEENABLED"));
                configurationsModel.setPERKVILLETOKEN(ConfigurationsObject.optString("PERKVILLETOKEN"));
                configurationsModel.setPERKVILLEREFERRALPOINTS(ConfigurationsObject.optString("PERKVILLEREFERRALPOINTS"));
                // The login flag and URL are stored independently; nothing here checks that a URL
                // is present when the flag is true.
                configurationsModel.setOAUTHLOGIN(ConfigurationsObject.optBoolean("OAUTHLOGIN"));
                configurationsModel.setOAUTHURL(ConfigurationsObject.optString("OAUTHURL"));
                configurationsModel.setSCHEDULINGSYSTEMID(ConfigurationsObject.optString("SCHEDULINGSYSTEMID"));
                configurationsModel.setGUID(ConfigurationsObject.optString("GUID"));
                configurationsModel.setLISTEN360ENABLED(ConfigurationsObject.optBoolean("LISTEN360ENABLED"));
                configurationsModel.setLISTEN360KEY(ConfigurationsObject.optString("LISTEN360KEY"));

                configurationsModel.setDisplaycreditcard(ConfigurationsObject.optBoolean("DISPLAYCREDITCARD"));
                configurationsModel.setREQUIRECREDITCARD(ConfigurationsObject.optBoolean("REQUIRECREDITCARD"));
                // The facility e-mail is stored only on the model and is not persisted.
                configurationsModel.setFACILITYEMAIL(ConfigurationsObject.optString("FACILITYEMAIL"));
                // These values are mirrored into preferences. The listen flag is stored under
                // ISLISTEN360ENABLED, a key that differs from its JSON name LISTEN360ENABLED.
                PrefsHelper.setSharedPrefData(mContext, "DISPLAYCREDITCARD", ConfigurationsObject.optBoolean("DISPLAYCREDITCARD"));
                PrefsHelper.setSharedPrefData(mContext, "", ConfigurationsObject.optString("GUID"));
                PrefsHelper.setSharedPrefData(mContext, "SCHEDULINGSYSTEMID", ConfigurationsObject.optString("SCHEDULINGSYSTEMID"));
                PrefsHelper.setSharedPrefData(mContext, "LEADERBOARDUNIT", ConfigurationsObject.optString("LEADERBOARDUNIT"));
                PrefsHelper.setSharedPrefData(mContext, "ISLISTEN360ENABLED", ConfigurationsObject.optBoolean("LISTEN360ENABLED"));
                // Both connection-status and start-workout flags read as false when absent.
                configurationsModel.setSHOWCONNECTIONSTATUS(ConfigurationsObject.optBoolean("SHOWCONNECTIONSTATUS"));
                configurationsModel.setSHOWSTARTWORKOUT(ConfigurationsObject.optBoolean("SHOWSTARTWORKOUT"));

                menuItemsModels = new ArrayList<>();
                // Success is marked before the arrays are read. None of the array reads can throw
                // JSONException, so a response that reaches this point keeps success true unless a
                // runtime error ends the call.
                configurationsModel.setSuccess(true);

                // Menu items are built in array order. An absent MENUITEMS key or an empty array
                // leaves an empty list, never null, on the model.
                JSONArray MenuItemsJsonArray = ConfigurationsObject.optJSONArray("MENUITEMS");
                if (null != MenuItemsJsonArray && MenuItemsJsonArray.length() > 0) {
                    for (int index = 0; index < MenuItemsJsonArray.length(); index++) {
                        MenuItemsModel itemsModel = new MenuItemsModel();
                        // Each array entry must be a JSON object. optJSONObject yields null for
                        // anything else, and the reads that follow dereference the result
                        // directly.
                        JSONObject itemsJson = MenuItemsJsonArray.optJSONObject(index);
                        itemsModel.setFacilityid(itemsJson.optString("FACILITYID"));
                        itemsModel.setAppid(itemsJson.optString("APPID"));
                        itemsModel.setPosition(itemsJson.optString("POSITION"));
                        itemsModel.setLabel(itemsJson.optString("LABEL"));
                        if (!Utility.isValueNullOrEmpty(itemsJson.optString("ICON"))) {
                            // Icon arrives wrapped: strip the two leading chars and the trailing one, leaving the hex code point
                            String iconString = itemsJson.optString("ICON");
                            // Worked example: a six-character ICON keeps the characters at indices
                            // 2 to 4, three hex digits; f00, for instance, parses to code point
                            // 3840. A value of fewer than four characters makes these steps throw,
                            // and non-hex text makes parseLong throw NumberFormatException.
                            // Neither exception is caught by this method.
                            iconString = iconString.substring(2);
                            iconString = iconString.substring(0, iconString.length() - 1);
                            long unicode = Long.parseLong(iconString, 16);
                            // The cast keeps only the low 16 bits, so a code point above 0xFFFF
                            // such as 0x1F600 becomes 0xF600.
                            itemsModel.setIcon((char) unicode);
                        }

                        itemsModel.setUrl(itemsJson.optString("URL"));
                        itemsModel.setMENUID(itemsJson.optString("MENUID"));
                        // Hidden items are still added to the list; the flag is only recorded for
                        // later use.
                        itemsModel.setISHIDDEN(itemsJson.optBoolean("ISHIDDEN"));
                        menuItemsModels.add(itemsModel);
                    }
                }

                configurationsModel.setMenuItemsModels(menuItemsModels);

                widgetsModels = new ArrayList<>();

                // Widgets store POSITION as an int, unlike menu items where it is text. The list
                // is not sorted by it and stays in array order; an absent POSITION reads as 0.
                JSONArray widgetsJsonArray = ConfigurationsObject.optJSONArray("WIDGETS");
                if (null != widgetsJsonArray && widgetsJsonArray.length() > 0) {
                    for (int index = 0; index < widgetsJsonArray.length(); index++) {
                        WidgetsModel widgetsModel = new WidgetsModel();
                        JSONObject widgetsJson = widgetsJsonArray.optJSONObject(index);
                        widgetsModel.setFacility_id(widgetsJson.optString("FACILITYID"));
                        widgetsModel.setApp_id(widgetsJson.optString("APPID"));
                        widgetsModel.setWidget_id(widgetsJson.optString("WIDGETID"));
                        widgetsModel.setPosition(widgetsJson.optInt("POSITION"));
                        widgetsModel.setUrl(widgetsJson.optString("URL"));
                        widgetsModel.setImage(widgetsJson.optString("IMAGE"));
                        widgetsModel.setmTitle(widgetsJson.optString("TITLE"));
                        // Height and width are kept as text, so any unit or non-numeric value
                        // passes through unchanged.
                        widgetsModel.setmHeight(widgetsJson.optString("HEIGHT"));
                        widgetsModel.setmWidth(widgetsJson.optString("WIDTH"));
                        widgetsModels.add(widgetsModel);
                    }
                }
                configurationsModel.setWidgetsModels(widgetsModels);
                locationsModels = new ArrayList<>();

                // Each location is built from its own JSON object, plus two values copied from the
                // top level further down.
                JSONArray locationsJsonArray = ConfigurationsObject.optJSONArray("LOCATIONS");
                if (null != locationsJsonArray && locationsJsonArray.length() > 0) {
                    for (int index = 0; index < locationsJsonArray.length(); index++) {
                        LocationsModel locationsModel = new LocationsModel();
                        JSONObject locationsJson = locationsJsonArray.optJSONObject(index);
                        // The travel-pass flag reads as false when absent.
                        locationsModel.setTravelPassAccepted(locationsJson.optBoolean("TRAVELPASS"));
                        locationsModel.setCurrencyCode(locationsJson.optString("CURRENCYCODE"));
                        locationsModel.setFacilitylocationid(locationsJson.optString("FACILITYLOCATIONID"));
                        locationsModel.setFacilityid(locationsJson.optString("FACILITYID"));
                        locationsModel.setStreet1(locationsJson.optString("STREET1"));
                        locationsModel.setCity(locationsJson.optString("CITY"));
                        locationsModel.setState(locationsJson.optString("STATE"));
                        locationsModel.setZip(locationsJson.optString("ZIP"));
                        locationsModel.setCountry(locationsJson.optString("COUNTRY"));
                        locationsModel.setPhone(locationsJson.optString("PHONE"));
                        locationsModel.setStreet2(locationsJson.optString("STREET2"));
                        locationsModel.setHours(locationsJson.optString("HOURS"));
                        locationsModel.setEmail(locationsJson.optString("EMAIL"));
                        locationsModel.setManager(locationsJson.optString("MANAGER"));
                        locationsModel.setExternalid(locationsJson.optString("EXTERNALID"));
                        locationsModel.setDescription(locationsJson.optString("DESCRIPTION"));

                        String latitude = locationsJson.optString("LATITUDE");
                        // A JSON null coordinate comes back from optString as the text "null" and
                        // is replaced with "0.0". An absent key stays as empty text, which this
                        // check does not catch.
                        if (latitude.equals("null")) {
                            latitude = "0.0";
                        }
                        locationsModel.setLatitude(latitude);
                        String longitude = locationsJson.optString("LONGITUDE");
                        if (longitude.equals("null")) {
                            longitude = "0.0";
                        }
                        locationsModel.setLongitude(longitude);
                        // The server time offset is kept as text with no parsing here.
                        locationsModel.setServertimeoffset(locationsJson.optString("SERVERTIMEOFFSET"));
                        locationsModel.setName(locationsJson.optString("NAME"));
                        locationsModel.setPhoneext(locationsJson.optString("PHONEEXT"));
                        locationsModel.setBookingurl(locationsJson.optString("BOOKINGURL"));
                        locationsModel.setCheckouturl(locationsJson.optString("CHECKOUTURL"));
                        locationsModel.setRatingurl(locationsJson.optString("RATINGURL"));
                        locationsModel.setSocialurl(locationsJson.optString("SOCIALURL"));
                        locationsModel.setClassdetailurl(locationsJson.optString("CLASSDETAILURL"));
                        locationsModel.setLocationurl(locationsJson.optString("LOCATIONURL"));
                        locationsModel.setEmailfromname(locationsJson.optString("EMAILFROMNAME"));
                        // An absent HIDEINPORTAL reads as false, so the location is not marked
                        // hidden.
                        locationsModel.setHideInPortal(locationsJson.optBoolean("HIDEINPORTAL"));
                        locationsModel.setDateformat(locationsJson.optString("DATEFORMAT"));
                        locationsModel.setLocationbookingwindow(locationsJson.optString("LOCATIONBOOKINGWINDOW"));
                        locationsModel.setDisplayorder(locationsJson.optString("DISPLAYORDER"));
                        locationsModel.setIcsenabled(locationsJson.optString("ICSENABLED"));
                        locationsModel.setBookingconversion(locationsJson.optString("BOOKINGCONVERSION"));
                        locationsModel.setPurchaseconversion(locationsJson.optString("PURCHASECONVERSION"));
                        locationsModel.setMailchimpapikey(locationsJson.optString("MAILCHIMPAPIKEY"));
                        locationsModel.setMailchimplistid(locationsJson.optString("MAILCHIMPLISTID"));
                        locationsModel.setMailchimpenabled(locationsJson.optString("MAILCHIMPENABLED"));
                        locationsModel.setPackageheader(locationsJson.optString("PACKAGEHEADER"));
                        locationsModel.setPackagefooter(locationsJson.optString("PACKAGEFOOTER"));
                        // JSON keys are case-sensitive, so this key must arrive in mixed case
                        // exactly as written, unlike the upper-case keys around it.
                        locationsModel.setFacilitylocationactivities(locationsJson.optString("FacilityLocationActivities"));

                        locationsModel.setFacebookurl(locationsJson.optString("FACEBOOKURL"));
                        locationsModel.setTwitterurl(locationsJson.optString("TWITTERURL"));
                        locationsModel.setINSTAGRAMURL(locationsJson.optString("INSTAGRAMURL"));
                        locationsModel.setAPPSCHEDULEURL(locationsJson.optString("APPSCHEDULEURL"));
                        locationsModel.setREDIRECTAPPID(locationsJson.optString("REDIRECTAPPID"));

                        // App id and guest pass limit come from the top-level object, so every
                        // location carries the same two values.
                        locationsModel.setAPPID(ConfigurationsObject.optString("APPID"));
                        locationsModel.setGUESTPASSLIMIT(ConfigurationsObject.optInt("GUESTPASSLIMIT"));


                        // Always ends with exactly seven entries in the order Sunday through
                        // Saturday, one per day whether or not the server sent hours for it. Index
                        // 0 is therefore always Sunday.
                        ArrayList<String> daysHoursArrayList = new ArrayList<>();
                        // A day's hours field on the model is set only when the text is non-empty.
                        // Otherwise the field keeps the model's default, and the display line uses
                        // the none resource via a null schedule.
                        if (!Utility.isValueNullOrEmpty(locationsJson.optString("SUNDAYHOURS"))) {
                            locationsModel.setSundayHours(locationsJson.optString("SUNDAYHOURS"));
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, locationsModel.getSundayHours(), Calendar.SUNDAY));
                        } else {
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, null, Calendar.SUNDAY));
                        }

                        if (!Utility.isValueNullOrEmpty(locationsJson.optString("MONDAYHOURS"))) {
                            locationsModel.setMondayHours(locationsJson.optString("MONDAYHOURS"));
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, locationsModel.getMondayHours(), Calendar.MONDAY));
                        } else {
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, null, Calendar.MONDAY));
                        }

                        if (!Utility.isValueNullOrEmpty(locationsJson.optString("TUESDAYHOURS"))) {
                            locationsModel.setTuesdayHours(locationsJson.optString("TUESDAYHOURS"));
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, locationsModel.getTuesdayHours(), Calendar.TUESDAY));
                        } else {
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, null, Calendar.TUESDAY));
                        }

                        if (!Utility.isValueNullOrEmpty(locationsJson.optString("WEDNESDAYHOURS"))) {
                            locationsModel.setWednesdayHours(locationsJson.optString("WEDNESDAYHOURS"));
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, locationsModel.getWednesdayHours(), Calendar.WEDNESDAY));
                        } else {
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, null, Calendar.WEDNESDAY));
                        }

                        if (!Utility.isValueNullOrEmpty(locationsJson.optString("THURSDAYHOURS"))) {
                            locationsModel.setThurdayHours(locationsJson.optString("THURSDAYHOURS"));
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, locationsModel.getThurdayHours(), Calendar.THURSDAY));
                        } else {
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, null, Calendar.THURSDAY));
                        }

                        if (!Utility.isValueNullOrEmpty(locationsJson.optString("FRIDAYHOURS"))) {
                            locationsModel.setFridayHours(locationsJson.optString("FRIDAYHOURS"));
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, locationsModel.getFridayHours(), Calendar.FRIDAY));
                        } else {
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, null, Calendar.FRIDAY));
                        }

                        if (!Utility.isValueNullOrEmpty(locationsJson.optString("SATURDAYHOURS"))) {
                            locationsModel.setSaturdayHours(locationsJson.optString("SATURDAYHOURS"));
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext,locationsModel.getSaturdayHours(), Calendar.SATURDAY));
                        } else {
                            daysHoursArrayList.add(getUserFacingHoursOfOperation(mContext, null, Calendar.SATURDAY));
                        }

                        // The seven display lines are attached only after all days are processed,
                        // so the list is complete before the location joins the result.
                        locationsModel.setDaysHours(daysHoursArrayList);
                        locationsModels.add(locationsModel);
                    }
                }
                configurationsModel.setLocationsModels(locationsModels);

                referredbyModels = new ArrayList<>();

                // Referral sources are copied as four string fields each, in array order. An
                // absent or empty REFERREDBY gives an empty list.
                JSONArray referredbyJsonArray = ConfigurationsObject.optJSONArray("REFERREDBY");

                if (null != referredbyJsonArray && referredbyJsonArray.length() > 0) {
                    for (int index = 0; index < referredbyJsonArray.length(); index++) {
                        ReferredbyModel referredbyModel = new ReferredbyModel();
                        JSONObject referredbyJson = referredbyJsonArray.optJSONObject(index);
                        referredbyModel.setFacilityreferralid(referredbyJson.optString("FACILITYREFERRALID"));
                        referredbyModel.setFacilityid(referredbyJson.optString("FACILITYID"));
                        referredbyModel.setFacilitylocationid(referredbyJson.optString("FACILITYLOCATIONID"));
                        referredbyModel.setReferraltype(referredbyJson.optString("REFERRALTYPE"));
                        referredbyModels.add(referredbyModel);
                    }
                }
                configurationsModel.setReferredbyModels(referredbyModels);

                marketingWidgetsModels = new ArrayList<>();

                // Each marketing widget is fully built before the filter. Rejected entries are
                // simply discarded, so the stored list can be shorter than the JSON array, or
                // empty.
                JSONArray marketingWidgetsJson = ConfigurationsObject.optJSONArray("MARKETINGWIDGETS");
                if (null != marketingWidgetsJson && marketingWidgetsJson.length() > 0) {
                    for (int index = 0; index < marketingWidgetsJson.length(); index++) {
                        MarketingWidgetsModel marketingWidgetsModel = new MarketingWidgetsModel();
                        JSONObject marketingJson = marketingWidgetsJson.optJSONObject(index);
                        marketingWidgetsModel.setFacility_id(marketingJson.optString("FACILITYID"));
                        marketingWidgetsModel.setApp_id(marketingJson.optString("APPID"));
                        marketingWidgetsModel.setPosition(marketingJson.optInt("POSITION"));
                        marketingWidgetsModel.setUrl(marketingJson.optString("URL"));
                        marketingWidgetsModel.setTitle(marketingJson.optString("TITLE"));
                        marketingWidgetsModel.setSub_title(marketingJson.optString("SUBTITLE"));
                        // Start and end times are stored as received, with no date parsing on the
                        // model fields themselves.
                        marketingWidgetsModel.setStart_time(marketingJson.optString("STARTDATETIME"));
                        marketingWidgetsModel.setEnd_time(marketingJson.optString("ENDDATETIME"));
                        marketingWidgetsModel.setInactive(marketingJson.optBoolean("INACTIVE"));

                        // Only active widgets within their date range are kept
                        boolean aBooleanValidDates = Utility.CheckDates(marketingJson.optString("STARTDATETIME"), marketingJson.optString("ENDDATETIME"));
                        if (!marketingJson.optBoolean("INACTIVE") && aBooleanValidDates) {
                            marketingWidgetsModels.add(marketingWidgetsModel);
                        }
                    }
                }
                configurationsModel.setMarketingWidgetsModel(marketingWidgetsModels);

                // An absent flag reads as false.
                configurationsModel.setOUTSIDEWORKOUTSCOUNT(ConfigurationsObject.optBoolean("OUTSIDEWORKOUTSCOUNT"));
                // An absent key writes false to both the model and the preference
                // IS_SHOW_MEMBERS_LOCATION_SPECIFIC. has() is also true for an explicit JSON null,
                // which optBoolean then reads as false.
                if (ConfigurationsObject.has("SHOWMEMBERSLOCATIONSPECIFIC")) {
                    configurationsModel.setSHOWMEMBERSLOCATIONSPECIFIC(ConfigurationsObject.optBoolean("SHOWMEMBERSLOCATIONSPECIFIC"));
                    PrefsHelper.setSharedPrefData(mContext, "IS_SHOW_MEMBERS_LOCATION_SPECIFIC", ConfigurationsObject.optBoolean("SHOWMEMBERSLOCATIONSPECIFIC"));
                } else {
                    configurationsModel.setSHOWMEMBERSLOCATIONSPECIFIC(false);
                    PrefsHelper.setSharedPrefData(mContext, "IS_SHOW_MEMBERS_LOCATION_SPECIFIC", false);
                }
                // The HR-calories flag is mirrored into preferences under the same name it has in
                // the JSON.
                configurationsModel.setUSEHRCALORIES(ConfigurationsObject.optBoolean("USEHRCALORIES"));
                PrefsHelper.setSharedPrefData(mContext, "USEHRCALORIES", ConfigurationsObject.optBoolean("USEHRCALORIES"));

                // An absent ABCPLANID is stored as empty text in both places. An explicit JSON
                // null passes the has() test and is stored as the text "null".
                if (ConfigurationsObject.has("ABCPLANID")) {
                    configurationsModel.setABCPLANID(ConfigurationsObject.optString("ABCPLANID"));
                    PrefsHelper.setSharedPrefData(mContext, "ABCPLANID", ConfigurationsObject.optString("ABCPLANID"));
                } else {
                    configurationsModel.setABCPLANID("");
                    PrefsHelper.setSharedPrefData(mContext, "ABCPLANID", "");
                }

                // PHONE is persisted here under ABC_PHONE and again further down under
                // facility_phone_key. The later setPHONE call overwrites this model value with the
                // same optString result.
                if (ConfigurationsObject.has("PHONE")) {
                    configurationsModel.setPHONE(ConfigurationsObject.optString("PHONE"));
                    PrefsHelper.setSharedPrefData(mContext, "ABC_PHONE", ConfigurationsObject.optString("PHONE"));
                } else {
                    configurationsModel.setPHONE("");
                    PrefsHelper.setSharedPrefData(mContext, "ABC_PHONE", "");
                }


                // These three values are persisted exactly as received, with none of the URL
                // building applied to the home image above.
                configurationsModel.setREFERIMAGE(ConfigurationsObject.optString("REFERIMAGE"));
                PrefsHelper.setSharedPrefData(mContext, "REFERIMAGE", ConfigurationsObject.optString("REFERIMAGE"));

                configurationsModel.setFAVORITEIMAGE(ConfigurationsObject.optString("FAVORITEIMAGE"));
                PrefsHelper.setSharedPrefData(mContext, "FAVORITEIMAGE", ConfigurationsObject.optString("FAVORITEIMAGE"));

                configurationsModel.setFACILITYURL(ConfigurationsObject.optString("FACILITYURL"));
                PrefsHelper.setSharedPrefData(mContext, "FACILITYURL", ConfigurationsObject.optString("FACILITYURL"));

                // Absent PHONE gives empty text, matching the else branch above, so both
                // preference keys end up holding the same value.
                String phone = ConfigurationsObject.optString("PHONE");
                configurationsModel.setPHONE(phone);
                PrefsHelper.setSharedPrefData(mContext, "facility_phone_key", phone);

                // The default schedule page is stored as text without validation against any known
                // page.
                configurationsModel.setDEFAULTSCHEDULEPAGE(ConfigurationsObject.optString("DEFAULTSCHEDULEPAGE"));

                configurationsModel.setALLOWCREDITCARDUPDATE(ConfigurationsObject.optBoolean("ALLOWCREDITCARDUPDATE"));

                // Tab visibility and profile display flags are copied straight across; each absent
                // one reads as false.
                configurationsModel.setSHOWHOMETAB(ConfigurationsObject.optBoolean("SHOWHOMETAB"));
                configurationsModel.setSHOWSCHEDULETAB(ConfigurationsObject.optBoolean("SHOWSCHEDULETAB"));
                configurationsModel.setSHOWWORKOUTSTAB(ConfigurationsObject.optBoolean("SHOWWORKOUTSTAB"));
                configurationsModel.setSHOWBUYTAB(ConfigurationsObject.optBoolean("SHOWBUYTAB"));
                configurationsModel.setSHOWPROFILETAB(ConfigurationsObject.optBoolean("SHOWPROFILETAB"));
                configurationsModel.setDISPLAYPROFILEGENDER(ConfigurationsObject.optBoolean("DISPLAYPROFILEGENDER"));
                configurationsModel.setDISPLAYPROFILEBIRTHDAY(ConfigurationsObject.optBoolean("DISPLAYPROFILEBIRTHDAY"));
                configurationsModel.setDISPLAYPROFILEEMERGENCY(ConfigurationsObject.optBoolean("DISPLAYPROFILEEMERGENCY"));
                configurationsModel.setDISPLAYPROFILEWEIGHT(ConfigurationsObject.optBoolean("DISPLAYPROFILEWEIGHT"));
                configurationsModel.setDISPLAYPROFILEHEARTRATE(ConfigurationsObject.optBoolean("DISPLAYPROFILEHEARTRATE"));
                configurationsModel.setDISPLAYPROFILEHEIGHT(ConfigurationsObject.optBoolean("DISPLAYPROFILEHEIGHT"));
                configurationsModel.setDISPLAYPROFILESHOESIZE(ConfigurationsObject.optBoolean("DISPLAYPROFILESHOESIZE"));
                configurationsModel.setDISPLAYPROFILESHOERENTAL(ConfigurationsObject.optBoolean("DISPLAYPROFILESHOERENTAL"));
                configurationsModel.setDISPLAYPROFILEINSTUDIO(ConfigurationsObject.optBoolean("DISPLAYPROFILEINSTUDIO"));
                configurationsModel.setDISPLAYPROFILEFIRSTNAME(ConfigurationsObject.optBoolean("DISPLAYPROFILEFIRSTNAME"));
                configurationsModel.setDISPLAYPROFILELASTNAME(ConfigurationsObject.optBoolean("DISPLAYPROFILELASTNAME"));
                configurationsModel.setDISPLAYPROFILEEMAIL(ConfigurationsObject.optBoolean("DISPLAYPROFILEEMAIL"));
                configurationsModel.setDISPLAYPROFILEPASSWORD(ConfigurationsObject.optBoolean("DISPLAYPROFILEPASSWORD"));
                configurationsModel.setDISPLAYPROFILEADDRESS(ConfigurationsObject.optBoolean("DISPLAYPROFILEADDRESS"));
                configurationsModel.setDISPLAYPROFILEADDRESS2(ConfigurationsObject.optBoolean("DISPLAYPROFILEADDRESS2"));
                configurationsModel.setDISPLAYPROFILECITY(ConfigurationsObject.optBoolean("DISPLAYPROFILECITY"));
                configurationsModel.setDISPLAYPROFILESTATE(ConfigurationsObject.optBoolean("DISPLAYPROFILESTATE"));
                configurationsModel.setDISPLAYPROFILEZIP(ConfigurationsObject.optBoolean("DISPLAYPROFILEZIP"));
                configurationsModel.setDISPLAYPROFILECOUNTRY(ConfigurationsObject.optBoolean("DISPLAYPROFILECOUNTRY"));
                configurationsModel.setDISPLAYPROFILEPHONE(ConfigurationsObject.optBoolean("DISPLAYPROFILEPHONE"));

                // An absent SHOWREGISTERBUTTON reads as false.
                configurationsModel.setSHOWREGISTERBUTTON(ConfigurationsObject.optBoolean("SHOWREGISTERBUTTON"));

                // This top-level travel-pass flag is separate from the per-location one read
                // inside the locations loop.
                configurationsModel.setTRAVELPASS(ConfigurationsObject.optBoolean("TRAVELPASS"));
                configurationsModel.setLateCancellationText(ConfigurationsObject.optString("LATECANCELLATIONTEXT"));
                // An absent late-cancellation hour count reads as 0, and an absent text reads as
                // empty.
                configurationsModel.setLateCancellationHours(ConfigurationsObject.optInt("LATECANCELLATIONHOURS"));
                configurationsModel.setGDPROPTIN(ConfigurationsObject.optBoolean("GDPROPTIN"));
                // The model's active-app flag is read from the key APP, not ACTIVEAPP.
                configurationsModel.setACTIVEAPP(ConfigurationsObject.optBoolean("APP"));
                // The raw response text, not the model, is passed to ConfigurationUtils. This
                // happens only after every field above has been read, so a response that failed to
                // parse never reaches it.
                ConfigurationUtils.setConfig(mContext, response);

            }
        } catch (JSONException e) {
            // The returned model carries success false and every other field at its default. No
            // preference or stored configuration is written on this path, because the exception
            // can only come from the constructor, before any write.
            configurationsModel.setSuccess(false);
            e.printStackTrace();
        }
        // The same model object is returned on both paths, so the caller never receives null and
        // must check success instead.
        return configurationsModel;
    }

    /**
     * Formats one weekday line from R.string.hours_of_operation with two arguments. The first is
     * the short day abbreviation LocalizationUtils gives for a Calendar day constant such as
     * Calendar.SUNDAY. The second is the schedule text, or the hours_of_operation_none resource
     * when the schedule is null. Empty text is not replaced here, so callers pass null for days
     * without hours.
     */
    private String getUserFacingHoursOfOperation(Context context, String timesSchedule, int day) {
        return context.getString(R.string.hours_of_operation,
                LocalizationUtils.getDayOfWeekShortAbbreviation(day),
                timesSchedule != null ? timesSchedule : context.getString(R.string.hours_of_operation_none));
    }

}
