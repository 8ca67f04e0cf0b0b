/*
 * Holds a flat record of String, int and boolean fields, each with a plain getter and setter, and
 * has no behaviour beyond storing and returning values. Nothing is computed or checked: each
 * setter overwrites one field and the matching getter returns it, so values stay exactly as the
 * caller supplied them. No call order is required. Because no serialVersionUID is declared, Java
 * serialization derives one from the class shape, so adding, removing or retyping a field makes
 * earlier serialized forms unreadable.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * Fields are never initialised here, so a new instance reports 0 for every int, false for every
 * boolean and null for every String until the matching setter runs; for example getMAXCAPACITY()
 * returns 0 both when it was never set and when it was set to 0.
 */
public class NextWorkoutModel extends Model implements Serializable {
    /**
     * This identifier is kept as a String, unlike the int identifiers that follow, so comparing it
     * with them needs an explicit conversion.
     */
    private String INSTRUCTORID;
    private int APPOINTMENTID;
    private String NAME;
    private int FACILITYLOCATIONID;
    private int ACTIVITYID;
    private boolean ACTIVE;
    private String DESCRIPTION;
    /**
     * Date and time values are held as raw Strings with no parsing or format check, so ordering or
     * arithmetic on them requires the caller to parse them first, and an unparseable value is
     * stored just as readily as a valid one.
     */
    private String STARTDATETIME;
    private String ENDDATETIME;
    private String EXTERNALID;
    private String EXTERNALIDALT;
    private boolean ISAVAILABLE;
    private boolean HIDDEN;
    private boolean ISCANCELLED;
    private boolean ISENROLLED;
    private boolean ISWAITLISTAVAILABLE;
    /**
     * These counts are independent ints with no relation enforced between them: setting
     * TOTALBOOKED to 25 while MAXCAPACITY is 20 is accepted unchanged, and negative values are
     * stored too, so a free-space figure such as 20 - 25 = -5 must be guarded by the caller.
     */
    private int MAXCAPACITY;
    private int TOTALBOOKED;
    private int TOTALBOOKEDWAITLIST;
    private int WEBBOOKED;
    private int WEBBOOKEDCAPACITY;
    private String MESSAGES;
    private String DATEMODIFIED;
    private String DATEADDED;
    private int FACILITYLOCATIONRESOURCEID;
    private String DATECOMPLETED;
    /**
     * Stored as a plain int; nothing here maps it to a colour or limits its range.
     */
    private int COLORCODE;
    private String ADDITIONALNOTES;
    private boolean STARTED;
    private boolean ISENROLLMENT;
    private boolean ISSUBSTITUTE;
    /**
     * This class fixes no unit for this offset; it is stored and returned exactly as set.
     */
    private int CANCELOFFSET;
    private boolean PTPCOMPLETED;
    private boolean ISAPPOINTMENT;
    private String LOCATIONNAME;
    private String INSTRUCTORFIRSTNAME;
    private String INSTRUCTORLASTNAME;
    /**
     * As with the other ints, 0 is also the unset default, so a 0 here cannot be told apart from a
     * value that was never set.
     */
    private int SPOTNUMBER;
    private int ACTIVITYTYPEID;
    private String ACTIVITYTYPENAME;
    private String ICON;
    private boolean WAITLIST;
    private String APPICON;
    private int WAITLISTPOSITION;

    /**
     * Getters return the stored reference directly, so an unset String comes back as null rather
     * than as an empty value.
     */
    public String getINSTRUCTORID() {
        return INSTRUCTORID;
    }

    public void setINSTRUCTORID(String INSTRUCTORID) {
        this.INSTRUCTORID = INSTRUCTORID;
    }

