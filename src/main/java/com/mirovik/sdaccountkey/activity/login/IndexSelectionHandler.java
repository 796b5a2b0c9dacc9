/*
 * Handler that reads a section index boxed as an Integer in msg.obj. It scrolls the pinned country
 * list to that section's first row, looked up in sectionPositions.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class IndexSelectionHandler extends Handler {
    final TXZSelectCountryActivity activity;

    IndexSelectionHandler(TXZSelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a non-null Integer within the bounds of sectionPositions, or this
        // unboxing or the array lookup throws.
        int index = ((Integer) msg.obj).intValue();
        Log.d(TXZSelectCountryActivity.TAG, "index selection [" + index + "]");
        int sec = this.activity.sectionPositions[index];
        Log.d(TXZSelectCountryActivity.TAG, "pinned list selection [" + sec + "]");
        this.activity.pinnedListView.setSelection(sec);
    }
}
