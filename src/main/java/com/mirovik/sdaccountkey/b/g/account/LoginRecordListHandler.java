/*
 * Converts a JSON array of login records into a PostRecord list using
 * LoginRecordApi.checkReturnCode, then passes the list to a ListCallback with the return code and
 * message.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.model.PostRecord;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginRecordListHandler implements JsonArrayCallback {
    final LoginRecordApi api;
    final ListCallback listener;

    LoginRecordListHandler(LoginRecordApi api, ListCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONArray response) {
        List<PostRecord> list = new ArrayList<PostRecord>(0);
        // Records are parsed only on code 0. Any other code delivers an empty list.
        if (returnCode == 0) {
            try {
                for (int i = 0; i < response.length(); i ++) {
                    // optJSONObject yields null for non-object entries, and checkReturnCode
                    // returns null for those, so they are skipped.
                    JSONObject json = response.optJSONObject(i);
                    PostRecord record = api.checkReturnCode(json);
                    if (record != null) {
                        list.add(record);
                    }
                }
            } catch (Exception e) {
                // A null response lands here on the first length call, which leaves the list
                // empty.
                Log.e(LoginRecordApi.TAG, "parse json[" + response + "] exception: ", e);
            }
        }
        if (listener != null) {
            listener.onResponse(returnCode, message, list);
        }
    }
}
