/*
 * Picks the current game once the game list loads: the first hot game whose id also appears in the
 * loaded list, or else a default stored in preferences. The choice is saved through GameConfig,
 * the game name and info layout are shown, and page 0 of the activity's current catalog is loaded.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.util.Log;
import android.view.View;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameListCallback;
import com.mirovik.sdaccountkey.model.ContactInfo;

import java.util.Iterator;
import java.util.List;

class GameListLoadCallback
        implements GameListCallback {

    final GaskMainActivity activity;

    GameListLoadCallback(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean load_more_flag, boolean result,
                         List list) {
        Log.i(GaskMainActivity.TAG, "完成加载");
        // A failed load or an empty list returns before any UI update, so the game name and the
        // questions stay as they were.
        if (!result || list.size() == 0)
            return;
        // first hot game that also appears in the loaded list
        ContactInfo latest_info = null;
        ContactInfo child;
        ContactInfo parent;
        // The update step copies child into latest_info, and the check at the top of the next pass
        // ends the loop after a match. Example: hot ids [3, 7] and list ids [7, 9]: 3 finds
        // nothing, so child is null; 7 matches, so latest_info becomes 7 and the loop ends.
        for (Iterator iterator = activity.hotGames.iterator();
             iterator.hasNext();
             latest_info = child) {
            parent = (ContactInfo) iterator.next();
            if (latest_info != null)
                break;
            Iterator iterator1 = list.iterator();
            ContactInfo contactinfo1;
            do {
                if (!iterator1.hasNext()) {
                    contactinfo1 = latest_info;
                    break;
                }
                contactinfo1 = (ContactInfo) iterator1.next();
            } while (!parent.getId().equals(contactinfo1.getId()));
            child = contactinfo1;
        }

        if (latest_info != null) {
            Log.i(GaskMainActivity.TAG, "lastGameInfo "
                    + latest_info.getName() + " "
                    + latest_info.getId());
            GameConfig.saveGameName(latest_info.getName());
            // The id string must be numeric, because parseInt throws on anything else.
            GameConfig.saveGameId(Integer.parseInt(latest_info.getId()));
        } else if (PrefUtils.containsKey("gask_default_game_id", null)) {
            Log.i(GaskMainActivity.TAG, "DEFAULT_GAME_ID");
            GameConfig.saveGameName(PrefUtils.getString2(
                    "gask_default_game_name", "没有选择游戏", null));
            GameConfig.saveGameId(PrefUtils.getInt2("gask_default_game_id",
                    0, null));
        }
        activity.gameNameText.setText(GameConfig.getGameName());
        activity.gameInfoLayout.setVisibility(View.VISIBLE);
        activity.loadQuestions(activity.catalog, 0);
    }

}
