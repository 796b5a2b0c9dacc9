/*
 * Background step of loading the game list. doInBackground reads every game from GameInfoDao when
 * fetchGames is set. onPostExecute, on the UI thread, caches that list for 1,200,000 ms (20
 * minutes) and reports it to the listener. Then, when retryOnFailure is set, it sends an AJAX
 * request through the loader's AQuery, and the JSON response goes to GameListResponseHandler.
 */
package com.mirovik.sdaccountkey.gamelist;

import android.os.AsyncTask;

import com.mirovik.sdaccountkey.common.db.GameInfoDao;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.cache.MemoryCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class GameListTask extends AsyncTask
{
  private boolean fetched = false;
  private boolean fetchGames = false;
  private List games = new ArrayList(0);
  GameListCallback listener = null;
  final GameListLoader loader;
  private com.androidquery.callback.AjaxCallback callback = new GameListResponseHandler(this);
  private String url = "";
  private boolean retryOnFailure = false;

  GameListTask(GameListLoader loader, boolean fetchGames, boolean retryOnFailure, GameListCallback callback, String url) {
    this.loader = loader;
    this.fetchGames = fetchGames;//是否从本地数据库获取游戏列表
    this.retryOnFailure = retryOnFailure;//是否从服务器获取游戏列表
    this.listener = callback;
    this.url = url;
  }

  public String fetchInBackground(String... params) {
    if (this.fetchGames) {
      // Runs on the background thread. fetched records that the database read took place and is
      // passed to the listener.
      this.games = GameInfoDao.getAll();
      this.fetched = true;
    }
    return null;
  }

  public void handleResult(String result) {
    // The cache is written only when a listener exists, so without one the database result is
    // discarded.
    if ((this.fetchGames) && (this.listener != null)) {
      //将数据添加至缓存中
      MemoryCache.put("gask_game_list", this.games, 1200000L);
      this.listener.onResult(false, fetched, this.games);
    }
    if (this.retryOnFailure){
      // Each server request gets a 5000 ms timeout, and the URL passes through UrlUtils.rewrite
      // first.
      this.callback.timeout(5000);
      this.loader.cache.ajax(UrlUtils.rewrite(this.url), JSONObject.class, this.callback);
    }
  }

  @Override
  public Object doInBackground(Object[] params) {
    // The cast holds because the loader calls execute with a String[], and varargs pass that array
    // through as params itself.
    return fetchInBackground((String[]) params);
  }

  @Override
  public void onPostExecute(Object result) {
    handleResult((String) result);
  }
}
