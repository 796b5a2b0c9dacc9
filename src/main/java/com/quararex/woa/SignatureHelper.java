package com.quararex.woa;

import java.security.MessageDigest;

/**
 * Signs the GUID of a passport login: the SHA-1 digest (hex) of the text, checked by the server
 * under key version getPubKeyVersion.
 */
public class SignatureHelper {

    public static String sign(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String getPubKeyVersion() {
        return "1";
    }
}
