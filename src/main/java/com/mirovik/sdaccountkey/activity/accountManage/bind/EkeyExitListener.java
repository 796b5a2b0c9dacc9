/*
 * Hides the dialog at once and closes the key login activity; EkeyHandler attaches it to error
 * dialogs with a non-empty text.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.view.View;

class EkeyExitListener implements View.OnClickListener {
    final EkeyHandler handler;

    EkeyExitListener(EkeyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.hideDialogNow();
        handler.activity.finish();
    }
}
