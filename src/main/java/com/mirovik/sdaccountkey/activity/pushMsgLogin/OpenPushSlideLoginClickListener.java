/*
 * Click handler for the forget link on the slide confirm screen. It only forwards to
 * onForgetClicked on the OpenPushSlideConfirmLogin_ activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

class OpenPushSlideLoginClickListener implements View.OnClickListener {
    final OpenPushSlideConfirmLogin_ activity;
    OpenPushSlideLoginClickListener(OpenPushSlideConfirmLogin_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.onForgetClicked();
    }
}
