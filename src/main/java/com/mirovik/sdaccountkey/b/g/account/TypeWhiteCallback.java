/*
 * Receives the push and alert flags derived from the message type whitelist.
 */
package com.mirovik.sdaccountkey.b.g.account;

public interface TypeWhiteCallback {
    void onResult(int returnCode, String message, boolean pushOn, boolean alertOn);
}
