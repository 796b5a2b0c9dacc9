/*
 * Captures a full login result so the dispatcher's callback can be invoked later as a Runnable,
 * passing code, message, user id, token and extra through unchanged.
 */
package com.quararex.woa;

class CallBackRunnable implements Runnable {

    final int code;

    final CallbackDispatcher owner;

    final String message;

    final String userId;

    final String token;

    final String extra;

    CallBackRunnable(CallbackDispatcher dispatcher, int code, String message,
            String userId, String token, String extra) {
        this.owner = dispatcher;
        this.code = code;
        this.message = message;
        this.userId = userId;
        this.token = token;
        this.extra = extra;
    }

    @Override
    public void run() {
        owner.callback.callBack(code, message, userId, token, extra);
    }
}
