/*
 * Turns the GetMyQuestion reply into a code, message and Question list for the caller's
 * ListCallback. It reads Code, Message and Data and parses Data with the shared
 * ArticleApi.parseArticles, so items match the other lists.
 */
package com.mirovik.sdaccountkey.ask;

import android.util.Log;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.RawCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class MyQuestionCallback implements RawCallback {
    final ArticleApi owner;
    final ListCallback listener;

    MyQuestionCallback(ArticleApi api, ListCallback lcb) {
        owner = api;
        listener = lcb;
    }

    @Override
    public void onResponse(int code, String message, String result, AjaxStatus httpResponse) {
        List list = new ArrayList(0x0);
        // Any nonzero transport code is forwarded unchanged with an empty list, without reading
        // the body.
        if (code == 0) {
            try {
                JSONObject object = new JSONObject(result);
                int code1 = object.getInt("Code");
                String message1 = object.getString("Message");
                // When Data is null or absent, the listener still gets the service Code and
                // Message, with no items.
                if (!object.isNull("Data")) {
                    List list1 = ArticleApi.parseArticles(object.getJSONArray("Data"));
                    if (list1 != null) list.addAll(list1);
                }
                listener.onResponse(code1, message1, list);
            } catch (Exception e) {
                Log.e(ArticleApi.TAG4, "parse json [" + result + "] exception: ", e);
                // Invalid JSON, a missing Code or Message, or a non-array Data reports
                // JSON_PARSE_FAILED and its stored message.
                listener.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), list);
            }
        } else listener.onResponse(code, message, list);
    }

}
