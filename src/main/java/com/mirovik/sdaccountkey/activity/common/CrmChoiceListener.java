/*
 * Handles the user-filter result in the phone flow and chooses the next step from level. Level 0
 * opens the dialer with a fixed number and ends the flow. Levels 1 and 2 show an account picker,
 * either over the accounts given at construction or over the list in the result. The progress
 * dialog is hidden first in every case, and a nonzero code shows an error dialog instead.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Intent;
import android.net.Uri;

import com.mirovik.sdaccountkey.activity.mine.AccountSelectPopup;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.vip.FilterUserListener;

import java.util.List;

class CrmChoiceListener implements FilterUserListener {

    CrmChoiceListener(CrmPhoneFlowActivity activity, List accounts) { this.activity = activity; this.accounts = accounts; }

    final CrmPhoneFlowActivity activity;
    final List accounts;

    @SuppressWarnings("rawtypes")
    public void onResult(int code, String message, int level, List list) {
        activity.hideProgressDialog();
        if (code != 0) {
            activity.showErrMsgDialog(code, message, true);
        } else {
            Intent it;
            // Any level other than 0, 1 or 2 leaves the activity open with nothing further shown.
            switch (level) {
                case 0x0:
                    CrmPhoneFlowActivity.access$3900(activity, false);
                    // The country code comes from preferences and defaults to "86", so an unset
                    // preference chooses the first number. ACTION_DIAL only fills in the dialer
                    // and does not place the call.
                    if ("86".equals(PrefUtils.getString2("txz_country_code", "86", activity))) {
                    	it = new Intent("android.intent.action.DIAL", Uri.parse("tel:5550100"));
                    	activity.startActivity(it);
                    } else {
                    	it = new Intent("android.intent.action.DIAL", Uri.parse("tel:+15555550123"));
                    	activity.startActivity(it);
                    }
                    activity.finish();
                    break;
                case 0x1:
                    CrmPhoneFlowActivity.access$3900(activity, true);
                    // The picker here lists the accounts passed to the constructor; level 2 below
                    // uses the list from the response instead.
                    new AccountSelectPopup(activity, accounts).showAccountPopup(new CrmSingleAccountCallListener(this));
                    break;
                case 0x2:
                    CrmPhoneFlowActivity.access$3900(activity, true);
                    new AccountSelectPopup(activity, list).showAccountPopup(new CrmMultiAccountCallListener(this));
                    break;
                default:
                    break;
            }
        }
    }
}
