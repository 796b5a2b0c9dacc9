/*
 * Handles the reply to a gesture-lock status request on KeyLoginLockSettingActivity. A nonzero
 * code shows an error dialog. Code 0 reads the stored gesture state and updates the explanation
 * text, the two setting rows and the switch to match.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class GestureLockStatusCallback
    implements ErrorCallback
{

    final KeyLoginLockSettingActivity activity;

    GestureLockStatusCallback(KeyLoginLockSettingActivity keyloginlocksettingactivity)
    {
        activity = keyloginlocksettingactivity;
    }

    @Override
    public void onError(int errCode, String err)
    {
        activity.hideProgressDialog();
        if (errCode != 0)
        {
            activity.showErrMsgDialog(errCode, err, false);
        }
        else
        {
            // On success the state comes from LoginManager.isGesturePwdValid, and err is not read.
            Boolean islocked = LoginManager.isGesturePwdValid(activity);
            if (!islocked)
            {// 未设置手势密码
                activity.keyBlockDisplayText.setText(activity
                    .getString(R.string.gesture_off_explain));
                // With no gesture password, both the password row and the reset row are hidden,
                // since there is nothing to change or reset.
                activity.passwordSettingLayout.setVisibility(View.GONE);
                activity.resetSettingLayout.setVisibility(View.GONE);
            }
            else
            {// 已设置手势密码
                activity.keyBlockDisplayText.setText(activity
                    .getString(R.string.gesture_on_explain));
                activity.passwordSettingLayout.setVisibility(View.VISIBLE);
                activity.resetSettingLayout.setVisibility(View.VISIBLE);
            }
            activity.gestureBlockSwitch.setNowChoose(islocked);
        }
    }
}
