package com.mirovik.sdaccountkey.game.api;

import java.util.List;

/**
 * Used to be callback after fetching activity list.
 */
public interface ActivityListListener {

    /**
     * Called after an activity list request completes.
     * 
     * @param code
     *            response code, 0 if success.
     * @param msg
     *            error message.
     * @param list
     *            activity list.
     */
    void onActivityList(int code, String msg, List list);
}
