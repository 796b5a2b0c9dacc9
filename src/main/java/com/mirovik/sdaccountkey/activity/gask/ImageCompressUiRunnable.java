/*
 * Runs on the UI thread after compression and passes the thread's activity to
 * GaskGiveBenefitsActivity.showCompressedImage.
 */
package com.mirovik.sdaccountkey.activity.gask;

class ImageCompressUiRunnable implements Runnable {

    final ImageCompressThread thread;

    ImageCompressUiRunnable(ImageCompressThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        GaskGiveBenefitsActivity.showCompressedImage(this.thread.activity);
    }
}
