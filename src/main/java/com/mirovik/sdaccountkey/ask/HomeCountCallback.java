/*
 * Unpacks the home badge counts from a Code/Message/Data JSON response into a BadgeCounts for the
 * listener. It also saves LastId to preferences, and HomeCountRequest reads that value for its
 * next call.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.BadgeCounts;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import org.json.JSONObject;

class HomeCountCallback implements JsonCallback {
    final HomeCountRequest owner;
    final ObjectCallback listener;

    HomeCountCallback(HomeCountRequest parent, ObjectCallback listener) {
        this.owner = parent;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject json, com.androidquery.callback.AjaxStatus headers) {
        if (statusCode == 0) {
            try {
                BadgeCounts counts;
                // If the JSON object passed in is null, this throws and the response is reported
                // as JSON_PARSE_FAILED.
                statusCode = json.getInt("Code");
                statusMessage = json.getString("Message");
                if (!json.isNull("Data")) {
                    JSONObject data = json.getJSONObject("Data");
                    counts = new BadgeCounts();
                    // optInt returns 0 for any missing key, so a sparse Data object still yields
                    // counts, for example {"QuestionCount":3} gives 3 questions and 0 for
                    // everything else.
                    counts.setHomeCount(data.optInt("HomeCount2"));
                    counts.setMenuCount(data.optInt("MenuCount2"));
                    counts.setQuestionCount(data.optInt("QuestionCount"));
                    counts.setAnswerCount(data.optInt("AnswerCount"));
                    counts.setLastId(data.optInt("LastId"));
                    counts.setNeedMeHelpCount(data.optInt("NeedMeHelpCount"));
                    // A missing LastId is stored as "0", which sets the next request's lastid back
                    // to its default.
                    PrefUtils.putString("gask_lastid", "" + counts.getLastId(), null);
                } else {
                    // A null or absent Data still reports the server code and message, but with
                    // null counts and without touching the saved LastId.
                    counts = null;
                }
                listener.onResponse(statusCode, statusMessage, counts);
            } catch (Exception e) {
                listener.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), null);
            }
        } else {
            listener.onResponse(statusCode, statusMessage, null);
        }
    }
}
