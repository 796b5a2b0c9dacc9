/*
 * Network callback that turns a JSON reply into a handler message for Code2xProcessing. Its what
 * field is 1 and arg1 holds the result code; obj holds the message text only when the code is
 * nonzero.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.os.Message;
import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class ProcessingResultListener implements JsonObjectCallback {
    final Code2xProcessing processing;

    ProcessingResultListener(Code2xProcessing processing) {
        this.processing = processing;
    }

    @Override
    public void onResponse(int code, String msg, JSONObject robj) {
        final Message m = new Message();
        m.what = 1;
        // On success (code 0) obj stays null, so the handler must look at arg1 before it reads
        // obj.
        if (code != 0) {
            m.obj = msg;
        }
        m.arg1 = code;
        // Once the activity's backPressed flag is set, the message is dropped and no result
        // reaches the handler.
        if (!processing.backPressed) {
            Log.i("Code2xProcessing", "not bBackPressed ");
            processing.handler.sendMessage(m);
        }
    }
}
