/*
 * Handles a dialog button press by clearing stored password-login data on a background thread,
 * cancelling the dialog, then sending message what=20 with arg1=0 to the activity's handler.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

/**
 * 清除密码登录数据监听器<br>
 */
class ClearPwdOnClickListener implements DialogInterface.OnClickListener {
    final TXZEkeyLoginActivity activity;
    final Context             context;

    ClearPwdOnClickListener(TXZEkeyLoginActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clear runs off the UI thread, so the handler message below can be handled before the
        // clear has finished.
        new Thread(new ClearPwdRunnable(this)).start();
        dialog.cancel();
        Message msg = activity.handler.obtainMessage(20);
        msg.arg1 = 0;
        activity.handler.sendMessage(msg);
    }
}
