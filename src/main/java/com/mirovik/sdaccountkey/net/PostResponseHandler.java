/*
 * Turns an AQuery POST result into a RawCallback call. It logs the URL, params, headers and body,
 * then reports -1004 for a null body and 0 otherwise, with the message stored for that code and
 * the AjaxStatus. The log line leaves out the status that GetResponseHandler records.
 */
package com.mirovik.sdaccountkey.net;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.quararex.whq.android.net.ErrorMessages;

import java.util.Map;

class PostResponseHandler extends AjaxCallback {
    final ApiClient client;
    final Map params;
    final Map headers;
    final RawCallback callback;

    PostResponseHandler(ApiClient client, Map params, Map headers, RawCallback callback) {
        this.client = client;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
    }

    /**
     * The cast needs the request to ask for String.class, as ApiClient.post does.
     */
    @Override
    public void callback(String url, Object object, AjaxStatus d) {
        onPostResponse(url, (String) object, d);
    }

    public void onPostResponse(String url, String responseStr, AjaxStatus d) {
        Log.d(ApiClient.TAG, "request url: [" + url + "], params[" + params + "], header: [" + headers + "] by post, response[" + responseStr + "]");
        if (responseStr == null) {
            callback.onResponse(-1004, (String) ErrorMessages.MESSAGES.get(-1004), responseStr, d);
        } else {
            callback.onResponse(0, (String) ErrorMessages.MESSAGES.get(0), responseStr, d);
        }
    }
}
