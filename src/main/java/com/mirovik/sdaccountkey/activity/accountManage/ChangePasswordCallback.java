/*
 * Handles the result of a password change made during binding. Success closes the dialog and then
 * either asks for SMS verification or reports the bind as successful. Failure keeps the dialog
 * open and shows a toast.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.quararex.whq.android.util.StringUtil;

import org.json.JSONObject;

class ChangePasswordCallback implements JsonObjectCallback {

    final TXZAccountBaseActivity activity;

    final int mode;

    final BindResultCallback bindCallback;

    final String phone;

    ChangePasswordCallback(TXZAccountBaseActivity activity, int mode, BindResultCallback bindCallback, String phone) {
        this.activity = activity;
        this.mode = mode;
        this.bindCallback = bindCallback;
        this.phone = phone;
    }

    @Override
    public void onResponse(int errorCode, String errorDetail, JSONObject result) {
        activity.hideProgressDialog();
        if (errorCode == 0) {
            activity.hideDialogNow();
            // mode 1 sends the user to SMS verification for the stored phone; any other mode
            // finishes the bind at once.
            if (mode == 1) {
                activity.showBindVerifyDialog(bindCallback, phone);
            } else {
                activity.notifyBindSuccess(bindCallback);
            }
        } else {
            if (StringUtil.isEmpty(errorDetail)) {
                // Falls back to a generic failure text when the server gave no detail.
                errorDetail = "修改密码失败";
            }
            CommonUtils.showToast(activity, errorDetail);
        }
    }
}
