/*
 * Finds the current game in a freshly loaded game list and saves it as the temporary game in
 * GameConfig, falling back to a default stored in preferences. It then shows GameConfig's game
 * name, reveals the info layout and loads page 0 of the current catalog.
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

class InGameLoadCallback
        implements GameListCallback {

    final GaskMainActivity activity;

    InGameLoadCallback(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean load_more_flag, boolean result,
                         List list) {
        Log.i(GaskMainActivity.TAG, "完成加载");
        if (!result || list.size() == 0)
            return;
        // Ids are compared as strings, so the int game id is turned into text first; for example,
        // id 42 matches only the entry "42".
        for (Iterator iterator = list.iterator();
             iterator.hasNext(); ) {
            ContactInfo contactinfo1 = (ContactInfo) iterator.next();
            if (contactinfo1.getId().equals((new StringBuilder()).append("").append(
                    GameConfig.getGameId()).toString())) {
                // inGameInfo is not cleared beforehand, so a match from an earlier load survives a
                // load in which nothing matches.
                activity.inGameInfo = contactinfo1;
                break;
            }
        }

        if (activity.inGameInfo != null) {
            Log.i(GaskMainActivity.TAG, (new StringBuilder()).append(
                    "inGameInfo ").append(activity.inGameInfo.getName()).append(" ")
                    .append(activity.inGameInfo.getId()).toString());
            GameConfig.saveTempGameName(activity.inGameInfo.getName());
            GameConfig.saveTempGameId(Integer.parseInt(activity.inGameInfo.getId()));
        } else if (PrefUtils.containsKey("gask_default_game_id", null)) {
            Log.i(GaskMainActivity.TAG, "DEFAULT_GAME_ID");
            GameConfig.saveTempGameName(PrefUtils.getString2("gask_default_game_name", "没有选择游戏", null));
            GameConfig.saveTempGameId(PrefUtils.getInt2("gask_default_game_id", 0, null));
        }
        // The label shows GameConfig.getGameName(), which is read separately from the temporary
        // name saved above.
        activity.gameNameText.setText(GameConfig.getGameName());
        activity.gameInfoLayout.setVisibility(View.VISIBLE);
        activity.loadQuestions(activity.catalog, 0);
    }

}
