/*
 * Serializable record of thirty String fields, each with a plain getter and setter and no logic
 * between them. Every value is stored as text, numeric-looking or not, so sums, averages and
 * comparisons need parsing by the caller; string order also differs from numeric order, for
 * example "9" sorts after "10".
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field or accessor changes it, and data serialized before the change then fails to
 * load with InvalidClassException.
 */
public class DbPostWorkoutModel extends Model implements Serializable {
    /**
     * MINHEARTRATE, MAXHEARTRATE and AVGHEARTRATE are independent fields; nothing keeps min at or
     * below average at or below max.
     */
    private String MINHEARTRATE;
    /**
     * Start and end are separate strings with no check that the end follows the start, so a
     * duration must be computed by the caller after parsing both.
     */
    private String STARTDATETIME;
    private String ENDDATETIME;
    private String FACILITYLOCATIONID;
    private String NAME;
    private String PROFILEID;
    /**
     * The five zone times and five zone calorie values are independent; nothing sums them or
     * checks them against TIME or TOTAL_CALORIES, so zone calories of 10, 20, 30, 40 and 50 may
     * sit beside a total of any value.
     */
    private String ZONE0TIME;
    private String ZONE1TIME;
    private String ZONE2TIME;
    private String ZONE3TIME;
    private String ZONE4TIME;
    private String ZONE0CALORIES;
    private String ZONE1CALORIES;
    private String ZONE2CALORIES;
    private String ZONE3CALORIES;
    private String ZONE4CALORIES;
    private String DISTANCE;
    private String AVERAGESPEED;
    private String MAXHEARTRATE;
    private String AVGHEARTRATE;
    private String DEVICEID;
    /**
     * HEARTRATEBREAKDOWN is a single string whose internal structure is not interpreted here.
     */
    private String HEARTRATEBREAKDOWN;
    /**
     * TOTALPOINTS and POINTS are separate fields with no relation enforced between them.
     */
    private String TOTALPOINTS;
    /**
     * ISALIVE is text rather than a boolean, so any test on it is a string comparison.
     */
    private String ISALIVE;
    /**
     * ID is a String, so equality checks need equals rather than ==.
     */
    private String ID;
    private String STEPS;
    private String PACE;
    private String POINTS;
    private String TOTAL_CALORIES;
    private String TIME;

    /**
     * The accessors below are pure pass-throughs: null in gives null out, with no trimming or
     * format checks.
     */
    public String getMINHEARTRATE() {
        return MINHEARTRATE;
    }

    public void setMINHEARTRATE(String MINHEARTRATE) {
        this.MINHEARTRATE = MINHEARTRATE;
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

    public String getFACILITYLOCATIONID() {
        return FACILITYLOCATIONID;
    }

    public void setFACILITYLOCATIONID(String FACILITYLOCATIONID) {
        this.FACILITYLOCATIONID = FACILITYLOCATIONID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPROFILEID() {
        return PROFILEID;
    }

    public void setPROFILEID(String PROFILEID) {
        this.PROFILEID = PROFILEID;
    }

    public String getZONE0TIME() {
        return ZONE0TIME;
    }

    public void setZONE0TIME(String ZONE0TIME) {
        this.ZONE0TIME = ZONE0TIME;
    }

    public String getZONE1TIME() {
        return ZONE1TIME;
    }

    public void setZONE1TIME(String ZONE1TIME) {
        this.ZONE1TIME = ZONE1TIME;
    }

    public String getZONE2TIME() {
        return ZONE2TIME;
    }

    public void setZONE2TIME(String ZONE2TIME) {
        this.ZONE2TIME = ZONE2TIME;
    }

    public String getZONE3TIME() {
        return ZONE3TIME;
    }

    public void setZONE3TIME(String ZONE3TIME) {
        this.ZONE3TIME = ZONE3TIME;
    }

    public String getZONE4TIME() {
        return ZONE4TIME;
    }

    public void setZONE4TIME(String ZONE4TIME) {
        this.ZONE4TIME = ZONE4TIME;
    }

    public String getZONE0CALORIES() {
        return ZONE0CALORIES;
    }

    public void setZONE0CALORIES(String ZONE0CALORIES) {
        this.ZONE0CALORIES = ZONE0CALORIES;
    }

    public String getZONE1CALORIES() {
        return ZONE1CALORIES;
    }

    public void setZONE1CALORIES(String ZONE1CALORIES) {
        this.ZONE1CALORIES = ZONE1CALORIES;
    }

    public String getZONE2CALORIES() {
        return ZONE2CALORIES;
    }

    public void setZONE2CALORIES(String ZONE2CALORIES) {
        this.ZONE2CALORIES = ZONE2CALORIES;
    }

    public String getZONE3CALORIES() {
        return ZONE3CALORIES;
    }

    public void setZONE3CALORIES(String ZONE3CALORIES) {
        this.ZONE3CALORIES = ZONE3CALORIES;
    }

    public String getZONE4CALORIES() {
        return ZONE4CALORIES;
    }

    public void setZONE4CALORIES(String ZONE4CALORIES) {
        this.ZONE4CALORIES = ZONE4CALORIES;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getAVERAGESPEED() {
        return AVERAGESPEED;
    }

    public void setAVERAGESPEED(String AVERAGESPEED) {
        this.AVERAGESPEED = AVERAGESPEED;
    }

    public String getMAXHEARTRATE() {
        return MAXHEARTRATE;
    }

    public void setMAXHEARTRATE(String MAXHEARTRATE) {
        this.MAXHEARTRATE = MAXHEARTRATE;
    }

    public String getAVGHEARTRATE() {
        return AVGHEARTRATE;
    }

    public void setAVGHEARTRATE(String AVGHEARTRATE) {
        this.AVGHEARTRATE = AVGHEARTRATE;
    }

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    public String getHEARTRATEBREAKDOWN() {
        return HEARTRATEBREAKDOWN;
    }

    public void setHEARTRATEBREAKDOWN(String HEARTRATEBREAKDOWN) {
        this.HEARTRATEBREAKDOWN = HEARTRATEBREAKDOWN;
    }

    public String getTOTALPOINTS() {
        return TOTALPOINTS;
    }

    public void setTOTALPOINTS(String TOTALPOINTS) {
        this.TOTALPOINTS = TOTALPOINTS;
    }

    public String getISALIVE() {
        return ISALIVE;
    }

    public void setISALIVE(String ISALIVE) {
        this.ISALIVE = ISALIVE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSTEPS() {
        return STEPS;
    }

    public void setSTEPS(String STEPS) {
        this.STEPS = STEPS;
    }

    public String getPACE() {
        return PACE;
    }

    public void setPACE(String PACE) {
        this.PACE = PACE;
    }

    public String getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(String POINTS) {
        this.POINTS = POINTS;
    }

    public String getTOTAL_CALORIES() {
        return TOTAL_CALORIES;
    }

    public void setTOTAL_CALORIES(String TOTAL_CALORIES) {
        this.TOTAL_CALORIES = TOTAL_CALORIES;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }
}
