/*
 * Turns an unread-message count from a request into the fragment's badge. A positive count is
 * shown as text, capped at "99+", and zero or less hides the badge.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

import com.mirovik.sdaccountkey.net.ObjectCallback;

class MessageCountCallback implements ObjectCallback {

    final MineHomeFragment fragment;

    MessageCountCallback(MineHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onMessageCountChanged(int code, String msg, Integer count) {
        // A null count leaves the badge as it was, whatever code and msg say.
        if (count != null) {
            if (count > 0) {
                String text = "" + count;
                // Example: 150 becomes "99+", while 7 stays "7".
                if (count > 99) {
                    text = "99+";
                }
                fragment.newMsgCountView.setText(text);
                fragment.newMsgCountView.setVisibility(View.VISIBLE);
            } else {
                fragment.newMsgCountView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(int code, String msg, Object data) {
        // data must be an Integer or null, because any other type throws ClassCastException at
        // this cast.
        onMessageCountChanged(code, msg, (Integer) data);
    }
}
