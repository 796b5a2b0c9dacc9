/*
 * Swaps the activity's account list for a fresh one while keeping lock states already known
 * locally. Login, static-password and consume states are recorded from extraAccounts by account id
 * and copied onto new entries with the same id. The new list then replaces the old one and the
 * view refreshes.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class AccountLockRefreshCallback implements ListCallback {
	final AccountLockActivity activity;

	AccountLockRefreshCallback(AccountLockActivity activity) {
		this.activity = activity;
	}

	public void onResponse(int i, String s, List list) {
		// A null or empty reply leaves the current list and view unchanged.
		if (list != null && !list.isEmpty()) {
			Map map = new HashMap(0);
			Map map1 = new HashMap(0);
			Map map2 = new HashMap(0);
			// 记录旧列表中各账号的锁状态，按账号 id 套用到新列表
			for (Iterator iterator = activity.extraAccounts.iterator(); iterator
					.hasNext();) {
				GameDownloadInfo gamedownloadinfo = (GameDownloadInfo) iterator
						.next();
				// For a repeated id, the later entry's states win, because put overwrites.
				if (gamedownloadinfo != null) {
					map.put(gamedownloadinfo.getSndaId(),
							Integer.valueOf(gamedownloadinfo.getLoginLock()));
					map1.put(gamedownloadinfo.getSndaId(),
							Integer.valueOf(gamedownloadinfo.getStaticPwdLock()));
					map2.put(gamedownloadinfo.getSndaId(),
							Integer.valueOf(gamedownloadinfo.getConsumeLock()));
				}
			}

			// Each new entry whose id was in the old list takes the three states it had there.
			for (Iterator iterator1 = list.iterator(); iterator1.hasNext();) {
				GameDownloadInfo gamedownloadinfo1 = (GameDownloadInfo) iterator1
						.next();
				// Checking one map is enough because all three are filled with the same keys; new
				// ids keep the states sent in the reply.
				if (!map.containsKey(gamedownloadinfo1.getSndaId())) {
					continue;
				}
				gamedownloadinfo1.setLoginLock(((Integer) map.get(gamedownloadinfo1
						.getSndaId())).intValue());
				gamedownloadinfo1.setStaticPwdLock(((Integer) map1.get(gamedownloadinfo1
						.getSndaId())).intValue());
				gamedownloadinfo1.setConsumeLock(((Integer) map2.get(gamedownloadinfo1
						.getSndaId())).intValue());
			}

			activity.extraAccounts.clear();

			activity.extraAccounts.addAll(list);
			activity.refreshList();
		}
	}

}
