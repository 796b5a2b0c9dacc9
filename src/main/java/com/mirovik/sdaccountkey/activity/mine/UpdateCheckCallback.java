/*
 * Shows or hides the fragment's settings badge according to an update check result.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

import com.mirovik.sdaccountkey.activity.update.UpdateInfo;
import com.mirovik.sdaccountkey.versioncheck.UpdateListener;

class UpdateCheckCallback implements UpdateListener {

    final MineHomeFragment fragment;

    UpdateCheckCallback(MineHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateInfo(UpdateInfo updateInfo) {
        // Only a non-null result marked as a forced update changes the view. Any other result
        // leaves the badge's visibility as it was.
        if (updateInfo != null) {
            if (updateInfo.isForceUpdate()) {
                // A nonzero target version code shows the badge, and zero hides it.
                if (updateInfo.getTargetVersionCode() != 0) {
                    fragment.settingInfoView.setVisibility(View.VISIBLE);
                } else {
                    fragment.settingInfoView.setVisibility(View.GONE);
                }
            }
        }
    }
}
