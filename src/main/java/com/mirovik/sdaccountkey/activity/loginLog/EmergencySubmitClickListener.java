/*
 * Forwards a click on its view to submit of the emergency-handling activity it was built with.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

class EmergencySubmitClickListener implements View.OnClickListener {
    final EmergencyHandlingActivity_ activity;

    EmergencySubmitClickListener(EmergencyHandlingActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.submit();
    }
}
