/*
 * Handles the server reply to a feedback submission. On success it toasts, hides the keyboard and
 * closes the screen. On any non-zero errcode it only toasts a network error.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class FeedbackResultCallback implements JsonObjectCallback {
    final TXZFeedBack activity;

    FeedbackResultCallback(TXZFeedBack activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int errcode, String errDesc, JSONObject data) {
        if (errcode == 0) {
            Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();

            // The keyboard is dismissed with the feedback field's window token before finish, so
            // it closes along with the screen.
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.feedbackEdit.getWindowToken(), 0);
            activity.finish();
        } else {
            // The screen stays open on failure, so the typed feedback text is kept.
            Toast.makeText(activity, "发送失败，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
