/*
 * Turns the raw text reply to a username registration into one RegisterListener.onResult call,
 * whether the reply is a JSON body, an error text or nothing. callback casts the response to
 * String and hands it to handleResponse, which can also be called directly with text already in
 * hand.
 */
package com.mirovik.sdaccountkey.register;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.quararex.whq.android.net.ErrorMessages;

import org.json.JSONObject;

/**
 * 用户名注册
 *
 */
class RegisterCallback extends AjaxCallback {
    final RegisterApi outer;
    final RegisterListener listener;
    RegisterCallback(RegisterApi api, RegisterListener l) {
        outer = api;
        listener = l;
    }
    @Override
    public void callback(String url, Object response,
                AjaxStatus response2) {
            // The cast holds because register asks the ajax call for String.class.
            String result = (String)response;
        handleResponse(url, result, response2);
    }
    public void handleResponse(String url, String result,
                    AjaxStatus response) {
            // With no body, the AjaxStatus error text is used instead and parsed like a body, so a
            // non-JSON error text ends in the JSON_PARSE_FAILED branch.
            if(result == null && response != null) {
                result = response.getError();
            }
        Log.d(RegisterApi.TAG,"register request by get, response[" + result + "]");
        // -1004 is reported only when both the body and the error text are absent.
        if(result == null) {
            listener.onResult(-1004, 
                    (String) ErrorMessages.MESSAGES.get(-1004),
                    0, "","","");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                // Missing fields fall back to status -1, sndaId 0 and empty strings. For example,
                // {"status":0,"sndaId":7} yields onResult(0, "", 7, "", "", "").
                int status = json.optInt("status", -1);
                String response_msg = json.optString("message");
                int sndaId = json.optInt("sndaId", 0);
                String ptId = json.optString("ptId");
                String loginUrl = json.optString("loginUrl");
                String vkey = json.optString("vkey");
                //返回应用层
                listener.onResult(status, response_msg, sndaId, ptId, loginUrl, vkey);
            } catch (Exception e) {
                Log.e(RegisterApi.TAG, "parse json [" + result + "] exception: ", e);
                listener.onResult(ErrorCodes.JSON_PARSE_FAILED, 
                        (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED),
                        0, "","","");
            }
        }
    }
}
