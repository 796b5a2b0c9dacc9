package com.mirovik.sdaccountkey.net.consumeprotect;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectInfo;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import org.json.JSONObject;

class AccountDetailCallback implements JsonObjectCallback {
    final ObjectCallback callback;
    final ConsumeProtectApi owner;

    AccountDetailCallback(ConsumeProtectApi owner, ObjectCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String message, JSONObject jsonObject) {
        ConsumeProtectInfo info = owner.checkReturnCode(jsonObject);
        // checkReturnCode gives null for a malformed entry; code 0 with no info would reach
        // ProtectListCallback, which reads the game list of a success reply.
        if (code == 0 && info == null) {
            code = ErrorCodes.JSON_PARSE_FAILED;
            message = (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED);
        }
        if (callback != null) {
            callback.onResponse(code, message, info);
        }
    }
}
