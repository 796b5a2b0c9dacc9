package com.quararex.woa;

import com.quararex.woa.android.OpenAPI;

/**
 * Tells a custom mobile login's callback that there is no network.
 */
class FailRunnable implements Runnable {

    final CustomMobileLoginTask task;

    FailRunnable(CustomMobileLoginTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.customCallBack.callBack(HttpHelper.CODE_NO_NETWORK, OpenAPI.getStatusText(HttpHelper.CODE_NO_NETWORK), null, null);
    }
}
