/*
 * Receives a result code, its message, the raw body text or null, and the AjaxStatus.
 */
package com.mirovik.sdaccountkey.net;

import com.androidquery.callback.AjaxStatus;

public interface RawCallback {
    void onResponse(int i, String s, String str, AjaxStatus d);
}
