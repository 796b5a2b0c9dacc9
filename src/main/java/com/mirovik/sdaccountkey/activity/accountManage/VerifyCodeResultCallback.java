/*
 * Handles the result of submitting the verification code. A wrong code keeps the dialog open and
 * shows a toast, so the user can retry. Success closes the dialog and reports the bind as
 * successful to the owner's callback.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.widget.Toast;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.quararex.whq.android.util.StringUtil;

import org.json.JSONObject;

class VerifyCodeResultCallback implements JsonObjectCallback {

    final VerifyCodeClickListener owner;

    VerifyCodeResultCallback(VerifyCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(int errorCode, String errorDetail, JSONObject result) {
        owner.activity.hideProgressDialog();
        if (0 != errorCode) {
            if (StringUtil.isEmpty(errorDetail)) {
                // Used when the server gives no detail.
                errorDetail = "验证码错误，请重新输入";
            }
            Toast.makeText(owner.activity, errorDetail, Toast.LENGTH_SHORT).show();
        } else {
            owner.activity.hideDialog();
            owner.activity.notifyBindSuccess(owner.callback);
        }
    }
}
