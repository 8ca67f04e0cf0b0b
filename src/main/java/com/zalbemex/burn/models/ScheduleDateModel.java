/*
 * Holds one schedule session as fields with getters and setters, plus two derived checks.
 * isBookable decides from BOOKINGSTATUS when it is present and falls back to ISAVAILABLE,
 * ISCANCELLED and HIDDEN when it is null or blank. isModifiable looks for the modify status alone.
 * Display fields are filled separately from the server fields, and setHeaderPosition narrows a
 * long into the int field.
 */
package com.zalbemex.burn.models;

import com.zalbemex.burn.utils.Constants;

import java.io.Serializable;

/**
 * One class session of the schedule. The upper-case fields are the JSON keys of the schedule
 * response (parsed with Gson in ScheduleDateListParser) and the columns of ScheduleModelTable
 * (db/ScheduleModelDataSource). The mixed-case fields are computed on the device for display
 * (header grouping, formatted start date/time, duration) and are not part of the response.
 */
public class ScheduleDateModel implements Serializable {

    // Client-side display fields
    private int HeaderPosition;
    /**
     * StartDateAsText, StartDateAsTime and TimeDifference are display strings ready to show;
     * nothing in this class computes them, so they stay null until set.
     */
    private String StartDateAsText;
    private String StartDateAsTime;
    private String TimeDifference;
    /**
     * Set from outside; isToday() does not compare STARTDATETIME with the clock.
     */
    private boolean isToday;
    /**
     * An int that stays 0 until setPositionUpdate is called.
     */
    private int PositionUpdate;
    /** True when the entry was read back from the local database rather than the server. */
    private boolean ISFROMDATABASE;

    // Server fields
    private int APPOINTMENTID;
    /**
     * From here down each field name must equal its JSON key and column name exactly, because Gson
     * maps by field name; a renamed field keeps its Java default after parsing.
     */
    private String NAME;
    private int FACILITYLOCATIONID;
    private int ACTIVITYID;
    private boolean ACTIVE;
    private String DESCRIPTION;
    private int INSTRUCTORID;
    /**
     * Start and end are kept as raw text with no date format applied here, so any comparison or
     * arithmetic must parse them first.
     */
    private String STARTDATETIME;
    private String ENDDATETIME;
    private String EXTERNALID;
    private String EXTERNALIDALT;
    /**
     * Read by isBookable, together with ISCANCELLED and HIDDEN, only when BOOKINGSTATUS is null or
     * blank.
     */
    private boolean ISAVAILABLE;
    private boolean HIDDEN;
    private boolean ISCANCELLED;
    private boolean ISENROLLED;
    private boolean ISWAITLISTAVAILABLE;
    /**
     * Capacity and booking counts are ints that default to 0, so a missing key reads as zero
     * rather than as unknown.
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
     * A plain int, with no colour conversion or range check here.
     */
    private int COLORCODE;
    private int ACTIVITYTYPEID;
    private String ADDITIONALNOTES;
    private boolean STARTED;
    private boolean ISENROLLMENT;
    private boolean ISSUBSTITUTE;
    private int CANCELOFFSET;
    private boolean PTPCOMPLETED;
    private boolean ISAPPOINTMENT;
    private String INSTRUCTORFIRSTNAME;
    private String INSTRUCTORLASTNAME;
    private String INSTRUCTORIMAGE;
    private String INSTRUCTORGENDER;
    /**
     * Unlike the int counts above, these spot figures are text, so convert them before comparing
     * or adding.
     */
    private String OPENSPOTS;
    private String BOOKEDSPOTS;
    private String WAITLISTSIZE;
    private boolean PTPNOTEST;
    /**
     * An int rather than a boolean; whatever number arrives is kept unchanged.
     */
    private int CHECKEDIN;
    private int WORKOUTID;
    private boolean APP;
    private String APPICON;
    private boolean WAITLIST;
    private int WAITLISTPOSITION;
    private String SPOTNUMBER;
    private boolean ALLOWRESERVATION;
    private boolean ISFAVORITE;
    /**
     * Drives isBookable and isModifiable and is matched after trimming, ignoring case; it is the
     * only server field isModifiable reads.
     */
    private String BOOKINGSTATUS;
    private String APPIMAGE;
    /**
     * An int defaulting to 0, not checked against MAXCAPACITY.
     */
    private int ROOMSPOTS;

