/*
 * Turns a JSON array of games into ConsumeProtectUser entries, each holding the game id, game name
 * and consumeProtectStatus. It hands the list to the ListCallback with the reply's code and
 * message unchanged. Unlike the account parser, it reads status per game and skips only the bad
 * elements.
 */
package com.mirovik.sdaccountkey.net.consumeprotect;

import android.util.Log;

import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectUser;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class GameListCallback implements JsonArrayCallback {
    final ListCallback callback;
    final ConsumeProtectApi owner;

    GameListCallback(ConsumeProtectApi owner, ListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String message, JSONArray jsonArray) {
        // The list starts empty, so the callback always receives a non-null list.
        List<ConsumeProtectUser> supportGameList = new ArrayList<ConsumeProtectUser>(0);
        try {
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                // This inner try drops only the failing element. For a non-object, optJSONObject
                // gives null and getString then throws. A missing key or a non-integer status also
                // throws. In each case the element is logged and the loop continues.
                try {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    ConsumeProtectUser user = new ConsumeProtectUser();
                    user.setAccountId(obj.getString("gameId"));
                    user.setDisplayName(obj.getString("gameName"));
                    user.setConsumeProtectStatus(obj.getInt("consumeProtectStatus"));
                    supportGameList.add(user);
                } catch (Exception e) {
                    Log.e(ConsumeProtectApi.TAG, "parse json[" + jsonArray.opt(i) + "] exception: ", e);
                }
            }
        } catch (Exception e) {
            // This is reached only when the array itself fails, for example when it is null; the
            // callback still runs with the games gathered so far.
            Log.e(ConsumeProtectApi.TAG, "parse json[" + jsonArray + "] exception: ", e);
        }

        if (callback != null) {
            callback.onResponse(code, message, supportGameList);
        }
    }
}
