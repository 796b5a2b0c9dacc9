/*
 * Closes the dialog that QuestionPub is showing when the user taps this button, reaching the page
 * through the PostResultCallback that built the dialog.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    DismissDialogClickListener(PostResultCallback postResultCallback) {
        this.postResultCallback = postResultCallback;
    }

    @Override
    public void onClick(View v) {
        postResultCallback.questionPub.hideDialog();
    }

    final PostResultCallback postResultCallback;
}
