/*
 * Adapts the account string-result callback for the Gask permission page. It forwards the result
 * code and description, with the isPublic value fixed at construction, to handleModifyResult, and
 * drops the userInfo string.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.UserStringResultListener;

class GaskPermissionCallback implements UserStringResultListener {

    final TXZPersonalGaskPermissionActivity activity;
    final boolean isPublic;

    GaskPermissionCallback(TXZPersonalGaskPermissionActivity act, boolean isPub){
        this.activity = act;
        this.isPublic = isPub;
    }

    @Override
    public void onStringResult(int result, String desc, String userInfo) {
        this.activity.handleModifyResult(result, desc, isPublic);
    }
}
