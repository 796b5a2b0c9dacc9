/*
 * Turns a config-service reply for the key gask.fulizhao.android into a list of TextItem entries
 * for a ListCallback. The key's value is itself a JSON array held as a string, and each element
 * gives an id and a url.
 */
package com.mirovik.sdaccountkey.ask;

import android.util.Log;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.model.TextItem;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FuliConfigHandler implements JsonObjectCallback {
  final HelpConfigClient owner;
  final ListCallback callback;

  FuliConfigHandler(HelpConfigClient owner, ListCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onResponse(int i, String s, JSONObject jsonObject) {
    // The callback always gets a list, not null: it is empty on a failed request and only partly
    // filled if parsing stops midway.
    List list = new ArrayList(0);
    if (i == 0) {
      try {
        String val = jsonObject.optString("gask.fulizhao.android");
        // A missing key gives an empty string from optString, which JSONArray rejects, so the
        // caller sees JSON_PARSE_FAILED rather than an empty success.
        JSONArray jsonArray =  new JSONArray(val);
        for (int j = 0; j < jsonArray.length(); ++j) {
          JSONObject json = jsonArray.getJSONObject(j);
          TextItem item = new TextItem();
          item.setId(json.optInt("id"));
          item.setText(json.optString("url"));
          list.add(item);
        }
        callback.onResponse(i, s, list);
      } catch (Exception e) {
        Log.e(HelpConfigClient.TAG, "parse json [" + jsonObject + "] exception: ", e);
        callback.onResponse(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), list);
      }
    } else {
      callback.onResponse(i, s, list);
    }
  }
}
