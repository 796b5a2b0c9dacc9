/*
 * Runnable that starts the TXZFeedBack_ screen through its generated builder, using the web view
 * activity as context.
 */
package com.mirovik.sdaccountkey.activity;

import com.mirovik.sdaccountkey.activity.setting.TXZFeedBack_;

class OpenFeedbackRunnable implements Runnable {

    final BaseWebviewActivity activity;

    OpenFeedbackRunnable(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void run()
    {
        TXZFeedBack_.newBuilder(activity).start();
    }
}
