/*
 * One heart-rate reading read back from a bracelet's memory: its time ("yyyy-MM-dd HH:mm:ss") and
 * beats per minute. Two readings are equal when time and rate are.
 */
package com.ly.heart_library;

public class HeartRateDataInfo {

    private final String heartRateTime;
    private final int heartRate;

    public HeartRateDataInfo(String heartRateTime, int heartRate) {
        this.heartRateTime = heartRateTime;
        this.heartRate = heartRate;
    }

    public String getHeartRateTime() {
        return heartRateTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HeartRateDataInfo && ((HeartRateDataInfo) o).heartRate == heartRate
                && ((HeartRateDataInfo) o).heartRateTime.equals(heartRateTime);
    }

    @Override
    public int hashCode() {
        return heartRateTime.hashCode() * 31 + heartRate;
    }
}