    /**
     * Whether the class can be opened for booking: it is bookable, has a waitlist to join or is
     * already booked by the user (modify). Without a BOOKINGSTATUS the availability flags decide.
     */
    public boolean isBookable() {
        // Example: a status of three spaces trims to nothing, so the flags decide, and ISAVAILABLE
        // true with ISCANCELLED and HIDDEN false gives true.
        if (BOOKINGSTATUS == null || BOOKINGSTATUS.trim().isEmpty()) {
            return ISAVAILABLE && !ISCANCELLED && !HIDDEN;
        }
        // Once a status is present the flags are ignored: a non-blank status that matches none of
        // the three constants returns false, even when ISAVAILABLE is true.
        String status = BOOKINGSTATUS.trim();
        return Constants.SCHEDULE_BOOKING_STATUS_BOOKABLE.equalsIgnoreCase(status)
                || Constants.SCHEDULE_BOOKING_STATUS_WAITLIST.equalsIgnoreCase(status)
                || Constants.SCHEDULE_BOOKING_STATUS_MODIFY.equalsIgnoreCase(status);
    }

    /** Whether the user already holds a booking for this class that can be modified. */
    public boolean isModifiable() {
        // A null status stops at the first check, so trim never runs on null, and the availability
        // flags play no part here.
        return BOOKINGSTATUS != null
                && Constants.SCHEDULE_BOOKING_STATUS_MODIFY.equalsIgnoreCase(BOOKINGSTATUS.trim());
    }

    public int getHeaderPosition() {
        return HeaderPosition;
    }

    /** Takes a long because the database stores the value as text parsed with Long.parseLong. */
    public void setHeaderPosition(long headerPosition) {
        // The cast keeps the low 32 bits, so a value above Integer.MAX_VALUE, such as 2147483648,
        // becomes -2147483648.
        this.HeaderPosition = (int) headerPosition;
    }

    public String getStartDateAsText() {
        return StartDateAsText;
    }

    /**
     * Only stored; setting it has no effect on STARTDATETIME.
     */
    public void setStartDateAsText(String startDateAsText) {
        this.StartDateAsText = startDateAsText;
    }

    public String getStartDateAsTime() {
        return StartDateAsTime;
    }

    public void setStartDateAsTime(String startDateAsTime) {
        this.StartDateAsTime = startDateAsTime;
    }

    public String getTimeDifference() {
        return TimeDifference;
    }

    /**
     * Only stored; it is not recomputed from STARTDATETIME and ENDDATETIME.
     */
    public void setTimeDifference(String timeDifference) {
        this.TimeDifference = timeDifference;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        this.isToday = today;
    }

    public int getPositionUpdate() {
        return PositionUpdate;
    }

    public void setPositionUpdate(int positionUpdate) {
        this.PositionUpdate = positionUpdate;
    }

    public boolean isISFROMDATABASE() {
        return ISFROMDATABASE;
    }

    /**
     * Defaults to false, so entries built from a server response stay false unless the caller sets
     * it.
     */
    public void setISFROMDATABASE(boolean ISFROMDATABASE) {
        this.ISFROMDATABASE = ISFROMDATABASE;
    }

    /**
     * Defaults to 0 when the key is missing from the parsed data.
     */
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
     * Boolean accessors here mix the get and is prefixes, so code that finds them by name must use
     * the exact form, such as getACTIVE or isWAITLIST.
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

    public int getINSTRUCTORID() {
        return INSTRUCTORID;
    }

    public void setINSTRUCTORID(int INSTRUCTORID) {
        this.INSTRUCTORID = INSTRUCTORID;
    }

    public String getSTARTDATETIME() {
        return STARTDATETIME;
    }

    /**
     * Changing the start does not refresh StartDateAsText, StartDateAsTime or isToday, so set
     * those again when the start moves.
     */
    public void setSTARTDATETIME(String STARTDATETIME) {
        this.STARTDATETIME = STARTDATETIME;
    }

    public String getENDDATETIME() {
        return ENDDATETIME;
    }

    /**
     * Does not refresh TimeDifference, which must be set again if the end changes.
     */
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

    /**
     * Affects isBookable only while BOOKINGSTATUS is null or blank.
     */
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

    /**
     * Like ISAVAILABLE, this is read by isBookable only when there is no booking status.
     */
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
     * Any int is stored; nothing compares it with TOTALBOOKED or ROOMSPOTS.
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

    /**
     * Dates here are raw text, like the start and end times, with no format enforced.
     */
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

    public int getACTIVITYTYPEID() {
        return ACTIVITYTYPEID;
    }

