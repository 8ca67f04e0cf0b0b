package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * One heart-rate reading read from a bracelet's memory (table memory_device): its order, time,
 * bpm and the workout ("s0", "s1", ...) it belongs to.
 */
public class DeviceMemoryModel implements Serializable {
    private String sno;
    private String date;
    private String heartRate;
    private String workout;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getWorkout() {
        return workout;
    }

    public void setWorkout(String workout) {
        this.workout = workout;
    }
}
