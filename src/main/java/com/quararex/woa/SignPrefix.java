package com.quararex.woa;

/**
 * The text a GUID is signed behind, naming this SDK to the server.
 */
public class SignPrefix {

    public static String value() {
        return "woa_android_";
    }
}
