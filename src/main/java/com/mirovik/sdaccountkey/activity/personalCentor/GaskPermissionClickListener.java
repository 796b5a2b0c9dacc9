/*
 * On click, reads the saved Gask public flag, which counts as true when unset, and asks the
 * activity to switch visibility to the opposite value under the key from
 * PushLoginClient.getPushLoginPrefKey().
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;

class GaskPermissionClickListener implements View.OnClickListener {

    final TXZPersonalGaskPermissionActivity activity;

    GaskPermissionClickListener(TXZPersonalGaskPermissionActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        //点击切换公开状态
        boolean isPublic = PrefUtils.getBoolean2("txz_user_gask_ispublic", true, activity);
        activity.updateVisibility(PushLoginClient.getPushLoginPrefKey(), !isPublic);
    }
}
