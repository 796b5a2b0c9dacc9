/*
 * Converts a set-or-change static-key response into a message with what 20. arg1 holds the code,
 * and obj holds the text only when the code is non-zero. The progress dialog is hidden before the
 * message is sent to the activity's handler.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.os.Message;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

/**
 * 设置，修改 静态密码回调
 * 
 */
class StaticKeyResultNotifier implements JsonObjectCallback
{
    final TXZSetStaticKeyActivity activity;

    StaticKeyResultNotifier(TXZSetStaticKeyActivity activity)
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
