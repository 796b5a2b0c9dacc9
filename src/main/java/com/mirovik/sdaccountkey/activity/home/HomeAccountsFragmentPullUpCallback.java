/*
 * Receives the pull-up layout's up or down notice, stores it in the accounts fragment's pulledUp
 * flag, then reselects the current tab with that flag.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.util.view.PullUpRelativeLayout.UDNotifyCallBack;

class HomeAccountsFragmentPullUpCallback
    implements UDNotifyCallBack
{

    HomeAccountsFragmentPullUpCallback(HomeAccountsFragment homeaccountsfragment)
    {
        fragment = homeaccountsfragment;
    }

    @Override
    public void ud(boolean flag)
    {
        // The if/else copies the flag directly, so pulledUp equals the flag before selectTab reads
        // it.
        if (flag)
        {
            fragment.pulledUp = true;
        } else
        {
            fragment.pulledUp = false;
        }
        fragment.selectTab(fragment.currentTab, fragment.pulledUp);
    }

    final HomeAccountsFragment fragment;
}
