/*
 * One-method callback that receives an int, a String and a JSONArray.
 */
package com.mirovik.sdaccountkey.net;

import org.json.JSONArray;

public interface JsonArrayCallback {
    void onResponse(int i, String s, JSONArray ja);
}
