package com.mirovik.sdaccountkey.register;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.b.g.account.VerifySessionApi;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonCallback;

import org.json.JSONObject;

/**
 * 手机号码注册：成功时用返回的会话登录（与手机登录相同，清除旧的登录数据）
 *
 */
class PhoneRegisterCallback implements JsonCallback {
    final RegisterApi outer;
    final LoginListener listener;
    PhoneRegisterCallback(RegisterApi api, LoginListener l) {
        outer = api;
        listener = l;
    }
    @Override
    public void onResponse(int statusCode, String message, JSONObject json, AjaxStatus response) {
        if (statusCode != 0) {
            listener.onLoginResult(statusCode, message, "", "");
            return;
        }
        if (json == null) {
            listener.onLoginResult(ErrorCodes.JSON_PARSE_FAILED,
                    (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), "", "");
            return;
        }
        int status = json.optInt("status", -1);
        if (status != 0) {
            listener.onLoginResult(status, json.optString("message"), "", "");
            return;
        }
        new VerifySessionApi(outer.context).verifySession(listener, json.optString("sessionId"), 0, true);
    }
}
