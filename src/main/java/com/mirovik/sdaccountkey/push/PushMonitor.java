/*
 * Holds static login state and a single PushConnection, which checkConnection creates, replaces or
 * discards. Without login info the connection is stopped and dropped; a missing, disconnected or
 * account-mismatched connection is replaced by a new one started with start2, while a matching one
 * only gets PushClient.startPushThread. notifyConnectSuccess starts a LoginTask unless one is
 * already running, which LoginTask marks done when finished, and notifyDisconnect resets the login
 * state.
 */
package com.mirovik.sdaccountkey.push;

import android.util.Log;

import com.mirovik.sdaccountkey.account.LoginManager;
import com.quararex.whq.android.util.StringUtil;

public class PushMonitor {

    static final String tag = PushMonitor.class.getSimpleName();

    public static boolean loggedIn = false;
    static String loggedAccount = "";
    static boolean loginInProgress = false;
    public static boolean pushEnabled = false;

    private static PushConnection pushClient = null;

    public static PushConnection getClient() {
        return pushClient;
    }


    public static void forwardSocketFlag(String flag) {
        PushConnection pc = getClient();
        if (pc != null) {
            pc.setSocketFlag(flag);
        }
    }

    public static String getSocketKey() {
        PushConnection pc = getClient();
        return pc == null ? "" : pc.getSocketKey();
    }


    public static void checkConnection() {

        Log.d(tag, "doChkTcpConnect()");

        if (!LoginManager.hasLoginInfo()) {
            if (pushClient != null) {
                pushClient.stop();
                pushClient = null;
            }
        } else {
            if (pushClient == null) {
                pushClient = new PushConnection();
                pushClient.start2();
            } else {
                if (!pushClient.isConnected()) {
                    pushClient.stop();
                    pushClient = new PushConnection();
                    pushClient.start2();
                } else {
                    // After the stored phone number changes, loggedAccount no longer matches, so
                    // the connection is rebuilt for the new account.
                    if (!isSocketKeyMatched()) {
                        pushClient.stop();
                        pushClient = new PushConnection();
                        pushClient.start2();
                    } else {
                        PushClient.startPushThread();
                    }
                }
            }
        }
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void notifyDisconnect() {
        Log.d(tag, "AkConnectMonitor notifyDisconnect");
        loginInProgress = false;
        loggedAccount = "";
        loggedIn = false;
    }


    public static void notifyConnectSuccess() {
        Log.d(tag, "notifyConnectSuccess");
        if (LoginManager.hasLoginInfo()) {
            // The flag is a plain static boolean, checked and set without locking.
            if (!loginInProgress) {
                loginInProgress = true;
                new Thread(new LoginTask()).start();
            }
        }

    }

    public static boolean isSocketKeyMatched() {
        // An empty loggedAccount, as left by notifyDisconnect or a failed login, never counts as
        // matched.
        return StringUtil.isNotEmpty(loggedAccount) && loggedAccount.equals(LoginManager.getStoredPhoneNumber());
    }

}
