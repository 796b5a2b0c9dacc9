/*
 * Like PermissionCallback, but it carries a boolean fixed at construction and passes it with the
 * result code and message to handleModifyResult, so the activity gets back the value chosen when
 * the request was made.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.UserStringResultListener;

class PermissionCallbackWithFlag implements UserStringResultListener {
    final TXZPersonalGamePermissionActivity activity;
    final boolean flag;

    PermissionCallbackWithFlag(
            TXZPersonalGamePermissionActivity txzpersonalgamepermissionactivity,
            boolean flag1) {
        activity = txzpersonalgamepermissionactivity;
        flag = flag1;
    }

    @Override
    public void onStringResult(int i, String s, String s1) {
        activity.handleModifyResult(i, s, flag);
    }
}
