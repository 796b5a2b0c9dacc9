/*
 * Hands an operation result to the detail activity: any nonzero status shows an error dialog with
 * msg, status zero calls onOperationSuccess, and data is not read.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.b.g.account.StringResultListener;

class DetailOperationCallback implements StringResultListener {

    final RecommendDetailActivity activity;

    DetailOperationCallback(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String msg, String data) {
        if (status != 0) {
            activity.showErrMsgDialog(status, msg, false);
        } else {
            activity.onOperationSuccess();
        }
    }
}
