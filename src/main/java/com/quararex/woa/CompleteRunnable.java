package com.quararex.woa;

import com.quararex.woa.android.OpenAPI;

/**
 * Hands the session request of a custom mobile login to its callback; the session only on 0.
 */
class CompleteRunnable implements Runnable {

    final CustomMobileLoginTask task;

    final int code;

    CompleteRunnable(CustomMobileLoginTask task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public void run() {
        task.customCallBack.callBack(code, OpenAPI.getStatusText(code), code == 0 ? task.sessionToken : null, null);
    }
}
