/*
 * Hashes a string with MD5 and turns each digest byte into two characters from a fixed 16-entry
 * table instead of standard hex. It returns a shortened slice of the result, or null when hashing
 * fails.
 */
package com.brarovia.newyunketang.utils;

import java.security.MessageDigest;

public class Md5Utils {

    // MD5 digest encoded with a custom digit table; returns the middle 16 characters
    public static final String md5(final String btInput) {
        final char[] hexDigits = {
                '4', '5', '6', '0', '1', '2', '3', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            // getBytes() with no argument uses the platform default charset, so non-ASCII input
            // hashes according to that charset.
            byte[] btIn = btInput.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btIn);
            byte[] btDigest = mdInst.digest();
            int j = btDigest.length;
            char chars[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : btDigest) {
                // The byte is sign-extended to int, so >>> 4 alone would leave high bits set; &
                // 0xf keeps one nibble, e.g. byte 0xA3 gives 0xFFFFFFA3 >>> 4 & 0xf = 10, an index
                // in range 0..15.
                chars[k++] = hexDigits[byte0 >>> 4 & 0xf];
                chars[k++] = hexDigits[byte0 & 0xf];

            }
            // The 16-byte digest yields 32 characters, and substring(6, 22) keeps indices 6
            // through 21, which come from digest bytes 3 through 10.
            return new String(chars).substring(6, 22);
        } catch (Exception e) {
            e.printStackTrace();
            // A null input throws NullPointerException at getBytes, which is caught here, so
            // callers receive null rather than an exception.
            return null;
        }
    }
}
