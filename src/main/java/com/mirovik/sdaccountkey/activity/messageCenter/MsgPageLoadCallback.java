/*
 * Hands a page load result, tagged with the type given at construction, to onMessagesLoaded and
 * only then calls updateEmptyView.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import com.mirovik.sdaccountkey.b.g.account.MessageListCallback;

import java.util.List;

class MsgPageLoadCallback implements MessageListCallback {

    final MsgCenterActivity activity;
    final int type;

    MsgPageLoadCallback(MsgCenterActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }


    @Override
    public void onResult(int i, String s, List messages, boolean b) {
        activity.onMessagesLoaded(type, i, s, messages, b);
        activity.updateEmptyView();
    }
}
