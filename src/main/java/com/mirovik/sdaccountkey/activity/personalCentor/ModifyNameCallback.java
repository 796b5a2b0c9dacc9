/*
 * Forwards the result of a name-change request to TXZModifyNameActivity.onModifyNameResult,
 * passing the code and first string and dropping the second.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.UserStringResultListener;

class ModifyNameCallback implements UserStringResultListener {
    final TXZModifyNameActivity activity;

    ModifyNameCallback(TXZModifyNameActivity txzmodifynameactivity) {
        activity = txzmodifynameactivity;
    }

    @Override
    public void onStringResult(int i, String s, String s1) {
        activity.onModifyNameResult(i, s);
    }
}
