/*
 * Turns a JSON array of facility records into a GUIDFacilityLocationModel that holds a list of
 * LocationsModel entries, one per visible location. Each element's FacilityLocation object is
 * copied field by field into a new LocationsModel. Missing coordinates become "0.0", and the seven
 * weekday hours are gathered into display strings. Locations flagged HIDEINPORTAL are fully parsed
 * and then left out of the list. Any failure during parsing sets success to false and drops the
 * whole list, because the list is attached to the result only after the loop ends.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.GUIDFacilityLocationModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so each call builds a fresh result and one instance can parse any number of
 * responses.
 */
public class GUIDFacilityLocationParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        // This model is returned unchanged when Utility reports the response as null or empty, so
        // neither success nor the location list is set by this method in that case.
        GUIDFacilityLocationModel mFacilityLocationModel = new GUIDFacilityLocationModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                // The top level must be a JSON array; an object or malformed text throws here and
                // lands in the catch, which marks success false.
                JSONArray mResponseArray = new JSONArray(response);
                ArrayList<LocationsModel> mList_LocationsModels = new ArrayList<>();
                // An empty array such as "[]" skips all work: success is not set here and no list
                // is attached.
                if (mResponseArray.length() > 0) {
                    // Success is raised before any element is read; an exception later in the loop
                    // flips it back to false in the catch.
                    mFacilityLocationModel.setSuccess(true);
                    for (int i = 0; i < mResponseArray.length(); i++) {
                        LocationsModel mLocationsModel = new LocationsModel();
                        // The cast is unchecked, so an element that is not a JSON object throws. A
                        // JSON null element makes the has() call below throw. Either way the catch
                        // discards every location parsed so far.
                        JSONObject mObject = (JSONObject) mResponseArray.opt(i);
                        // Elements without a FacilityLocation object are skipped without a
                        // warning, so the final list can be shorter than the array.
                        if (mObject.has("FacilityLocation")) {
                            JSONObject mLocationObject = mObject.optJSONObject("FacilityLocation");
                            if (mLocationObject != null) {
                                // optString returns "" when a key is absent, so missing fields are
                                // stored as empty strings rather than null.
                                mLocationsModel.setFacilitylocationid(mLocationObject.optString("FACILITYLOCATIONID"));
                                mLocationsModel.setFacilityid(mLocationObject.optString("FACILITYID"));
                                mLocationsModel.setStreet1(mLocationObject.optString("STREET1"));
                                mLocationsModel.setCity(mLocationObject.optString("CITY"));
                                mLocationsModel.setState(mLocationObject.optString("STATE"));
                                mLocationsModel.setZip(mLocationObject.optString("ZIP"));
                                mLocationsModel.setCountry(mLocationObject.optString("COUNTRY"));
                                mLocationsModel.setPhone(mLocationObject.optString("PHONE"));
                                mLocationsModel.setStreet2(mLocationObject.optString("STREET2"));
                                mLocationsModel.setHours(mLocationObject.optString("HOURS"));
                                mLocationsModel.setEmail(mLocationObject.optString("EMAIL"));
                                mLocationsModel.setManager(mLocationObject.optString("MANAGER"));
                                mLocationsModel.setExternalid(mLocationObject.optString("EXTERNALID"));
                                mLocationsModel.setDescription(mLocationObject.optString("DESCRIPTION"));
                                // An explicit JSON null comes back from optString as the text
                                // "null", which is replaced by "0.0" so the stored coordinate is
                                // numeric text. An absent key still yields "".
                                String latitude=mLocationObject.optString("LATITUDE");
                                if (latitude.equals("null"))
                                    latitude="0.0";
                                mLocationsModel.setLatitude(latitude);
                                String longitude=mLocationObject.optString("LONGITUDE");
                                if (longitude.equals("null"))
                                    longitude="0.0";
                                mLocationsModel.setLongitude(longitude);
                                mLocationsModel.setServertimeoffset(mLocationObject.optString("SERVERTIMEOFFSET"));
                                mLocationsModel.setName(mLocationObject.optString("NAME"));
                                mLocationsModel.setPhoneext(mLocationObject.optString("PHONEEXT"));
                                mLocationsModel.setBookingurl(mLocationObject.optString("BOOKINGURL"));
                                mLocationsModel.setCheckouturl(mLocationObject.optString("CHECKOUTURL"));
                                mLocationsModel.setRatingurl(mLocationObject.optString("RATINGURL"));
                                mLocationsModel.setSocialurl(mLocationObject.optString("SOCIALURL"));
                                mLocationsModel.setClassdetailurl(mLocationObject.optString("CLASSDETAILURL"));
                                mLocationsModel.setLocationurl(mLocationObject.optString("LOCATIONURL"));
                                mLocationsModel.setEmailfromname(mLocationObject.optString("EMAILFROMNAME"));
                                // optBoolean gives false when the key is missing or is neither a
                                // boolean nor the string "true"/"false".
                                mLocationsModel.setHideInPortal(mLocationObject.optBoolean("HIDEINPORTAL"));
                                mLocationsModel.setDateformat(mLocationObject.optString("DATEFORMAT"));
                                mLocationsModel.setLocationbookingwindow(mLocationObject.optString("LOCATIONBOOKINGWINDOW"));
                                mLocationsModel.setDisplayorder(mLocationObject.optString("DISPLAYORDER"));
                                mLocationsModel.setIcsenabled(mLocationObject.optString("ICSENABLED"));
                                mLocationsModel.setBookingconversion(mLocationObject.optString("BOOKINGCONVERSION"));
                                mLocationsModel.setPurchaseconversion(mLocationObject.optString("PURCHASECONVERSION"));
                                mLocationsModel.setMailchimpapikey(mLocationObject.optString("MAILCHIMPAPIKEY"));
                                mLocationsModel.setMailchimplistid(mLocationObject.optString("MAILCHIMPLISTID"));
                                mLocationsModel.setMailchimpenabled(mLocationObject.optString("MAILCHIMPENABLED"));
                                mLocationsModel.setPackageheader(mLocationObject.optString("PACKAGEHEADER"));
                                mLocationsModel.setPackagefooter(mLocationObject.optString("PACKAGEFOOTER"));
                                mLocationsModel.setFacilitylocationactivities(mLocationObject.optString("FacilityLocationActivities"));
                                mLocationsModel.setFacebookurl(mLocationObject.optString("FACEBOOKURL"));
                                mLocationsModel.setTwitterurl(mLocationObject.optString("TWITTERURL"));
                                mLocationsModel.setINSTAGRAMURL(mLocationObject.optString("INSTAGRAMURL"));
                                mLocationsModel.setAPPSCHEDULEURL(mLocationObject.optString("APPSCHEDULEURL"));
                                mLocationsModel.setREDIRECTAPPID(mLocationObject.optString("REDIRECTAPPID"));
                                // APPID is read from the outer array element mObject, not from the
                                // FacilityLocation object used by the neighbouring fields.
                                mLocationsModel.setAPPID(mObject.optString("APPID"));
                                mLocationsModel.setTravelPassAccepted(mLocationObject.optBoolean("TRAVELPASS"));
                                // The list always gets exactly seven entries in Sunday-to-Saturday
                                // order, so index 0 is Sunday and index 6 is Saturday.
                                ArrayList<String> daysHours = new ArrayList<String>();
                                // Example: SUNDAYHOURS "6am-8pm" calls setSundayHours("6am-8pm")
                                // and adds "Sun: 6am-8pm". If Utility reports the value as null or
                                // empty, the setter is skipped, the model's Sunday field keeps its
                                // default, and "Sun: N/A" is added instead.
                                if (!Utility.isValueNullOrEmpty(mLocationObject.optString("SUNDAYHOURS"))) {
                                    mLocationsModel.setSundayHours(mLocationObject.optString("SUNDAYHOURS"));
                                    daysHours.add("Sun: " + mLocationsModel.getSundayHours());
                                } else
                                    daysHours.add("Sun: N/A");
                                if (!Utility.isValueNullOrEmpty(mLocationObject.optString("MONDAYHOURS"))) {
                                    mLocationsModel.setMondayHours(mLocationObject.optString("MONDAYHOURS"));
                                    daysHours.add("Mon: " + mLocationsModel.getMondayHours());
                                } else
                                    daysHours.add("Mon: N/A");
                                if (!Utility.isValueNullOrEmpty(mLocationObject.optString("TUESDAYHOURS"))) {
                                    mLocationsModel.setTuesdayHours(mLocationObject.optString("TUESDAYHOURS"));
                                    daysHours.add("Tue: " + mLocationsModel.getTuesdayHours());
                                } else
                                    daysHours.add("Tue: N/A");
                                if (!Utility.isValueNullOrEmpty(mLocationObject.optString("WEDNESDAYHOURS"))) {
                                    mLocationsModel.setWednesdayHours(mLocationObject.optString("WEDNESDAYHOURS"));
                                    daysHours.add("Wed: " + mLocationsModel.getWednesdayHours());
                                } else
                                    daysHours.add("Wed: N/A");
                                if (!Utility.isValueNullOrEmpty(mLocationObject.optString("THURSDAYHOURS"))) {
                                    // The setter and getter spelled "Thurday" belong to
                                    // LocationsModel and must keep that spelling here.
                                    mLocationsModel.setThurdayHours(mLocationObject.optString("THURSDAYHOURS"));
                                    daysHours.add("Thu: " + mLocationsModel.getThurdayHours());
                                } else
                                    daysHours.add("Thu: N/A");
                                if (!Utility.isValueNullOrEmpty(mLocationObject.optString("FRIDAYHOURS"))) {
                                    mLocationsModel.setFridayHours(mLocationObject.optString("FRIDAYHOURS"));
                                    daysHours.add("Fri: " + mLocationsModel.getFridayHours());
                                } else
                                    daysHours.add("Fri: N/A");
                                if (!Utility.isValueNullOrEmpty(mLocationObject.optString("SATURDAYHOURS"))) {
                                    mLocationsModel.setSaturdayHours(mLocationObject.optString("SATURDAYHOURS"));
                                    daysHours.add("Sat: " + mLocationsModel.getSaturdayHours());
                                } else
                                    daysHours.add("Sat: N/A");
                                // The display list is stored even when all seven days are "N/A".
                                mLocationsModel.setDaysHours(daysHours);
                                // HIDEINPORTAL is read again here rather than from the model. True
                                // drops the location after all its fields were parsed, while a
                                // missing or false flag keeps it.
                                if (!mLocationObject.optBoolean("HIDEINPORTAL"))
                                    mList_LocationsModels.add(mLocationsModel);
                            }
                        }
                    }
                    // Reached only for a non-empty array whose loop finished without throwing, so
                    // a partial list is never attached.
                    mFacilityLocationModel.setLocationsModels(mList_LocationsModels);
                }
            } catch (Exception e) {
                // Every exception type is swallowed here, and the caller sees only success false.
                e.printStackTrace();
                mFacilityLocationModel.setSuccess(false);
            }
        }
        return mFacilityLocationModel;
    }
}
