/*
 * Checks the typed verify code before submitting it.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class VerifyCodeSubmitListener implements View.OnClickListener {
    final TXZVerifyCodeLoginActivity activity;
    private EditText input;

    VerifyCodeSubmitListener(TXZVerifyCodeLoginActivity activity, EditText input, Context context) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String value = this.input.getEditableText().toString();
        // Empty input or fewer than four characters shows an error dialog. For example, "abc" is
        // refused and "abcd" goes to submitCode, which starts the login call.
        if ((TextUtils.isEmpty(value)) || (value.length() < 4))
            this.activity.showErrorDialog(this.activity, "安全卡数字不能为空");
        else
            this.activity.submitCode(value);
    }
}
