/*
 * UI handler for the slide confirm countdown. A message with what 0 finishes the activity, and
 * every other count is ignored, so no countdown text is updated here.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Handler;
import android.os.Message;

class OpenPushSlideConfirmHandler extends Handler {
    final OpenPushSlideConfirmLogin activity;
    OpenPushSlideConfirmHandler(OpenPushSlideConfirmLogin activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 倒计时结束
                activity.finish();
                break;
            default:
                break;
        }
    };
}