    public int getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public void setAPPOINTMENTID(int APPOINTMENTID) {
        this.APPOINTMENTID = APPOINTMENTID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getFACILITYLOCATIONID() {
        return FACILITYLOCATIONID;
    }

    public void setFACILITYLOCATIONID(int FACILITYLOCATIONID) {
        this.FACILITYLOCATIONID = FACILITYLOCATIONID;
    }

    public int getACTIVITYID() {
        return ACTIVITYID;
    }

    public void setACTIVITYID(int ACTIVITYID) {
        this.ACTIVITYID = ACTIVITYID;
    }

    /**
     * Boolean accessors are named with the get prefix, so code that finds them by name must look
     * for getACTIVE rather than isACTIVE.
     */
    public boolean getACTIVE() {
        return ACTIVE;
    }

    public void setACTIVE(boolean ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getSTARTDATETIME() {
        return STARTDATETIME;
    }

    public void setSTARTDATETIME(String STARTDATETIME) {
        this.STARTDATETIME = STARTDATETIME;
    }

    public String getENDDATETIME() {
        return ENDDATETIME;
    }

    public void setENDDATETIME(String ENDDATETIME) {
        this.ENDDATETIME = ENDDATETIME;
    }

    public String getEXTERNALID() {
        return EXTERNALID;
    }

    public void setEXTERNALID(String EXTERNALID) {
        this.EXTERNALID = EXTERNALID;
    }

    public String getEXTERNALIDALT() {
        return EXTERNALIDALT;
    }

    public void setEXTERNALIDALT(String EXTERNALIDALT) {
        this.EXTERNALIDALT = EXTERNALIDALT;
    }

    public boolean getISAVAILABLE() {
        return ISAVAILABLE;
    }

    public void setISAVAILABLE(boolean ISAVAILABLE) {
        this.ISAVAILABLE = ISAVAILABLE;
    }

    public boolean getHIDDEN() {
        return HIDDEN;
    }

    public void setHIDDEN(boolean HIDDEN) {
        this.HIDDEN = HIDDEN;
    }

    public boolean getISCANCELLED() {
        return ISCANCELLED;
    }

    public void setISCANCELLED(boolean ISCANCELLED) {
        this.ISCANCELLED = ISCANCELLED;
    }

    public boolean getISENROLLED() {
        return ISENROLLED;
    }

    public void setISENROLLED(boolean ISENROLLED) {
        this.ISENROLLED = ISENROLLED;
    }

    public boolean getISWAITLISTAVAILABLE() {
        return ISWAITLISTAVAILABLE;
    }

    public void setISWAITLISTAVAILABLE(boolean ISWAITLISTAVAILABLE) {
        this.ISWAITLISTAVAILABLE = ISWAITLISTAVAILABLE;
    }

    public int getMAXCAPACITY() {
        return MAXCAPACITY;
    }

    /**
     * No check against TOTALBOOKED or WEBBOOKEDCAPACITY happens here; the new value simply
     * replaces the previous one.
     */
    public void setMAXCAPACITY(int MAXCAPACITY) {
        this.MAXCAPACITY = MAXCAPACITY;
    }

    public int getTOTALBOOKED() {
        return TOTALBOOKED;
    }

    public void setTOTALBOOKED(int TOTALBOOKED) {
        this.TOTALBOOKED = TOTALBOOKED;
    }

    public int getTOTALBOOKEDWAITLIST() {
        return TOTALBOOKEDWAITLIST;
    }

    public void setTOTALBOOKEDWAITLIST(int TOTALBOOKEDWAITLIST) {
        this.TOTALBOOKEDWAITLIST = TOTALBOOKEDWAITLIST;
    }

    public int getWEBBOOKED() {
        return WEBBOOKED;
    }

    public void setWEBBOOKED(int WEBBOOKED) {
        this.WEBBOOKED = WEBBOOKED;
    }

    public int getWEBBOOKEDCAPACITY() {
        return WEBBOOKEDCAPACITY;
    }

    public void setWEBBOOKEDCAPACITY(int WEBBOOKEDCAPACITY) {
        this.WEBBOOKEDCAPACITY = WEBBOOKEDCAPACITY;
    }

    public String getMESSAGES() {
        return MESSAGES;
    }

    public void setMESSAGES(String MESSAGES) {
        this.MESSAGES = MESSAGES;
    }

    public String getDATEMODIFIED() {
        return DATEMODIFIED;
    }

    public void setDATEMODIFIED(String DATEMODIFIED) {
        this.DATEMODIFIED = DATEMODIFIED;
    }

    public String getDATEADDED() {
        return DATEADDED;
    }

    public void setDATEADDED(String DATEADDED) {
        this.DATEADDED = DATEADDED;
    }

    public int getFACILITYLOCATIONRESOURCEID() {
        return FACILITYLOCATIONRESOURCEID;
    }

    public void setFACILITYLOCATIONRESOURCEID(int FACILITYLOCATIONRESOURCEID) {
        this.FACILITYLOCATIONRESOURCEID = FACILITYLOCATIONRESOURCEID;
    }

    public String getDATECOMPLETED() {
        return DATECOMPLETED;
    }

    public void setDATECOMPLETED(String DATECOMPLETED) {
        this.DATECOMPLETED = DATECOMPLETED;
    }

    public int getCOLORCODE() {
        return COLORCODE;
    }

    public void setCOLORCODE(int COLORCODE) {
        this.COLORCODE = COLORCODE;
    }

    public String getADDITIONALNOTES() {
        return ADDITIONALNOTES;
    }

    public void setADDITIONALNOTES(String ADDITIONALNOTES) {
        this.ADDITIONALNOTES = ADDITIONALNOTES;
    }

    public boolean getSTARTED() {
        return STARTED;
    }

    public void setSTARTED(boolean STARTED) {
        this.STARTED = STARTED;
    }

    public boolean getISENROLLMENT() {
        return ISENROLLMENT;
    }

    public void setISENROLLMENT(boolean ISENROLLMENT) {
        this.ISENROLLMENT = ISENROLLMENT;
    }

    public boolean getISSUBSTITUTE() {
        return ISSUBSTITUTE;
    }

    public void setISSUBSTITUTE(boolean ISSUBSTITUTE) {
        this.ISSUBSTITUTE = ISSUBSTITUTE;
    }

    public int getCANCELOFFSET() {
        return CANCELOFFSET;
    }

    public void setCANCELOFFSET(int CANCELOFFSET) {
        this.CANCELOFFSET = CANCELOFFSET;
    }

    public boolean getPTPCOMPLETED() {
        return PTPCOMPLETED;
    }

    public void setPTPCOMPLETED(boolean PTPCOMPLETED) {
        this.PTPCOMPLETED = PTPCOMPLETED;
    }

    public boolean getISAPPOINTMENT() {
        return ISAPPOINTMENT;
    }

    public void setISAPPOINTMENT(boolean ISAPPOINTMENT) {
        this.ISAPPOINTMENT = ISAPPOINTMENT;
    }

    public String getLOCATIONNAME() {
        return LOCATIONNAME;
    }

    public void setLOCATIONNAME(String LOCATIONNAME) {
        this.LOCATIONNAME = LOCATIONNAME;
    }

    public String getINSTRUCTORFIRSTNAME() {
        return INSTRUCTORFIRSTNAME;
    }

    public void setINSTRUCTORFIRSTNAME(String INSTRUCTORFIRSTNAME) {
        this.INSTRUCTORFIRSTNAME = INSTRUCTORFIRSTNAME;
    }

    public String getINSTRUCTORLASTNAME() {
        return INSTRUCTORLASTNAME;
    }

    public void setINSTRUCTORLASTNAME(String INSTRUCTORLASTNAME) {
        this.INSTRUCTORLASTNAME = INSTRUCTORLASTNAME;
    }

    public int getSPOTNUMBER() {
        return SPOTNUMBER;
    }

    public void setSPOTNUMBER(int SPOTNUMBER) {
        this.SPOTNUMBER = SPOTNUMBER;
    }

    public int getACTIVITYTYPEID() {
        return ACTIVITYTYPEID;
    }

    public void setACTIVITYTYPEID(int ACTIVITYTYPEID) {
        this.ACTIVITYTYPEID = ACTIVITYTYPEID;
    }

    public String getACTIVITYTYPENAME() {
        return ACTIVITYTYPENAME;
    }

    public void setACTIVITYTYPENAME(String ACTIVITYTYPENAME) {
        this.ACTIVITYTYPENAME = ACTIVITYTYPENAME;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    public boolean getWAITLIST() {
        return WAITLIST;
    }

    public void setWAITLIST(boolean WAITLIST) {
        this.WAITLIST = WAITLIST;
    }

    public String getAPPICON() {
        return APPICON;
    }

    public void setAPPICON(String APPICON) {
        this.APPICON = APPICON;
    }

    /**
     * Defaults to 0 like the other ints, and nothing here ties this value to WAITLIST being true.
     */
    public int getWAITLISTPOSITION() {
        return WAITLISTPOSITION;
    }

    /**
     * The last setter assigns without validation like the rest; this class overrides neither
     * equals nor hashCode, so two instances with identical field values compare equal only if an
     * inherited method makes them so.
     */
    public void setWAITLISTPOSITION(int WAITLISTPOSITION) {
        this.WAITLISTPOSITION = WAITLISTPOSITION;
    }
}
