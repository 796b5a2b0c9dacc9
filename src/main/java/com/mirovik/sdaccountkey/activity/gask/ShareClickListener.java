/*
 * On click, calls openQuestionPub with the clicked view's context, the main activity's static
 * extraText and an empty second argument.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class ShareClickListener
        implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    ShareClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GaskHelper.openQuestionPub(view.getContext(), GaskMainActivity.extraText,
                "");
    }

}
