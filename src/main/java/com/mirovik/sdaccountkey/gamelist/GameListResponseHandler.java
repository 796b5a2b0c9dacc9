/*
 * Handles the JSON reply to a GameListTask request. On Code 0 it parses the Data array through the
 * task's loader, caches the list, stores a fixed default game id and name in preferences, notifies
 * the task's listener and then saves the list in the background. Any other Code, a null body or a
 * JSONException gives the listener an empty list with isFetchRemote false.
 */
package com.mirovik.sdaccountkey.gamelist;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.model.ContactInfo;
import com.quararex.whq.android.util.cache.MemoryCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class GameListResponseHandler extends AjaxCallback {
    final GameListTask host;

    GameListResponseHandler(GameListTask host) {
        this.host = host;
    }

    /**
     * The object is cast to JSONObject, so the request must ask for JSONObject as its result type.
     */
    @Override
    public void callback(String s, Object object, AjaxStatus d) {
        handleGameList(s, (JSONObject) object, d);
    }

    public void handleGameList(String url, JSONObject json, AjaxStatus resp) {
        try {
            if (json != null && json.getInt("Code") == 0) {
                ContactInfo contact = new ContactInfo();
                List list = host.loader.parseGameList(json.getJSONArray("Data"), contact);
                MemoryCache.put("gask_game_list", list, 1200000L);

                PrefUtils.putInt("gask_default_game_id", 89, null);
                PrefUtils.putString("gask_default_game_name", "龙之谷", null);

                if (host.listener != null)
                    host.listener.onResult(true, true, list);

                new SaveGameListTask(host.loader, list).execute(new String[0]);

            } else {
                if (host.listener != null)
                    host.listener.onResult(true, false, new ArrayList<>(0));
            }
        } catch (JSONException e) {
            if(host.listener != null)
                host.listener.onResult(true, false, new ArrayList<>(0));
            e.printStackTrace();
        }
    }
}
