/*
 * GATT numbers of the devices the library talks to: the standard Heart Rate service of chest straps and
 * arm bands, and the vendor service of storage bracelets (one notify and one write characteristic).
 */
package com.ly.heart_library;

public class HeartSampleGattAttributes {

    public static final String HEART_SERVICE_UUID = "0000180d-0000-1000-8000-00805f9b34fb";
    /** Heart Rate Measurement: [flags, bpm, ...], notified about once a second. */
    public static final String HEARTREAD_UUID = "00002a37-0000-1000-8000-00805f9b34fb";
    public static final String BRACELET_SERVICE_UUID = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    /** The bracelet writes its protocol packets (HeartNrtanalysis) to the app here. */
    public static final String BRACELETREAD_UUID = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    /** The app writes its answers to the bracelet here. */
    public static final String BRACELETWRITE_UUID = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    /** Client Characteristic Configuration: turns a characteristic's notifications on and off. */
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
}
