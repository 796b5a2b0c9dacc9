/*
 * Shows the unbind confirmation dialog once the phone-change lookup returns. On success the lookup
 * text is appended to the message after 同时，; on failure the message is shown alone. The confirm
 * and cancel listeners reach the activity and the flow through this instance.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.phonechange.PhoneChangeListener;

class UnbindPromptCallback implements PhoneChangeListener {

    final TXZAccountBaseActivity activity;

    final View view;

    final String message;

    final ActionCallback flowCallback;

    UnbindPromptCallback(TXZAccountBaseActivity activity, View view, String message, ActionCallback flowCallback) {
        this.activity = activity;
        this.view = view;
        this.message = message;
        this.flowCallback = flowCallback;
    }

    @Override
    public void onPhoneChanged(int errorCode, String errorDetail, String result) {
        ((TextView) (view.findViewById(R.id.tv_normal_hint))).setText(message
                + (errorCode == 0 ? ("同时，" + result) : ""));
        activity.showSimpleCustomContentDialog("解绑账号", view, "确定", "取消",
                new UnbindConfirmListener(this), new UnbindCancelListener(this));
    }
}
