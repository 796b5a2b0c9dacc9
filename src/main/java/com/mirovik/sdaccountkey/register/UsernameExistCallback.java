/*
 * Turns the text reply to a username-existence check into one UsernameExistListener.onResult call.
 * callback casts the String response and passes it to handleResponse. That method falls back to
 * the AjaxStatus error text, then either parses the text as JSON or reports -1004 when there is no
 * text at all.
 */
package com.mirovik.sdaccountkey.register;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.quararex.whq.android.net.ErrorMessages;

import org.json.JSONObject;

/**
 * 用户名是否存在
 *
 */
class UsernameExistCallback extends AjaxCallback {
    final RegisterApi outer;
    final UsernameExistListener listener;
    UsernameExistCallback(RegisterApi api, UsernameExistListener l) {
        outer = api;
        listener = l;
    }
    @Override
    public void callback(String url, Object response,
                AjaxStatus response2) {
            String result = (String)response;
        handleResponse(url, result, response2);
    }
    public void handleResponse(String url, String result,
                    AjaxStatus response) {
            // The error text is substituted only when the body is null and a status object exists,
            // and it then goes through the same JSON parsing.
            if(result == null && response != null) {
                result = response.getError();
            }
        Log.d(RegisterApi.TAG,"request url: [" + url +"] by get, response[" + result + "]");
        if(result == null) {
            listener.onResult(-1004, 
                    (String) ErrorMessages.MESSAGES.get(-1004), false, "");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                // Absent fields default to status -1, existing false and an empty recommendNames,
                // so {"status":0} reports that the name does not exist.
                int status = json.optInt("status", -1);
                String response_msg = json.optString("message");
                boolean existing = json.optBoolean("existing", false);
                String recommendNames = json.optString("recommendNames");
                //返回应用层
                listener.onResult(status, response_msg, existing, recommendNames);
            } catch (Exception e) {
                // Any text that is not a JSON object reports JSON_PARSE_FAILED with existing false
                // and no recommendations.
                Log.e(RegisterApi.TAG, "parse json [" + result + "] exception: ", e);
                listener.onResult(ErrorCodes.JSON_PARSE_FAILED, 
                        (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED), false, "");
            }
        }
    }
}
