/*
 * Handles the response to a request for a verification code. Failure shows a toast. Success
 * disables the send button and starts a Timer that runs CountdownTask once a second.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.widget.Toast;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import java.util.Timer;

import org.json.JSONObject;

class SendCodeCallback implements JsonObjectCallback {

    final SendCodeClickListener listener;

    SendCodeCallback(SendCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(int errorCode, String errorDetail, JSONObject result) {
        listener.activity.hideProgressDialog();
        if (0 != errorCode) {
            Toast.makeText(listener.activity, "请求发送验证码失败，请重试", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(listener.activity, "请求发送验证码成功", Toast.LENGTH_SHORT).show();
            listener.button.setClickable(false);
            CountdownTask task = new CountdownTask(listener.activity, listener.button, listener.activity);
            listener.activity.countdownTimer = new Timer();
            // A delay of 0 runs the first tick, which posts 59, immediately. After that it ticks
            // every 1000 ms until CountdownTask cancels itself.
            listener.activity.countdownTimer.schedule(task, 0, 1000);
        }
    }
}
