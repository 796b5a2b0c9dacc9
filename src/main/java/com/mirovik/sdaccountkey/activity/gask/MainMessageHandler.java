/*
 * Handler that hides the main activity's tip view on a message whose what is 1, such as the one
 * HideBannerThread sends after six seconds; other codes, including -1, are ignored.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MainMessageHandler extends Handler {

    final GaskMainActivity activity;

    MainMessageHandler(GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            if (activity.tipView.isShown()) {
                activity.tipView.setVisibility(View.GONE);
            }
        }
    }
}
