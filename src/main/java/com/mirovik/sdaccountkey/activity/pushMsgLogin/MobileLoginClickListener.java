/*
 * Click handler for the mobile-account login screen. It clears the isActive flag and, unless the
 * screen is already finishing, shows the submit progress dialog and sends the ticket to
 * confirmLogin with the confirm flag false.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class MobileLoginClickListener implements View.OnClickListener {
    final PushSlideMobileAccountLogin login;

    MobileLoginClickListener(PushSlideMobileAccountLogin pushSlideMobileAccountLogin) {
        this.login = pushSlideMobileAccountLogin;
    }

    @Override
    public void onClick(View view) {
        login.isActive = false;
        if (!login.isFinishing()) {
            login.showDialogLoading(login.getString(R.string.common_progress_submit));
            login.confirmLogin(login, login.ticket, false);
        }
    }
}
