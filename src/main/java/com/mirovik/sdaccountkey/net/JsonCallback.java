/*
 * Receives a result code, its message, a parsed body or null, and the AjaxStatus.
 */
package com.mirovik.sdaccountkey.net;

import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(int i, String s, JSONObject json, AjaxStatus d);
}
