package com.quararex.woa;

/**
 * Hands a mobile login's outcome and session to its callback on the main thread.
 */
class ResultRunnable implements Runnable {

    final MobileLoginTask task;

    final int code;

    final String message;

    final String sessionId;

    ResultRunnable(MobileLoginTask task, int code, String message, String sessionId) {
        this.task = task;
        this.code = code;
        this.message = message;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        task.callBack.callBack(code, message, sessionId);
    }
}
