/*
 * Click listener that forwards each click to the activity's requestVerifyCode. onViewChanged
 * attaches it to the get-code text view.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.view.View;

class GetCodeClickListener implements View.OnClickListener {
    final TXZWoaPhoneRegisterActivity_ activity;

    GetCodeClickListener(TXZWoaPhoneRegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestVerifyCode();
    }
}
