/*
 * Adapts a ListFlagListener result to an ObjectCallback. It forwards only the first list element,
 * cast to GameDownloadInfo, keeps the status unchanged and drops the flag.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import java.util.List;

class FirstAccountCallback implements ListFlagListener {
    final AccountApiClient owner;
    final ObjectCallback listener;

    FirstAccountCallback(AccountApiClient owner, ObjectCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onListFlag(int statusCode, String statusMessage, List data, int flag) {
        GameDownloadInfo info = null;
        // Null or empty data gives a null object. The listener is still called, whatever the
        // status.
        if (data != null && !data.isEmpty()) {
            info = (GameDownloadInfo) data.get(0);
        }
        if (listener != null) {
            listener.onResponse(statusCode, statusMessage, info);
        }
    }
}
