package com.mirovik.sdaccountkey.b.g.log;

import com.a.b.d;
import com.mirovik.sdaccountkey.net.JsonCallback;

import org.json.JSONObject;

class NoopLogCallback implements JsonCallback {
  final LogClient owner;

  NoopLogCallback(LogClient owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(int resultCode, String message, JSONObject data, d latency) {
  }
}
