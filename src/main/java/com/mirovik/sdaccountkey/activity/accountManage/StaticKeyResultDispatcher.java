/*
 * Turns the set-static-key response into a message with what 20. The code goes in arg1, and the
 * message text goes in obj only on failure. It hides the progress dialog and then posts the
 * message, so the activity's handler does the result handling.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.os.Message;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class StaticKeyResultDispatcher implements JsonObjectCallback
{
    final TXZSetStaticKeyActivity activity;

    StaticKeyResultDispatcher(TXZSetStaticKeyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(int code, String msg, JSONObject obj)
    {
        Message m = activity.handler.obtainMessage(20);
        m.arg1 = code;
        if (code != 0) // set static key failed
        {
            m.obj = msg;
        }
        activity.hideProgressDialog();
        activity.handler.sendMessage(m);
    }
}
