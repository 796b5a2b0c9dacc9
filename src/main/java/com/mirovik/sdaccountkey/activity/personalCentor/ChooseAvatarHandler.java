/*
 * Handles load results for the default-portrait chooser. A NETWORK_UNAVAILABLE code opens the
 * network error dialog with that code. Any other what value is treated as finished loading and
 * calls onLoadFinished.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.os.Handler;
import android.os.Message;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;

class ChooseAvatarHandler extends Handler {

    final TXZChooseDefaultPortraitActivity activity;

    ChooseAvatarHandler(TXZChooseDefaultPortraitActivity act) {
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ErrorCodes.NETWORK_UNAVAILABLE) {
            //提示网络不通，弹出对话框。
            this.activity.showErrMsgDialog(ErrorCodes.NETWORK_UNAVAILABLE, "网络不通", true);
        } else {
            this.activity.onLoadFinished();
        }
    }

}
