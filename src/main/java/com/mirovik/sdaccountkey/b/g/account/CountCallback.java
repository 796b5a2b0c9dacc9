/*
 * Receives a reply code, a message and an integer count from UnreadCountCallback.
 */
package com.mirovik.sdaccountkey.b.g.account;

public interface CountCallback {
    void onResult(int i, String s, int count);
}
