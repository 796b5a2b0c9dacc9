/*
 * Turns message 20 from the key login flow into screen updates, reading the code from arg1 and the
 * text from obj. The progress dialog is hidden first for any message.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.os.Handler;
import android.os.Message;

import com.dloiajdoiefr.wiuqw.R;

class EkeyHandler extends Handler {
    final TXZEkeyLoginActivity activity;

    EkeyHandler(TXZEkeyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.hideProgressDialog();
        switch (msg.what) {
            default:
                break;
            case 20:
                if (msg.arg1 == -10801910) {
                    // The value is split one character per label; for example, "7391" shows 7, 3,
                    // 9 and 1. A null or shorter value leaves the labels as they were, and this
                    // check guards the four index reads.
                    if ((activity.ekeyValue != null) && (activity.ekeyValue.length() >= 4)) {
                        char[] challenge = activity.ekeyValue.toCharArray();
                        activity.ekeyLabel1.setText(String.valueOf(challenge[0]));
                        activity.ekeyLabel2.setText(String.valueOf(challenge[1]));
                        activity.ekeyLabel3.setText(String.valueOf(challenge[2]));
                        activity.ekeyLabel4.setText(String.valueOf(challenge[3]));
                    }
                    // The four inputs are cleared whatever the value was, and closing the error
                    // dialog refocuses the first one.
                    activity.ekeyInput1.setText("");
                    activity.ekeyInput2.setText("");
                    activity.ekeyInput3.setText("");
                    activity.ekeyInput4.setText("");
                    activity.showBindError(this.activity, this.activity.context, new EkeyFocusListener(this), (String)msg.obj, null);
                } else if (msg.arg1 == 0) {
                    // Code 0 finishes the activity.
                    activity.finish();
                } else {
                    // Other codes show the text in a dialog whose button finishes the activity.
                    // When the text is null or empty, just the code is passed to showErrMsgDialog.
                    String errMsg = (String)msg.obj;
                    if ((errMsg != null) && (errMsg.length() > 0))
                        activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), errMsg, new EkeyExitListener(this));
                    else
                        activity.showErrMsgDialog(msg.arg1, "", true);
                }
                break;
        }
    }
}
