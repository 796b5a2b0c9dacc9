/*
 * Relays the avatar upload's string result (code, message and file path) unchanged to the
 * fragment's onAvatarUploaded. It keeps no state beyond the fragment reference.
 */
package com.mirovik.sdaccountkey.activity.mine;

import com.mirovik.sdaccountkey.b.g.account.UserStringResultListener;

class SessionCallback implements UserStringResultListener {

    final MineHomeFragment fragment;

    SessionCallback(MineHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringResult(int code, String msg, String filePath) {
        fragment.onAvatarUploaded(code, msg, filePath);
    }
}
