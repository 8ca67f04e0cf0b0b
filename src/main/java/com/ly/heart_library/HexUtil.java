/*
 * Conversions between hex text, bytes and numbers for the bracelet's history records.
 */
package com.ly.heart_library;

public class HexUtil {

    /** The unsigned value of one byte. */
    public static int byteArrayToInt(byte b) {
        return b & 0xFF;
    }

    /** Hex text (either case, no spaces) to bytes. */
    public static byte[] hexStringToBytes(String hex) {
        return Util.hexStringToByte(hex.toUpperCase());
    }

    /** Four bytes, most significant first, to an unsigned number (the record's time in seconds). */
    public static long byteArrayToLong(byte b1, byte b2, byte b3, byte b4) {
        return ((long) (b1 & 0xFF) << 24) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 8) | (b4 & 0xFF);
    }

    /** Bytes to upper-case hex text without spaces, as the service hands a characteristic's value on. */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
