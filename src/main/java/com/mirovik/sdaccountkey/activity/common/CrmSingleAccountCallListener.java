/*
 * Picker callback for level 1 of CrmChoiceListener, where the popup lists the accounts given when
 * that listener was built. It opens CRM_Tel_Calling_ with the chosen id and display name as
 * "sndaid" and "name", then finishes the phone-flow activity.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Intent;
import android.util.Log;

import com.mirovik.sdaccountkey.activity.mine.AccountSelectCallback;
import com.mirovik.sdaccountkey.activity.mine.CRM_Tel_Calling_;

class CrmSingleAccountCallListener implements AccountSelectCallback {

    CrmSingleAccountCallListener(CrmChoiceListener parent) { this.parent = parent; }
    final CrmChoiceListener parent;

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
