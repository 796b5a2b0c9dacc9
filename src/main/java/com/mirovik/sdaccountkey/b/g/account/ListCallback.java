/*
 * Receives a parsed result list together with the reply code and message.
 */
package com.mirovik.sdaccountkey.b.g.account;

import java.util.List;

public interface ListCallback {
    void onResult(int returnCode, String message, List list);
}
