/*
 * Objects of this class can only be created through newInstance, because the constructor is
 * private. The constructor keeps the context and runs init once, after the GameActivityApi setup
 * has finished.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class GameActivityApiImpl extends GameActivityApi {

    private Context context;

    private GameActivityApiImpl(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static GameActivityApiImpl newInstance(Context context) {
        return new GameActivityApiImpl(context);
    }

    private void init() {
    }

}
