/*
 * Receives the parsed push messages and a haveData flag, with the reply code and message.
 */
package com.mirovik.sdaccountkey.b.g.account;

import java.util.List;

public interface MessageListCallback {
    void onResult(int returnCode, String s, List pushMessageList, boolean haveData);
}
