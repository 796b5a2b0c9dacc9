/*
 * Click handler that closes the dialog and opens TXZSetStaticKeyActivity_ for a result. It passes
 * the account id, the name given at construction, and mNeedUnbind set to true.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Intent;
import android.view.View;

class StartSetStaticKeyClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;
    final String newName;

    StartSetStaticKeyClickListener(AccountInfoActivity activity, String s)
    {
        this.activity = activity;
        newName = s;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialog();
        Intent intent = new Intent(activity, TXZSetStaticKeyActivity_.class);
        intent.putExtra("id", activity.accountRecord.getSndaId());
        intent.putExtra("newName", newName);
        intent.putExtra("mNeedUnbind", true);
        // The outcome returns to the activity's onActivityResult tagged with request code 10.
        activity.startActivityForResult(intent, 10);
    }
}
