package com.quararex.woa;

import java.io.UnsupportedEncodingException;

/**
 * Turns the log text into one char per UTF-8 byte, so its ISO-8859-1 bytes are the UTF-8 bytes.
 */
class LogEncoder {

    static String encode(String text) throws UnsupportedEncodingException {
        return new String(text.getBytes("UTF-8"), "ISO-8859-1");
    }
}
