package com.quararex.woa;

import com.quararex.whq.android.util.codec.des.DesCipher;

import java.net.URLEncoder;

/**
 * Reads the passport server's "Key=Value" replies and encodes the values sent to it. Values are
 * DES-encrypted with the key word that came with the GUID, once there is one.
 */
public class XmlValueParser {

    private static String keyWord = null;

    /**
     * The value of key in text whose entries are split by separator, or null when the key is
     * missing or has no value.
     */
    public static String getValue(String text, String key, String separator) {
        if (text == null || key == null) {
            return null;
        }
        String prefix = key + "=";
        for (String entry : StringHelper.split(text, separator)) {
            if (entry.startsWith(prefix)) {
                String value = entry.substring(prefix.length());
                return value.length() > 0 ? value : null;
            }
        }
        return null;
    }

    /**
     * A form value: encrypted with the key word when one is set, then URL-encoded as GB2312.
     */
    public static String encode(String value) throws Exception {
        if (value == null) {
            return "";
        }
        if (StringHelper.isNotEmpty(keyWord)) {
            value = DesCipher.encrypt(value, keyWord);
        }
        return URLEncoder.encode(value, "GB2312");
    }

    public static void setKeyWord(String word) {
        keyWord = word;
    }
}
