/*
 * Hides the soft keyboard whenever the watched view loses focus; gaining focus leaves the keyboard
 * as it is.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class HideKeyboardOnBlurListener implements View.OnFocusChangeListener {

    final QuestionPub pub;

    HideKeyboardOnBlurListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            pub.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
