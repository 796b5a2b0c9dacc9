/*
 * Implements RawCallback with an empty onResponse, so every response and failure passed to it is
 * discarded.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.net.RawCallback;

class NoOpCallback implements RawCallback {
    final AskApi owner;

    NoOpCallback(AskApi parent) {
        this.owner = parent;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String response, com.androidquery.callback.AjaxStatus headers) {
    }
}
