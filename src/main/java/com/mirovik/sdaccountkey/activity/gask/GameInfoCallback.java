/*
 * Receives a badge-count response, stores it in the main activity's static badgeCounts field and
 * asks the activity to show it.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.community.BadgeCounts;
import com.mirovik.sdaccountkey.net.ObjectCallback;

class GameInfoCallback implements ObjectCallback {

    final GaskMainActivity activity;

    GameInfoCallback(GaskMainActivity activity) {
        this.activity = activity;
    }

    public void onBadgeCounts(int rCode, String rMsg, BadgeCounts time) {
        // Only a zero code with a non-null result updates the shared static; otherwise the earlier
        // counts stay in place.
        if (rCode == 0 && time != null) {
            GaskMainActivity.badgeCounts = time;
            activity.showBadgeCounts();
        }
    }

    @Override
    public void onResponse(int i, String s, Object obj) {
        onBadgeCounts(i, s, (BadgeCounts) obj);
    }
}
