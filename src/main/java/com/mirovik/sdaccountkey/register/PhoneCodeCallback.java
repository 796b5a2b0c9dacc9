package com.mirovik.sdaccountkey.register;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonCallback;

import org.json.JSONObject;

/**
 * 请求手机验证码
 *
 */
class PhoneCodeCallback implements JsonCallback {
    final RegisterApi outer;
    final LoginListener listener;
    PhoneCodeCallback(RegisterApi api, LoginListener l) {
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
        //返回应用层
        listener.onLoginResult(json.optInt("status", -1), json.optString("message"),
                json.optString("transactionId"), "");
    }
}
