/*
 * Parses an article-list reply and hands the ListCallback a code, a message and a list. The list
 * is never null and stays empty on any failure, so callers can iterate it without checks.
 */
package com.mirovik.sdaccountkey.ask;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CardListCallback implements RawCallback {

    final ListCallback listener;
    final MessageListClient owner;

    CardListCallback(MessageListClient client, ListCallback listener2) {
        owner = client;
        listener = listener2;
    }

    @Override
    public void onResponse(int statusCode, String message,
            String response, AjaxStatus request) {
        List<Object> articles = new ArrayList<Object>(0);
        if (statusCode == 0) {
            try {
                JSONObject json = new JSONObject(response);
                int code = json.getInt("Code");
                String errMsg = json.getString("Message");
                // isNull is true for a missing key as well as a JSON null, so either case yields
                // the reply's code with an empty list.
                if (!json.isNull("Data")) {
                    JSONArray array = json.getJSONArray("Data");
                    // ArticleApi.parseArticles does the element parsing, and a null return leaves
                    // the list empty.
                    List<?> list = ArticleApi.parseArticles(array);
                    if (list != null) {
                        // Items are copied only after parsing returns, so a failure inside parsing
                        // leaves the list empty rather than half-filled.
                        articles.addAll(list);
                    }
                }
                listener.onResponse(code, errMsg, articles);
            } catch (Exception e) {
                // The raw reply is logged before the parse-failure code is reported.
                Log.e(MessageListClient.TAG5, "parse json [" + response + "] exception: ", e);
                listener.onResponse(ErrorCodes.JSON_PARSE_FAILED,
                        (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED),
                        articles);
            }
        } else {
            listener.onResponse(statusCode, message, articles);
        }
    }

}
