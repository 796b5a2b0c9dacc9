/*
 * Gate for a raw POST that waits on an earlier step's result. Code 0 makes the owner's
 * sendPostRequest run with the stored url, params and callback. Any other code goes straight to
 * the callback with null payloads, so no request is sent.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.RawCallback;

import java.util.Map;

class DispatchCallback implements ErrorCallback {
  final AskApiClient owner;
  final String url;
  final Map params;
  final RawCallback callback;

  DispatchCallback(AskApiClient owner, String url, Map params, RawCallback callback) {
    this.owner = owner;
    this.url = url;
    this.params = params;
    this.callback = callback;
  }

  @Override
  public void onError(int i, String s) {
    if (i == 0) {
      owner.sendPostRequest(url, params, callback);
    } else {
      callback.onResponse(i, s, null, null);
    }
  }
}
