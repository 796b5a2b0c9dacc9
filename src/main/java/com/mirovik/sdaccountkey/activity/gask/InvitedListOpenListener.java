/*
 * On click, starts GaskInvitedListActivity_ from the main activity with a plain intent that has no
 * extras or flags.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Intent;
import android.view.View;

class InvitedListOpenListener implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    InvitedListOpenListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, GaskInvitedListActivity_.class);
        activity.startActivity(intent);
    }

}
