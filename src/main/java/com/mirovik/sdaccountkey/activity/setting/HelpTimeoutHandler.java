/*
 * Handler for the help screen. Message 1 shows a one-button load-timeout dialog, whose button
 * closes the screen through HelpTimeoutDismissClickListener. Other codes are ignored.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Handler;
import android.os.Message;

class HelpTimeoutHandler extends Handler {
    final TXZHelpActivity activity;

    HelpTimeoutHandler(TXZHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.showOneBtnDialog("系统提示",
                        "加载网页超时", new HelpTimeoutDismissClickListener(this));
                break;
            default:
                break;
        }
    }
}
