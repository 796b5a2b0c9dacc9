/*
 * When the slip button on TXZPersonalGaskPermissionActivity flips, passes its new state with the
 * push-login preference key to the activity's updateVisibility, using the state as given rather
 * than inverted.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;
import com.mirovik.sdaccountkey.util.view.SlipButton;

class PermissionGaskSwitchListener implements
        SlipButton.OnChangedListener {
    final TXZPersonalGaskPermissionActivity activity;

    PermissionGaskSwitchListener(
            TXZPersonalGaskPermissionActivity txzpersonalgaskpermissionactivity) {
        activity = txzpersonalgaskpermissionactivity;
    }

    public void OnChanged(boolean flag) {
        activity.updateVisibility(PushLoginClient.getPushLoginPrefKey(),
                flag);
    }
}
