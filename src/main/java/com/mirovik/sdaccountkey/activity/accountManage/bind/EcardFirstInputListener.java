/*
 * Moves focus from the first card input to the second once the first holds two or more characters.
 * For example, "4" stays put and "45" jumps. Nothing happens if the second input is null.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.mirovik.sdaccountkey.util.view.OnValueChangeListener;

class EcardFirstInputListener extends OnValueChangeListener {
    final TXZEcardLoginActivity activity;

    EcardFirstInputListener(TXZEcardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnValueChange() {
        if ((this.activity.ecardInput1.getText().length() > 1) && (this.activity.ecardInput2 != null))
            this.activity.ecardInput2.requestFocus();
    }
}
