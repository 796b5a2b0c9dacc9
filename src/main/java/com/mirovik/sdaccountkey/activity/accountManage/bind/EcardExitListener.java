/*
 * Closes the open dialog at once and then finishes the card login activity; EcardHandler attaches
 * it to error dialogs that carry a text.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.view.View;

class EcardExitListener implements View.OnClickListener
{
    final EcardHandler handler;

    EcardExitListener(EcardHandler handler)
    {
        this.handler = handler;
    }

    public void onClick(View v) {
        this.handler.activity.hideDialogNow();
        this.handler.activity.finish();
    }
}
