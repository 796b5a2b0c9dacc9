/*
 * Parses a user log response into a list of Notice objects for a ListCallback. The body is either
 * a bare JSON array or an object wrapping the array in Code/Message/Data. Every path calls the
 * listener once with a non-null list.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.Notice;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class UserLogCallback implements RawCallback {
    final UserExpApi owner;
    final ListCallback listener;

    UserLogCallback(UserExpApi parent, ListCallback listener) {
        this.owner = parent;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String response, com.androidquery.callback.AjaxStatus headers) {
        JSONArray jArray;
        List notices = new ArrayList(0);
        if (statusCode == 0) {
            // the response is either a bare array or an object wrapping it in Code/Message/Data
            jArray = null;
            try {
                jArray = new JSONArray(response);
            } catch (Exception e) {
            }
            try {
                if (jArray == null) {
                    JSONObject json = new JSONObject(response);
                    // Only the wrapped form replaces the transport status and message; a bare
                    // array such as "[]" is delivered with status 0, the transport message and an
                    // empty list.
                    statusCode = json.getInt("Code");
                    statusMessage = json.getString("Message");
                    // Without a Data key the loop is skipped, and the server's code and message
                    // arrive with an empty list.
                    if (json.has("Data")) {
                        jArray = json.getJSONArray("Data");
                    }
                }
                if (jArray != null) {
                    for (int i = 0; i < jArray.length(); i++) {
                        // Log fields are stored in Notice fields under other names: TypeName goes
                        // to title, Type to category, Exp to viewCount, Money to favoriteCount and
                        // Content to summary. Readers must look for them there.
                        JSONObject jComment = jArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setTitle(jComment.getString("TypeName"));
                        notice.setId(jComment.getInt("Id"));
                        notice.setUserId(jComment.getInt("UserId"));
                        notice.setCategory(jComment.getInt("Type"));
                        notice.setViewCount(jComment.getInt("Exp"));
                        notice.setFavoriteCount(jComment.getInt("Money"));
                        // The Date string is converted by GameDateFormatter.parseDate.
                        notice.setDate(GameDateFormatter.parseDate(jComment.getString("Date")));
                        notice.setSummary(jComment.getString("Content"));
                        notice.setArticleId(jComment.getInt("ArticleId"));
                        notices.add(notice);
                    }
                }
                this.listener.onResponse(statusCode, statusMessage, notices);
            } catch (Exception e2) {
                // Entries parsed before the failing one stay in notices and are delivered together
                // with JSON_PARSE_FAILED.
                this.listener.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), notices);
            }
        } else {
            this.listener.onResponse(statusCode, statusMessage, notices);
        }
    }
}
