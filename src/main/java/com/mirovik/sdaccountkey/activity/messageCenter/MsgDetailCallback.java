/*
 * Receives the reply to the message update request sent from the detail screen and discards the
 * status code, text and JSON body.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import org.json.JSONObject;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

class MsgDetailCallback implements JsonObjectCallback {

    final MsgDetailActivity activity;

    MsgDetailCallback(MsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int i, String s, JSONObject jsonObject) {
        // 不处理返回结果
    }
}
