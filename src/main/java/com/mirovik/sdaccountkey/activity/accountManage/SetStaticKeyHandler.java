/*
 * Handles the set-static-key result posted as message 20, which carries the server code in arg1
 * and, on failure, the message text in obj. StaticKeyResultDispatcher and StaticKeyResultNotifier
 * build these messages. Any other what value falls into the default branch and is ignored.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.AkApplication;

/**
 * 更改密码处理
 * 
 */
class SetStaticKeyHandler extends Handler
{
    final TXZSetStaticKeyActivity activity;

    SetStaticKeyHandler(TXZSetStaticKeyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        default:
            break;

        case 20:
            // A non-zero arg1 means failure. A non-empty obj is shown in a one-button dialog; for
            // example, "busy" with code 1001 becomes "busy [错误码: 1001]". A null or empty obj falls
            // back to showErrMsgDialog, which is given only the code.
            if (msg.arg1 != 0)
            {
                String message = (String) msg.obj;
                if (message != null && message.length() > 0)
                {
                    activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), message + " [错误码: " + msg.arg1 + "]");
                }
                else
                    activity.showErrMsgDialog(msg.arg1, "", false);
            }
            else
            // set static key succeed
            {
                // A null newName is the plain change flow: toast, event, finish. Otherwise
                // Activity.RESULT_OK goes back to the caller that asked for a result.
                if (activity.newName == null)
                {
                    Toast.makeText(activity.context, "修改成功", Toast.LENGTH_LONG).show();
                    AkApplication.getAccountStore().sendEvent("账号详情", "修改静密", "修改静密成功"); // modify static key success
                    activity.finish();
                }
                else
                {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
            break;
        }
    }
}
