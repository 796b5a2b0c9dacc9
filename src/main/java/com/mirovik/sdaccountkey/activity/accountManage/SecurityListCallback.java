/*
 * Fills the switch-account lock list from a response, then starts the screen's animation.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.b.g.account.ListFlagListener;

import java.util.List;

class SecurityListCallback implements ListFlagListener {

    final TXZAccountSecurityDetailsActivity activity;

    SecurityListCallback(TXZAccountSecurityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListFlag(int errorCode, String errorDetail, List data, int flag) {
        activity.hideProgressDialog();
        if (null != data) {
            // The contents are replaced in place, so the same list object is kept. Null data keeps
            // the old entries, and the animation starts either way.
            activity.switchAccountLockList.clear();
            activity.switchAccountLockList.addAll(data);
        }
        activity.startAnimation();
    }
}
