/*
 * Collects the three card inputs on submit and either rejects the attempt with a dialog or hands
 * all three on.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mirovik.sdaccountkey.util.view.EditText;

class EcardSubmitListener implements View.OnClickListener {
    final TXZEcardLoginActivity activity;
    private EditText firstInput;
    private EditText secondInput;
    private EditText thirdInput;

    EcardSubmitListener(TXZEcardLoginActivity activity, EditText ecardInput1, EditText ecardInput2, EditText ecardInput3, Context context) {
        this.activity = activity;
        this.firstInput = ecardInput1;
        this.secondInput = ecardInput2;
        this.thirdInput = ecardInput3;
    }

    @Override
    public void onClick(View v) {
        // Index 0 to 2 matches the first to third field, and this order is kept for the hand-off
        // to TXZEcardLoginActivity.access$4100.
        String[] value = new String[3];
        value[0] = this.firstInput.getEditableText().toString();
        value[1] = this.secondInput.getEditableText().toString();
        value[2] = this.thirdInput.getEditableText().toString();
        // Any one empty field blocks submission; no check beyond emptiness is made here.
        if ((TextUtils.isEmpty(value[0])) || (TextUtils.isEmpty(value[1])) || (TextUtils.isEmpty(value[2])))
            this.activity.showErrorDialog("安全卡数字不能为空不能为空");
        else
            TXZEcardLoginActivity.access$4100(this.activity, value);
    }
}
