/*
 * Joins the text of the four security-card boxes into one code when the button is tapped. A code
 * of at least four characters goes to TXZEkeyLoginActivity through access$4200; anything shorter
 * shows an error dialog instead.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mirovik.sdaccountkey.util.view.EditText;

/**
 * 安全卡登录事件监听器<br>
 */
class SecurityCodeClickListener implements View.OnClickListener {
    final TXZEkeyLoginActivity activity;

    private EditText           pwdPart1;
    private EditText           pwdPart2;
    private EditText           pwdPart3;
    private EditText           pwdPart4;

    SecurityCodeClickListener(TXZEkeyLoginActivity activity, EditText pwdPart1, EditText pwdPart2, EditText pwdPart3, EditText pwdPart4, Context context) {
        this.activity = activity;
        this.pwdPart1 = pwdPart1;
        this.pwdPart2 = pwdPart2;
        this.pwdPart3 = pwdPart3;
        this.pwdPart4 = pwdPart4;
    }

    @Override
    public void onClick(View v) {
        String securityCode = "";
        // Any exception while reading a box, such as a null box or null editable text, leaves the
        // code empty, which then falls through to the error dialog.
        try {
            securityCode = pwdPart1.getEditableText().toString() + pwdPart2.getEditableText().toString() + pwdPart3.getEditableText().toString()
                    + pwdPart4.getEditableText().toString();
        } catch (Exception e) {}
        // Only the joined length is checked: "12" + "34" + "" + "" gives "1234", length 4, and
        // passes even though two boxes are empty.
        if (!TextUtils.isEmpty(securityCode) && securityCode.length() >= 4) {
            TXZEkeyLoginActivity.access$4200(activity, securityCode);
        } else {
            activity.showErrorDialog("安全卡数字不能为空");
        }
    }
}
