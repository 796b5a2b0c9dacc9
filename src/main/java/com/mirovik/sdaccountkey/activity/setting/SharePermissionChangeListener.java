/*
 * Bridges the slip button's change callback to the share-permission screen, passing each new
 * checked state straight to toggleShare.
 */
package com.mirovik.sdaccountkey.activity.setting;

import com.mirovik.sdaccountkey.util.view.SlipButton.OnChangedListener;

class SharePermissionChangeListener implements OnChangedListener {
    final TXZSettingSharePermissionActivity sharePermissionActivity;

    SharePermissionChangeListener(TXZSettingSharePermissionActivity activity) {
        sharePermissionActivity = activity;
    }

    @Override
    public void OnChanged(boolean checkState) {
        sharePermissionActivity.toggleShare(checkState);
    }
}
