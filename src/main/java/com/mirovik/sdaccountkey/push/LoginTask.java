/*
 * Performs one login to the push server on its own thread, recording the stored phone number and
 * starting keep-alive on success, or restoring the socket key read beforehand and clearing login
 * state on failure.
 */
package com.mirovik.sdaccountkey.push;

import android.util.Log;

import com.mirovik.sdaccountkey.account.LoginManager;

final class LoginTask implements Runnable {
    @Override
    public void run() {
        String flag = PushMonitor.getSocketKey();
        if (PushClient.login()) {
            Log.d(PushMonitor.tag, "Login push sever success");
            PushMonitor.loggedAccount = LoginManager.getStoredPhoneNumber();
            PushMonitor.loggedIn = true;
            PushClient.keepAlive();
        } else {
            PushMonitor.forwardSocketFlag(flag);
            PushMonitor.loggedAccount = "";
            PushMonitor.loggedIn = false;
        }
        // Always cleared so PushMonitor can start another login.
        PushMonitor.loginInProgress = false;
    }
}
