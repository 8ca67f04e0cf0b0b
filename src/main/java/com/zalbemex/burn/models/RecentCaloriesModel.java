/*
 * Holds calorie statistics as ints for three spans (week, month and lifetime), each with an
 * average, a high and a total. Getters and setters store and return the values unchanged, and
 * Serializable lets instances pass through Java serialization.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

public class RecentCaloriesModel extends Model implements Serializable {
    /**
     * Every field defaults to 0, so an unset figure reads the same as a real zero. Nothing checks
     * that a high is at most its total or that any value is non-negative.
     */
    private int WEEKAVERAGE;
    private int WEEKHIGH;
    private int WEEKTOTAL;
    private int MONTHAVERAGE;
    private int MONTHHIGH;
    private int MONTHTOTAL;
    private int LIFETIMEAVERAGE;
    private int LIFETIMEHIGH;
    private int LIFETIMETOTAL;

    public int getWEEKAVERAGE() {
        return WEEKAVERAGE;
    }

    public void setWEEKAVERAGE(int value) {
        this.WEEKAVERAGE = value;
    }

    public int getWEEKHIGH() {
        return WEEKHIGH;
    }

    public void setWEEKHIGH(int value) {
        this.WEEKHIGH = value;
    }

    public int getWEEKTOTAL() {
        return WEEKTOTAL;
    }

    public void setWEEKTOTAL(int value) {
        this.WEEKTOTAL = value;
    }

    public int getMONTHAVERAGE() {
        return MONTHAVERAGE;
    }

    public void setMONTHAVERAGE(int value) {
        this.MONTHAVERAGE = value;
    }

    public int getMONTHHIGH() {
        return MONTHHIGH;
    }

    public void setMONTHHIGH(int value) {
        this.MONTHHIGH = value;
    }

    public int getMONTHTOTAL() {
        return MONTHTOTAL;
    }

    public void setMONTHTOTAL(int value) {
        this.MONTHTOTAL = value;
    }

    /**
     * The lifetime trio has no counterpart in RecentCaloriesBurnedCountModel, so copying figures
     * from this class into that one leaves the lifetime values behind.
     */
    public int getLIFETIMEAVERAGE() {
        return LIFETIMEAVERAGE;
    }

    public void setLIFETIMEAVERAGE(int value) {
        this.LIFETIMEAVERAGE = value;
    }

    public int getLIFETIMEHIGH() {
        return LIFETIMEHIGH;
    }

    public void setLIFETIMEHIGH(int value) {
        this.LIFETIMEHIGH = value;
    }

    public int getLIFETIMETOTAL() {
        return LIFETIMETOTAL;
    }

    public void setLIFETIMETOTAL(int value) {
        this.LIFETIMETOTAL = value;
    }
}
