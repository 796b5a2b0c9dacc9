/*
 * Closes the unbind prompt dialog without continuing the flow, whereas UnbindConfirmListener also
 * calls onComplete.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class UnbindCancelListener implements View.OnClickListener {

    final UnbindPromptCallback prompt;

    UnbindCancelListener(UnbindPromptCallback prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        prompt.activity.hideDialog();
    }
}
