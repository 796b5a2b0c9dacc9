/*
 * Login-result callback that passes the result code and error message to the activity's
 * showRegisterError for every result. The transaction id and extra are not passed on.
 */
package com.mirovik.sdaccountkey.activity.login;

import com.mirovik.sdaccountkey.account.LoginListener;

class RegisterErrorCallback implements LoginListener {
    final TXZWoaPhoneRegisterActivity activity;

    RegisterErrorCallback(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(int result, String errorMsg, String transactionId, String extra) {
        TXZWoaPhoneRegisterActivity.showRegisterError(this.activity, result, errorMsg);
    }
}
