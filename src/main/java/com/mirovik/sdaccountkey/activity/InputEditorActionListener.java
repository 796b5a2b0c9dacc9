/*
 * Editor action listener for the comment input that makes the keyboard's Done action act as a tap
 * on the publish button; each action id is logged first.
 */
package com.mirovik.sdaccountkey.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class InputEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final BaseInputRichTextActivity activity;

    InputEditorActionListener(BaseInputRichTextActivity baseinputrichtextactivity)
    {
        activity = baseinputrichtextactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent)
    {
        Log.d("setOnKeyListener", (new StringBuilder()).append("").append(actionId).toString());
        // Only IME_ACTION_DONE is consumed: performClick runs the publish button's own click
        // handler, and returning true stops default handling; other actions return false.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            activity.pubCommentButton.performClick();
            return true;
        } else
        {
            return false;
        }
    }
}