    /**
     * A plain int; this class looks it up against no other id.
     */
    public void setACTIVITYTYPEID(int ACTIVITYTYPEID) {
        this.ACTIVITYTYPEID = ACTIVITYTYPEID;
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

    /**
     * Stored as given, negative values included, with no unit or check applied.
     */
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

    public String getINSTRUCTORFIRSTNAME() {
        return INSTRUCTORFIRSTNAME;
    }

    /**
     * First and last names are stored apart, so any full name must be joined by the caller.
     */
    public void setINSTRUCTORFIRSTNAME(String INSTRUCTORFIRSTNAME) {
        this.INSTRUCTORFIRSTNAME = INSTRUCTORFIRSTNAME;
    }

    public String getINSTRUCTORLASTNAME() {
        return INSTRUCTORLASTNAME;
    }

    public void setINSTRUCTORLASTNAME(String INSTRUCTORLASTNAME) {
        this.INSTRUCTORLASTNAME = INSTRUCTORLASTNAME;
    }

    public String getINSTRUCTORIMAGE() {
        return INSTRUCTORIMAGE;
    }

    public void setINSTRUCTORIMAGE(String INSTRUCTORIMAGE) {
        this.INSTRUCTORIMAGE = INSTRUCTORIMAGE;
    }

    public String getINSTRUCTORGENDER() {
        return INSTRUCTORGENDER;
    }

    public void setINSTRUCTORGENDER(String INSTRUCTORGENDER) {
        this.INSTRUCTORGENDER = INSTRUCTORGENDER;
    }

    public String getOPENSPOTS() {
        return OPENSPOTS;
    }

    /**
     * Stored as given, null included, with no numeric check.
     */
    public void setOPENSPOTS(String OPENSPOTS) {
        this.OPENSPOTS = OPENSPOTS;
    }

    public String getBOOKEDSPOTS() {
        return BOOKEDSPOTS;
    }

    public void setBOOKEDSPOTS(String BOOKEDSPOTS) {
        this.BOOKEDSPOTS = BOOKEDSPOTS;
    }

    public String getWAITLISTSIZE() {
        return WAITLISTSIZE;
    }

    public void setWAITLISTSIZE(String WAITLISTSIZE) {
        this.WAITLISTSIZE = WAITLISTSIZE;
    }

    public boolean getPTPNOTEST() {
        return PTPNOTEST;
    }

    public void setPTPNOTEST(boolean PTPNOTEST) {
        this.PTPNOTEST = PTPNOTEST;
    }

    public int getCHECKEDIN() {
        return CHECKEDIN;
    }

    /**
     * Keeps any int, not only 0 or 1.
     */
    public void setCHECKEDIN(int CHECKEDIN) {
        this.CHECKEDIN = CHECKEDIN;
    }

    public int getWORKOUTID() {
        return WORKOUTID;
    }

    public void setWORKOUTID(int WORKOUTID) {
        this.WORKOUTID = WORKOUTID;
    }

    public boolean getAPP() {
        return APP;
    }

    public void setAPP(boolean APP) {
        this.APP = APP;
    }

    public String getAPPICON() {
        return APPICON;
    }

    public void setAPPICON(String APPICON) {
        this.APPICON = APPICON;
    }

    public boolean isWAITLIST() {
        return WAITLIST;
    }

    /**
     * Independent of BOOKINGSTATUS; setting it does not change what isBookable returns.
     */
    public void setWAITLIST(boolean WAITLIST) {
        this.WAITLIST = WAITLIST;
    }

    public int getWAITLISTPOSITION() {
        return WAITLISTPOSITION;
    }

    /**
     * Stored as given and not checked against TOTALBOOKEDWAITLIST.
     */
    public void setWAITLISTPOSITION(int WAITLISTPOSITION) {
        this.WAITLISTPOSITION = WAITLISTPOSITION;
    }

    public String getSPOTNUMBER() {
        return SPOTNUMBER;
    }

    /**
     * Text, unlike the int ROOMSPOTS, and no parsing is done on it.
     */
    public void setSPOTNUMBER(String SPOTNUMBER) {
        this.SPOTNUMBER = SPOTNUMBER;
    }

    public boolean isALLOWRESERVATION() {
        return ALLOWRESERVATION;
    }

    /**
     * isBookable never reads this flag, so setting it alone does not make a class bookable.
     */
    public void setALLOWRESERVATION(boolean ALLOWRESERVATION) {
        this.ALLOWRESERVATION = ALLOWRESERVATION;
    }

    public boolean isISFAVORITE() {
        return ISFAVORITE;
    }

    /**
     * A plain flag that nothing in this class reads besides its getter.
     */
    public void setISFAVORITE(boolean ISFAVORITE) {
        this.ISFAVORITE = ISFAVORITE;
    }

    public String getBOOKINGSTATUS() {
        return BOOKINGSTATUS;
    }

    /**
     * Replacing the status changes what isBookable and isModifiable return at once, since both
     * read the field on every call.
     */
    public void setBOOKINGSTATUS(String BOOKINGSTATUS) {
        this.BOOKINGSTATUS = BOOKINGSTATUS;
    }

    public String getAPPIMAGE() {
        return APPIMAGE;
    }

    /**
     * APPIMAGE and APPICON are stored as given, with no path or url check here.
     */
    public void setAPPIMAGE(String APPIMAGE) {
        this.APPIMAGE = APPIMAGE;
    }

    public int getROOMSPOTS() {
        return ROOMSPOTS;
    }

    /**
     * Stored without a range check.
     */
    public void setROOMSPOTS(int ROOMSPOTS) {
        this.ROOMSPOTS = ROOMSPOTS;
    }
}
