/*
 * Validates the two password fields on the set-static-key screen. Only when every check passes
 * does it hide the soft keyboard and submit the new key through
 * TXZSetStaticKeyActivity.changeStaticKey. Each failure shows an error dialog with ERROR_CODE_2019
 * and a message specific to that check.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;

/**
 * Confirm button of the set-static-key screen. Checks length, then match, then simplicity, in that
 * order; every failure clears both fields so the user retypes both.
 */
class StaticKeyConfirmClickListener implements View.OnClickListener {

    final TXZSetStaticKeyActivity activity;

    private EditText passwordField;
    private EditText confirmField;
    private Context context;

    public StaticKeyConfirmClickListener(TXZSetStaticKeyActivity activity, EditText passwordField, EditText confirmField, Context context) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String pwd = passwordField.getEditableText().toString();
        String pwdRepeat = confirmField.getEditableText().toString();
        // More than 5 characters means at least 6. For example, "abcde" (length 5) fails with the
        // too-short message, "" fails with the empty message, and "abcdef" moves on to the match
        // check.
        if (pwd.length() > 5) {
            if (pwd.equals(pwdRepeat)) {
                // The simplicity check passes isSequentialChars both the password and the phone
                // number stored under ak_main_phonenum, with null as the default when none is
                // stored.
                if (!TXZAccountBaseActivity.isSequentialChars(pwd,
                        PrefUtils.getString2("ak_main_phonenum", null, context))) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hiding the keyboard needs a window token; this one comes from the activity's
                    // pwdInput, not from passwordField.
                    imm.hideSoftInputFromWindow(activity.pwdInput.getWindowToken(), 0);
                    // Only this success path leaves both fields filled.
                    TXZSetStaticKeyActivity.changeStaticKey(activity, pwd);
                } else {
                    activity.showErrMsgDialog(ErrorCodes.ERROR_CODE_2019, "密码太简单了", false); // password is too simple
                    passwordField.getEditableText().clear();
                    confirmField.getEditableText().clear();
                }
            } else {
                activity.showErrMsgDialog(ErrorCodes.ERROR_CODE_2019, "密码输入不一致", false); // two inputs are not equal
                passwordField.getEditableText().clear();
                confirmField.getEditableText().clear();
            }
        } else {
            activity.showErrMsgDialog(ErrorCodes.ERROR_CODE_2019, pwd.length() == 0 ? "密码不能为空" : "密码长度不能少于6位", false); // password is empty or too short
            passwordField.getEditableText().clear();
            confirmField.getEditableText().clear();
        }
    }
}
