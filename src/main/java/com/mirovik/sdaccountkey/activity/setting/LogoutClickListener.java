/*
 * Logout menu handler. It shows a loading dialog, posts a logout request with an empty parameter
 * map through BaseApiClient, and dismisses the bottom popup menu.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;

class LogoutClickListener implements View.OnClickListener {
    final TXZSettingsActivity activity;

    LogoutClickListener(TXZSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialogLoading(activity
                .getString(R.string.common_progress_logout));
        BaseApiClient client = new BaseApiClient(activity);
        HashMap<String, String> params = new HashMap<String, String>(0);
        // LogoutCallback receives this listener, not the activity, and reaches the activity
        // through its field.
        JsonObjectCallback callback = new LogoutCallback(this);
        client.postWithObjectCallback(
                "http://api.example/fk/service/loginstatus/deleteLoginStatusWithTicket",
                947,
                params, callback);
        // The popup is hidden here, independent of the reply. LogoutCallback hides the loading
        // dialog later.
        activity.hideBottomButtonPopupMenu();
    }
}
