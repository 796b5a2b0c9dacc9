/*
 * Opens TXZSetStaticKeyActivity_ for the account held by AccountInfoActivity, passing its
 * getSndaId under the extra key "id". accountRecord must be set before the click.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Intent;
import android.view.View;

class OpenStaticKeyClickListener implements View.OnClickListener {
    final AccountInfoActivity activity;

    OpenStaticKeyClickListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TXZSetStaticKeyActivity_.class);
        intent.putExtra("id", activity.accountRecord.getSndaId());
        activity.startActivity(intent);
    }
}
