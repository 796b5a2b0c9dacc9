/*
 * Handles the reply to the logout request sent by LogoutClickListener, reaching the settings
 * activity through that listener.
 */
package com.mirovik.sdaccountkey.activity.setting;

import org.json.JSONObject;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.quararex.whq.android.util.ToastUtil;

class LogoutCallback implements JsonObjectCallback {
    final LogoutClickListener outer;

    LogoutCallback(LogoutClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(int errcode, String errDesc, JSONObject data) {
        outer.activity.hideProgressDialog();
        // Only a successful reply clears local login data and leaves settings. On failure the data
        // is kept, and a network toast is shown.
        if (errcode == 0) {
            outer.activity.clearLoginInfoAndGotoLoginFirstActivity();
            outer.activity.finish();
        } else {
            ToastUtil.showToast(outer.activity, "网络不给力，注销失败");
        }
    }
}
