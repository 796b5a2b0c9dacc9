/*
 * Network callback that turns a server reply into a what-1 message on the prefix activity's
 * handler, with the status code in arg1 and the message text in obj. The JSON body is not read,
 * and the progress dialog is hidden before the message is queued.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Message;
import android.util.Log;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class PrefixResultCallback implements JsonObjectCallback {

    final TXZSetPrefixActivity prefixActivity;

    PrefixResultCallback(TXZSetPrefixActivity activity) {
        prefixActivity = activity;
    }

    @Override
    public void onResponse(int statusCode, String message, JSONObject jsonObj) {
        Message resultMsg = prefixActivity.handler.obtainMessage(1);
        try {
            resultMsg.arg1 = statusCode;
            resultMsg.obj = message;
        } catch (Exception e2) {
            // If filling the message throws, the result is marked as a JSON parse failure and obj
            // stays unset.
            resultMsg.arg1 = ErrorCodes.JSON_PARSE_FAILED;
            Log.e(TXZSetPrefixActivity.TAG, "Exception  error: ", e2);
        }
        prefixActivity.hideProgressDialog();
        prefixActivity.handler.sendMessage(resultMsg);
    }
}
