/*
 * Callback contract for a status, a message, a raw list and one integer flag.
 */
package com.mirovik.sdaccountkey.b.g.account;

import java.util.List;

/**
 * 账户列表回调
 *
 */
public interface ListFlagListener {
    void onListFlag(int statusCode, String statusMessage, List data, int flag);
}
