/*
 * List callback for Code2xScan whose response handler does nothing, so the error code, message and
 * list are all discarded.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class ScanNoopCallback implements ListCallback {
    final Code2xScan scan;

    ScanNoopCallback(Code2xScan scan) {
        this.scan = scan;
    }

    @Override
    public void onResponse(int errorCode, String msg, List json) {

    }
}
