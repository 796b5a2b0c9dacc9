/*
 * Handles a string-result request for the detail screen. A nonzero code shows the activity's error
 * dialog with that code and description, and code 0 makes the activity refresh the focus state.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.b.g.account.StringResultListener;

class DetailResultCallback implements StringResultListener {
    final RecommendNewDetailActivity activity;

    DetailResultCallback(final RecommendNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String resultDesc, String result) {
        if (resultCode != 0) {
            activity.showErrMsgDialog(resultCode, resultDesc, false);
        } else {
            activity.refreshFocusState();
        }
    }
}
