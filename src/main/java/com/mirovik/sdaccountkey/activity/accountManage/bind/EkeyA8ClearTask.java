/*
 * Calls OpenAPI.clearPwdLoginData with the context kept by its EkeyA8ClearListener, on the thread
 * that listener starts.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.quararex.woa.android.OpenAPI;

class EkeyA8ClearTask implements Runnable {
    final EkeyA8ClearListener listener;

    EkeyA8ClearTask(EkeyA8ClearListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        OpenAPI.clearPwdLoginData(this.listener.context);
    }
}
