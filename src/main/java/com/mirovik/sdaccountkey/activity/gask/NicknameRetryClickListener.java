/*
 * Handles the retry button on the no-nickname dialog: it opens the nickname editor, then closes
 * the dialog.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class NicknameRetryClickListener implements View.OnClickListener {
    NicknameRetryClickListener(PostResultCallback postResultCallback) {
        this.postResultCallback = postResultCallback;
    }

    @Override
    public void onClick(View v) {
        postResultCallback.questionPub.openNameModify();
        postResultCallback.questionPub.hideDialog();
    }

    final PostResultCallback postResultCallback;
}
