/*
 * Touch listener that hides the soft keyboard on any touch and returns false, so the event is not
 * consumed and the touched view still handles it.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final TXZWoaPhoneRegisterActivity activity;

    DismissTouchListener(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TXZWoaPhoneRegisterActivity.hideKeyboard(this.activity);
        return false;
    }
}
