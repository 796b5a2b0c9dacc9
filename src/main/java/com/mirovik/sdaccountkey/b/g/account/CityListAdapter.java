/*
 * Adapts a list response into a single-object callback: the listener gets the first list element
 * as a GameDownloadInfo, or null when the list is null or empty.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class CityListAdapter implements ListCallback {
    final AccountApiClient api;
    final com.mirovik.sdaccountkey.net.ObjectCallback listener;

    CityListAdapter(AccountApiClient api, com.mirovik.sdaccountkey.net.ObjectCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(int returnCode, String message, List list) {
        GameDownloadInfo downloadInfo = null;
        if (list != null && !list.isEmpty()) {
            // The cast assumes the first element is a GameDownloadInfo, and any later elements are
            // dropped.
            downloadInfo = (GameDownloadInfo)list.get(0);
        }
        if (listener != null) {
            listener.onResponse(returnCode, message, downloadInfo);
        }

    }
}
