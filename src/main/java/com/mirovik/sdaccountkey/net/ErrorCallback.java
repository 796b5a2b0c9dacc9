/*
 * One-method callback that receives an int and a String.
 */
package com.mirovik.sdaccountkey.net;

public interface ErrorCallback {
    void onError(int i, String s);
}
