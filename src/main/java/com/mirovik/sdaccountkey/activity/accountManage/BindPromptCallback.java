/*
 * Builds and shows the confirm dialog for binding a pass account once the phone-change lookup
 * returns, writing the prompt text into the supplied view. The confirm and cancel listeners
 * receive this instance, so they can reach the activity and the flow that should continue.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.phonechange.PhoneChangeListener;

class BindPromptCallback implements PhoneChangeListener {

    final TXZAccountBaseActivity activity;

    final View view;

    final String message;

    final ActionCallback flowCallback;

    BindPromptCallback(TXZAccountBaseActivity activity, View view, String message, ActionCallback flowCallback) {
        this.activity = activity;
        this.view = view;
        this.message = message;
        this.flowCallback = flowCallback;
    }

    @Override
    public void onPhoneChanged(int errorCode, String errorDetail, String result) {
        if (errorCode != 0) {
            // On lookup failure a fixed warning replaces the server text, so the dialog still
            // shows a complete prompt.
            result = "可能会导致会员等级发生改变";
        }
        Log.d(TXZAccountBaseActivity.TAG, "bindRequest promptMsg:" + result);
        ((TextView) (view.findViewById(R.id.tv_normal_hint))).setText(message + result);
        activity.showSimpleCustomContentDialog("绑定通行证账号", view, "确定", "取消",
                new ConfirmClickListener(this), new CancelClickListener(this));
    }
}
