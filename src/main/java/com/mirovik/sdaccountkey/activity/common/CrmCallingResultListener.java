/*
 * Runs when an account is picked from the popup shown for two or more accounts. It opens
 * CRM_Tel_Calling_ with the account id under "sndaid" and the display name under "name", then
 * finishes the phone-flow activity. The accountType argument is not passed on.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Intent;
import android.util.Log;

import com.mirovik.sdaccountkey.activity.mine.AccountSelectCallback;
import com.mirovik.sdaccountkey.activity.mine.CRM_Tel_Calling_;

class CrmCallingResultListener implements AccountSelectCallback {

    CrmCallingResultListener(CrmAccountCountListener parent) { this.parent = parent; }
    final CrmAccountCountListener parent;

    public void onAccountSelected(String sndaId, String displayAccountName, String accountType) {
        Log.i(CrmPhoneFlowActivity.TAG, "sndaId = " + sndaId);
        Log.i(CrmPhoneFlowActivity.TAG, "displayAccountName = " + displayAccountName);
        Intent it = new Intent(parent.activity, CRM_Tel_Calling_.class);
        it.putExtra("sndaid", sndaId);
        it.putExtra("name", displayAccountName);
        parent.activity.startActivity(it);
        parent.activity.finish();
    }
}
