/*
 * Dialog button handler that only closes the dialog it belongs to. It acts the same whichever
 * button index is passed in.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.DialogInterface;

class FragmentDismissListener implements DialogInterface.OnClickListener {
    final QrScanningFragment fragment;

    FragmentDismissListener(QrScanningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
