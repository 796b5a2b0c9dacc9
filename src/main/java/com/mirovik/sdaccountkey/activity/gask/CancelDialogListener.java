/*
 * Cancel action of the remove-image dialog opened by PhotoClickListener; it hides the dialog and
 * keeps the picked image.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final PhotoClickListener parent;

    CancelDialogListener(PhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.pub.hideDialog();
    }
}
