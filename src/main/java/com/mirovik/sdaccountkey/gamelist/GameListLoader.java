/*
 * Supplies the game list to a GameListCallback. It first tries the in-memory cache under
 * "gask_game_list", and otherwise starts a GameListTask. loadSrc chooses whether that task reads
 * the local database, requests the server, or both. parseGameList turns a server JSON array into
 * ContactInfo items with an id and a name.
 */
package com.mirovik.sdaccountkey.gamelist;

import android.content.Context;
import android.util.Log;

import com.androidquery.AQuery;
import com.mirovik.sdaccountkey.model.ContactInfo;
import com.quararex.whq.android.util.cache.MemoryCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 游戏列表加载器
 *
 */
public class GameListLoader
{
  private static final String TAG = GameListLoader.class.getSimpleName();
  /**
   * GameListTask uses this AQuery instance to issue its server request.
   */
  AQuery cache = null;
  private Context context = null;

  public GameListLoader(Context context) {
    this.context = context;
    this.cache = new AQuery(this.context);
  }

  List parseGameList(JSONArray jsonArray, ContactInfo defaultContact) {
    Log.i(TAG, "game list JSONArray: " + jsonArray + "");
    List contacts = new ArrayList(0);
    // The try wraps the whole loop, so the first element missing "id" or "name" ends parsing. The
    // items parsed before it are still returned.
    try {
      for (int i = 0; i < jsonArray.length(); i++) {
        ContactInfo tempContactInfo = new ContactInfo();
        JSONObject jSONObject = jsonArray.getJSONObject(i);

        tempContactInfo.setId(jSONObject.getString("id"));
        tempContactInfo.setName(jSONObject.getString("name"));

        if ((jSONObject.has("isdefault"))
                && (jSONObject.getBoolean("isdefault"))) {
        }
        contacts.add(tempContactInfo);
      }
    }
    catch (Exception e) {
      Log.e(TAG, "parse jsonArray[" + jsonArray
              + "] error: ", e);
    }
    return contacts;
  }

  private String getGameListUrl() {
    return "http://ask.service.example/handlerv2/Getgamelist";
  }

  public List getCachedGameList() {
    Object cacheList = MemoryCache.get("gask_game_list");
    if (cacheList != null) {
      try {
        return (List) cacheList;
      } catch (Exception ex) {
        Log.e(TAG, TAG + " get game list from cache error: ",
                ex);
      }
    }
    return null;
  }

  public void loadGameList(GameListCallback callback, int loadSrc)
  {
    boolean async = false;
    boolean fetchGames = false;
    List games = getCachedGameList();

    // A non-empty cached list is answered synchronously with (false, true, games). A missing or
    // empty list falls through to the task.
    if (games != null && !games.isEmpty()) {
      //内存中缓存取出game list成功
      if (callback != null){
        callback.onResult(false, true, games);
      }
    }else{
      String url = getGameListUrl();
      // A loadSrc other than 1, 2 or 3 leaves both flags false. The task then neither reads the
      // database nor contacts the server, and the callback is never invoked.
      switch (loadSrc){
        case 1:
          //仅从本地数据库获取
          fetchGames = true;
          async = false;
          break;
        case 2:
          //从本地数据库和服务器获取
          fetchGames = true;
          async = true;
          break;
        case 3:
          //仅从服务器获取
          fetchGames = false;
          async = true;
          break;
      }
      // The local async flag is passed as the task's retryOnFailure argument, and that argument is
      // what decides whether the server request is sent.
      new GameListTask(this, fetchGames, async, callback, url).execute(new String[0]);
    }
  }
}
