/*
 * Turns a loaded list of key/value entries into contact entries, appends them to the main
 * activity's hotGames, and then tells the activity that loading finished.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.util.Log;

import com.mirovik.sdaccountkey.model.ContactInfo;
import com.mirovik.sdaccountkey.model.KeyValueInfo;
import com.mirovik.sdaccountkey.b.g.account.LoginHistoryListener;

import java.util.Iterator;
import java.util.List;

class GameListCallback implements LoginHistoryListener {

    final GaskMainActivity activity;

    GameListCallback(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginHistory(boolean loaded, List list) {
        // A null list adds nothing, but onHotGamesLoaded still runs, so the next step also happens
        // on failure; the loaded flag is ignored.
        if (list != null) {
            KeyValueInfo info;
            ContactInfo contactInfo;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                info = (KeyValueInfo) iterator.next();
                contactInfo = new ContactInfo();
                contactInfo.setId(info.getKey());
                contactInfo.setName(info.getValue());
                Log.i("hot", "appid:" + contactInfo.getId()
                        + "gameName:" + contactInfo.getName());
                // Entries are appended, not replaced, so a second call without clearing hotGames
                // adds the same games again.
                activity.hotGames.add(contactInfo);
            }
        }
        activity.onHotGamesLoaded();
    }
}
