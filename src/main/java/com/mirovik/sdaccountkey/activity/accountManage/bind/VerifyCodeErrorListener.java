/*
 * Only hides the dialog, leaving the verify-code activity open so another code can be entered; the
 * exit listeners also finish their activity.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.view.View;

class VerifyCodeErrorListener implements View.OnClickListener {
    final VerifyCodeHandler handler;

    VerifyCodeErrorListener(VerifyCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        this.handler.activity.hideDialogNow();
    }
}
