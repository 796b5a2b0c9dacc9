/*
 * Takes the account chosen through AccountSelectCallback and applies it to the next-step
 * forget-gesture-password screen. The sndaId becomes the activity's accountId, and the display
 * name fills its account text view.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.util.Log;

import com.mirovik.sdaccountkey.activity.mine.AccountSelectCallback;

class AccountInfoCallback implements AccountSelectCallback {

    final TXZForgetGesturePwdNextActivity activity;

    AccountInfoCallback(TXZForgetGesturePwdNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountSelected(String sndaId, String displayAccountName, String gameCode) {
        // Both values are logged before they are applied. The name is shown exactly as passed,
        // with no masking.
        Log.i(TXZForgetGesturePwdNextActivity.TAG, "sndaId = " + sndaId);
        Log.i(TXZForgetGesturePwdNextActivity.TAG, "displayAccountName = " + displayAccountName);
        activity.accountId = sndaId;
        activity.accountNumText.setText(displayAccountName);
    }
}
