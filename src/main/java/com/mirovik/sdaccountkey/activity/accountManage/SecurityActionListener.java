/*
 * Click handler that calls NavigationHelper.dialCustomerService with the activity and its
 * selectedIndex, reading the index when the click happens.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

import com.mirovik.sdaccountkey.activity.common.NavigationHelper;

class SecurityActionListener implements View.OnClickListener {

    final TXZAccountBaseActivity activity;

    SecurityActionListener(TXZAccountBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.dialCustomerService(activity, activity.selectedIndex);
    }
}
