/*
 * Handles the account-list response in the phone flow. It hides the progress dialog in every case
 * and shows an error dialog for a nonzero code; otherwise it calls access$3800 on the activity.
 * The returned list itself is not used.
 */
package com.mirovik.sdaccountkey.activity.common;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class CrmAccountListListener implements ListCallback {

    CrmAccountListListener(CrmPhoneFlowActivity activity) { this.activity = activity; }
    final CrmPhoneFlowActivity activity;

    @SuppressWarnings("rawtypes")
    public void onResponse(int code, String message, List list) {
        activity.hideProgressDialog();
        if (code != 0) {
            activity.showErrMsgDialog(code, message, true);
        } else {
            CrmPhoneFlowActivity.access$3800(this.activity);
        }
    }
}
