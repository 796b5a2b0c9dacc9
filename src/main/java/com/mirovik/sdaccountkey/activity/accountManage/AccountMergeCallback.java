/*
 * Receives the merged account list for the manager fragment. When the list is non-empty, it copies
 * the login, static password and consume lock values of the accounts already held onto accounts in
 * the response with the same getSndaId. It then replaces accountList and calls updateAccountList.
 * A null or empty response leaves the list alone and triggers no update.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AccountMergeCallback implements ListCallback {
    final MultiAccountManagerFragment fragment;

    AccountMergeCallback(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int resultCode, String msg, List tempAccounts) {
        if ((tempAccounts != null) && !tempAccounts.isEmpty()) {
            // keep the lock states of the accounts already shown
            Map loginLockMap = new HashMap(0);
            Map staticKetMap = new HashMap(0);
            Map consumLockMap = new HashMap(0);
            // All three maps get the same keys. If an id appears twice in the current list, the
            // later entry's values win.
            for (GameDownloadInfo tempAccount : fragment.accountList) {
                if (tempAccount != null) {
                    loginLockMap.put(tempAccount.getSndaId(), tempAccount.getLoginLock());
                    staticKetMap.put(tempAccount.getSndaId(), tempAccount.getStaticPwdLock());
                    consumLockMap.put(tempAccount.getSndaId(), tempAccount.getConsumeLock());
                }
            }

            for (GameDownloadInfo tempAccount : (List<GameDownloadInfo>) tempAccounts) {
                // An id not already in the maps keeps the lock values from the response.
                if (loginLockMap.containsKey(tempAccount.getSndaId())) {
                    // Checking only the login map is enough because the other two maps hold the
                    // same keys. For example, a shown account with login lock 1 keeps 1 even when
                    // the response reports 0.
                    tempAccount.setLoginLock(((Integer) loginLockMap.get(tempAccount.getSndaId())).intValue());
                    tempAccount.setStaticPwdLock(((Integer) staticKetMap.get(tempAccount.getSndaId())).intValue());
                    tempAccount.setConsumeLock(((Integer) consumLockMap.get(tempAccount.getSndaId())).intValue());
                }
            }

            fragment.accountList.clear();
            fragment.accountList.addAll(tempAccounts);
            fragment.updateAccountList();
        }
    }
}
