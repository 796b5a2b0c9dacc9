/*
 * Moves focus from the second card input to the third once the second holds two or more
 * characters. It does nothing while the input is shorter or when the third input is null.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.mirovik.sdaccountkey.util.view.OnValueChangeListener;

class EcardSecondInputListener extends OnValueChangeListener {
    final TXZEcardLoginActivity activity;

    EcardSecondInputListener(TXZEcardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnValueChange() {
        if ((this.activity.ecardInput2.getText().length() > 1) && (this.activity.ecardInput3 != null))
            this.activity.ecardInput3.requestFocus();
    }
}
