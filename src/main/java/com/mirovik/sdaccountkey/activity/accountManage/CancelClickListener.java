/*
 * Closes the bind prompt dialog without continuing the flow, unlike the confirm listener, which
 * also calls onComplete.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final BindPromptCallback prompt;

    CancelClickListener(BindPromptCallback prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        prompt.activity.hideDialog();
    }
}
