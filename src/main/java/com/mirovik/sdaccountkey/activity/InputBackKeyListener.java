/*
 * Key listener for the comment input that turns the back key into clearing the comment field's
 * focus; every key code is logged first.
 */
package com.mirovik.sdaccountkey.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class InputBackKeyListener implements android.view.View.OnKeyListener {

    final BaseInputRichTextActivity activity;

    InputBackKeyListener(BaseInputRichTextActivity baseinputrichtextactivity)
    {
        activity = baseinputrichtextactivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyevent)
    {
        Log.d("setOnKeyListener", (new StringBuilder()).append("").append(keyCode).toString());
        // onKey fires for both key-down and key-up, and both are consumed here, so back never
        // reaches the activity while this view has focus; any other key returns false and is
        // handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            activity.commentEditText.clearFocus();
            return true;
        } else
        {
            return false;
        }
    }
}
