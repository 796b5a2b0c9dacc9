/*
 * Validates the A8 challenge input before submitting it.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class EkeyA8SubmitListener implements View.OnClickListener {
    final TXZEkeyA8LoginActivity activity;
    private EditText input;

    EkeyA8SubmitListener(TXZEkeyA8LoginActivity activity, EditText input, Context context) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String value = this.input.getEditableText().toString();
        // Input shorter than four characters gets the same message as empty input; for example,
        // "123" is refused and "1234" goes to TXZEkeyA8LoginActivity.access$4200.
        if ((TextUtils.isEmpty(value)) || (value.length() < 4))
            this.activity.showErrorDialog("挑战码不能为空");
        else
            TXZEkeyA8LoginActivity.access$4200(this.activity, value);
    }
}
