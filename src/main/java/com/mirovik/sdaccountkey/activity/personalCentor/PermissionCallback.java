/*
 * Hands the result code and message of a permission-setting request to
 * TXZPersonalGamePermissionActivity.showSettingError; the second string is not used.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.UserStringResultListener;

class PermissionCallback implements UserStringResultListener {
    final TXZPersonalGamePermissionActivity activity;

    PermissionCallback(
            TXZPersonalGamePermissionActivity txzpersonalgamepermissionactivity) {
        activity = txzpersonalgamepermissionactivity;
    }

    @Override
    public void onStringResult(int i, String s, String s1) {
        activity.showSettingError(i, s);
    }
}
