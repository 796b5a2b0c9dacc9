/*
 * Parses the SndaIdPairList string of an account reply into GameDownloadInfo entries and saves the
 * list to account_list.cache. It then passes the list, with the original code and message, to the
 * ListCallback.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import java.util.ArrayList;

import org.json.JSONObject;

class AccountListParser implements JsonObjectCallback {
  final AccountRequest owner;
  final ListCallback listener;

  AccountListParser(AccountRequest owner, ListCallback listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onResponse(int resultCode, String message, JSONObject data) {
    // The listener always receives a list: it is empty when data is null, when the key is absent,
    // or when the value is empty or "NULL".
    ArrayList list = new ArrayList(0);
    if (data != null) {
      try {
        if (data.has("SndaIdPairList")) {
          String sndaIdList = data.getString("SndaIdPairList");
          if (sndaIdList.length() > 0 && !"NULL".equals(sndaIdList)) {
            // Entries are comma-separated, each written as id:flag1:flag2; for example
            // "a:1:0,b:0:1" gives two accounts, where a has flags 1 and 0.
            String[] account = sndaIdList.split(",");
            for (int i = 0; i < account.length; i++) {
              if (account[i].length() > 0) {
                String[] simpleAccount = account[i].split(":");
                GameDownloadInfo accountInfo = new GameDownloadInfo();
                // A short entry such as "c" throws on the missing index; the catch keeps the
                // fields already set, and the entry is still added.
                try {
                  accountInfo.setSndaId(simpleAccount[0]);
                  accountInfo.setFlag1(simpleAccount[1]);
                  accountInfo.setFlag2(simpleAccount[2]);
                } catch (Exception e) {
                }
                list.add(accountInfo);
              }
            }

            // The cache is written only for a non-empty value that isn't "NULL", so other replies
            // leave any earlier cache file in place.
            ObjectFileStore.saveObject(owner.context, list,
                "account_list.cache");
          }
        }
      } catch (Exception e) {
        Log.e(AccountRequest.TAG, "parse json[" + data + "] exception: ", e);
      }
    }

    if (listener != null) {
      listener.onResponse(resultCode, message, list);
    }
  }
}
