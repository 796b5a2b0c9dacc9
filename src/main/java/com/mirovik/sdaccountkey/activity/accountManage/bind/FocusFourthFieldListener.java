/*
 * Value-change listener that moves focus from the third input box to the fourth once the third
 * holds at least one character; the null check skips layouts with no fourth box.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.mirovik.sdaccountkey.util.view.OnValueChangeListener;

/**
 * 自动聚焦到第四个文本框<br>
 */
class FocusFourthFieldListener extends OnValueChangeListener {
    final TXZEkeyLoginActivity activity;

    FocusFourthFieldListener(TXZEkeyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnValueChange() {
        if (activity.ekeyInput3.getText().length() > 0 && activity.ekeyInput4 != null) {
            activity.ekeyInput4.requestFocus();
        }
    }
}
