/*
 * Finishes the home load chain that HomeAdsDataListener starts. It always clears isLoading and
 * hides the progress dialog, and on code 0 replaces packageList with the response and refreshes
 * packageAdapter.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

// 获取最新礼包
class HomeGiftDataListener implements ListCallback {
	final HomeAdsDataListener owner;

	HomeGiftDataListener(HomeAdsDataListener owner) {
		this.owner = owner;
	}

    @Override
    public void onResponse(int code, String msg, List packageList) {
        owner.fragment.isLoading = false;
        owner.fragment.hideProgressDialog();
        if (code == 0) {
            owner.fragment.packageList.clear();
            owner.fragment.packageList.addAll(packageList);
            owner.fragment.packageAdapter.notifyDataSetChanged();
        }
    }
}
