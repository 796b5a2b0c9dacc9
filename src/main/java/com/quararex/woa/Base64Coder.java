package com.quararex.woa;

import android.util.Base64;

/**
 * Base64 of the first length bytes, on one line.
 */
class Base64Coder {

    static String encode(byte[] data, int length) {
        return Base64.encodeToString(data, 0, length, Base64.NO_WRAP);
    }
}
