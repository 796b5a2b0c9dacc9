/*
 * Click handler that slides the touch layout up, drops focus from the comment field and toggles
 * the emotion panel for the clicked view.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class InputClearFocusClickListener implements android.view.View.OnClickListener {

    final BaseInputRichTextActivity activity;

    InputClearFocusClickListener(BaseInputRichTextActivity baseinputrichtextactivity)
    {
        activity = baseinputrichtextactivity;
    }

    @Override
    public void onClick(View view)
    {
        // touchLayout may be unset, so the slide is skipped in that case.
        if (activity.touchLayout != null)
        {
            activity.touchLayout.slideUp();
        }
        // Focus is cleared before toggleEmotion is called.
        activity.commentEditText.clearFocus();
        activity.toggleEmotion(view);
    }
}
