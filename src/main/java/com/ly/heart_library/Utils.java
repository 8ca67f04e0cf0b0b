/*
 * Byte helpers of the bracelet protocol (HeartNrtanalysis).
 */
package com.ly.heart_library;

public class Utils {

    /** The low four bits of a packet's first byte: the packet's command. */
    public static int getLowBit4(byte b) {
        return b & 0x0F;
    }

    /** Checksum of a frame: the unsigned sum of its bytes, modulo 256. */
    public static byte getSumFromByteArray(byte[] bytes) {
        int sum = 0;
        for (byte b : bytes) {
            sum += b & 0xFF;
        }
        return (byte) (sum & 0xFF);
    }
}
