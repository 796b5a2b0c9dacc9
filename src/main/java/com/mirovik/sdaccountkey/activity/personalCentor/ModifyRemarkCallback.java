/*
 * Forwards the result of a remark-change request to TXZModifyRemarkActivity.onModifyRemarkResult,
 * passing the code and first string and ignoring the second.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.UserStringResultListener;

class ModifyRemarkCallback implements UserStringResultListener {
    final TXZModifyRemarkActivity activity;

    ModifyRemarkCallback(TXZModifyRemarkActivity txzmodifyremarkactivity) {
        activity = txzmodifyremarkactivity;
    }

    @Override
    public void onStringResult(int i, String s, String s1) {
        activity.onModifyRemarkResult(i, s);
    }
}
