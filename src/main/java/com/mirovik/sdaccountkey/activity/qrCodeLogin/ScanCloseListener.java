/*
 * Click handler that closes the scan screen by finishing Code2xScan, whichever view was clicked.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.view.View;

class ScanCloseListener implements View.OnClickListener {
    final Code2xScan scan;

    ScanCloseListener(Code2xScan scan) {
        this.scan = scan;
    }

    @Override
    public void onClick(View view) {
        scan.finish();
    }
}
