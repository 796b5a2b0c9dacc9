/*
 * Parses the randomWords value of a reply into a list of strings for a ListCallback, and reports
 * the list built so far when parsing fails.
 */
package com.mirovik.sdaccountkey.ask;

import android.util.Log;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

class RandomWordsHandler implements JsonObjectCallback {
  final HelpConfigClient owner;
  final ListCallback callback;

  RandomWordsHandler(HelpConfigClient owner, ListCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onResponse(int i, String s, JSONObject jsonObject) {
    ArrayList list = new ArrayList();
    if (i == 0) {
      try {
        String val = jsonObject.optString("randomWords");
        // An empty value gives an empty success list. Otherwise each comma-separated item loses
        // its first and last character, so the value 'red','blue' yields red and blue.
        String[] items = val.isEmpty() ? new String[0] : val.split(",");
        for (String item : items) {
          // An item shorter than two characters, such as an empty piece between two commas, makes
          // substring throw and turns the result into JSON_PARSE_FAILED.
          list.add(item.substring(1, item.length() - 1));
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
