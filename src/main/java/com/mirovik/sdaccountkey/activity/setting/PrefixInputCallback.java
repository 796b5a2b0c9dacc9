/*
 * Receives the server reply to setting the one-time password prefix and hides the progress dialog.
 * It then passes the reply to the activity's handler as message 1, with the error code in arg1 and
 * the error text in obj.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Message;
import android.util.Log;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class PrefixInputCallback implements JsonObjectCallback {

    final TXZPrefixInputActivity activity;

    PrefixInputCallback(TXZPrefixInputActivity a) {
        this.activity = a;
    }

    @Override
    public void onResponse(int errCode, String errStr, JSONObject json) {
        Message msg = activity.handler.obtainMessage(1);
        try {
            msg.arg1 = errCode;
            msg.obj = errStr;
        } catch (Exception e) {
            msg.arg1 = ErrorCodes.JSON_PARSE_FAILED;
            Log.e(TXZPrefixInputActivity.TAG, "Exception  error: ", e);
        }
        activity.hideProgressDialog();
        activity.handler.sendMessage(msg);

    }

}
