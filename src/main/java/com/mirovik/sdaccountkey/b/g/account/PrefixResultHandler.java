package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

/**
 * On success ak_dk_prefix_enable_pref tells whether a prefix is now set.
 */
class PrefixResultHandler implements JsonObjectCallback {
    final String prefix;
    final JsonObjectCallback listener;

    PrefixResultHandler(String prefix, JsonObjectCallback listener) {
        this.prefix = prefix;
        this.listener = listener;
    }

    @Override
    public void onResponse(int resultCode, String message, JSONObject data) {
        if (resultCode == 0) {
            PrefUtils.putBoolean("ak_dk_prefix_enable_pref", prefix != null && prefix.length() > 0,
                    AkApplication.getInstance());
        }
        if (listener != null) {
            listener.onResponse(resultCode, message, data);
        }
    }
}
