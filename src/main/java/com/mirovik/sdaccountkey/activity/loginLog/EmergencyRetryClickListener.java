/*
 * Forwards a click on its view to retry of the emergency-handling activity it was built with.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

class EmergencyRetryClickListener implements View.OnClickListener {
    final EmergencyHandlingActivity_ activity;

    EmergencyRetryClickListener(EmergencyHandlingActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.retry();
    }
}
