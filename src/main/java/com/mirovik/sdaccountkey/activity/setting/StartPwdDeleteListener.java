/*
 * Confirm listener for deleting the start password, whichever button index arrives. It removes the
 * stored gesture lock key, clears LockSetupActivity's finishedSuccessfully flag, shows a success
 * toast and closes the start-password activity.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.DialogInterface;
import android.widget.Toast;

import com.mirovik.sdaccountkey.activity.gusturelock.LockSetupActivity;
import com.mirovik.sdaccountkey.settings.PrefUtils;

class StartPwdDeleteListener implements DialogInterface.OnClickListener {
    final TXZSetStartPwdActivity startPwdActivity;

    StartPwdDeleteListener(TXZSetStartPwdActivity activity) {
        startPwdActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefUtils.removeKey("gusturelock_key");
        LockSetupActivity.finishedSuccessfully = false;
        Toast.makeText(startPwdActivity.context, "删除软件启动密码成功", Toast.LENGTH_SHORT).show();
        startPwdActivity.finish();
    }
}
