/*
 * Shows or hides the new-version label on the settings screen from a version-check result.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

import com.mirovik.sdaccountkey.activity.update.UpdateInfo;
import com.mirovik.sdaccountkey.versioncheck.UpdateListener;

class UpdateBadgeCallback implements UpdateListener {
    final TXZSettingsActivity activity;

    UpdateBadgeCallback(TXZSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateInfo(UpdateInfo info) {
        if (null != activity.newVersionLabel && null != info) {
            // Only forced updates change the label. A non-zero target version code shows it, and 0
            // hides it. Non-forced results, a null info or a missing label leave it as it was.
            if (info.isForceUpdate()) {
                if (0 != info.getTargetVersionCode()) {
                    activity.newVersionLabel.setVisibility(View.VISIBLE);
                } else {
                    activity.newVersionLabel.setVisibility(View.GONE);
                }
            }
        }

    }
}
