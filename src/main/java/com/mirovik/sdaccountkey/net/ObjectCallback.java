/*
 * One-method callback that receives an int, a String and an Object.
 */
package com.mirovik.sdaccountkey.net;

public interface ObjectCallback {
    void onResponse(int i, String s, Object data);
}
