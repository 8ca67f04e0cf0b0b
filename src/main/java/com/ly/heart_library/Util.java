/*
 * Hex text helpers of the heart-rate library.
 */
package com.ly.heart_library;

public class Util {

    /** "16A0" -> {0x16, (byte) 0xA0}; the text is upper-case hex without spaces, two digits a byte. */
    public static byte[] hexStringToByte(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
