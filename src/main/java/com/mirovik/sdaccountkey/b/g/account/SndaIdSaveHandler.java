/*
 * On a successful reply that carries SndaId, stores it in the ak_phone_sndaid preference and then
 * forwards the reply; failures are forwarded untouched.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class SndaIdSaveHandler implements JsonObjectCallback {
  final AccountRequest owner;
  final JsonObjectCallback listener;

  SndaIdSaveHandler(AccountRequest owner, JsonObjectCallback listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onResponse(int resultCode, String message, JSONObject data) {
    // The save sits inside the listener check, so with no listener nothing is stored either.
    if (listener != null) {
      if (resultCode != 0) {
        listener.onResponse(resultCode, message, data);
      } else {
        if (data != null && data.has("SndaId")) {
          PrefUtils.putString("ak_phone_sndaid", data.optString("SndaId"), AkApplication.getInstance());
        }
        listener.onResponse(resultCode, message, data);
      }
    }
  }
}
