/*
 * On a dialog click, starts ClearPwdDataTask on a new thread, cancels the dialog and posts message
 * 20 with arg1 0, which EcardHandler handles by finishing the activity.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

class EcardClearListener implements DialogInterface.OnClickListener {
    final TXZEcardLoginActivity activity;
    final Context context;

    EcardClearListener(TXZEcardLoginActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The clear is started but not awaited, so the finish message can be handled before the
        // clear has completed.
        new Thread(new ClearPwdDataTask(this)).start();
        dialog.cancel();

        Message message = this.activity.handler.obtainMessage(20);
        message.arg1 = 0;
        this.activity.handler.sendMessage(message);
    }
}
