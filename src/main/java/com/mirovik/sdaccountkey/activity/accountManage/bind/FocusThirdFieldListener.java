/*
 * Moves focus from the second entry box to the third once the second holds any text, skipping the
 * move when the third box is null.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.mirovik.sdaccountkey.util.view.OnValueChangeListener;

/**
 * 自动聚焦到第三个文本框<br>
 */
class FocusThirdFieldListener extends OnValueChangeListener {
    final TXZEkeyLoginActivity activity;

    FocusThirdFieldListener(TXZEkeyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnValueChange() {
        if (activity.ekeyInput2.getText().length() > 0 && activity.ekeyInput3 != null) {
            activity.ekeyInput3.requestFocus();
        }
    }
}
