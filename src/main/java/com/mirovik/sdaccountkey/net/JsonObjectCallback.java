/*
 * One-method callback that receives an int, a String and a JSONObject.
 */
package com.mirovik.sdaccountkey.net;

import org.json.JSONObject;

public interface JsonObjectCallback {
    void onResponse(int i, String s, JSONObject jo);
}
