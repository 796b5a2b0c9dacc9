/*
 * Runs on the UI thread after ImageCompressThread finishes: it hides the progress dialog and
 * passes the processed file to the picker's listener, if one is set.
 */
package com.mirovik.sdaccountkey.activity.common;

class CompressDoneRunnable implements Runnable {

    CompressDoneRunnable(ImageCompressThread thread) { task = thread; }

    final ImageCompressThread task;

    public void run() {
        task.picker.host.hideProgressDialog();
        if (task.picker.callback != null) {
          task.picker.callback.onFileReady(task.file);
        }
    }

}
