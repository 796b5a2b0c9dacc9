/*
 * Handles the card login result posted as message 20, with the code in arg1 and the text in obj,
 * on the handler's own thread.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.os.Handler;
import android.os.Message;

import com.dloiajdoiefr.wiuqw.R;

class EcardHandler extends Handler {
    final TXZEcardLoginActivity activity;

    EcardHandler(TXZEcardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The progress dialog is hidden for every message, including ones with other what values.
        activity.hideProgressDialog();
        switch (msg.what)
        {
            default:
                break;
            case 20:
                // For this code the labels are reset to the activity's current ecardValue1 to 3
                // and the inputs are emptied. Closing the error dialog then refocuses the first
                // input.
                if (msg.arg1 == -10801930) {
                    activity.ecardLabel1.setText(activity.ecardValue1);
                    activity.ecardLabel2.setText(activity.ecardValue2);
                    activity.ecardLabel3.setText(activity.ecardValue3);
                    activity.ecardInput1.setText("");
                    activity.ecardInput2.setText("");
                    activity.ecardInput3.setText("");
                    activity.showBindError(this.activity, this.activity.context, new EcardFocusListener(this), (String)msg.obj, null);
                } else if (msg.arg1 == 0) {
                    activity.finish();
                } else {
                    String errMsg = (String)msg.obj;
                    // For other codes, a non-empty text shows a dialog whose button closes the
                    // activity. A null or empty text passes only the code, with an empty string,
                    // to showErrMsgDialog.
                    if ((errMsg != null) && (errMsg.length() > 0))
                        activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), errMsg, new EcardExitListener(this));
                    else
                        activity.showErrMsgDialog(msg.arg1, "", true);
                }
                break;
        }
    }
}
