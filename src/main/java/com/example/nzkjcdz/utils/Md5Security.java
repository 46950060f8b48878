/*
 * Hashes text into a lowercase hex MD5 string.
 */
package com.example.nzkjcdz.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Security {

    /**
     * 32位小写MD5
     */
    public static String getMD5(String str) {
        try {
            // Hashing the UTF-8 bytes gives the same result on every device; a null str throws.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0-255 and padding to two digits keeps leading zeros, e.g. 10 becomes
                // "0a". So 16 bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
