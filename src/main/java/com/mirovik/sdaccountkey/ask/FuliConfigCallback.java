/*
 * Waits on an earlier step's result. Code 0 continues with owner.sendWithCookies, using the stored
 * url, params and JSON callback. Any other code is handed to the callback with both payload
 * arguments null, so no request goes out.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonCallback;

import java.util.Map;

class FuliConfigCallback implements ErrorCallback {
  final AskApiClient owner;
  final String url;
  final Map params;
  final JsonCallback callback;

  FuliConfigCallback(AskApiClient owner, String url, Map params, JsonCallback callback) {
    this.owner = owner;
    this.url = url;
    this.params = params;
    this.callback = callback;
  }

  @Override
  public void onError(int i, String s) {
    if (i == 0) {
      owner.sendWithCookies(url, params, callback);
    } else {
      callback.onResponse(i, s, null, null);
    }
  }
}
