/*
 * Closes the unbind prompt dialog and then continues the unbind flow through the prompt's
 * ActionCallback.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class UnbindConfirmListener implements View.OnClickListener {

    final UnbindPromptCallback prompt;

    UnbindConfirmListener(UnbindPromptCallback prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        prompt.activity.hideDialog();
        prompt.flowCallback.onComplete();
    }
}
