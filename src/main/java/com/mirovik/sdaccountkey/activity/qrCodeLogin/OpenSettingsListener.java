/*
 * Dialog button handler that closes the dialog and then opens a system settings screen from the
 * scanning fragment.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final QrScanningFragment fragment;

    OpenSettingsListener(QrScanningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // On API levels above GINGERBREAD_MR1 (10) the general settings screen opens; on level 10
        // and below the wireless settings screen opens.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else {
            fragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
