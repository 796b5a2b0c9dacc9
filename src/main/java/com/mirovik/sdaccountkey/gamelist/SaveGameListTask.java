/*
 * Replaces the stored games away from the main thread: doInBackground deletes all stored games and
 * then saves the given list, so old entries are gone before the new ones are written.
 */
package com.mirovik.sdaccountkey.gamelist;

import android.os.AsyncTask;

import com.mirovik.sdaccountkey.common.db.GameInfoDao;

import java.util.ArrayList;
import java.util.List;

class SaveGameListTask extends AsyncTask {
    final GameListLoader owner;
    private List games = new ArrayList<>(0);

    SaveGameListTask(GameListLoader owner, List games) {
        this.owner = owner;
        this.games = games;
    }

    public String saveGames(String... args) {
        GameInfoDao.deleteAll();
        GameInfoDao.saveAll(games);
        return null;
    }

    public void onSaved(String result) {}


    /**
     * The varargs array is cast to String[], so execute must get String arguments, as in new
     * String[0]; their values are ignored.
     */
    @Override
    public Object doInBackground(Object[] objects) {
        return saveGames((String[]) objects);
    }

    @Override
    public void onPostExecute(Object o) {
        onSaved((String) o);
    }
}
