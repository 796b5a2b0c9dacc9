/*
 * Receives a friend list result: code, message, friend count, doctor count and users.
 */
package com.mirovik.sdaccountkey.ask;

import java.util.List;

public interface FriendListListener {
    void onFriendList(int code, String message, int friendCount, int doctorCount, List friends);
}
