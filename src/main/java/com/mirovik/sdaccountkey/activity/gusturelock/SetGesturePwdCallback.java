/*
 * Handles the reply to setting a gesture password on KeyLoginLockSetupActivity. In every case the
 * progress dialog is hidden and the pattern emptied. Code 0 then shows a success toast and
 * finishes; any other code logs it, shows err and flags the small pattern view.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.util.Log;

import com.quararex.whq.android.util.ToastUtil;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class SetGesturePwdCallback
    implements ErrorCallback
{

    final KeyLoginLockSetupActivity activity;

    SetGesturePwdCallback(KeyLoginLockSetupActivity keyloginlocksetupactivity)
    {
        activity = keyloginlocksetupactivity;

     
    }

    @Override
    public void onError(int errCode, String err)
    {
        activity.hideProgressDialog();
        activity.pattern.clear();
        if (errCode != 0)
        {
            Log.d("LockSetupActivity", (new StringBuilder()).append("[设置手势密码错误码：").append(errCode).toString());
            activity.showErrorDialog(activity, err);
            activity.smallPatternView.setIsRequireSmallatternChange(true);
        }
        else
        {
            ToastUtil.showToast(activity, "设置手势密码成功");
            activity.finish();
        }
    	
    }
    
}
