package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class AccountInfoHandler implements JsonObjectCallback {
    final AccountInfoListener listener;

    AccountInfoHandler(AccountInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(int resultCode, String message, JSONObject data) {
        if (resultCode != 0 || data == null) {
            listener.onAccountInfo(resultCode, message, "", false, false, "");
            return;
        }
        listener.onAccountInfo(resultCode, message, data.optString("NickName"), data.optInt("PhoneBound") == 1,
                data.optInt("UnbindDirect") == 1, data.optString("SecretOneKey"));
    }
}
