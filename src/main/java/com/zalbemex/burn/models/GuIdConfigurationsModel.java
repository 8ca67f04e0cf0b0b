/*
 * Holds one set of app configuration values as a plain mutable bean: each private field is read
 * and written only through its own getter and setter, with no validation, parsing or defaults
 * beyond Java's. Every field but one is a String, so values that read as flags, counts or minimums
 * reach callers as text, and whoever uses them must convert them. The single boolean,
 * SHOWPROFILEBARCODE, is false until set. The class neither extends Model nor declares
 * Serializable.
 */
package com.zalbemex.burn.models;

public class GuIdConfigurationsModel {
    /**
     * Each String field is null until its setter runs, so readers must handle a missing value.
     */
    private String FACILITYID;
    private String APPID;
    private String SHOWCONNECTIONSTATUS;
    private String SHOWSTARTWORKOUT;
    private String LOGO;
    private String THEMECOLOR;
    private String LEADERBOARDUNIT;
    /**
     * WEEKLYGOALMINIMUM and OUTSIDEWORKOUTSCOUNT are stored as text; a caller needing a number
     * must parse it and deal with null or non-numeric input, as nothing here does.
     */
    private String WEEKLYGOALMINIMUM;
    /**
     * FLURRYANDROIDKEY through ANDROIDAPIKEY, and LISTEN360KEY, are opaque Strings passed through
     * unchanged; the class never checks their format or whether they are empty.
     */
    private String FLURRYANDROIDKEY;
    private String FLURRYIOSKEY;
    private String AMAZONANDROIDKEY;
    private String AMAZONIOSKEY;
    private String ANDROIDAPIKEY;
    private String APPLEID;
    private String OUTSIDEWORKOUTSCOUNT;
    private String LISTEN360KEY;
    private String LISTEN360ENABLED;
    /**
     * This is the only primitive field, so it defaults to false rather than null, and its reader
     * uses the JavaBeans is-prefix for booleans.
     */
    private boolean SHOWPROFILEBARCODE;

    public String getFACILITYID() {
        return FACILITYID;
    }

    public void setFACILITYID(String FACILITYID) {
        this.FACILITYID = FACILITYID;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public String getLOGO() {
        return LOGO;
    }

    public void setLOGO(String LOGO) {
        this.LOGO = LOGO;
    }

    public boolean isSHOWPROFILEBARCODE() {
        return SHOWPROFILEBARCODE;
    }

    public void setSHOWPROFILEBARCODE(boolean SHOWPROFILEBARCODE) {
        this.SHOWPROFILEBARCODE = SHOWPROFILEBARCODE;
    }

    public String getTHEMECOLOR() {
        return THEMECOLOR;
    }

    public void setTHEMECOLOR(String THEMECOLOR) {
        this.THEMECOLOR = THEMECOLOR;
    }

    public String getLEADERBOARDUNIT() {
        return LEADERBOARDUNIT;
    }

    public void setLEADERBOARDUNIT(String LEADERBOARDUNIT) {
        this.LEADERBOARDUNIT = LEADERBOARDUNIT;
    }

    public String getWEEKLYGOALMINIMUM() {
        return WEEKLYGOALMINIMUM;
    }

    public void setWEEKLYGOALMINIMUM(String WEEKLYGOALMINIMUM) {
        this.WEEKLYGOALMINIMUM = WEEKLYGOALMINIMUM;
    }

    public String getFLURRYANDROIDKEY() {
        return FLURRYANDROIDKEY;
    }

    public void setFLURRYANDROIDKEY(String FLURRYANDROIDKEY) {
        this.FLURRYANDROIDKEY = FLURRYANDROIDKEY;
    }

    public String getFLURRYIOSKEY() {
        return FLURRYIOSKEY;
    }

    public void setFLURRYIOSKEY(String FLURRYIOSKEY) {
        this.FLURRYIOSKEY = FLURRYIOSKEY;
    }

    public String getAMAZONANDROIDKEY() {
        return AMAZONANDROIDKEY;
    }

    public void setAMAZONANDROIDKEY(String AMAZONANDROIDKEY) {
        this.AMAZONANDROIDKEY = AMAZONANDROIDKEY;
    }

    public String getAMAZONIOSKEY() {
        return AMAZONIOSKEY;
    }

    public void setAMAZONIOSKEY(String AMAZONIOSKEY) {
        this.AMAZONIOSKEY = AMAZONIOSKEY;
    }

    public String getANDROIDAPIKEY() {
        return ANDROIDAPIKEY;
    }

    public void setANDROIDAPIKEY(String ANDROIDAPIKEY) {
        this.ANDROIDAPIKEY = ANDROIDAPIKEY;
    }

    public String getAPPLEID() {
        return APPLEID;
    }

    public void setAPPLEID(String APPLEID) {
        this.APPLEID = APPLEID;
    }

    public String getOUTSIDEWORKOUTSCOUNT() {
        return OUTSIDEWORKOUTSCOUNT;
    }

    public void setOUTSIDEWORKOUTSCOUNT(String OUTSIDEWORKOUTSCOUNT) {
        this.OUTSIDEWORKOUTSCOUNT = OUTSIDEWORKOUTSCOUNT;
    }

    public String getLISTEN360KEY() {
        return LISTEN360KEY;
    }

    public void setLISTEN360KEY(String LISTEN360KEY) {
        this.LISTEN360KEY = LISTEN360KEY;
    }

    public String getLISTEN360ENABLED() {
        return LISTEN360ENABLED;
    }

    public void setLISTEN360ENABLED(String LISTEN360ENABLED) {
        this.LISTEN360ENABLED = LISTEN360ENABLED;
    }

    /**
     * SHOWCONNECTIONSTATUS and SHOWSTARTWORKOUT look like switches but are Strings, so any test
     * such as comparing against "true" is up to the caller, and a null here is not the same as
     * false.
     */
    public String getSHOWCONNECTIONSTATUS() {
        return SHOWCONNECTIONSTATUS;
    }

    public void setSHOWCONNECTIONSTATUS(String SHOWCONNECTIONSTATUS) {
        this.SHOWCONNECTIONSTATUS = SHOWCONNECTIONSTATUS;
    }

    public String getSHOWSTARTWORKOUT() {
        return SHOWSTARTWORKOUT;
    }

    public void setSHOWSTARTWORKOUT(String SHOWSTARTWORKOUT) {
        this.SHOWSTARTWORKOUT = SHOWSTARTWORKOUT;
    }
}
