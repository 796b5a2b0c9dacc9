/*
 * Accepts the log request's reply and ignores it, so nothing about the outcome reaches the callers
 * of logStep.
 */
package com.mirovik.sdaccountkey.b.g.log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.net.JsonCallback;

import org.json.JSONObject;

class NoopLogCallback implements JsonCallback {
  final LogClient owner;

  NoopLogCallback(LogClient owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(int resultCode, String message, JSONObject data, AjaxStatus latency) {
  }
}
