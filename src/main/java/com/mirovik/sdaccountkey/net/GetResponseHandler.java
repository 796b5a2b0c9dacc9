/*
 * Turns an AQuery GET result into a RawCallback call. After logging the URL, headers, status and
 * body, a null body is reported as -1004 and any other body as 0, each with the message stored for
 * that code and the AjaxStatus.
 */
package com.mirovik.sdaccountkey.net;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.quararex.whq.android.net.ErrorMessages;

import java.util.Map;

class GetResponseHandler extends AjaxCallback {
    final ApiClient client;
    final Map headers;
    final RawCallback callback;

    GetResponseHandler(ApiClient client, Map headers, RawCallback callback) {
        this.client = client;
        this.headers = headers;
        this.callback = callback;
    }

    /**
     * The cast needs the request to ask for String.class, as ApiClient.get does.
     */
    @Override
    public void callback(String url, Object object, AjaxStatus d) {
        onGetResponse(url, (String) object, d);
    }

    public void onGetResponse(String url, String responseStr, AjaxStatus d) {
        Log.d(ApiClient.TAG, "request url: [" + url + "], header: [" + headers + "] by get, status[" + d.getCode() + ", " + d.getError() + "], response[" + responseStr + "]");
        if (responseStr == null) {
            callback.onResponse(-1004, (String) ErrorMessages.MESSAGES.get(-1004), responseStr, d);
        } else {
            callback.onResponse(0, (String) ErrorMessages.MESSAGES.get(0), responseStr, d);
        }
    }
}
