/*
 * Runnable that delivers only a code and message to the dispatcher's callback, with null for user
 * id, token and extra.
 */
package com.quararex.woa;

class CallBackTask implements Runnable {

    final int code;

    final CallbackDispatcher owner;

    final String message;

    CallBackTask(CallbackDispatcher dispatcher, int code, String message) {
        this.owner = dispatcher;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        owner.callback.callBack(code, message, null, null, null);
    }
}
