/*
 * Slide-button listener. When SlidButton reports open(), it logs the agreement and, unless the
 * activity is already finishing, shows a submitting progress dialog and calls confirmLogin with
 * true.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.util.Log;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.SlidButton;

class OpenPushSlideOpenListener implements SlidButton.onSlipListener{
    final OpenPushSlideConfirmLogin activity;
    OpenPushSlideOpenListener(OpenPushSlideConfirmLogin activity){
        this.activity = activity;
    }

    @Override
    public void open() {
        Log.d(OpenPushSlideConfirmLogin.TAG, "同意进行一键验证 open()");
        if (!activity.isFinishing()) {
            activity.showDialogLoading(activity.getString(R.string.common_progress_submit));
            activity.confirmLogin(activity, true);
        }
    }
}
