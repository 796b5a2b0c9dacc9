/*
 * A click calls onAddAccount on the held MultiAccountManagerFragment_ instance and does nothing
 * else.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class FragmentRefreshClickListener implements View.OnClickListener {
    final MultiAccountManagerFragment_ fragment;

    FragmentRefreshClickListener(MultiAccountManagerFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onAddAccount();
    }
}
