/*
 * Reads the VIP grade from the reply to a phone lookup and reports status, message and grade to
 * the ObjectCallback. Success requires a JSON status of 200 and a data object, and the grade
 * defaults to -1 when absent. The listener is called once whenever it is not null, even after a
 * parse failure.
 */
package com.mirovik.sdaccountkey.vip;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import org.json.JSONObject;

class VipInfoCallback implements JsonCallback {
    final VipApi outer;
    final ObjectCallback listener;
    VipInfoCallback(VipApi api, ObjectCallback l) {
        outer = api;
        listener = l;
    }
    @Override
    public void onResponse(int statusCode, final String message,
            final JSONObject json, AjaxStatus response) {
        Log.i(VipApi.TAG, "获取vip信息：" + json);
        int status = ErrorCodes.JSON_PARSE_FAILED;
        String response_msg = (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED);
        int vipGrade = -1;
        try {
            // Status becomes 0 only after data is read, so a reply with status 200 but no data
            // object reports JSON_PARSE_FAILED with grade -1.
            int code = json.optInt("status", 0);
            if(code == 200) {
                JSONObject data = json.getJSONObject("data");
                if(null != data) {
                    vipGrade = data.optInt("vipGrade", -1);
                }
                status = 0;
                response_msg = (String) ErrorCodes.MESSAGES.get(0);
            } else {
                // For other statuses the server message replaces the default. If it is missing,
                // getString throws and both the default code and message stay.
                response_msg = json.getString("message");
            }
        } catch (Exception e) {
            // A null json also ends here and keeps the parse-failure defaults.
            Log.e(VipApi.TAG, "parse json[" + json + "] exception: ", e);
        }
        if(null != listener) {
            listener.onResponse(status, response_msg, vipGrade);
        }
    }
}
