package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

import com.mirovik.sdaccountkey.b.g.account.CountCallback;

class UnreadCountCallback implements CountCallback {

    final MineHomeFragment fragment;

    UnreadCountCallback(MineHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, int count) {
        if (count > 0) {
            String countStr = "" + count;
            if (count <= 99) {
                fragment.privilegeCountView.setText(countStr);
            }
            fragment.privilegeCountView.setVisibility(View.VISIBLE);
        } else {
            fragment.privilegeCountView.setVisibility(View.GONE);
        }
    }
}
