/*
 * Represents one instructor record as a flat bean. It holds ids, names and descriptive text,
 * contact and postal fields, social profile links, display settings and three extra text slots.
 * Each field has one getter that returns it and one setter that overwrites it, with no validation,
 * formatting or cross-field rules. Unset ints read as 0, booleans as false and Strings as null.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

public class ScheduleInstructorModel implements Serializable {

    /**
     * INSTRUCTORID and FACILITYID are ints, so an id of 0 cannot be told apart from one that was
     * never set.
     */
    private int INSTRUCTORID;
    private int FACILITYID;
    /**
     * First and last names are stored separately. Building a display name, for example FIRSTNAME
     * and LASTNAME joined by a space, is up to callers, and either part may be null.
     */
    private String FIRSTNAME;
    private String LASTNAME;
    private String DESCRIPTION;
    private String IMAGE;
    /**
     * Contact and address parts are free text with no format checks. ZIP is a String, so a leading
     * zero, as in a code such as 0123, is kept.
     */
    private String EMAIL;
    private String STREET1;
    private String STREET2;
    private String CITY;
    private String STATE;
    private String ZIP;
    private String COUNTRY;
    /**
     * BIO and DESCRIPTION are separate text fields, and nothing here copies or merges one into the
     * other.
     */
    private String BIO;
    /**
     * Phone numbers are Strings, so any punctuation and spaces are stored exactly as given.
     */
    private String HOMEPHONE;
    private String WORKPHONE;
    /**
     * EXTERNALID is text while INSTRUCTORID is an int, so EXTERNALID can hold values with
     * non-digit characters.
     */
    private String EXTERNALID;
    private String GENDER;
    private String QUOTE;
    /**
     * SHOWONLINE and ACTIVE are independent flags; nothing here hides an instructor whose ACTIVE
     * flag is false.
     */
    private boolean SHOWONLINE;
    /**
     * FACILITYLOCATIONID is kept independently of FACILITYID, and no check ties one to the other.
     */
    private int FACILITYLOCATIONID;
    private boolean ACTIVE;
    /**
     * DISPLAYORDER is only stored; ordering a list of instructors by it is the caller's job.
     */
    private int DISPLAYORDER;
    /**
     * Profile links are raw strings with no URL validation, so malformed or empty values pass
     * through unchanged.
     */
    private String FACEBOOKURL;
    private String TWITTERURL;
    private String INSTAGRAMURL;
    private String SOUNDCLOUDURL;
    private String SPOTIFYURL;
    /**
     * DELETED is a boolean here, unlike the String ISDELETED on ScheduleClassModel, so callers
     * must test the two models differently.
     */
    private boolean DELETED;
    /**
     * Three generic text slots with no fixed meaning in this class; what they hold depends on the
     * code that fills them.
     */
    private String EXTRAFIELD1;
    private String EXTRAFIELD2;
    private String EXTRAFIELD3;
    /**
     * A primitive flag, so it reads false whenever it was never set.
     */
    private boolean RECEIVECANCELANDREGISTEREMAIL;


    public int getINSTRUCTORID() {
        return INSTRUCTORID;
    }


    public void setINSTRUCTORID(int INSTRUCTORID) {
        this.INSTRUCTORID = INSTRUCTORID;
    }

    public int getFACILITYID() {
        return FACILITYID;
    }


    public void setFACILITYID(int FACILITYID) {
        this.FACILITYID = FACILITYID;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }


    public void setFIRSTNAME(String FIRSTNAME) {
        this.FIRSTNAME = FIRSTNAME;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }


    public void setLASTNAME(String LASTNAME) {
        this.LASTNAME = LASTNAME;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }


    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getIMAGE() {
        return IMAGE;
    }


    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getEMAIL() {
        return EMAIL;
    }


    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getSTREET1() {
        return STREET1;
    }


    public void setSTREET1(String STREET1) {
        this.STREET1 = STREET1;
    }

    public String getSTREET2() {
        return STREET2;
    }


    public void setSTREET2(String STREET2) {
        this.STREET2 = STREET2;
    }

    public String getCITY() {
        return CITY;
    }


    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getSTATE() {
        return STATE;
    }


    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getZIP() {
        return ZIP;
    }


    public void setZIP(String ZIP) {
        this.ZIP = ZIP;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }


    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public String getBIO() {
        return BIO;
    }


    public void setBIO(String BIO) {
        this.BIO = BIO;
    }

    public String getHOMEPHONE() {
        return HOMEPHONE;
    }


    public void setHOMEPHONE(String HOMEPHONE) {
        this.HOMEPHONE = HOMEPHONE;
    }

    public String getWORKPHONE() {
        return WORKPHONE;
    }


    public void setWORKPHONE(String WORKPHONE) {
        this.WORKPHONE = WORKPHONE;
    }

    public String getEXTERNALID() {
        return EXTERNALID;
    }


    public void setEXTERNALID(String EXTERNALID) {
        this.EXTERNALID = EXTERNALID;
    }

    public String getGENDER() {
        return GENDER;
    }


    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getQUOTE() {
        return QUOTE;
    }


    public void setQUOTE(String QUOTE) {
        this.QUOTE = QUOTE;
    }

    public boolean getSHOWONLINE() {
        return SHOWONLINE;
    }


    public void setSHOWONLINE(boolean SHOWONLINE) {
        this.SHOWONLINE = SHOWONLINE;
    }

    public int getFACILITYLOCATIONID() {
        return FACILITYLOCATIONID;
    }


    public void setFACILITYLOCATIONID(int FACILITYLOCATIONID) {
        this.FACILITYLOCATIONID = FACILITYLOCATIONID;
    }

    public boolean getACTIVE() {
        return ACTIVE;
    }


    public void setACTIVE(boolean ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public int getDISPLAYORDER() {
        return DISPLAYORDER;
    }


    public void setDISPLAYORDER(int DISPLAYORDER) {
        this.DISPLAYORDER = DISPLAYORDER;
    }

    public String getFACEBOOKURL() {
        return FACEBOOKURL;
    }


    public void setFACEBOOKURL(String FACEBOOKURL) {
        this.FACEBOOKURL = FACEBOOKURL;
    }

    public String getTWITTERURL() {
        return TWITTERURL;
    }


    public void setTWITTERURL(String TWITTERURL) {
        this.TWITTERURL = TWITTERURL;
    }

    public String getINSTAGRAMURL() {
        return INSTAGRAMURL;
    }


    public void setINSTAGRAMURL(String INSTAGRAMURL) {
        this.INSTAGRAMURL = INSTAGRAMURL;
    }

    public String getSOUNDCLOUDURL() {
        return SOUNDCLOUDURL;
    }


    public void setSOUNDCLOUDURL(String SOUNDCLOUDURL) {
        this.SOUNDCLOUDURL = SOUNDCLOUDURL;
    }

    public String getSPOTIFYURL() {
        return SPOTIFYURL;
    }


    public void setSPOTIFYURL(String SPOTIFYURL) {
        this.SPOTIFYURL = SPOTIFYURL;
    }

    public boolean getDELETED() {
        return DELETED;
    }


    public void setDELETED(boolean DELETED) {
        this.DELETED = DELETED;
    }

    public String getEXTRAFIELD1() {
        return EXTRAFIELD1;
    }


    public void setEXTRAFIELD1(String EXTRAFIELD1) {
        this.EXTRAFIELD1 = EXTRAFIELD1;
    }

    public String getEXTRAFIELD2() {
        return EXTRAFIELD2;
    }


    public void setEXTRAFIELD2(String EXTRAFIELD2) {
        this.EXTRAFIELD2 = EXTRAFIELD2;
    }

    public String getEXTRAFIELD3() {
        return EXTRAFIELD3;
    }


    public void setEXTRAFIELD3(String EXTRAFIELD3) {
        this.EXTRAFIELD3 = EXTRAFIELD3;
    }

    public boolean getRECEIVECANCELANDREGISTEREMAIL() {
        return RECEIVECANCELANDREGISTEREMAIL;
    }


    public void setRECEIVECANCELANDREGISTEREMAIL(boolean RECEIVECANCELANDREGISTEREMAIL) {
        this.RECEIVECANCELANDREGISTEREMAIL = RECEIVECANCELANDREGISTEREMAIL;
    }
}
