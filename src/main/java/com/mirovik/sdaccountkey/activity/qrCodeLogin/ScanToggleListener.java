/*
 * Click handler that calls showScanner on QrScanningFragment_ when its view is pressed, ignoring
 * which view it was.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.view.View;

class ScanToggleListener implements View.OnClickListener {
    final QrScanningFragment_ fragment;

    ScanToggleListener(QrScanningFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showScanner();
    }
}
