/*
 * Receives the pull-up layout's up or down notice, copies it into the logins fragment's
 * initialHighlight flag, and reselects initialTab with that flag.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.util.view.PullUpRelativeLayout.UDNotifyCallBack;

class HomeLoginsFragmentPullUpCallback
    implements UDNotifyCallBack
{

    HomeLoginsFragmentPullUpCallback(HomeLoginsFragment homeloginsfragment)
    {
        fragment = homeloginsfragment;
    }

    @Override
    public void ud(boolean flag)
    {
        if (flag)
        {
            fragment.initialHighlight = true;
        } else
        {
            fragment.initialHighlight = false;
        }
        // Both arguments are read back from fragment fields, so selectTab sees the value stored
        // just above.
        fragment.selectTab(fragment.initialTab, fragment.initialHighlight);
    }

    final HomeLoginsFragment fragment;
}
