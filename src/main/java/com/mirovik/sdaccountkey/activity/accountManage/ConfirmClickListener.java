/*
 * Closes the bind prompt dialog and then continues the bind flow through the prompt's
 * ActionCallback.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final BindPromptCallback prompt;

    ConfirmClickListener(BindPromptCallback prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        prompt.activity.hideDialog();
        prompt.flowCallback.onComplete();
    }
}
