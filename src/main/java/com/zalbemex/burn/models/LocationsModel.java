/*
 * Holds one location's address, contact details, web links, opening hours and app settings as
 * plain fields that are filled through setters. Its only logic is isPrimaryLocation, which decides
 * whether this is the member's primary location by comparing its id with a value read from shared
 * preferences. Opening hours are stored twice, as seven per-day strings and as the daysHours list,
 * and no setter keeps the two in step. The class is Serializable and every field is a String,
 * boolean, int or ArrayList of String, so a whole instance can be passed between Android
 * components in an Intent or a Bundle.
 */
package com.zalbemex.burn.models;

import android.content.Context;

import com.zalbemex.burn.utils.PrefsHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One facility location, filled by ConfigurationsParser (LOCATIONS) and by
 * GUIDFacilityLocationParser. daysHours holds one display line per weekday, Sunday first.
 */
public class LocationsModel implements Serializable {

    /**
     * A primitive boolean, so it reads false whenever the parser never sets it.
     */
    private boolean travelPassAccepted;
    private String currencyCode;
    /**
     * The key that isPrimaryLocation compares. Because it is kept as text, it must match the
     * stored preference character for character, so "12" and "012" count as different locations.
     */
    private String facilitylocationid;
    private String facilityid;
    private String street1;
    private String city;
    private String state;
    /**
     * Kept as text, so leading zeros survive; "02134" stays "02134" instead of becoming 2134.
     */
    private String zip;
    private String country;
    private String phone;
    private String street2;
    private String hours;
    private String email;
    private String manager;
    private String externalid;
    private String description;
    /**
     * Latitude and longitude are kept as Strings, so any code that places the location on a map
     * has to parse them and handle null or non-numeric text itself.
     */
    private String latitude;
    private String longitude;
    private String servertimeoffset;
    private String name;
    private String phoneext;
    private String bookingurl;
    private String checkouturl;
    private String ratingurl;
    private String socialurl;
    private String classdetailurl;
    private String locationurl;
    private String emailfromname;
    /**
     * Also a primitive boolean, so a location reads as not hidden unless a parser sets this to
     * true.
     */
    private boolean hideInPortal;
    private String dateformat;
    private String locationbookingwindow;
    private String displayorder;
    private String icsenabled;
    private String bookingconversion;
    private String purchaseconversion;
    private String mailchimpapikey;
    private String mailchimplistid;
    private String mailchimpenabled;
    private String packageheader;
    private String packagefooter;
    private String facilitylocationactivities;
    private String facebookurl;
    private String twitterurl;
    private String INSTAGRAMURL;
    private String APPSCHEDULEURL;
    private String REDIRECTAPPID;
    private String APPID;
    /**
     * Defaults to 0 when never set, so a location whose source gives no limit reads as a limit of
     * zero passes.
     */
    private int GUESTPASSLIMIT;
    /**
     * Each per-day field is independent of daysHours, so setting one of them leaves the list
     * unchanged, and setting the list leaves these unchanged.
     */
    private String sundayHours;
    private String mondayHours;
    private String tuesdayHours;
    private String wednesdayHours;
    /**
     * The field and its accessors use the spelling thurdayHours, so callers must write
     * getThurdayHours and setThurdayHours.
     */
    private String thurdayHours;
    private String fridayHours;
    private String saturdayHours;
    /**
     * Null until setDaysHours runs. The getter hands out the held list itself, so a caller that
     * adds or removes entries changes this location's hours for everyone holding the object.
     */
    private ArrayList<String> daysHours;

    public boolean getTravelPassAccepted() {
        return travelPassAccepted;
    }

