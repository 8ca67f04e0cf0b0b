/*
 * Holds heart-rate summary figures for a week window and a month window as plain mutable state.
 * Each window has two int readings and two banks of five doubles, one RPM bank and one ZONE bank,
 * numbered 4 down to 0. Each getter returns its field and each setter overwrites it, with no
 * validation, range check or link between fields. Any consistency, such as a maximum not being
 * below its average, is left to whoever fills the object. Fields never set keep Java defaults: 0
 * for the ints and 0.0 for the doubles.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

public class RecentHeartRateModel extends Model implements Serializable {


    /**
     * These week readings are ints, so any fractional value must be rounded or cast before it is
     * set, because Java will not narrow a double to an int implicitly.
     */
    private int WEEKAVERAGEHR;
    private int WEEKMAXHR;

    /**
     * Month counterparts to the week readings, kept separately; nothing derives one window from
     * the other.
     */
    private int MONTHMAXHR;
    private int MONTHAVERAGEHR;

    /**
     * Five month RPM buckets numbered 4 down to 0. The number exists only in the name, so code
     * that walks the buckets must call each accessor by hand; for example, bucket 2 is read with
     * getMONTH2RPMTIME.
     */
    private double MONTH4RPMTIME;
    private double MONTH3RPMTIME;
    private double MONTH2RPMTIME;
    private double MONTH1RPMTIME;
    private double MONTH0RPMTIME;

    /**
     * Week RPM buckets mirroring the month bank. Nothing ties a week value to its month value, so
     * a week bucket can hold more than its month bucket if it is set that way.
     */
    private double WEEK4RPMTIME;
    private double WEEK3RPMTIME;
    private double WEEK2RPMTIME;
    private double WEEK1RPMTIME;
    private double WEEK0RPMTIME;

    /**
     * Month ZONE buckets are stored as double so fractional times survive; for example, 12.5 reads
     * back as 12.5 rather than 12.
     */
    private double MONTHZONE4TIME;
    private double MONTHZONE3TIME;
    private double MONTHZONE2TIME;
    private double MONTHZONE1TIME;
    private double MONTHZONE0TIME;

    /**
     * Week ZONE buckets. As with every bucket here, an unset entry reads back as 0.0, which
     * callers cannot tell apart from a real zero.
     */
    private double WEEKZONE4TIME;
    private double WEEKZONE3TIME;
    private double WEEKZONE2TIME;
    private double WEEKZONE1TIME;
    private double WEEKZONE0TIME;

    public int getWEEKAVERAGEHR() {
        return WEEKAVERAGEHR;
    }

    public void setWEEKAVERAGEHR(int WEEKAVERAGEHR) {
        this.WEEKAVERAGEHR = WEEKAVERAGEHR;
    }

    public int getWEEKMAXHR() {
        return WEEKMAXHR;
    }

    public void setWEEKMAXHR(int WEEKMAXHR) {
        this.WEEKMAXHR = WEEKMAXHR;
    }

    public int getMONTHMAXHR() {
        return MONTHMAXHR;
    }

    public void setMONTHMAXHR(int MONTHMAXHR) {
        this.MONTHMAXHR = MONTHMAXHR;
    }

    public int getMONTHAVERAGEHR() {
        return MONTHAVERAGEHR;
    }

    public void setMONTHAVERAGEHR(int MONTHAVERAGEHR) {
        this.MONTHAVERAGEHR = MONTHAVERAGEHR;
    }

    public double getMONTH4RPMTIME() {
        return MONTH4RPMTIME;
    }

    public void setMONTH4RPMTIME(double MONTH4RPMTIME) {
        this.MONTH4RPMTIME = MONTH4RPMTIME;
    }

    public double getMONTH3RPMTIME() {
        return MONTH3RPMTIME;
    }

    public void setMONTH3RPMTIME(double MONTH3RPMTIME) {
        this.MONTH3RPMTIME = MONTH3RPMTIME;
    }

    public double getMONTH2RPMTIME() {
        return MONTH2RPMTIME;
    }

    public void setMONTH2RPMTIME(double MONTH2RPMTIME) {
        this.MONTH2RPMTIME = MONTH2RPMTIME;
    }

    public double getMONTH1RPMTIME() {
        return MONTH1RPMTIME;
    }

    public void setMONTH1RPMTIME(double MONTH1RPMTIME) {
        this.MONTH1RPMTIME = MONTH1RPMTIME;
    }

    public double getMONTH0RPMTIME() {
        return MONTH0RPMTIME;
    }

    public void setMONTH0RPMTIME(double MONTH0RPMTIME) {
        this.MONTH0RPMTIME = MONTH0RPMTIME;
    }

    public double getWEEK4RPMTIME() {
        return WEEK4RPMTIME;
    }

    public void setWEEK4RPMTIME(double WEEK4RPMTIME) {
        this.WEEK4RPMTIME = WEEK4RPMTIME;
    }

    public double getWEEK3RPMTIME() {
        return WEEK3RPMTIME;
    }

    public void setWEEK3RPMTIME(double WEEK3RPMTIME) {
        this.WEEK3RPMTIME = WEEK3RPMTIME;
    }

    public double getWEEK2RPMTIME() {
        return WEEK2RPMTIME;
    }

    public void setWEEK2RPMTIME(double WEEK2RPMTIME) {
        this.WEEK2RPMTIME = WEEK2RPMTIME;
    }

    public double getWEEK1RPMTIME() {
        return WEEK1RPMTIME;
    }

    public void setWEEK1RPMTIME(double WEEK1RPMTIME) {
        this.WEEK1RPMTIME = WEEK1RPMTIME;
    }

    public double getWEEK0RPMTIME() {
        return WEEK0RPMTIME;
    }

    public void setWEEK0RPMTIME(double WEEK0RPMTIME) {
        this.WEEK0RPMTIME = WEEK0RPMTIME;
    }

    public double getMONTHZONE4TIME() {
        return MONTHZONE4TIME;
    }

    public void setMONTHZONE4TIME(double MONTHZONE4TIME) {
        this.MONTHZONE4TIME = MONTHZONE4TIME;
    }

    public double getMONTHZONE3TIME() {
        return MONTHZONE3TIME;
    }

    public void setMONTHZONE3TIME(double MONTHZONE3TIME) {
        this.MONTHZONE3TIME = MONTHZONE3TIME;
    }

    public double getMONTHZONE2TIME() {
        return MONTHZONE2TIME;
    }

    public void setMONTHZONE2TIME(double MONTHZONE2TIME) {
        this.MONTHZONE2TIME = MONTHZONE2TIME;
    }

    public double getMONTHZONE1TIME() {
        return MONTHZONE1TIME;
    }

    public void setMONTHZONE1TIME(double MONTHZONE1TIME) {
        this.MONTHZONE1TIME = MONTHZONE1TIME;
    }

    public double getMONTHZONE0TIME() {
        return MONTHZONE0TIME;
    }

    public void setMONTHZONE0TIME(double MONTHZONE0TIME) {
        this.MONTHZONE0TIME = MONTHZONE0TIME;
    }

    public double getWEEKZONE4TIME() {
        return WEEKZONE4TIME;
    }

    public void setWEEKZONE4TIME(double WEEKZONE4TIME) {
        this.WEEKZONE4TIME = WEEKZONE4TIME;
    }

    public double getWEEKZONE3TIME() {
        return WEEKZONE3TIME;
    }

    public void setWEEKZONE3TIME(double WEEKZONE3TIME) {
        this.WEEKZONE3TIME = WEEKZONE3TIME;
    }

    public double getWEEKZONE2TIME() {
        return WEEKZONE2TIME;
    }

    public void setWEEKZONE2TIME(double WEEKZONE2TIME) {
        this.WEEKZONE2TIME = WEEKZONE2TIME;
    }

    public double getWEEKZONE1TIME() {
        return WEEKZONE1TIME;
    }

    public void setWEEKZONE1TIME(double WEEKZONE1TIME) {
        this.WEEKZONE1TIME = WEEKZONE1TIME;
    }

    public double getWEEKZONE0TIME() {
        return WEEKZONE0TIME;
    }

    public void setWEEKZONE0TIME(double WEEKZONE0TIME) {
        this.WEEKZONE0TIME = WEEKZONE0TIME;
    }
}
