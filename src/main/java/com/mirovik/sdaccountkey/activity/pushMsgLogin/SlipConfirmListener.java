/*
 * Slider listener for the account login screen. When the slider opens, it sets submitting and,
 * unless the screen is finishing, shows the submit progress dialog and sends the ticket and sdId
 * to confirmLogin with the confirm flag true.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.util.Log;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.SlidButton;

class SlipConfirmListener implements SlidButton.onSlipListener {
    final PushSlideSndaAccountLogin login;

    SlipConfirmListener(PushSlideSndaAccountLogin pushSlideSndaAccountLogin) {
        this.login = pushSlideSndaAccountLogin;
    }

    @Override
    public void open() {
        Log.d(PushSlideSndaAccountLogin.TAG, "同意进行一键验证 open()");
        login.submitting = true;
        if (!login.isFinishing()) {
            login.showDialogLoading(login.getString(R.string.common_progress_submit));
            login.confirmLogin(login, login.ticket, login.sdId, true);
        }
    }
}