    public void setTravelPassAccepted(boolean travelPassAccepted) {
        this.travelPassAccepted = travelPassAccepted;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Returns the raw id. Code that needs the primary-location test should call isPrimaryLocation
     * rather than repeat the comparison, so that the null and empty handling stays in one place.
     */
    public String getFacilitylocationid() {
        return facilitylocationid;
    }

    public void setFacilitylocationid(String facilitylocationid) {
        this.facilitylocationid = facilitylocationid;
    }

    public void setFacilityid(String facilityid) {
        this.facilityid = facilityid;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setExternalid(String externalid) {
        this.externalid = externalid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setServertimeoffset(String servertimeoffset) {
        this.servertimeoffset = servertimeoffset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneext(String phoneext) {
        this.phoneext = phoneext;
    }

    public String getBookingurl() {
        return bookingurl;
    }

    public void setBookingurl(String bookingurl) {
        this.bookingurl = bookingurl;
    }

    public void setCheckouturl(String checkouturl) {
        this.checkouturl = checkouturl;
    }

    public void setRatingurl(String ratingurl) {
        this.ratingurl = ratingurl;
    }

    public void setSocialurl(String socialurl) {
        this.socialurl = socialurl;
    }

    public void setClassdetailurl(String classdetailurl) {
        this.classdetailurl = classdetailurl;
    }

    public void setLocationurl(String locationurl) {
        this.locationurl = locationurl;
    }

    public void setEmailfromname(String emailfromname) {
        this.emailfromname = emailfromname;
    }

    public boolean isHideInPortal() {
        return hideInPortal;
    }

    public void setHideInPortal(boolean hideInPortal) {
        this.hideInPortal = hideInPortal;
    }

    public void setDateformat(String dateformat) {
        this.dateformat = dateformat;
    }

    public void setLocationbookingwindow(String locationbookingwindow) {
        this.locationbookingwindow = locationbookingwindow;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setIcsenabled(String icsenabled) {
        this.icsenabled = icsenabled;
    }

    public void setBookingconversion(String bookingconversion) {
        this.bookingconversion = bookingconversion;
    }

    public void setPurchaseconversion(String purchaseconversion) {
        this.purchaseconversion = purchaseconversion;
    }

    public void setMailchimpapikey(String mailchimpapikey) {
        this.mailchimpapikey = mailchimpapikey;
    }

    public void setMailchimplistid(String mailchimplistid) {
        this.mailchimplistid = mailchimplistid;
    }

    public void setMailchimpenabled(String mailchimpenabled) {
        this.mailchimpenabled = mailchimpenabled;
    }

    public void setPackageheader(String packageheader) {
        this.packageheader = packageheader;
    }

    public void setPackagefooter(String packagefooter) {
        this.packagefooter = packagefooter;
    }

    public void setFacilitylocationactivities(String facilitylocationactivities) {
        this.facilitylocationactivities = facilitylocationactivities;
    }

    public String getFacebookurl() {
        return facebookurl;
    }

    public void setFacebookurl(String facebookurl) {
        this.facebookurl = facebookurl;
    }

    public String getTwitterurl() {
        return twitterurl;
    }

    public void setTwitterurl(String twitterurl) {
        this.twitterurl = twitterurl;
    }

    public String getINSTAGRAMURL() {
        return INSTAGRAMURL;
    }

    public void setINSTAGRAMURL(String INSTAGRAMURL) {
        this.INSTAGRAMURL = INSTAGRAMURL;
    }

    public String getAPPSCHEDULEURL() {
        return APPSCHEDULEURL;
    }

    public void setAPPSCHEDULEURL(String APPSCHEDULEURL) {
        this.APPSCHEDULEURL = APPSCHEDULEURL;
    }

    public String getREDIRECTAPPID() {
        return REDIRECTAPPID;
    }

    public void setREDIRECTAPPID(String REDIRECTAPPID) {
        this.REDIRECTAPPID = REDIRECTAPPID;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public void setGUESTPASSLIMIT(int GUESTPASSLIMIT) {
        this.GUESTPASSLIMIT = GUESTPASSLIMIT;
    }

    public String getSundayHours() {
        return sundayHours;
    }

    public void setSundayHours(String sundayHours) {
        this.sundayHours = sundayHours;
    }

    public String getMondayHours() {
        return mondayHours;
    }

    public void setMondayHours(String mondayHours) {
        this.mondayHours = mondayHours;
    }

    public String getTuesdayHours() {
        return tuesdayHours;
    }

    public void setTuesdayHours(String tuesdayHours) {
        this.tuesdayHours = tuesdayHours;
    }

    public String getWednesdayHours() {
        return wednesdayHours;
    }

    public void setWednesdayHours(String wednesdayHours) {
        this.wednesdayHours = wednesdayHours;
    }

    public String getThurdayHours() {
        return thurdayHours;
    }

    public void setThurdayHours(String thurdayHours) {
        this.thurdayHours = thurdayHours;
    }

    public String getFridayHours() {
        return fridayHours;
    }

    public void setFridayHours(String fridayHours) {
        this.fridayHours = fridayHours;
    }

    public String getSaturdayHours() {
        return saturdayHours;
    }

    public void setSaturdayHours(String saturdayHours) {
        this.saturdayHours = saturdayHours;
    }

    public ArrayList<String> getDaysHours() {
        return daysHours;
    }

    /**
     * Keeps the passed list without copying it; passing null is accepted and makes getDaysHours
     * return null again, so code that iterates the list has to check for it.
     */
    public void setDaysHours(ArrayList<String> daysHours) {
        this.daysHours = daysHours;
    }

    /**
     * True when this location is the member's primary location, that is when its
     * facilitylocationid equals the id stored under the PRIMARYLOCATIONID preference. A missing
     * or empty id on either side never matches.
     */
    public boolean isPrimaryLocation(Context context) {
        // Read fresh on every call rather than cached in the object, so a change to the stored id
        // takes effect at the next call, and a deserialized copy still checks against the current
        // preference.
        String primaryLocationId = PrefsHelper.getSharedPrefStringData(context, "PRIMARYLOCATIONID");
        // equals is called on facilitylocationid, the side already checked for null, so a null
        // preference simply gives false instead of throwing. For example, id "7" with stored "7"
        // gives true, and with stored null gives false.
        return facilitylocationid != null && !facilitylocationid.isEmpty()
                && facilitylocationid.equals(primaryLocationId);
    }
}
