/*
 * Wraps another ListFlagListener. On a successful, non-empty account list it derives two booleans
 * from each account's two lock flags and stores them, with the flag argument, in static Constants
 * fields. It then passes the same arguments unchanged to the wrapped listener.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;

import java.util.Iterator;
import java.util.List;

class AccountFlagsCallback implements ListFlagListener {
    final AccountApiClient owner;
    final ListFlagListener listener;

    AccountFlagsCallback(AccountApiClient owner, ListFlagListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onListFlag(int statusCode, String statusMessage, List data, int flag) {
        if (statusCode == 0 && data != null && !data.isEmpty()) {
            // isTestMode: every account has both flags set; is_log_enable: no account has either flag set
            boolean isTestMode = true;
            boolean is_log_enable = true;
            Iterator it = data.iterator();

            while (it.hasNext()) {
                GameDownloadInfo item = (GameDownloadInfo) it.next();
                if (item != null) {
                    // Example: flags (1,1) keep isTestMode true. Flags (1,0) clear isTestMode, and
                    // because one flag is 1 they also clear is_log_enable. Null items change
                    // neither value.
                    if (item.getFirstLockFlag() != 1 || item.getSecondLockFlag() != 1) {
                        isTestMode = false;
                    }
                    if (item.getFirstLockFlag() == 1 || item.getSecondLockFlag() == 1) {
                        is_log_enable = false;
                    }
                }
            }

            // These statics are written only on the success path. On error, null or empty data
            // they keep their previous values.
            Constants.isTestMode = isTestMode;
            Constants.retryCount = flag;
            Constants.isLogEnabled = is_log_enable;
        }
        // The wrapped listener is called on every outcome, including errors.
        if (listener != null) {
            listener.onListFlag(statusCode, statusMessage, data, flag);
        }
    }
}
