/*
 * Picker callback for level 2 of CrmChoiceListener, where the popup lists the accounts returned by
 * the filter call. The chosen account's id and display name go to CRM_Tel_Calling_ as "sndaid" and
 * "name", then the phone-flow activity is finished.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Intent;
import android.util.Log;

import com.mirovik.sdaccountkey.activity.mine.AccountSelectCallback;
import com.mirovik.sdaccountkey.activity.mine.CRM_Tel_Calling_;

class CrmMultiAccountCallListener implements AccountSelectCallback {

    CrmMultiAccountCallListener(CrmChoiceListener parent) { this.parent = parent; }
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
