/*
 * Receives a game list together with completion and remote-fetch flags.
 */
package com.mirovik.sdaccountkey.gamelist;

import java.util.List;

public interface GameListCallback {
    void onResult(boolean isDone, boolean isFetchRemote, List list);
}
