/*
 * Receives the reply to the adapter's "add" download-count request and discards it, so that
 * request's outcome never reaches the list or the user.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.b.g.account.CountListener;

class EmptyAddCallback implements CountListener {
    final RecommendMobileGamesAdapter adapter;

    EmptyAddCallback(final RecommendMobileGamesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(int resultCode, String resultDesc, String result) {
    }
}
