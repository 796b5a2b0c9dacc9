/*
 * Second step of the account-info load. It stores the login, consume and static-password lock
 * states from the switch-detail response. In test mode it then ends the load; otherwise it chains
 * a first-account-switch query, and AccountInfoSecondDetailCallback finishes the refresh. Every
 * path that does not chain hides the progress dialog and redraws the locks, so the dialog stays
 * open only while the follow-up request is pending.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.settings.Constants;

class AccountInfoDetailCallback implements ObjectCallback
{
    final AccountInfoFetchCallback parent;

    AccountInfoDetailCallback(AccountInfoFetchCallback accountinfofetchcallback)
    {
        parent = accountinfofetchcallback;
    }

    public void onDetailLoaded(int code, String msg, GameDownloadInfo item)
    {
        if (code == 0) // success
        {
            // Code 0 with a null item closes the dialog and shows the current lock states.
            if (item != null)
            {
                parent.activity.accountRecord.setLoginLock(item.getLoginLock());
                parent.activity.accountRecord.setConsumeLock(item.getConsumeLock());
                parent.activity.accountRecord.setStaticPwdLock(item.getStaticPwdLock());
                if (Constants.isTestMode)
                {
                    parent.activity.hideProgressDialog();
                    parent.activity.refreshLockStates();
                }
                else
                {
                    // The progress dialog is left open here, because
                    // AccountInfoSecondDetailCallback hides it when the follow-up request answers.
                    parent.activity.accountService.getFirstAccountSwitch(parent.activity.accountRecord.getSndaId(), new AccountInfoSecondDetailCallback(
                            this));
                }
            }
            else
            {
                parent.activity.hideProgressDialog();
                parent.activity.refreshLockStates();
            }
        }
        else
        {
            parent.activity.hideProgressDialog();
            parent.activity.refreshLockStates();
        }
    }

    @Override
    public void onResponse(int code, String msg, Object result)
    {
        // A result that is not a GameDownloadInfo throws ClassCastException at this cast. A null
        // result passes through and takes the null-item branch.
        this.onDetailLoaded(code, msg, (GameDownloadInfo)result);
    }
}
