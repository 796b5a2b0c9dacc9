/*
 * Records which account the user taps in the account list dialog. The entry is stored on
 * SelectAccountActivity as resultType, which the confirm handler later reads to start the login.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.DialogInterface;
import android.util.Log;

class AccountSelectListener implements DialogInterface.OnClickListener {
    final SelectAccountActivity activity;
    final String[] accounts;

    AccountSelectListener(SelectAccountActivity activity, String[] accounts) {
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index i must lie within accounts. Each tap overwrites the earlier choice, so only the
        // last tap counts.
        activity.resultType = accounts[i];
        Log.d(activity.tag, "m_strSelectAccoutsndaId=" + activity.resultType);
    }
}
