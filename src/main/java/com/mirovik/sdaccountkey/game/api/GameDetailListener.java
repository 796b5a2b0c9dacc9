package com.mirovik.sdaccountkey.game.api;

import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;

/**
 * Used to be callback after fetching game detail.
 */
public interface GameDetailListener {

    /**
     * Called after a game detail request completes.
     * 
     * @param code
     *            response code, 0 if success.
     * @param msg
     *            error message.
     * @param info
     *            game information.
     */
    void onGameDetail(int code, String msg, RecommendInfo info);
}
