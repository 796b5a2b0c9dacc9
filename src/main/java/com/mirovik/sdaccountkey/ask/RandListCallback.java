/*
 * Parses the ranking reply into Badge objects for a ListCallback. The body may be a bare JSON
 * array or an object with Code, Message and Data, and either way each element is mapped to one
 * Badge.
 */
package com.mirovik.sdaccountkey.ask;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.Badge;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RandListCallback implements RawCallback {

    final RandListApi owner;
    final ListCallback listener;

    RandListCallback(RandListApi api, ListCallback listener2) {
        owner = api;
        listener = listener2;
    }

    @Override
    public void onResponse(int statusCode, String message,
            String response, AjaxStatus request) {
        // This list is always passed to the listener, and it is empty when nothing could be read.
        List<Badge> badges = new ArrayList<Badge>();
        if (statusCode == 0) {
            JSONArray array = null;
            // This first parse only tests for the bare-array form; it fails for the object form,
            // which then falls through to the next block.
            try {
                array = new JSONArray(response);
            } catch (Exception e) {
                // Ignore this error
            }
            try {
                // Code and Message replace the transport values only in the object form; a bare
                // array keeps status 0 and the transport message.
                if (array == null) {
                    JSONObject json = new JSONObject(response);
                    statusCode = json.getInt("Code");
                    message = json.getString("Message");
                    // has is true even for a JSON null Data, which getJSONArray then rejects as a
                    // parse failure; an absent Data reports the code with an empty list.
                    if (json.has("Data")) {
                        array = json.getJSONArray("Data");
                    }
                }

                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        // Every element needs all six keys with the right types. One bad element
                        // aborts the loop, and the listener then gets the parse-failure code with
                        // the badges built before it.
                        JSONObject object = array.getJSONObject(i);
                        Badge badge = new Badge();
                        // The server fields land in Badge setters with other names: UserId as
                        // badge id, NickName as name, RankValue as level, IsGM as earned,
                        // IsExpertByGame as visible and LogoId as progress.
                        badge.setBadgeId(object.getInt("UserId"));
                        badge.setBadgeName(object.getString("NickName"));
                        badge.setBadgeLevel(object.getInt("RankValue"));
                        badge.setEarned(object.getBoolean("IsGM"));
                        badge.setVisible(object.getBoolean("IsExpertByGame"));
                        badge.setProgress(object.getInt("LogoId"));
                        badges.add(badge);
                    }
                }
                listener.onResponse(statusCode, message, badges);
            } catch (Exception e) {
                listener.onResponse(ErrorCodes.JSON_PARSE_FAILED,
                        (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED),
                        badges);
            }
        } else {
            listener.onResponse(statusCode, message, badges);
        }
    }

}
