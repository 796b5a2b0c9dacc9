/*
 * Fills the next-step forget-password screen's accountList from a list response and preselects the
 * first entry as the current account.
 */
package com.mirovik.sdaccountkey.activity.setting;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.util.text.MaskUtil;

import java.util.List;

class AccountListCallback implements com.mirovik.sdaccountkey.net.ListCallback {
    final TXZForgetGesturePwdNextActivity activity;

    AccountListCallback(TXZForgetGesturePwdNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int errcode, String errDesc, List list) {
        // The progress dialog is hidden before errcode is checked, so it closes on failure too. A
        // non-zero errcode leaves the list and the selection unchanged.
        activity.hideProgressDialog();
        if (errcode == 0) {
            activity.accountList.clear();
            activity.accountList.addAll(list);
            // An empty result clears the list but keeps the previous accountId and text. Otherwise
            // the first GameDownloadInfo supplies accountId and a masked account name.
            if (!activity.accountList.isEmpty()) {
                activity.accountId = ((GameDownloadInfo) activity.accountList.get(0)).getSndaId();
                activity.accountNumText
                        .setText(MaskUtil.mask(((GameDownloadInfo) activity.accountList.get(0))
                                .getAccountName()));
            }
        }
    }
}
