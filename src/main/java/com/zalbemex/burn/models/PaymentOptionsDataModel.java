/*
 * Holds a card-style payment entry as eleven String fields with one getter and one setter each,
 * storing values unchanged and checking nothing. It implements Serializable directly and, unlike
 * the other two classes here, does not extend Model. Because no serialVersionUID is declared,
 * changing its fields changes the derived serialization id.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

public class PaymentOptionsDataModel implements Serializable {
    private String LASTFOUR;
    private String CARDTYPE;
    /**
     * Expiry month and year are Strings, so a value like "03" keeps its leading zero, but
     * comparing dates needs the caller to parse both fields.
     */
    private String EXPMONTH;
    private String EXPYEAR;
    private String CARDHOLDER;
    private String ADDRESS;
    private String CITY;
    private String STATE;
    private String POSTAL;
    private String COUNTRY;
    /**
     * ID is a String and, like every field here, is null on a new instance until set.
     */
    private String ID;


    public String getLASTFOUR() {
        return LASTFOUR;
    }

    public void setLASTFOUR(String LASTFOUR) {
        this.LASTFOUR = LASTFOUR;
    }

    public String getCARDTYPE() {
        return CARDTYPE;
    }

    public void setCARDTYPE(String CARDTYPE) {
        this.CARDTYPE = CARDTYPE;
    }

    public String getEXPMONTH() {
        return EXPMONTH;
    }

    public void setEXPMONTH(String EXPMONTH) {
        this.EXPMONTH = EXPMONTH;
    }

    public String getEXPYEAR() {
        return EXPYEAR;
    }

    public void setEXPYEAR(String EXPYEAR) {
        this.EXPYEAR = EXPYEAR;
    }

    public String getCARDHOLDER() {
        return CARDHOLDER;
    }

    public void setCARDHOLDER(String CARDHOLDER) {
        this.CARDHOLDER = CARDHOLDER;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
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

    public String getPOSTAL() {
        return POSTAL;
    }

    public void setPOSTAL(String POSTAL) {
        this.POSTAL = POSTAL;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
