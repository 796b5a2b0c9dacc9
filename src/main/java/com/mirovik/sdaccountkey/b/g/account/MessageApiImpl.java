/*
 * Objects of this class can only be created through newInstance, because the constructor is
 * private. The constructor keeps its own context reference and runs init once, after MessageApi is
 * set up.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class MessageApiImpl extends MessageApi {
    private Context context;

    private MessageApiImpl(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static MessageApiImpl newInstance(Context context) {
        return new MessageApiImpl(context);
    }

    private void init() {
    }
}
