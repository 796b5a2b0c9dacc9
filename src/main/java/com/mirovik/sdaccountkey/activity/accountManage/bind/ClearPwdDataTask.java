/*
 * Calls OpenAPI.clearPwdLoginData with the context held by its EcardClearListener, on the thread
 * that the listener starts.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.quararex.woa.android.OpenAPI;

class ClearPwdDataTask implements Runnable {
    final EcardClearListener listener;

    ClearPwdDataTask(EcardClearListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        OpenAPI.clearPwdLoginData(this.listener.context);
    }
}
