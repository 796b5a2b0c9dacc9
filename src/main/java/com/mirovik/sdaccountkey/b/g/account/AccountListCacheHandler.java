/*
 * On a successful reply, deletes account_list.cache, the file AccountListParser saves parsed lists
 * to. It then forwards every reply, success or not, unchanged to the listener when one is set.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import org.json.JSONObject;

class AccountListCacheHandler implements JsonObjectCallback {
  final AccountRequest owner;
  final JsonObjectCallback listener;

  AccountListCacheHandler(AccountRequest owner, JsonObjectCallback listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onResponse(int resultCode, String message, JSONObject data) {
    if (resultCode == 0) {
      ObjectFileStore.removeObject(AkApplication.getInstance(), "account_list.cache");
    }

    if (listener != null) {
      listener.onResponse(resultCode, message, data);
    }
  }
}
