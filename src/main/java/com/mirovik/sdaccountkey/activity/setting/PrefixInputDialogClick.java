/*
 * Button of the prefix-input error dialog: closes the dialog at once and finishes the activity.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class PrefixInputDialogClick implements android.view.View.OnClickListener {

    final PrefixInputHandler handler;

    PrefixInputDialogClick(PrefixInputHandler h) {
        this.handler = h;
    }

    public void onClick(View view) {
    	handler.activity.hideDialogNow();
    	handler.activity.finish();
  
    }

}
