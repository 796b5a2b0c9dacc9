/*
 * Converts the JSON reply to a validate-code request into one ValidateCodeListener.onResult call.
 * getWithJsonCallback delivers a status code, a message and the parsed JSON to onResponse. A
 * non-zero status code is forwarded as is; otherwise the fields are read from the JSON.
 */
package com.mirovik.sdaccountkey.register;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonCallback;

import org.json.JSONObject;

/**
 * 请求验证码
 *
 */
class ValidateCodeCallback implements JsonCallback {
    final RegisterApi outer;
    final ValidateCodeListener listener;
    ValidateCodeCallback(RegisterApi api, ValidateCodeListener l) {
        outer = api;
        listener = l;
    }
    @Override
    public void onResponse(int statusCode, final String message,
            final JSONObject json, AjaxStatus response) {
        // A non-zero code skips the JSON entirely and reports empty strings with
        // isNeedValidateCode false.
        if (statusCode != 0) {
            listener.onResult(statusCode, message, "", false, "", "");
            return;
        }
        try {
            // Absent fields default to status -1, isNeedValidateCode false and empty strings. A
            // null json throws on this line and ends in the catch, which reports
            // JSON_PARSE_FAILED.
            int status = json.optInt("status", -1);
            String response_msg = json.optString("message");
            String requestId = json.optString("requestId");
            boolean isNeedValidateCode = json.optBoolean("isNeedValidateCode", false);
            String sessionKey = json.optString("sessionKey");
            String imgSrc = json.optString("imgSrc");
            //返回应用层
            listener.onResult(status, response_msg, requestId, 
                    isNeedValidateCode, sessionKey, imgSrc);
        } catch (Exception e) {
            Log.e(RegisterApi.TAG, "parse json [" + json + "] exception: ", e);
            listener.onResult(ErrorCodes.JSON_PARSE_FAILED,
                    (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED),
                    "", false, "", "");
        }
    }
}
