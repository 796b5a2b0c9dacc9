/*
 * Click handler that calls openHelpPage on QrScanningFragment_ when its view is pressed, ignoring
 * which view it was.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.view.View;

class ScanRetryListener implements View.OnClickListener {
    final QrScanningFragment_ fragment;

    ScanRetryListener(QrScanningFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openHelpPage();
    }
}
