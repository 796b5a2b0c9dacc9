/*
 * Button handler for the help screen's load-timeout dialog. It reaches the activity through the
 * handler's field and closes the help screen.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class HelpTimeoutDismissClickListener implements View.OnClickListener {
    final HelpTimeoutHandler handler;

    HelpTimeoutDismissClickListener(HelpTimeoutHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.activity.finish();
    }
}
