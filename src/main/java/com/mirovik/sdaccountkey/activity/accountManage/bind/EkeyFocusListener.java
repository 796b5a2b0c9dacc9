/*
 * Puts focus back on the first key input when the dialog button is pressed, after EkeyHandler has
 * emptied all four inputs.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.DialogInterface;

class EkeyFocusListener implements DialogInterface.OnClickListener {
    final EkeyHandler handler;

    EkeyFocusListener(EkeyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.ekeyInput1.requestFocus();
    }
}
