package com.quararex.woa;

/**
 * Hands a failed mobile login to its callback on the main thread, without a session.
 */
class ErrorRunnable implements Runnable {

    final MobileLoginTask task;

    final int code;

    final String message;

    ErrorRunnable(MobileLoginTask task, int code, String message) {
        this.task = task;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        task.callBack.callBack(code, message, null);
    }
}
