/*
 * Handles message 20 for the verify-code screen after hiding the progress dialog.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.dloiajdoiefr.wiuqw.R;

class VerifyCodeHandler extends Handler {
    final TXZVerifyCodeLoginActivity activity;

    VerifyCodeHandler(TXZVerifyCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.hideProgressDialog();
        switch (msg.what)
        {
            default:
                break;
            case 20:
                // Code 0 sets RESULT_OK without data and closes the screen.
                if (msg.arg1 == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    // Other codes keep the screen open. A non-empty text shows a dialog whose
                    // button only hides it. A null or empty text passes the code to
                    // showErrMsgDialog with false, where the key and card handlers pass true.
                    String errMsg = (String)msg.obj;
                    if ((errMsg != null) && (errMsg.length() > 0))
                        activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), errMsg, new VerifyCodeErrorListener(this));
                    else
                        activity.showErrMsgDialog(msg.arg1, "", false);
                }
                break;
        }
    }
}
