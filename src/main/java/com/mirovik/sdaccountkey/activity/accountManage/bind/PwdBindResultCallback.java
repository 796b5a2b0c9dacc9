/*
 * Handles the result of binding an account from the password login screen: errCode 0 is success
 * and any other code is failure. On success with staticPwdLock set, it asks the login controller
 * to turn the lock on for ptId and leaves closing the screen to StaticPwdLockCallback; without the
 * lock it finishes at once. The first-launch flag is set only on success.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.widget.Toast;

import com.mirovik.sdaccountkey.activity.accountManage.BindResultCallback;
import com.mirovik.sdaccountkey.settings.Constants;
import com.quararex.whq.android.util.StringUtil;

/**
 * 绑定结果回调<br>
 */
class PwdBindResultCallback implements BindResultCallback {
    final TXZPwdLoginActivity activity;

    PwdBindResultCallback(TXZPwdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindResult(int errCode, String errMessage, String ptId, String st, String sndaId) {
        if (errCode == 0) {
            Toast.makeText(activity, "通行证账号绑定成功", Toast.LENGTH_SHORT).show();
            if (activity.staticPwdLock) {
                activity.loginController.setAccountFlag2(ptId, true, new StaticPwdLockCallback(this));
            } else {
                activity.finish();
            }
            Constants.isFirstLaunch = true;
        } else {
            // A failure with an empty message still gets a generic text, so the toast never shows
            // a blank message.
            if (StringUtil.isEmpty(errMessage)) {
                errMessage = "通行证账号绑定失败";
            }
            Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
