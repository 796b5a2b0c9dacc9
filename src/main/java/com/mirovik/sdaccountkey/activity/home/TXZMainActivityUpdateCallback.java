/*
 * Update-info listener. For a forced update, it sets loginRequested from whether the target
 * version code is nonzero, then calls loadLoginState.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.activity.update.UpdateInfo;
import com.mirovik.sdaccountkey.versioncheck.UpdateListener;

class TXZMainActivityUpdateCallback
    implements UpdateListener
{

    TXZMainActivityUpdateCallback(TXZMainActivity txzmainactivity)
    {
        activity = txzmainactivity;
    }

    @Override
    public void onUpdateInfo(UpdateInfo updateinfo)
    {
        // A null or non-forced update leaves loginRequested untouched, but loadLoginState still
        // runs.
        if (updateinfo != null && updateinfo.isForceUpdate())
        {
            if (updateinfo.getTargetVersionCode() != 0)
            {
                activity.loginRequested = true;
            } else
            {
                activity.loginRequested = false;
            }
        }
        activity.loadLoginState();
    }

    final TXZMainActivity activity;
}
