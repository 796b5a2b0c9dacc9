/*
 * Copies each new state of the slip button into the activity's staticPwdLock flag, so the flag
 * follows what the user slid to.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.mirovik.sdaccountkey.util.view.SlipButton.OnChangedListener;

class SlipChangeListener implements OnChangedListener {
    final TXZPwdLoginActivity activity;

    SlipChangeListener(TXZPwdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnChanged(boolean isLock) {
        this.activity.staticPwdLock = isLock;
    }
}
