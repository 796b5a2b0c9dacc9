/*
 * Handles the server reply to changing the gesture password. Code 0 shows a toast and finishes,
 * and ERROR_CODE_CANCEL opens the forgotten-gesture screen when the network is usable. Any other
 * code shows the error and keeps the screen open for another try.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.util.Log;

import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class ChangeGesturePwdCallback
    implements ErrorCallback
{

    final KeyLoginLockSetupActivity activity;

    ChangeGesturePwdCallback(KeyLoginLockSetupActivity keyloginlocksetupactivity)
    {
        activity = keyloginlocksetupactivity;

    }

    @Override
    public void onError(int errCode, String err)
    {
    	 activity.hideProgressDialog();
         // Both the old and the new pattern are emptied on every outcome, so a failed change must
         // be redrawn from the start.
         activity.oldPattern.clear();
         activity.pattern.clear();
         if(errCode == ErrorCodes.ERROR_CODE_CANCEL)
         {
         	if(!activity.chkNetworkValid())
             	return;

         	activity.finish();
         	// 跳转到找回手势密码页面
         	TXZForgetGesturePwdActivity_.intent(activity).start();
         }
         else if (errCode != 0)
         {
             Log.d("LockSetupActivity", (new StringBuilder()).append("[修改手势密码错误码：").append(errCode).toString());
             activity.showErrorDialog(activity, err);
             // After an error, the small pattern view is flagged for change, a feedback reset is
             // scheduled and refreshUi redraws the screen.
             activity.smallPatternView.setIsRequireSmallatternChange(true);
             activity.scheduleFeedbackReset();
             activity.refreshUi();
         }
         else
         {
         	 ToastUtil.showToast(activity,"修改手势密码成功");
             activity.finish();
         }
    	
    }
}
