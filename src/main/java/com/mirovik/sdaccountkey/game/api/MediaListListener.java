package com.mirovik.sdaccountkey.game.api;

import java.util.List;

/**
 * Used to be callback after query game medias in http.
 */
public interface MediaListListener {

    /**
     * Called after a game medias request completes.
     * 
     * @param code
     *            response code, 0 if success.
     * @param msg
     *            error message.
     * @param list
     *            Media list, may be empty if http response has error
     */
    void onGameMedias(int code, String msg, List list);

}
