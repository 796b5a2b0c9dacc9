/*
 * Turns a friend-list response into a code, a message, two counts and a list of UserInfo, and
 * delivers them through FriendListListener.onFriendList. Every path calls the listener exactly
 * once with a non-null list. Parse failures are also logged under ArticlePublisher.TAG3.
 */
package com.mirovik.sdaccountkey.ask;

import android.util.Log;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.UserInfo;
import com.mirovik.sdaccountkey.net.RawCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendListCallback implements RawCallback {
    final ArticlePublisher owner;
    final FriendListListener listener;

    FriendListCallback(ArticlePublisher parent, FriendListListener listener) {
        this.owner = parent;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, String response, com.androidquery.callback.AjaxStatus headers) {
        // These defaults are what the listener receives on any failure: 0 friends, 0 doctors and
        // an empty list.
        List friends = new ArrayList(0);
        int gfriend = 0;
        int gdoctor = 0;
        if (statusCode == 0) {
            int retCode;
            String retMessage;
            try {
                JSONObject json = new JSONObject(response);
                retCode = json.getInt("Code");
                retMessage = json.getString("Message");
                // Users are read only when the server Code is 0 and Data is present; any other
                // Code still reaches the listener, with zero counts and an empty list.
                if (retCode == 0 && !json.isNull("Data")) {
                    JSONObject data = json.getJSONObject("Data");
                    // optInt yields 0 when GFriend or GDoctor is missing, whereas a missing Row
                    // array throws and the whole response is reported as a parse failure.
                    gfriend = data.optInt("GFriend");
                    gdoctor = data.optInt("GDoctor");
                    JSONArray array = data.getJSONArray("Row");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        UserInfo user = new UserInfo();
                        user.setUserId(obj.getInt("UserId"));
                        user.setPhotoHead(obj.getString("PhotoHead"));
                        user.setNickName(obj.getString("NickName"));
                        // The display name is filled from NickName as well, so both fields start
                        // out equal.
                        user.setDisplayName(obj.getString("NickName"));
                        user.setFlag(obj.getInt("Flag"));
                        friends.add(user);
                    }
                }
                this.listener.onFriendList(retCode, retMessage, gfriend, gdoctor, friends);
            } catch (Exception e) {
                Log.e(ArticlePublisher.TAG3, "parse json [" + response + "] exception: ", e);
                // By now the counts, and any users read before the failing entry, may already be
                // set, and they are passed on as they stand.
                this.listener.onFriendList(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), gfriend, gdoctor, friends);
            }
        } else {
            this.listener.onFriendList(statusCode, statusMessage, gfriend, gdoctor, friends);
        }
    }
}
