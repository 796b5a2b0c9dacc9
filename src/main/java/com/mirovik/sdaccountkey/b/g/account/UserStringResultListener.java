/*
 * Receives a status, a message and an optional string payload that may be null.
 */
package com.mirovik.sdaccountkey.b.g.account;

/**
 * 通用字符串回调
 */
public interface UserStringResultListener {
    void onStringResult(int statusCode, String statusMessage, String data);
}
