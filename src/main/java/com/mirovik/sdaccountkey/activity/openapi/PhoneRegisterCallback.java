/*
 * Handles the mobile login result for GetTicketActivity. Success retries auto-login, and failure
 * opens phone registration for request 30005, which triggers another retry when it returns OK.
 */
package com.mirovik.sdaccountkey.activity.openapi;

import android.content.Intent;

import com.mirovik.sdaccountkey.activity.login.TXZWoaPhoneRegisterActivity_;
import com.mirovik.sdaccountkey.account.LoginListener;

class PhoneRegisterCallback implements LoginListener {

    final GetTicketActivity activity;

    PhoneRegisterCallback(GetTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(int errorCode, String message, String mac, String imei) {
        // The progress dialog shown by performLogin is hidden first, on both paths.
        activity.hideProgress();
        if (errorCode == 0) {
            activity.retryLogin();
        } else {
            Intent it = new Intent();
            it.setClass(activity, TXZWoaPhoneRegisterActivity_.class);
            it.putExtra("startAcvitityForResult", true);
            activity.startActivityForResult(it, 30005);
        }
    }
}
