/*
 * Auto-login callback used for retries. A ticket with status 0 goes to handleSessionId, and any
 * failure shows a toast with message and status and then closes the activity, so no further
 * fallback login runs.
 */
package com.mirovik.sdaccountkey.activity.openapi;

import android.util.Log;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.quararex.woa.android.callback.AutoLoginCallBack;

class TicketErrorCallback implements AutoLoginCallBack {

    final GetTicketActivity activity;

    TicketErrorCallback(GetTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(int status, String msg, String ticket) {
        if (status == 0) {
            Log.d(GetTicketActivity.TAG, "sessionId obtained");
            activity.handleSessionId(ticket);
        } else {
            CommonUtils.showToast(activity, "获取票据失败，错误信息：" + msg + " [" + status + "]");
            activity.finish();
        }
    }
}
