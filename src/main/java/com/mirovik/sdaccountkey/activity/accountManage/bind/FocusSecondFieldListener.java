/*
 * Moves focus from the first entry box to the second as soon as the first is non-empty, so a code
 * can be typed across boxes without tapping each one; nothing happens if the second box is null.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.mirovik.sdaccountkey.util.view.OnValueChangeListener;

/**
 * 自动聚焦到第二个文本框<br>
 */
class FocusSecondFieldListener extends OnValueChangeListener {
    final TXZEkeyLoginActivity activity;

    FocusSecondFieldListener(TXZEkeyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnValueChange() {
        if (activity.ekeyInput1.getText().length() > 0 && activity.ekeyInput2 != null) {
            activity.ekeyInput2.requestFocus();
        }
    }
}
