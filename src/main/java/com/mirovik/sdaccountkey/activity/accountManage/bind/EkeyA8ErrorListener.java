/*
 * Dismisses the dialog immediately and finishes the A8 key activity; EkeyA8Handler sets it on
 * error dialogs that show a non-empty text.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.view.View;

class EkeyA8ErrorListener implements View.OnClickListener {
    final EkeyA8Handler handler;

    EkeyA8ErrorListener(EkeyA8Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        this.handler.activity.hideDialogNow();
        this.handler.activity.finish();
    }
}
