/*
 * Validates a new password typed twice and, if it passes, hands it to submitBindRequest along with
 * the bind callback, mode and phone. Any failed check shows a toast and clears both fields, so the
 * user starts over.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;
import android.widget.EditText;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;

class PasswordConfirmListener implements View.OnClickListener {

    final TXZAccountBaseActivity activity;

    final EditText passwordInput, confirmInput;

    final BindResultCallback bindCallback;

    final int mode;

    final String phone;

    PasswordConfirmListener(TXZAccountBaseActivity activity, EditText passwordInput, EditText confirmInput,
                            BindResultCallback bindCallback, int mode, String phone) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.bindCallback = bindCallback;
        this.mode = mode;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        String password = passwordInput.getEditableText().toString();
        String confirm = confirmInput.getEditableText().toString();
        // "More than 5 characters" means at least 6; a 5-character entry goes to the last else
        // branch.
        if (password.length() > 5) {
            if (password.equals(confirm)) {
                // isSequentialChars receives the stored main phone number, or null when none is
                // saved; a true result rejects the password.
                boolean isSequential = TXZAccountBaseActivity
                        .isSequentialChars(password,
                                PrefUtils.getString2("ak_main_phonenum", null, activity));
                if (!isSequential) {
                    // mode and phone are passed through unchanged from the dialog that created
                    // this listener.
                    activity.submitBindRequest(bindCallback, password, mode, phone);
                } else {
                    CommonUtils.showToast(activity, "您输入的密码不能是连续或重复的数字、字母，且不能是用户名的一部分。请重新输入");
                    // Clearing both fields on each rejection means the next attempt is checked
                    // against two fresh entries.
                    passwordInput.getEditableText().clear();
                    confirmInput.getEditableText().clear();
                }
            } else {
                CommonUtils.showToast(activity, "两次输入不一致，请重新输入");
                passwordInput.getEditableText().clear();
                confirmInput.getEditableText().clear();
            }
        } else { // 密码长度小于6
            CommonUtils.showToast(activity, "密码不能小于6位，请重新输入");
            passwordInput.getEditableText().clear();
            confirmInput.getEditableText().clear();
        }
    }
}
