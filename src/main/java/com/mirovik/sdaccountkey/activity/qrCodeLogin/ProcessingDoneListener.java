/*
 * Dialog button handler that ends the processing flow by closing the dialog and then finishing
 * Code2xProcessing.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.DialogInterface;

class ProcessingDoneListener implements DialogInterface.OnClickListener {
    final Code2xProcessing processing;

    ProcessingDoneListener(Code2xProcessing processing) {
        this.processing = processing;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismissal comes first so the dialog does not stay attached to a finishing activity.
        dialogInterface.dismiss();
        processing.finish();
    }
}
