/*
 * Carries the figures of one completed workout as a mutable bean, plus optional lists that let one
 * instance also act as a container. Scalar fields hold identifiers, counts, speeds, power and
 * heart-rate values, and per-zone figures for zones 0 through 4 in three families: plain, PTP and
 * RPM. Each is set and read only through its own accessor, with no derived values or checks. Many
 * fields are declared after the methods that use them, which Java permits, so declaration position
 * carries no meaning. The class declares Serializable, so its lists and nested models are written
 * along with it.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field starts at its Java default: 0 for int, 0.0 for double, false for boolean, and null
 * for String and list fields, so an unset value cannot be told apart from a real zero or false.
 */
public class LastWorkoutModel extends Model implements Serializable{
    /**
     * PROFILEAPPOINTMENTID : 0
     * PROFILEID : 0
     * APPOINTMENTID : 0
     * NOTES :
     * INSTRUCTORRATING : 0
     * RANK : 0
     * PARTICIPANTS : 0
     * INTERVAL : 0
     * POINTS : 0
     * WAITLIST : false
     * ISEDITABLE : false
     * AVERAGEWATTS :
     * AVERAGEPOWER :
     * AVERAGESPEED :
     * DATECOMPLETED :
     * NAME :
     * PTP : 0
     * DEVICEID : 0
     * CHECKEDIN : false
     * FACILITYLOCATIONRESOURCESPOTID : 0
     * DISTANCE : 0
     * MAXSPEED : 0
     * MAXHEARTRATE : 0
     * MINHEARTRATE : 0
     * AVGHEARTRATE : 0
     * MAXWATTS :
     * RPMBREAKDOWN : []
     * WATTSBREAKDOWN : []
     * SPEEDBREAKDOWN : []
     * HEARTRATEBREAKDOWN : []
     * EXTERNALID :
     * LOANERDEVICEID : 0
     */

    private int PROFILEAPPOINTMENTID;
    private int PROFILEID;
    private int APPOINTMENTID;
    private String NOTES;
    private int INSTRUCTORRATING;
    private int RANK;
    private int PARTICIPANTS;
    private int INTERVAL;
    private int POINTS;
    private boolean WAITLIST;
    /**
     * APPICON and APPIMAGE are plain Strings returned exactly as stored, and are null until set.
     */
    private String APPICON;


