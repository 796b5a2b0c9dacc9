/*
 * Callback for the first auto-login attempt. Status 0 passes the ticket to handleSessionId, and
 * anything else falls back to performLogin, whose retry uses TicketErrorCallback instead.
 */
package com.mirovik.sdaccountkey.activity.openapi;

import android.util.Log;

import com.quararex.woa.android.callback.AutoLoginCallBack;

class TicketLoginCallback implements AutoLoginCallBack {

    final GetTicketActivity activity;

    TicketLoginCallback(GetTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(int status, String msg, String st) {
        if (status == 0) {
            Log.d(GetTicketActivity.TAG, "sessionId obtained");
            activity.handleSessionId(st);
        } else {
            activity.performLogin();
        }
    }
}
