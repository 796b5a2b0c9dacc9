/*
 * Scrolls the country list when the side index is used: the message carries the tapped section
 * index as an Integer, sectionPositions maps it to a list position, and the list jumps there, so
 * index 3 goes to sectionPositions[3].
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class LoginLogCountryHandler extends Handler {
    final LoginLogSelectCountryActivity activity;

    LoginLogCountryHandler(LoginLogSelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        int i = (Integer) paramMessage.obj;
        Log.d(LoginLogSelectCountryActivity.TAG, "index selection [" + i + "]");
        int j = this.activity.sectionPositions[i];
        Log.d(LoginLogSelectCountryActivity.TAG,
                "pinned list selection [" + j + "]");
        activity.countryListView.setSelection(j);
    }
}
