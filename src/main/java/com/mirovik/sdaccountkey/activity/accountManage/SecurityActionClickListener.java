/*
 * Click handler that dials customer service through NavigationHelper. It passes the activity's
 * selectedIndex as read at click time, not as it was when the listener was made.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

import com.mirovik.sdaccountkey.activity.common.NavigationHelper;

class SecurityActionClickListener implements View.OnClickListener {

    final TXZAccountBaseActivity activity;

    SecurityActionClickListener(TXZAccountBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.dialCustomerService(activity, activity.selectedIndex);
    }
}
