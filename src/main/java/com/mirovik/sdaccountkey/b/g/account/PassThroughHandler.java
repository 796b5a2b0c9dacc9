/*
 * Hands each JSON reply to the listener with all three values unchanged. There is no null check,
 * so the listener must be set, or the reply throws NullPointerException.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class PassThroughHandler implements JsonObjectCallback {
  final AccountRequest owner;
  final JsonObjectCallback listener;

  PassThroughHandler(AccountRequest owner, JsonObjectCallback listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onResponse(int resultCode, String message, JSONObject data) {
    listener.onResponse(resultCode, message, data);
  }
}
