/*
 * Holds the results of one finished workout as text fields, along with an error flag and message
 * and three string lists. Each field has a getter and setter that read or overwrite it with no
 * checks and no conversion. Metrics such as speed, watts, heart rate, distance and the per-zone
 * times and calories are all kept as String, so any parsing to numbers happens in the code that
 * reads them. A field that was never set stays null. APPOINTMENTID, NAME, RANK and the three lists
 * are also public, so they can be written directly as well as through their setters. Implementing
 * Serializable lets instances pass through Java serialization, and every field declared here is a
 * String or an ArrayList<String>.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;

public class PostWorkoutModel extends Model implements Serializable {
    /**
     * error and error_message share a declaration with PAIDBY but are separate values that all
     * start null. Nothing here ties the message to the flag, so a reader has to check each one
     * itself.
     */
    private String error, error_message, PAIDBY;
    private String INSTRUCTORRATING;
    private String CHECKEDIN;
    private String WAITLIST;
    private String PARTICIPANTS;
    private String DEVICEID;
    private String FACILITYLOCATIONRESOURCESPOTID;
    private String LOANERDEVICEID;
    /**
     * APPOINTMENTID is public and also has accessors, so a direct assignment and setAPPOINTMENTID
     * write the same field. There is no second copy that could fall out of step.
     */
    public String APPOINTMENTID;
    public String NAME;
    /**
     * The max and average figures for speed, watts and power are stored as raw strings. For
     * example, "212.5" comes back as that same text, and "" or null comes back unchanged, because
     * nothing here parses the value or rejects bad input.
     */
    private String MAXSPEED;
    private String MAXWATTS;
    private String MAXPOWER;
    private String AVERAGESPEED;
    private String AVERAGEWATTS;
    private String AVERAGEPOWER;
    /**
     * The three heart rate figures are independent strings. Nothing here checks that the minimum
     * is no greater than the average or the maximum.
     */
    private String MAXHEARTRATE;
    private String MINHEARTRATE;
    private String AVGHEARTRATE;
    private String DISTANCE;
    private String INTERVAL;
    /**
     * Each breakdown field holds whatever single string it was given. No method here splits or
     * parses it, so its inner layout is known only to the code that builds and reads it.
     */
    private String RPMBREAKDOWN;
    private String WATTSBREAKDOWN;
    private String SPEEDBREAKDOWN;
    private String HEARTRATEBREAKDOWN;
    /**
     * The zone fields come in five families (time, calories, RPM time, PTP time and RPM calories),
     * each numbered 0 to 4, for 25 fields in all. The zone number is part of each name, so code
     * that loops over zones has to call each accessor by name and has no index to range-check.
     */
    private String ZONE0TIME;
    private String ZONE1TIME;
    private String ZONE2TIME;
    private String ZONE3TIME;
    private String ZONE4TIME;
    private String ZONE0CALORIES;
    private String ZONE1CALORIES;
    private String ZONE2CALORIES;
    private String ZONE3CALORIES;
    private String ZONE4CALORIES;
    private String ZONE0RPMTIME;
    private String ZONE1RPMTIME;
    private String ZONE2RPMTIME;
    private String ZONE3RPMTIME;
    private String ZONE4RPMTIME;
    private String ZONE0PTPTIME;
    private String ZONE1PTPTIME;
    private String ZONE2PTPTIME;
    private String ZONE3PTPTIME;
    private String ZONE4PTPTIME;
    /**
     * The RPM calorie zones are declared in the order 4, 3, 2, 0, 1. Declaration order has no
     * effect here, because each accessor is bound to one named field.
     */
    private String ZONE4RPMCALORIES;
    private String ZONE3RPMCALORIES;
    private String ZONE2RPMCALORIES;
    private String ZONE0RPMCALORIES;
    private String ZONE1RPMCALORIES;
    private String EXTERNALID;
    /**
     * RANK is public like APPOINTMENTID and NAME, so a direct write bypasses setRANK but still
     * reaches the same field that getRANK returns.
     */
    public String RANK;
    private String PTP;
    private String PROFILEAPPOINTMENTID;
    private String PROFILEID;
    private String POINTS;
    /**
     * list_names, list_values and list_icons are separate references. No method keeps them the
     * same length or aligned, so code that reads them by a shared index must fill all three
     * together.
     */
    public ArrayList<String> list_names;
    public ArrayList<String> list_values;
    public ArrayList<String> list_icons;

    /**
     * The error accessors behave like the rest: the getter returns exactly what was last set, or
     * null if nothing was set.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public void setAPPOINTMENTID(String value) {
        this.APPOINTMENTID = value;
    }

    public String getAVERAGEPOWER() {
        return AVERAGEPOWER;
    }

    public void setAVERAGEPOWER(String value) {
        this.AVERAGEPOWER = value;
    }

    public String getAVERAGESPEED() {
        return AVERAGESPEED;
    }

    public void setAVERAGESPEED(String value) {
        this.AVERAGESPEED = value;
    }

    public String getAVERAGEWATTS() {
        return AVERAGEWATTS;
    }

    public void setAVERAGEWATTS(String value) {
        this.AVERAGEWATTS = value;
    }

    public String getAVGHEARTRATE() {
        return AVGHEARTRATE;
    }

    public void setAVGHEARTRATE(String value) {
        this.AVGHEARTRATE = value;
    }

    public String getCHECKEDIN() {
        return CHECKEDIN;
    }

    public void setCHECKEDIN(String value) {
        this.CHECKEDIN = value;
    }

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String value) {
        this.DEVICEID = value;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String value) {
        this.DISTANCE = value;
    }

    public String getEXTERNALID() {
        return EXTERNALID;
    }

    public void setEXTERNALID(String value) {
        this.EXTERNALID = value;
    }

    public String getFACILITYLOCATIONRESOURCESPOTID() {
        return FACILITYLOCATIONRESOURCESPOTID;
    }

    public void setFACILITYLOCATIONRESOURCESPOTID(String value) {
        this.FACILITYLOCATIONRESOURCESPOTID = value;
    }

    public String getHEARTRATEBREAKDOWN() {
        return HEARTRATEBREAKDOWN;
    }

    public void setHEARTRATEBREAKDOWN(String value) {
        this.HEARTRATEBREAKDOWN = value;
    }

    public String getINSTRUCTORRATING() {
        return INSTRUCTORRATING;
    }

    public void setINSTRUCTORRATING(String value) {
        this.INSTRUCTORRATING = value;
    }

    public String getINTERVAL() {
        return INTERVAL;
    }

    public void setINTERVAL(String value) {
        this.INTERVAL = value;
    }

    public String getLOANERDEVICEID() {
        return LOANERDEVICEID;
    }

    public void setLOANERDEVICEID(String value) {
        this.LOANERDEVICEID = value;
    }

    public String getMAXHEARTRATE() {
        return MAXHEARTRATE;
    }

    public void setMAXHEARTRATE(String value) {
        this.MAXHEARTRATE = value;
    }

    public String getMAXPOWER() {
        return MAXPOWER;
    }

    public void setMAXPOWER(String value) {
        this.MAXPOWER = value;
    }

    public String getMAXSPEED() {
        return MAXSPEED;
    }

    public void setMAXSPEED(String value) {
        this.MAXSPEED = value;
    }

    public String getMAXWATTS() {
        return MAXWATTS;
    }

    public void setMAXWATTS(String value) {
        this.MAXWATTS = value;
    }

    public String getMINHEARTRATE() {
        return MINHEARTRATE;
    }

    public void setMINHEARTRATE(String value) {
        this.MINHEARTRATE = value;
    }

    public String getPAIDBY() {
        return PAIDBY;
    }

    public void setPAIDBY(String value) {
        this.PAIDBY = value;
    }

    public String getPARTICIPANTS() {
        return PARTICIPANTS;
    }

    public void setPARTICIPANTS(String value) {
        this.PARTICIPANTS = value;
    }

    public String getPROFILEAPPOINTMENTID() {
        return PROFILEAPPOINTMENTID;
    }

    public void setPROFILEAPPOINTMENTID(String value) {
        this.PROFILEAPPOINTMENTID = value;
    }

    public String getPROFILEID() {
        return PROFILEID;
    }

    public void setPROFILEID(String value) {
        this.PROFILEID = value;
    }

    public String getPTP() {
        return PTP;
    }

    public void setPTP(String value) {
        this.PTP = value;
    }

    /**
     * This returns the same field that the public RANK exposes, so it reflects any direct
     * assignment.
     */
    public String getRANK() {
        return RANK;
    }

    public void setRANK(String value) {
        this.RANK = value;
    }

    public String getRPMBREAKDOWN() {
        return RPMBREAKDOWN;
    }

    public void setRPMBREAKDOWN(String value) {
        this.RPMBREAKDOWN = value;
    }

    public String getSPEEDBREAKDOWN() {
        return SPEEDBREAKDOWN;
    }

    public void setSPEEDBREAKDOWN(String value) {
        this.SPEEDBREAKDOWN = value;
    }

    public String getWAITLIST() {
        return WAITLIST;
    }

    public void setWAITLIST(String value) {
        this.WAITLIST = value;
    }

    public String getWATTSBREAKDOWN() {
        return WATTSBREAKDOWN;
    }

    public void setWATTSBREAKDOWN(String value) {
        this.WATTSBREAKDOWN = value;
    }

    /**
     * Each zone getter returns null until its own setter runs. Setting one zone leaves the other
     * zones and families untouched.
     */
    public String getZONE0CALORIES() {
        return ZONE0CALORIES;
    }

    public void setZONE0CALORIES(String value) {
        this.ZONE0CALORIES = value;
    }

    public String getZONE0PTPTIME() {
        return ZONE0PTPTIME;
    }

    public void setZONE0PTPTIME(String value) {
        this.ZONE0PTPTIME = value;
    }

    public String getZONE0RPMCALORIES() {
        return ZONE0RPMCALORIES;
    }

    public void setZONE0RPMCALORIES(String value) {
        this.ZONE0RPMCALORIES = value;
    }

    public String getZONE0RPMTIME() {
        return ZONE0RPMTIME;
    }

    public void setZONE0RPMTIME(String value) {
        this.ZONE0RPMTIME = value;
    }

    public String getZONE0TIME() {
        return ZONE0TIME;
    }

    public void setZONE0TIME(String value) {
        this.ZONE0TIME = value;
    }

    public String getZONE1CALORIES() {
        return ZONE1CALORIES;
    }

    public void setZONE1CALORIES(String value) {
        this.ZONE1CALORIES = value;
    }

    public String getZONE1PTPTIME() {
        return ZONE1PTPTIME;
    }

    public void setZONE1PTPTIME(String value) {
        this.ZONE1PTPTIME = value;
    }

    public String getZONE1RPMCALORIES() {
        return ZONE1RPMCALORIES;
    }

    public void setZONE1RPMCALORIES(String value) {
        this.ZONE1RPMCALORIES = value;
    }

    public String getZONE1RPMTIME() {
        return ZONE1RPMTIME;
    }

    public void setZONE1RPMTIME(String value) {
        this.ZONE1RPMTIME = value;
    }

    public String getZONE1TIME() {
        return ZONE1TIME;
    }

    public void setZONE1TIME(String value) {
        this.ZONE1TIME = value;
    }

    public String getZONE2CALORIES() {
        return ZONE2CALORIES;
    }

    public void setZONE2CALORIES(String value) {
        this.ZONE2CALORIES = value;
    }

    public String getZONE2PTPTIME() {
        return ZONE2PTPTIME;
    }

    public void setZONE2PTPTIME(String value) {
        this.ZONE2PTPTIME = value;
    }

    public String getZONE2RPMCALORIES() {
        return ZONE2RPMCALORIES;
    }

    public void setZONE2RPMCALORIES(String value) {
        this.ZONE2RPMCALORIES = value;
    }

    public String getZONE2RPMTIME() {
        return ZONE2RPMTIME;
    }

    public void setZONE2RPMTIME(String value) {
        this.ZONE2RPMTIME = value;
    }

    public String getZONE2TIME() {
        return ZONE2TIME;
    }

    public void setZONE2TIME(String value) {
        this.ZONE2TIME = value;
    }

    public String getZONE3CALORIES() {
        return ZONE3CALORIES;
    }

    public void setZONE3CALORIES(String value) {
        this.ZONE3CALORIES = value;
    }

    public String getZONE3PTPTIME() {
        return ZONE3PTPTIME;
    }

    public void setZONE3PTPTIME(String value) {
        this.ZONE3PTPTIME = value;
    }

    public String getZONE3RPMCALORIES() {
        return ZONE3RPMCALORIES;
    }

    public void setZONE3RPMCALORIES(String value) {
        this.ZONE3RPMCALORIES = value;
    }

    public String getZONE3RPMTIME() {
        return ZONE3RPMTIME;
    }

    public void setZONE3RPMTIME(String value) {
        this.ZONE3RPMTIME = value;
    }

    public String getZONE3TIME() {
        return ZONE3TIME;
    }

    public void setZONE3TIME(String value) {
        this.ZONE3TIME = value;
    }

    public String getZONE4CALORIES() {
        return ZONE4CALORIES;
    }

    public void setZONE4CALORIES(String value) {
        this.ZONE4CALORIES = value;
    }

    public String getZONE4PTPTIME() {
        return ZONE4PTPTIME;
    }

    public void setZONE4PTPTIME(String value) {
        this.ZONE4PTPTIME = value;
    }

    public String getZONE4RPMCALORIES() {
        return ZONE4RPMCALORIES;
    }

    public void setZONE4RPMCALORIES(String value) {
        this.ZONE4RPMCALORIES = value;
    }

    public String getZONE4RPMTIME() {
        return ZONE4RPMTIME;
    }

    public void setZONE4RPMTIME(String value) {
        this.ZONE4RPMTIME = value;
    }

    public String getZONE4TIME() {
        return ZONE4TIME;
    }

    public void setZONE4TIME(String value) {
        this.ZONE4TIME = value;
    }

    /**
     * POINTS is kept as text like the other metrics. A caller that adds or compares points must
     * parse it and handle null.
     */
    public String getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(String value) {
        this.POINTS = value;
    }

    /**
     * getNAME and the public NAME field read the same value.
     */
    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        this.NAME = value;
    }

    /**
     * This returns the stored list itself, not a copy, so adding or removing entries through the
     * result changes this model.
     */
    public ArrayList<String> getList_names() {
        return list_names;
    }

    /**
     * This keeps the caller's list reference, so later changes the caller makes to that list show
     * up through getList_names. Passing null clears the field.
     */
    public void setList_names(ArrayList<String> list_names) {
        this.list_names = list_names;
    }


    /**
     * Like getList_names, this hands out the live list rather than a copy.
     */
    public ArrayList<String> getList_values() {
        return list_values;
    }

    /**
     * This stores the given reference as is. It is not checked against the length of list_names.
     */
    public void setList_values(ArrayList<String> list_values) {
        this.list_values = list_values;
    }

    /**
     * This returns the live icons list, or null if it was never set.
     */
    public ArrayList<String> getList_icons() {
        return list_icons;
    }

    /**
     * This stores the reference without copying. Alignment with the other two lists is left to the
     * caller.
     */
    public void setList_icons(ArrayList<String> list_icons) {
        this.list_icons = list_icons;
    }
}
