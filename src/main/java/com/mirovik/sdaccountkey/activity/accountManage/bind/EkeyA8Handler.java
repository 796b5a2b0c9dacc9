/*
 * Handles message 20 from the A8 key flow, where arg1 carries the code and obj the text. The
 * progress dialog is hidden before any branch runs.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.os.Handler;
import android.os.Message;

import com.dloiajdoiefr.wiuqw.R;

class EkeyA8Handler extends Handler {
    final TXZEkeyA8LoginActivity activity;

    EkeyA8Handler(TXZEkeyA8LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.hideProgressDialog();
        switch (msg.what) {
            default:
                break;

            case 20:
                // For this code the label is reset to the prefix plus the activity's ekeyValue,
                // the input is emptied, and the error is shown with no button listener.
                if (msg.arg1 == -10801920) {
                    activity.ekeyLabel.setText("挑战码: " + this.activity.ekeyValue);
                    activity.ekeyInput.setText("");
                    activity.showBindError(this.activity, this.activity.context, null, (String)msg.obj, null);
                } else if (msg.arg1 == 0) {
                    activity.finish();
                } else {
                    // Any other code shows its text in a dialog whose button finishes the
                    // activity. If the text is null or empty, the code alone goes to
                    // showErrMsgDialog.
                    String errMsg = (String)msg.obj;
                    if ((errMsg != null) && (errMsg.length() > 0))
                        activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), errMsg, new EkeyA8ErrorListener(this));
                    else
                        activity.showErrMsgDialog(msg.arg1, "", true);
                }
                break;
        }
    }
}
