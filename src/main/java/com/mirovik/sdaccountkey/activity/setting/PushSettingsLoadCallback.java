/*
 * Chooses the two push switches for the settings screen, preferring server values and keeping
 * local preferences in step. On success the server values overwrite config_pushMsg and
 * config_loginPushHint. On failure the stored values are used, and any missing key is first
 * created as true.
 */
package com.mirovik.sdaccountkey.activity.setting;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.b.g.account.TypeWhiteCallback;

class PushSettingsLoadCallback implements TypeWhiteCallback {
    final TXZSettingsActivity activity;

    PushSettingsLoadCallback(TXZSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errcode, String errDesc, boolean pushMsg,
                         boolean pushLogin) {
        activity.hideProgressDialog();
        if (errcode != 0) {
            // Fall back to the locally stored switches, defaulting to enabled
            if (!PrefUtils.containsKey(
                    "config_pushMsg", activity)) {
                PrefUtils.putBoolean(
                        "config_pushMsg", true,
                        activity);
            }
            pushMsg = PrefUtils.getBoolean2(
                    "config_pushMsg", true,
                    activity);

            if (!PrefUtils.containsKey(
                    "config_loginPushHint",
                    activity)) {
                PrefUtils.putBoolean(
                        "config_loginPushHint",
                        true, activity);
            }
            pushLogin = PrefUtils.getBoolean2(
                    "config_loginPushHint",
                    true, activity);
        } else {
            // Storing the server values here means a later failed load shows what the server last
            // reported.
            PrefUtils.putBoolean("config_pushMsg",
                    pushMsg, activity);
            PrefUtils.putBoolean(
                    "config_loginPushHint",
                    pushLogin, activity);
        }
        // Example: errcode 3 with nothing stored shows both switches on. errcode 0 with pushMsg
        // false and pushLogin true stores and shows that pair.
        activity.displayPushStatus(pushMsg, pushLogin);
    }
}
