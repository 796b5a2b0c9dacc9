/*
 * Parses a message-list reply into PushMessage objects and passes them, with haveData, the reply
 * code and the message, to a MessageListCallback.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.model.PushMessage;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class QueryMessageCallback implements JsonObjectCallback {

    final MessageApi api;
    final MessageListCallback callback;

    QueryMessageCallback(MessageApi api, MessageListCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONObject jsonObject) {
        List<PushMessage> pushMessageList = new ArrayList<PushMessage>(0);
        boolean haveData = false;
        try {
            // Only code 0 is parsed; any other code reports an empty list with haveData false.
            if (returnCode == 0) {
                // haveData is true only when the field equals exactly 1; a missing field gives
                // false.
                haveData = jsonObject.optInt("haveData") == 1;
                String msgList = jsonObject.optString("msglist_v2");
                // A missing or empty msglist_v2 skips parsing. A value that is not an array makes
                // getJSONArray throw, and messages parsed before any failure stay in the list.
                if (!StringUtil.isEmpty(msgList)) {
                    JSONArray array = jsonObject.getJSONArray("msglist_v2");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.optJSONObject(i);
                        PushMessage pushMessage = PushMessage.parse(o);
                        pushMessageList.add(pushMessage);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(MessageApi.TAG, "parse json[" + jsonObject + "] exception: ", e);
        }

        if (callback != null) {
            callback.onResult(returnCode, message, pushMessageList, haveData);
        }
    }

}
