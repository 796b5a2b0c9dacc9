/*
 * On every touch this listener hides the soft keyboard. It returns false so the view's own touch
 * handling, such as scrolling or focus, still runs.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.view.MotionEvent;
import android.view.View;

class KeyboardDismissTouchListener implements View.OnTouchListener {
    final TXZWoaPhoneRegisterActivity activity;

    KeyboardDismissTouchListener(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TXZWoaPhoneRegisterActivity.hideKeyboard(this.activity);
        return false;
    }
}
