/*
 * Mutable holder pairing a BasicInfoDataTransferModel reference with fifteen String attributes,
 * each exposed through a plain getter and setter. Nothing is computed, validated or copied: each
 * setter stores exactly what it receives and each getter returns that same reference, so a change
 * made through any other holder of the reference is visible here.
 */
package com.zalbemex.burn.models;

public class AdditionalInfoModel {

    /**
     * Starts null until its setter is called, and is kept by reference rather than copied, so this
     * model and whoever passed the object in share it.
     */
    private BasicInfoDataTransferModel basicInfoDataTransferModel;

    public BasicInfoDataTransferModel getBasicInfoDataTransferModel() {
        return basicInfoDataTransferModel;
    }

    public void setBasicInfoDataTransferModel(BasicInfoDataTransferModel basicInfoDataTransferModel) {
        this.basicInfoDataTransferModel = basicInfoDataTransferModel;
    }

    /**
     * All fifteen start as null and are kept as text, including ones whose names suggest numbers,
     * dates or flags, so any parsing or range checking falls to callers and an unset field reads
     * back as null.
     */
    private String

            GENDER,
            BIRTHDATE,
            OPTIN,
            SCREENOPTIN,
            EMERGENCYNAME,
            EMERGENCYEMAIL,
            EMERGENCYPHONE,
            WEIGHT,
            NICKNAME,
            SHOESIZE,
            WORKPHONE,
            MOBILEPHONE,
            DEVICEID,
            REFERRAL,
            PRIMARYLOCATIONID;

    /**
     * The accessors below are pass-throughs with no trimming, format check or null handling;
     * passing null to a setter simply clears that field.
     */
    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getBIRTHDATE() {
        return BIRTHDATE;
    }

    public void setBIRTHDATE(String BIRTHDATE) {
        this.BIRTHDATE = BIRTHDATE;
    }

    public String getOPTIN() {
        return OPTIN;
    }

    public void setOPTIN(String OPTIN) {
        this.OPTIN = OPTIN;
    }

    public String getSCREENOPTIN() {
        return SCREENOPTIN;
    }

    public void setSCREENOPTIN(String SCREENOPTIN) {
        this.SCREENOPTIN = SCREENOPTIN;
    }

    public String getEMERGENCYNAME() {
        return EMERGENCYNAME;
    }

    public void setEMERGENCYNAME(String EMERGENCYNAME) {
        this.EMERGENCYNAME = EMERGENCYNAME;
    }

    public String getEMERGENCYEMAIL() {
        return EMERGENCYEMAIL;
    }

    public void setEMERGENCYEMAIL(String EMERGENCYEMAIL) {
        this.EMERGENCYEMAIL = EMERGENCYEMAIL;
    }

    public String getEMERGENCYPHONE() {
        return EMERGENCYPHONE;
    }

    public void setEMERGENCYPHONE(String EMERGENCYPHONE) {
        this.EMERGENCYPHONE = EMERGENCYPHONE;
    }

    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public String getSHOESIZE() {
        return SHOESIZE;
    }

    public void setSHOESIZE(String SHOESIZE) {
        this.SHOESIZE = SHOESIZE;
    }

    public String getWORKPHONE() {
        return WORKPHONE;
    }

    public void setWORKPHONE(String WORKPHONE) {
        this.WORKPHONE = WORKPHONE;
    }

    public String getMOBILEPHONE() {
        return MOBILEPHONE;
    }

    public void setMOBILEPHONE(String MOBILEPHONE) {
        this.MOBILEPHONE = MOBILEPHONE;
    }

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    public String getREFERRAL() {
        return REFERRAL;
    }

    public void setREFERRAL(String REFERRAL) {
        this.REFERRAL = REFERRAL;
    }

    public String getPRIMARYLOCATIONID() {
        return PRIMARYLOCATIONID;
    }

    /**
     * Last accessor pair; any string, including null or an empty one, is accepted unchanged.
     */
    public void setPRIMARYLOCATIONID(String PRIMARYLOCATIONID) {
        this.PRIMARYLOCATIONID = PRIMARYLOCATIONID;
    }
}
