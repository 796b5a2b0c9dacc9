/*
 * Receives the reply to the push-login switch request and discards it, so the caller learns
 * neither success nor failure.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class PushLoginSwitchCallback implements JsonObjectCallback {
  final PushLoginClient owner;

  PushLoginSwitchCallback(PushLoginClient owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(int resultCode, String message, JSONObject data) {
  }
}
