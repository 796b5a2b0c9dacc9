package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ObjectCallback;

class EmergencyQueryListener implements ObjectCallback {
    final EmergencyHandlingActivity activity;

    EmergencyQueryListener(EmergencyHandlingActivity activity) {
        this.activity = activity;
    }

    /**
     * pendingView shows only when a result exists whose login lock (lock type 1) is not on. A null
     * result or the lock on shows actionView. resultCode is not checked.
     */
    public void updateViewsByResult(int resultCode, String callbackMsg, GameDownloadInfo result) {
        if (result != null && result.getFlag1() != 1) {
            this.activity.pendingView.setVisibility(View.VISIBLE);
            this.activity.actionView.setVisibility(View.GONE);
            return;
        }
        this.activity.pendingView.setVisibility(View.GONE);
        this.activity.actionView.setVisibility(View.VISIBLE);
    }

    @Override // com.mirovik.sdaccountkey.net.ObjectCallback
    public  void onResponse(final int resultCode, final String resultMessage, Object result) {
        updateViewsByResult(resultCode, resultMessage, (GameDownloadInfo) result);
    }
}
