/*
 * Stores the skip-button config flag from a config reply as a local boolean preference. It then
 * reports only the result code and message to an ErrorCallback.
 */
package com.mirovik.sdaccountkey.ask;

import android.util.Log;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class SkipButtonConfigHandler implements JsonObjectCallback {
  final HelpConfigClient owner;
  final ErrorCallback callback;

  SkipButtonConfigHandler(HelpConfigClient owner, ErrorCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onResponse(int i, String s, JSONObject jsonObject) {
    if (i == 0) {
      try {
        String val = jsonObject.optString("gask.help.skipbuttion");
        // Only a case-insensitive "true" enables the preference; a missing key, an empty value or
        // any other text stores false.
        if ("true".equalsIgnoreCase(val)) {
          PrefUtils.putBoolean("gask_input_fuli_image_skip", true, owner.context);
        } else {
          PrefUtils.putBoolean("gask_input_fuli_image_skip", false, owner.context);
        }
        // The preference is written before the callback runs, so a caller reading it in the
        // callback sees the new value; success arrives as onError with code 0.
        callback.onError(i, s);
      } catch (Exception e) {
        Log.e(HelpConfigClient.TAG, "parse json [" + jsonObject + "] exception: ", e);
        callback.onError(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED));
      }
    } else {
      callback.onError(i, s);
    }
  }
}
