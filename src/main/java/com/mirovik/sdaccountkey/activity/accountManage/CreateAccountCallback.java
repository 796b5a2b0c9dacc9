/*
 * Handles the username check for CreateNewAccountActivity. A failure code shows the message, and
 * an existing name shows an error dialog. A free name goes straight to doRegister with the name
 * captured at construction, so the progress dialog stays up only on that path.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.register.UsernameExistListener;
import com.quararex.whq.android.util.ToastUtil;

class CreateAccountCallback implements UsernameExistListener {
    final CreateNewAccountActivity activity;
    final String name;

    CreateAccountCallback(CreateNewAccountActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onResult(int resultCode, String resultMsg, boolean exist, String sessionId) {
        if (resultCode != 0) {
            activity.hideProgressDialog();
            ToastUtil.showToast(activity, resultMsg);
        } else {
            if (exist) {
                activity.hideProgressDialog();
                activity.showErrorDialog("您输入的账号已被注册！");
            } else {
                activity.doRegister(name);
            }
        }
    }
}
