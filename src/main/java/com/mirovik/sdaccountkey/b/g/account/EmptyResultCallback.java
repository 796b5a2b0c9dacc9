/*
 * Ignores the reply text and headers. Only a status of 0 with a listener present triggers
 * onStringResult, always with null data; errors reach no one.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.net.RawCallback;

class EmptyResultCallback implements RawCallback {
    final UserApi owner;
    final UserStringResultListener listener;

    EmptyResultCallback(UserApi owner, UserStringResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String rawDataString, AjaxStatus headers) {

        if (statusCode == 0 && listener != null) {
            listener.onStringResult(statusCode, statusMessage, null);
        }
    }
}
