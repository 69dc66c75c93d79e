package com.telnemex.pptdaka.common.utils;

/**
 * Encodings applied to a password before it is hashed and sent.
 */
public class CryptoUtils {

    /**
     * The signature form of a password: its MD5 hex digest. The models hash this once more with
     * Md5Utils before sending, so the server only ever sees MD5(MD5(password)).
     */
    public static String encodeSignature(String text) {
        return Md5Utils.md5(text);
    }
}
