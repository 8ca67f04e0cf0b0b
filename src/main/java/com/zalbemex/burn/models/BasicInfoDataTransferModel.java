/*
 * Carries the first sign-up step's answers as plain strings from one screen to the next. Each
 * getter and setter copies a field with no checks, so nulls and blank strings pass through
 * unchanged, and any validation belongs before the setters or after the getters. Every field is a
 * String, so serializing the object for the Intent needs nothing beyond this class.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * What the first sign-up step (BasicInfoActivity) collected, handed to AdditionalInfoActivity as
 * the "basic_info" extra. mLocation holds the facility location id of the chosen home location.
 */
public class BasicInfoDataTransferModel implements Serializable {

    private String mLocation;
    private String mFirst_name;
    private String mLast_name;
    private String mEmail;
    private String mPassword;
    private String mAddressOne;
    private String mAddressTwo;
    private String mCity;
    private String mState;
    /**
     * Kept as text rather than a number, so a code such as 02134 keeps its leading zero, and codes
     * with letters or spaces fit too.
     */
    private String mZip_Code;
    private String mCountry;
    /**
     * Also text, so a leading + and separators such as dashes survive unchanged.
     */
    private String mPhone_number;
    private String mUser_name;

    public String getmLocation() {
        return mLocation;
    }

    public void setmLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    public String getmFirst_name() {
        return mFirst_name;
    }

    public void setmFirst_name(String mFirst_name) {
        this.mFirst_name = mFirst_name;
    }

    public String getmLast_name() {
        return mLast_name;
    }

    public void setmLast_name(String mLast_name) {
        this.mLast_name = mLast_name;
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmPassword() {
        return mPassword;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getmAddressOne() {
        return mAddressOne;
    }

    public void setmAddressOne(String mAddressOne) {
        this.mAddressOne = mAddressOne;
    }

    public String getmAddressTwo() {
        return mAddressTwo;
    }

    public void setmAddressTwo(String mAddressTwo) {
        this.mAddressTwo = mAddressTwo;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public String getmState() {
        return mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    public String getmZip_Code() {
        return mZip_Code;
    }

    public void setmZip_Code(String mZip_Code) {
        this.mZip_Code = mZip_Code;
    }

    public String getmCountry() {
        return mCountry;
    }

    public void setmCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public String getmPhone_number() {
        return mPhone_number;
    }

    public void setmPhone_number(String mPhone_number) {
        this.mPhone_number = mPhone_number;
    }

    public String getmUser_name() {
        return mUser_name;
    }

    public void setmUser_name(String mUser_name) {
        this.mUser_name = mUser_name;
    }
}
