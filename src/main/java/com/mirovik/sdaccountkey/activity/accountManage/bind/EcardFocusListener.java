/*
 * Returns focus to the first card input when the dialog button is pressed, after EcardHandler has
 * emptied all three inputs.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.DialogInterface;

class EcardFocusListener implements DialogInterface.OnClickListener
{
    final EcardHandler handler;

    EcardFocusListener(EcardHandler handler)
    {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.ecardInput1.requestFocus();
    }
}
