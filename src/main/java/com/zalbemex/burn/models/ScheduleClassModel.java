/*
 * Describes one schedule activity as a flat record of ids, names, text flags and image references,
 * with one getter and one setter per field and no logic between them. When unset, ints read as 0,
 * booleans as false and Strings as null.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

public class ScheduleClassModel implements Serializable {


    /**
     * ACTIVITYID and FACILITYID are ints, while EXTERNALID is a String, so EXTERNALID can hold
     * non-digit text that the int ids cannot.
     */
    private int ACTIVITYID;
    private String ACTIVITYNAME;
    /**
     * ACTIVITYADDED is stored as raw text with no date parsing, so comparing two values without
     * parsing them first compares strings, not dates.
     */
    private String ACTIVITYADDED;
    private String EXTERNALID;
    private String LEVEL;
    private int FACILITYID;
    private int ACTIVITYTYPEID;
    /**
     * The yes/no settings are primitives, so they cannot be null and an absent value reads as
     * false.
     */
    private boolean NEEDLOANERS;
    private String CHECKINTYPE;
    private boolean ALLOWRESERVATION;
    private boolean NOINTEGRATIONSYNC;
    private String ICON;
    private boolean ISASSESSMENT;
    private String IMAGE;
    /**
     * ISDELETED is a String while the other flags are booleans, so its value passes through as
     * text and callers must compare it as text, for example with equals.
     */
    private String ISDELETED;
    /**
     * POSITION is a plain int with no ordering logic here; any sorting by it is left to callers.
     */
    private int POSITION;

    /**
     * APPNAME, APPIMAGE and APPICON sit alongside ACTIVITYNAME, IMAGE and ICON. The class keeps
     * both sets independently and never falls back from one to the other.
     */
    private boolean ISAPPOINTMENTACTIVITY;
    private String APPNAME;

    /**
     * DELETE is also text. It and ISDELETED are separate fields, and setting one does not change
     * the other.
     */
    private String DELETE;
    private String APPIMAGE;
    private String APPICON;

    public int getACTIVITYID() {
        return ACTIVITYID;
    }

    public void setACTIVITYID(int ACTIVITYID) {
        this.ACTIVITYID = ACTIVITYID;
    }

    public String getACTIVITYNAME() {
        return ACTIVITYNAME;
    }

    public void setACTIVITYNAME(String ACTIVITYNAME) {
        this.ACTIVITYNAME = ACTIVITYNAME;
    }

    public String getACTIVITYADDED() {
        return ACTIVITYADDED;
    }

    public void setACTIVITYADDED(String ACTIVITYADDED) {
        this.ACTIVITYADDED = ACTIVITYADDED;
    }

    public String getEXTERNALID() {
        return EXTERNALID;
    }

    public void setEXTERNALID(String EXTERNALID) {
        this.EXTERNALID = EXTERNALID;
    }

    public String getLEVEL() {
        return LEVEL;
    }

    public void setLEVEL(String LEVEL) {
        this.LEVEL = LEVEL;
    }

    public int getFACILITYID() {
        return FACILITYID;
    }

    public void setFACILITYID(int FACILITYID) {
        this.FACILITYID = FACILITYID;
    }

    public int getACTIVITYTYPEID() {
        return ACTIVITYTYPEID;
    }

    public void setACTIVITYTYPEID(int ACTIVITYTYPEID) {
        this.ACTIVITYTYPEID = ACTIVITYTYPEID;
    }

    public boolean getNEEDLOANERS() {
        return NEEDLOANERS;
    }

    public void setNEEDLOANERS(boolean NEEDLOANERS) {
        this.NEEDLOANERS = NEEDLOANERS;
    }

    public String getCHECKINTYPE() {
        return CHECKINTYPE;
    }

    public void setCHECKINTYPE(String CHECKINTYPE) {
        this.CHECKINTYPE = CHECKINTYPE;
    }

    public boolean getALLOWRESERVATION() {
        return ALLOWRESERVATION;
    }

    public void setALLOWRESERVATION(boolean ALLOWRESERVATION) {
        this.ALLOWRESERVATION = ALLOWRESERVATION;
    }

    public boolean getNOINTEGRATIONSYNC() {
        return NOINTEGRATIONSYNC;
    }

    public void setNOINTEGRATIONSYNC(boolean NOINTEGRATIONSYNC) {
        this.NOINTEGRATIONSYNC = NOINTEGRATIONSYNC;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    public boolean getISASSESSMENT() {
        return ISASSESSMENT;
    }

    public void setISASSESSMENT(boolean ISASSESSMENT) {
        this.ISASSESSMENT = ISASSESSMENT;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getISDELETED() {
        return ISDELETED;
    }

    public void setISDELETED(String ISDELETED) {
        this.ISDELETED = ISDELETED;
    }

    public boolean getISAPPOINTMENTACTIVITY() {
        return ISAPPOINTMENTACTIVITY;
    }

    public void setISAPPOINTMENTACTIVITY(boolean ISAPPOINTMENTACTIVITY) {
        this.ISAPPOINTMENTACTIVITY = ISAPPOINTMENTACTIVITY;
    }

    public String getAPPNAME() {
        return APPNAME;
    }

    public void setAPPNAME(String APPNAME) {
        this.APPNAME = APPNAME;
    }

    public int getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(int POSITION) {
        this.POSITION = POSITION;
    }

    public String getDELETE() {
        return DELETE;
    }

    public void setDELETE(String DELETE) {
        this.DELETE = DELETE;
    }

    public String getAPPIMAGE() {
        return APPIMAGE;
    }

    public void setAPPIMAGE(String APPIMAGE) {
        this.APPIMAGE = APPIMAGE;
    }

    public String getAPPICON() {
        return APPICON;
    }

    public void setAPPICON(String APPICON) {
        this.APPICON = APPICON;
    }
}
