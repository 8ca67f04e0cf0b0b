/*
 * Holds one profile's push notification registration: two int ids, the device id and type and the
 * creation date as text, and two boolean flags. Each field has a getter and setter that pass the
 * value through unchanged.
 */
package com.zalbemex.burn.models;

public class PushNotificationAllowModel extends Model {
    /**
     * The int ids default to 0 and the flags to false until they are set, so an unset id reads the
     * same as 0.
     */
    private int PROFILEMOBILEDEVICEID;
    private int PROFILEID;
    private String MOBILEDEVICEID;
    private String MOBILEDEVICETYPE;
    private boolean OPTOUT, RECEIVEAUTONOTIFICATIONS;
    private String CREATEDATE;

    public int getPROFILEMOBILEDEVICEID() {
        return PROFILEMOBILEDEVICEID;
    }

    public void setPROFILEMOBILEDEVICEID(int value) {
        this.PROFILEMOBILEDEVICEID = value;
    }

    public int getPROFILEID() {
        return PROFILEID;
    }

    public void setPROFILEID(int value) {
        this.PROFILEID = value;
    }

    public String getMOBILEDEVICEID() {
        return MOBILEDEVICEID;
    }

    public void setMOBILEDEVICEID(String value) {
        this.MOBILEDEVICEID = value;
    }

    public String getMOBILEDEVICETYPE() {
        return MOBILEDEVICETYPE;
    }

    public void setMOBILEDEVICETYPE(String value) {
        this.MOBILEDEVICETYPE = value;
    }

    /**
     * The opt-out getter uses the get prefix, while the other flag uses is, so code that looks up
     * accessors by name sees different forms for the two flags.
     */
    public boolean getOPTOUT() {
        return OPTOUT;
    }

    public void setOPTOUT(boolean value) {
        this.OPTOUT = value;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String value) {
        this.CREATEDATE = value;
    }

    public boolean isRECEIVEAUTONOTIFICATIONS() {
        return RECEIVEAUTONOTIFICATIONS;
    }

    public void setRECEIVEAUTONOTIFICATIONS(boolean value) {
        this.RECEIVEAUTONOTIFICATIONS = value;
    }
}