    /**
     * Returns the stored list itself, not a copy, so a caller that adds to or clears it changes
     * this object; the result is null until setList_metrics runs.
     */
    public ArrayList<String> getList_metrics() {
        return list_metrics;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setList_metrics(ArrayList<String> list_metrics) {
        this.list_metrics = list_metrics;
    }

    private String APPIMAGE;

    public String getAPPICON() {
        return APPICON;
    }

    public void setAPPICON(String APPICON) {
        this.APPICON = APPICON;
    }

    public String getAPPIMAGE() {
        return APPIMAGE;
    }

    public void setAPPIMAGE(String APPIMAGE) {
        this.APPIMAGE = APPIMAGE;
    }

    /**
     * isCHECKEDIN and getCHECKEDIN both read the same CHECKEDIN field, so either gives the same
     * answer; setCHECKEDIN is the only writer.
     */
    public boolean isCHECKEDIN() {

        return CHECKEDIN;
    }
    /**
     * isWAITLIST and getWAITLIST both return WAITLIST; changing how one reads the field without
     * changing the other would let them disagree.
     */
    public boolean isWAITLIST() {

        return WAITLIST;
    }

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    /**
     * DATECOMPLETED is kept as a raw String, with no date parsing or format check here, so
     * comparing or sorting by it is string-based unless the caller parses it.
     */
    public String getDATECOMPLETED() {
        return DATECOMPLETED;
    }

    public void setDATECOMPLETED(String DATECOMPLETED) {
        this.DATECOMPLETED = DATECOMPLETED;
    }

    private String DATECOMPLETED;
    private boolean ISEDITABLE;
    /**
     * AVERAGEWATTS, AVERAGEPOWER and AVERAGESPEED are doubles, which keeps fractional values that
     * the int heart-rate fields cannot hold.
     */
    private double AVERAGEWATTS;
    private double AVERAGEPOWER;
    private double AVERAGESPEED;

    public int getPROFILEAPPOINTMENTID() {
        return PROFILEAPPOINTMENTID;
    }

    public void setPROFILEAPPOINTMENTID(int PROFILEAPPOINTMENTID) {
        this.PROFILEAPPOINTMENTID = PROFILEAPPOINTMENTID;
    }

    public int getPROFILEID() {
        return PROFILEID;
    }

    public void setPROFILEID(int PROFILEID) {
        this.PROFILEID = PROFILEID;
    }

    public int getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public void setAPPOINTMENTID(int APPOINTMENTID) {
        this.APPOINTMENTID = APPOINTMENTID;
    }

    /**
     * Plain zone time is a String, while the PTP and RPM zone times further down are ints, so a
     * caller must convert the text before adding or comparing the two kinds.
     */
    public String getZONE1TIME() {
        return ZONE1TIME;
    }

    public void setZONE1TIME(String ZONE1TIME) {
        this.ZONE1TIME = ZONE1TIME;
    }

    /**
     * Each ZONEnCALORIES pairs by name with ZONEnTIME; nothing in the class keeps a pair
     * consistent or sums the zones.
     */
    public int getZONE1CALORIES() {
        return ZONE1CALORIES;
    }

    public void setZONE1CALORIES(int ZONE1CALORIES) {
        this.ZONE1CALORIES = ZONE1CALORIES;
    }

    public String getZONE2TIME() {
        return ZONE2TIME;
    }

    public void setZONE2TIME(String ZONE2TIME) {
        this.ZONE2TIME = ZONE2TIME;
    }

    public int getZONE2CALORIES() {
        return ZONE2CALORIES;
    }

    public void setZONE2CALORIES(int ZONE2CALORIES) {
        this.ZONE2CALORIES = ZONE2CALORIES;
    }

    public String getZONE3TIME() {
        return ZONE3TIME;
    }

    public void setZONE3TIME(String ZONE3TIME) {
        this.ZONE3TIME = ZONE3TIME;
    }

    public int getZONE3CALORIES() {
        return ZONE3CALORIES;
    }

    public void setZONE3CALORIES(int ZONE3CALORIES) {
        this.ZONE3CALORIES = ZONE3CALORIES;
    }

    public String getZONE4TIME() {
        return ZONE4TIME;
    }

    public void setZONE4TIME(String ZONE4TIME) {
        this.ZONE4TIME = ZONE4TIME;
    }

    public int getZONE4CALORIES() {
        return ZONE4CALORIES;
    }

    public void setZONE4CALORIES(int ZONE4CALORIES) {
        this.ZONE4CALORIES = ZONE4CALORIES;
    }

    /**
     * The zone 0 accessors sit after zone 4 but read the ZONE0 fields like the rest; every family
     * runs over zones 0 to 4.
     */
    public String getZONE0TIME() {
        return ZONE0TIME;
    }

    public void setZONE0TIME(String ZONE0TIME) {
        this.ZONE0TIME = ZONE0TIME;
    }

    public int getZONE0CALORIES() {
        return ZONE0CALORIES;
    }

    public void setZONE0CALORIES(int ZONE0CALORIES) {
        this.ZONE0CALORIES = ZONE0CALORIES;
    }

    /**
     * DISTANCE, MAXSPEED and MAXPOWER are doubles; the class stores no unit, so callers must agree
     * on one.
     */
    public double getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(double DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public double getMAXSPEED() {
        return MAXSPEED;
    }

    public void setMAXSPEED(double MAXSPEED) {
        this.MAXSPEED = MAXSPEED;
    }

    public double getAVERAGESPEED() {
        return AVERAGESPEED;
    }

    public void setAVERAGESPEED(double AVERAGESPEED) {
        this.AVERAGESPEED = AVERAGESPEED;
    }

    public double getMAXPOWER() {
        return MAXPOWER;
    }

    public void setMAXPOWER(double MAXPOWER) {
        this.MAXPOWER = MAXPOWER;
    }

    public double getAVERAGEPOWER() {
        return AVERAGEPOWER;
    }

    public void setAVERAGEPOWER(double AVERAGEPOWER) {
        this.AVERAGEPOWER = AVERAGEPOWER;
    }

    /**
     * Heart-rate values are ints, and nothing enforces MINHEARTRATE <= AVGHEARTRATE <=
     * MAXHEARTRATE, so a reader cannot assume that order.
     */
    public int getMAXHEARTRATE() {
        return MAXHEARTRATE;
    }

    public void setMAXHEARTRATE(int MAXHEARTRATE) {
        this.MAXHEARTRATE = MAXHEARTRATE;
    }

    public int getMINHEARTRATE() {
        return MINHEARTRATE;
    }

    public void setMINHEARTRATE(int MINHEARTRATE) {
        this.MINHEARTRATE = MINHEARTRATE;
    }

    public int getAVGHEARTRATE() {
        return AVGHEARTRATE;
    }

    public void setAVGHEARTRATE(int AVGHEARTRATE) {
        this.AVGHEARTRATE = AVGHEARTRATE;
    }

    public int getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(int DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    /**
     * HEARTRATEBREAKDOWN, like the RPM, watts and speed breakdowns, is a single String; the caller
     * must split out any per-sample values inside it.
     */
    public String getHEARTRATEBREAKDOWN() {
        return HEARTRATEBREAKDOWN;
    }

    public void setHEARTRATEBREAKDOWN(String HEARTRATEBREAKDOWN) {
        this.HEARTRATEBREAKDOWN = HEARTRATEBREAKDOWN;
    }

    /**
     * MAXWATTS is a double like AVERAGEWATTS, and no check requires the maximum to be at least the
     * average.
     */
    public double getMAXWATTS() {
        return MAXWATTS;
    }

    public void setMAXWATTS(double MAXWATTS) {
        this.MAXWATTS = MAXWATTS;
    }

    public double getAVERAGEWATTS() {
        return AVERAGEWATTS;
    }

    public void setAVERAGEWATTS(double AVERAGEWATTS) {
        this.AVERAGEWATTS = AVERAGEWATTS;
    }

    public boolean getCHECKEDIN() {
        return CHECKEDIN;
    }

    public void setCHECKEDIN(boolean CHECKEDIN) {
        this.CHECKEDIN = CHECKEDIN;
    }

    public int getFACILITYLOCATIONRESOURCESPOTID() {
        return FACILITYLOCATIONRESOURCESPOTID;
    }

    public void setFACILITYLOCATIONRESOURCESPOTID(int FACILITYLOCATIONRESOURCESPOTID) {
        this.FACILITYLOCATIONRESOURCESPOTID = FACILITYLOCATIONRESOURCESPOTID;
    }

    public int getINSTRUCTORRATING() {
        return INSTRUCTORRATING;
    }

    public void setINSTRUCTORRATING(int INSTRUCTORRATING) {
        this.INSTRUCTORRATING = INSTRUCTORRATING;
    }

    public int getRANK() {
        return RANK;
    }

    public void setRANK(int RANK) {
        this.RANK = RANK;
    }

    public int getPARTICIPANTS() {
        return PARTICIPANTS;
    }

    public void setPARTICIPANTS(int PARTICIPANTS) {
        this.PARTICIPANTS = PARTICIPANTS;
    }

    public int getINTERVAL() {
        return INTERVAL;
    }

    public void setINTERVAL(int INTERVAL) {
        this.INTERVAL = INTERVAL;
    }

    public boolean getWAITLIST() {
        return WAITLIST;
    }

    public void setWAITLIST(boolean WAITLIST) {
        this.WAITLIST = WAITLIST;
    }

    /**
     * EXTERNALID is an opaque String, returned as stored and null until set.
     */
    public String getEXTERNALID() {
        return EXTERNALID;
    }

    public void setEXTERNALID(String EXTERNALID) {
        this.EXTERNALID = EXTERNALID;
    }

    public String getRPMBREAKDOWN() {
        return RPMBREAKDOWN;
    }

    public void setRPMBREAKDOWN(String RPMBREAKDOWN) {
        this.RPMBREAKDOWN = RPMBREAKDOWN;
    }

    public String getWATTSBREAKDOWN() {
        return WATTSBREAKDOWN;
    }

    public void setWATTSBREAKDOWN(String WATTSBREAKDOWN) {
        this.WATTSBREAKDOWN = WATTSBREAKDOWN;
    }

    public String getSPEEDBREAKDOWN() {
        return SPEEDBREAKDOWN;
    }

    public void setSPEEDBREAKDOWN(String SPEEDBREAKDOWN) {
        this.SPEEDBREAKDOWN = SPEEDBREAKDOWN;
    }

    /**
     * PTP is a single int held apart from the ZONEnPTPTIME values; nothing here derives one from
     * the others or checks that they agree.
     */
    public int getPTP() {
        return PTP;
    }

    public void setPTP(int PTP) {
        this.PTP = PTP;
    }

    /**
     * The PTP zone family has a time per zone but no calorie field, unlike the plain and RPM
     * families.
     */
    public int getZONE1PTPTIME() {
        return ZONE1PTPTIME;
    }

    public void setZONE1PTPTIME(int ZONE1PTPTIME) {
        this.ZONE1PTPTIME = ZONE1PTPTIME;
    }

    public int getZONE2PTPTIME() {
        return ZONE2PTPTIME;
    }

    public void setZONE2PTPTIME(int ZONE2PTPTIME) {
        this.ZONE2PTPTIME = ZONE2PTPTIME;
    }

    public int getZONE3PTPTIME() {
        return ZONE3PTPTIME;
    }

    public void setZONE3PTPTIME(int ZONE3PTPTIME) {
        this.ZONE3PTPTIME = ZONE3PTPTIME;
    }

    public int getZONE4PTPTIME() {
        return ZONE4PTPTIME;
    }

    public void setZONE4PTPTIME(int ZONE4PTPTIME) {
        this.ZONE4PTPTIME = ZONE4PTPTIME;
    }

    public int getZONE0PTPTIME() {
        return ZONE0PTPTIME;
    }

    public void setZONE0PTPTIME(int ZONE0PTPTIME) {
        this.ZONE0PTPTIME = ZONE0PTPTIME;
    }

    /**
     * RPM zone fields come in time and calorie pairs per zone, all ints, defaulting to 0 until
     * set.
     */
    public int getZONE1RPMTIME() {
        return ZONE1RPMTIME;
    }

    public void setZONE1RPMTIME(int ZONE1RPMTIME) {
        this.ZONE1RPMTIME = ZONE1RPMTIME;
    }

    public int getZONE1RPMCALORIES() {
        return ZONE1RPMCALORIES;
    }

    public void setZONE1RPMCALORIES(int ZONE1RPMCALORIES) {
        this.ZONE1RPMCALORIES = ZONE1RPMCALORIES;
    }

    public int getZONE2RPMTIME() {
        return ZONE2RPMTIME;
    }

    public void setZONE2RPMTIME(int ZONE2RPMTIME) {
        this.ZONE2RPMTIME = ZONE2RPMTIME;
    }

    public int getZONE2RPMCALORIES() {
        return ZONE2RPMCALORIES;
    }

    public void setZONE2RPMCALORIES(int ZONE2RPMCALORIES) {
        this.ZONE2RPMCALORIES = ZONE2RPMCALORIES;
    }

    public int getZONE3RPMTIME() {
        return ZONE3RPMTIME;
    }

    public void setZONE3RPMTIME(int ZONE3RPMTIME) {
        this.ZONE3RPMTIME = ZONE3RPMTIME;
    }

    public int getZONE3RPMCALORIES() {
        return ZONE3RPMCALORIES;
    }

    public void setZONE3RPMCALORIES(int ZONE3RPMCALORIES) {
        this.ZONE3RPMCALORIES = ZONE3RPMCALORIES;
    }

    public int getZONE4RPMTIME() {
        return ZONE4RPMTIME;
    }

    public void setZONE4RPMTIME(int ZONE4RPMTIME) {
        this.ZONE4RPMTIME = ZONE4RPMTIME;
    }

    public int getZONE4RPMCALORIES() {
        return ZONE4RPMCALORIES;
    }

    public void setZONE4RPMCALORIES(int ZONE4RPMCALORIES) {
        this.ZONE4RPMCALORIES = ZONE4RPMCALORIES;
    }

    public int getZONE0RPMTIME() {
        return ZONE0RPMTIME;
    }

    public void setZONE0RPMTIME(int ZONE0RPMTIME) {
        this.ZONE0RPMTIME = ZONE0RPMTIME;
    }

    public int getZONE0RPMCALORIES() {
        return ZONE0RPMCALORIES;
    }

    public void setZONE0RPMCALORIES(int ZONE0RPMCALORIES) {
        this.ZONE0RPMCALORIES = ZONE0RPMCALORIES;
    }

    /**
     * LOANERDEVICEID is stored alongside DEVICEID; the class does not choose between them, so
     * callers decide which applies.
     */
    public int getLOANERDEVICEID() {
        return LOANERDEVICEID;
    }

    public void setLOANERDEVICEID(int LOANERDEVICEID) {
        this.LOANERDEVICEID = LOANERDEVICEID;
    }

    public int getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(int POINTS) {
        this.POINTS = POINTS;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     * Lets one LastWorkoutModel carry a list of others, so a single object can stand for a set of
     * workouts; the list is returned by reference and may be null.
     */
    public ArrayList<LastWorkoutModel> getLastWorkoutModels() {
        return lastWorkoutModels;
    }

    /**
     * Stores the given list by reference, so entries the caller adds later appear here too.
     */
    public void setLastWorkoutModels(ArrayList<LastWorkoutModel> lastWorkoutModels) {
        this.lastWorkoutModels = lastWorkoutModels;
    }

    /**
     * list_names, list_values, list_metrics and list_icons are independent lists; nothing here
     * keeps their lengths equal, so a caller pairing them by index must check bounds itself.
     */
    public ArrayList<String> getList_names() {
        return list_names;
    }

    public void setList_names(ArrayList<String> list_names) {
        this.list_names = list_names;
    }

    public ArrayList<String> getList_values() {
        return list_values;
    }

    public void setList_values(ArrayList<String> list_values) {
        this.list_values = list_values;
    }

    public ArrayList<String> getList_icons() {
        return list_icons;
    }

    public void setList_icons(ArrayList<String> list_icons) {
        this.list_icons = list_icons;
    }

    private boolean CHECKEDIN;
    private int FACILITYLOCATIONRESOURCESPOTID;
    private double DISTANCE;
    private double MAXSPEED;
    private double MAXPOWER;
    private int MAXHEARTRATE;
    private int MINHEARTRATE;
    private int AVGHEARTRATE;
    private double MAXWATTS;

    private String RPMBREAKDOWN;
    private String WATTSBREAKDOWN;
    private String EXTERNALID;

    private String SPEEDBREAKDOWN;
    private int LOANERDEVICEID;

    private int PTP;

    private String ZONE0TIME;

    private int ZONE0CALORIES;

    private String ZONE1TIME;

    private int ZONE1CALORIES;

    private String ZONE2TIME;

    private int ZONE2CALORIES;

    private String ZONE3TIME;

    private int ZONE3CALORIES;

    private String ZONE4TIME;

    private int ZONE4CALORIES;

    private int ZONE1PTPTIME;

    private int ZONE2PTPTIME;

    private int ZONE3PTPTIME;

    private int ZONE4PTPTIME;

    private int ZONE0PTPTIME;

    private int ZONE1RPMTIME;

    private int ZONE1RPMCALORIES;

    private int ZONE2RPMTIME;

    private int ZONE2RPMCALORIES;

    private int ZONE3RPMTIME;

    private int ZONE3RPMCALORIES;

    private int ZONE4RPMTIME;

    private int ZONE4RPMCALORIES;

    private int ZONE0RPMTIME;

    private int ZONE0RPMCALORIES;

    private String NAME;

    /**
     * ISEDITABLE has only the is-prefixed reader, unlike CHECKEDIN and WAITLIST, which also have
     * get-prefixed ones.
     */
    public boolean isISEDITABLE() {
        return ISEDITABLE;
    }

    public void setISEDITABLE(boolean ISEDITABLE) {
        this.ISEDITABLE = ISEDITABLE;
    }

    private int DEVICEID;

    private String HEARTRATEBREAKDOWN;

    /**
     * Holds the nested workouts; it is null until setLastWorkoutModels runs, and is written along
     * with this object when it is serialized.
     */
    private ArrayList<LastWorkoutModel> lastWorkoutModels;
    /**
     * These four string lists sit alongside the workout figures; each starts null, so reading one
     * before its setter runs yields null, not an empty list.
     */
    private ArrayList<String> list_names;
    private ArrayList<String> list_values;
    private ArrayList<String> list_metrics;
    private ArrayList<String> list_icons;


}
