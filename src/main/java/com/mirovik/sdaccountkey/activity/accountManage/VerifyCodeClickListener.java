/*
 * Submits the verification code typed into the input. A blank entry shows a one-button error
 * dialog and clears the field. Otherwise a loading dialog is shown and the code is sent with the
 * activity's accountId to accountApi.verifyCode, whose result goes to a VerifyCodeResultCallback
 * built from this listener.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;
import android.widget.EditText;

import com.dloiajdoiefr.wiuqw.R;
import com.quararex.whq.android.util.StringUtil;

class VerifyCodeClickListener implements View.OnClickListener {
    final TXZAccountBaseActivity activity;
    final EditText input;
    final BindResultCallback callback;

    VerifyCodeClickListener(TXZAccountBaseActivity activity,
            EditText input, BindResultCallback callback) {
        this.activity = activity;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        String code = input.getEditableText().toString();
        if (StringUtil.isBlank(code)) {
            activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), "输入的验证码不正确");
            input.getEditableText().clear();
        } else {
            activity.showDialogLoading(activity.getResources().getString(R.string.ak_wait));
            activity.accountApi.verifyCode(activity.accountId, code, new VerifyCodeResultCallback(this));
        }
    }
}
