/*
 * Handles the account-count response in the phone flow. An error code shows an error dialog, and a
 * missing count finishes the activity. Otherwise the count decides between an account picker and
 * the single-account path.
 */
package com.mirovik.sdaccountkey.activity.common;

import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountBaseActivity;
import com.mirovik.sdaccountkey.activity.mine.AccountSelectPopup;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import java.util.ArrayList;

class CrmAccountCountListener implements ObjectCallback {

    CrmAccountCountListener(CrmPhoneFlowActivity activity) { this.activity = activity; }
    final CrmPhoneFlowActivity activity;

    public void onAccountCount(int code, String message, Integer cnt) {
        activity.hideProgressDialog();
        if (code != 0) {
            activity.showErrMsgDialog(code, message, true);
        } else if (cnt == null) {
            activity.finish();
        } else {
            // Two or more accounts, e.g. a count of 3, show a picker over the stored account list;
            // a count of 0 or 1 goes to handleSingleAccount.
            if (cnt >= 2) {
                CrmPhoneFlowActivity.access$3900(activity, true);
                ArrayList accountlist = TXZAccountBaseActivity.loadAccountList();
                new AccountSelectPopup(activity, accountlist).showAccountPopup(new CrmCallingResultListener(this));
            } else {
                activity.handleSingleAccount();
            }
        }
    }

    public void onResponse(int code, String message, Object data) {
        // The response data must be an Integer or null; any other type fails the cast.
        this.onAccountCount(code, message, (Integer)data);
    }
}
