/*
 * Last step of the account-info load. It always hides the progress dialog first, then applies the
 * static-password lock from the first-account-switch response before redrawing the lock states.
 * The error code and message play no part here; only whether the item is null decides if the
 * record changes.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.settings.Constants;

class AccountInfoSecondDetailCallback implements ObjectCallback
{

    final AccountInfoDetailCallback parent;

    AccountInfoSecondDetailCallback(AccountInfoDetailCallback accountinfodetailcallback)
    {
        parent = accountinfodetailcallback;
    }

    public void onSecondDetailLoaded(int errorCode, String errMsg, GameDownloadInfo item)
    {
        parent.parent.activity.hideProgressDialog();
        // Only a non-null item updates the switch lock and sets
        // Constants.isFirstLaunch; the lock display is refreshed either way.
        if (item != null)
        {
            // This overwrites the static-password lock that AccountInfoDetailCallback stored from
            // the earlier response.
            parent.parent.activity.accountRecord.setStaticPwdLock(item.getStaticPwdLock());
            parent.parent.activity.refreshLockStates();
            Constants.isFirstLaunch = true;
        }
        else
        {
            parent.parent.activity.refreshLockStates();
        }
    }

    @Override
    public void onResponse(int errorCode, String errMsg, Object result)
    {
        onSecondDetailLoaded(errorCode, errMsg, (GameDownloadInfo)result);

    }
}
