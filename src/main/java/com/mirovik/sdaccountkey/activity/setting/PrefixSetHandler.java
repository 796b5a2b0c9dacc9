/*
 * Shows the result of deleting the password prefix on the UI thread. For message 1, an arg1 of 0
 * shows a success toast and finishes the activity. Otherwise a non-empty error text goes into a
 * one-button dialog that finishes the activity on click. A null or empty text goes to
 * showErrMsgDialog with the code.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;

class PrefixSetHandler extends Handler {

    final TXZSetPrefixActivity activity;

    PrefixSetHandler(TXZSetPrefixActivity a) {
        this.activity = a;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (msg.arg1 == 0) {
            	 Toast.makeText(activity.context, "删除动态密码前缀成功", Toast.LENGTH_LONG).show();
            	 activity.finish();
            } else {
                String errStr = (String) msg.obj;
                if (errStr != null && errStr.length() > 0) {
                	activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), errStr,
                            new PrefixSetDialogClick(this));
                } else {
                	activity.showErrMsgDialog(msg.arg1, "", true);
                }
            }
        default:
            break;
        }
    }

}
