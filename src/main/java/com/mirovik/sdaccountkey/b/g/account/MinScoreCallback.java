/*
 * Wraps a ListCallback. On a successful, non-empty list it stores the lowest item score, capped at
 * 100, in Constants.maxCount. It then forwards the original arguments unchanged.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.Iterator;
import java.util.List;

class MinScoreCallback implements ListCallback {
    final AccountApiClient owner;
    final ListCallback listener;

    MinScoreCallback(AccountApiClient owner, ListCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, List data) {
        if (statusCode == 0 && data != null && !data.isEmpty()) {
            int maxCount = 100;
            Iterator it = data.iterator();
            int count;
            // count carries each step's running minimum into maxCount through the loop update.
            // Example: scores 120, 40, 75 give 100, 40, 40, so maxCount ends at 40. Null items
            // leave it unchanged.
            for (; it.hasNext(); maxCount = count) {
                GameDownloadInfo item = (GameDownloadInfo) it.next();
                count = maxCount;
                if (item != null) {
                    int itemCount = item.getScore();
                    count = maxCount;
                    if (itemCount < maxCount) {
                        count = itemCount;
                    }
                }
            }
            Constants.maxCount = maxCount;
        }
        // The result is forwarded on every outcome, including errors.
        if (listener != null) {
            listener.onResponse(statusCode, statusMessage, data);
        }
    }
}
