/*
 * Handles a message operation result. It always hides the progress dialog. On code 0 it reloads
 * messages with type 2; on any other code it shows a toast with the text followed by the bracketed
 * error code.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import com.quararex.whq.android.util.ToastUtil;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class MsgOpCallback implements ErrorCallback {

    final MsgCenterActivity activity;

    MsgOpCallback(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        activity.hideProgressDialog();
        if (i == 0) {
            // 成功后重新加载消息
            activity.loadMessages(2);
        } else {
            ToastUtil.showToast(activity, s + ",错误码[" + i + "]");
        }
    }
}
