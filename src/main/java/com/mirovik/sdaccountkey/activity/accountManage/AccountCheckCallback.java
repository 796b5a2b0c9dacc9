/*
 * Handles a code-check result for CreateNewAccountActivity. The progress dialog is hidden first on
 * both paths. A failure ends the activity. A success stores the returned session id and captcha
 * flag on the activity and, when a captcha is needed, shows the captcha row and loads its image.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

import com.mirovik.sdaccountkey.register.ValidateCodeListener;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.quararex.whq.android.util.ToastUtil;

class AccountCheckCallback implements ValidateCodeListener {
    final CreateNewAccountActivity activity;

    AccountCheckCallback(CreateNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String msg, String captchaTipx, boolean needCaptcha,
            String sessionId, String jpgCaptcha) {
        activity.hideProgressDialog();

        // Any nonzero result code counts as failure. The returned message is shown as a toast
        // before the activity finishes.
        if (resultCode != 0) {
            ToastUtil.showToast(activity, msg);
            activity.finish();
        } else {
            activity.phone = sessionId;
            activity.needVerifyCode = needCaptcha;
            if (activity.needVerifyCode) {
                activity.verifyCodeLayout.setVisibility(View.VISIBLE);
                activity.imageLoader.displayImage(jpgCaptcha, activity.verifyCodeImage,
                        DisplayOptions.defaultOptions, null);
            }
        }
    }
}
