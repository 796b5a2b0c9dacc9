/*
 * Confirms the account choice. It builds a Code2xInfo from the activity's scanned content and
 * chosen account, starts Code2xProcessing_ with it, and then finishes the selection screen.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.DialogInterface;

import com.quararex.qrcode.Code2xInfo;

class SelectAccountConfirmListener implements DialogInterface.OnClickListener {
    final SelectAccountActivity activity;
    final String[] accounts;

    SelectAccountConfirmListener(SelectAccountActivity activity, String[] accounts) {
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Code2xInfo info = new Code2xInfo();
        info.setContent(activity.code2xContent);
        // An empty resultType falls back to accounts[0]. This step needs resultType to be non-null
        // and accounts to be non-empty, or it throws.
        if (activity.resultType.length() == 0) {
            activity.resultType = accounts[0];
        }
        info.setLoginSnid(activity.resultType);

        Code2xProcessing_.builder(activity.context).putCode2xInfo(
                info).start();
        // The selection screen finishes after the processing screen starts, so it does not stay on
        // the back stack.
        activity.finish();
    }
}
