/*
 * Receives the unbind reply, hides the progress dialog and passes the code and message to
 * handleUnbindResult. The JSON body is not read.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class UnbindRequestCallback implements JsonObjectCallback
{
    final UnbindClickListener owner;

    UnbindRequestCallback(UnbindClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(int code, String msg, JSONObject obj)
    {
        owner.activity.hideProgressDialog();
        owner.activity.handleUnbindResult(code, msg);
    }
}
