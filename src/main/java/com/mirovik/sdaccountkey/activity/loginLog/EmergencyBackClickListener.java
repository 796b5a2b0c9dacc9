/*
 * Forwards a click on its view to goBack of the emergency-handling activity it was built with.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

class EmergencyBackClickListener implements View.OnClickListener {
    final EmergencyHandlingActivity_ activity;

    EmergencyBackClickListener(EmergencyHandlingActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.goBack();
    }
}
