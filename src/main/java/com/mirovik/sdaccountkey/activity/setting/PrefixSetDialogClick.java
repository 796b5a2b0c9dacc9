/*
 * Button of the prefix-deletion error dialog: closes the dialog at once and finishes
 * TXZSetPrefixActivity.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class PrefixSetDialogClick implements android.view.View.OnClickListener {

    final PrefixSetHandler handler;

    PrefixSetDialogClick(PrefixSetHandler h) {
        this.handler = h;
    }

    public void onClick(View view) {
    	handler.activity.hideDialogNow();
    	handler.activity.finish();
  
    }

}
