/*
 * Handles the server reply to cancelling the gesture password on a KeyLoginLockSetupActivity.
 * onError receives every outcome: code 0 means success, ERROR_CODE_CANCEL sends the user to the
 * forgotten-gesture screen, and any other code shows the error while the screen stays open.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.util.Log;

import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class CancelGesturePwdCallback
    implements ErrorCallback
{

    final KeyLoginLockSetupActivity activity;

    CancelGesturePwdCallback(KeyLoginLockSetupActivity keyloginlocksetupactivity)
    {
        activity = keyloginlocksetupactivity;

    }

    @Override
    public void onError(int errCode, String err)
    {
    	 // The progress dialog is hidden and the drawn pattern is emptied on every outcome, so a
    	 // retry starts from an empty pattern.
    	 activity.hideProgressDialog();
         activity.pattern.clear();
         if(errCode == ErrorCodes.ERROR_CODE_CANCEL)
         {
         	// Without a usable network the activity neither finishes nor opens the
         	// forgotten-gesture screen.
         	if(!activity.chkNetworkValid())
             	return;

         	activity.finish();
         	// 跳转到找回手势密码页面
         	TXZForgetGesturePwdActivity_.intent(activity).start();
         }
         else if (errCode != 0)
         {
             Log.d("LockSetupActivity", (new StringBuilder()).append("[取消手势密码错误码：").append(errCode).toString());
             activity.showErrorDialog(activity, err);
             activity.scheduleFeedbackReset();
         }
         else
         {
        	 ToastUtil.showToast(activity,"取消手势密码成功");
             activity.finish();
         }
    	
    }
}
