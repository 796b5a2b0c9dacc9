/*
 * Forwards the slip button's new state, unchanged, to
 * TXZPersonalGamePermissionActivity.updateVisibility under the push-login preference key, doing
 * for this activity what PermissionGaskSwitchListener does for the other one.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;
import com.mirovik.sdaccountkey.util.view.SlipButton;

class PermissionSwitchListener implements SlipButton.OnChangedListener {
    final TXZPersonalGamePermissionActivity activity;

    PermissionSwitchListener(
            TXZPersonalGamePermissionActivity txzpersonalgamepermissionactivity) {
        activity = txzpersonalgamepermissionactivity;
    }

    public void OnChanged(boolean flag) {
        activity.updateVisibility(PushLoginClient.getPushLoginPrefKey(),
                flag);
    }
}
