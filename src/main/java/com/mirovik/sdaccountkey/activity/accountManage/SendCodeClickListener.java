/*
 * Requests a verification code for the activity's current accountId behind a loading dialog. It
 * passes itself to SendCodeCallback, so the response can reach the activity and the button.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;
import android.widget.Button;

import com.dloiajdoiefr.wiuqw.R;

class SendCodeClickListener implements View.OnClickListener {

    final TXZAccountBaseActivity activity;

    final Button button;

    SendCodeClickListener(TXZAccountBaseActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        activity.showDialogLoading(activity.getResources().getString(R.string.ak_wait));
        activity.accountApi.requestVerifyCode(activity.accountId, new SendCodeCallback(this));
    }
}
