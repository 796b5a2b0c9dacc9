/*
 * Final subclass of GameApi that can only be obtained through the static create factory, since its
 * constructor is private. It stores the context and then runs an empty init hook once the
 * superclass is built.
 */
package com.mirovik.sdaccountkey.game.api;

import android.content.Context;

public final class DefaultGameApi extends GameApi {
    
    private Context context;

    public static DefaultGameApi create(Context context) {
        return new DefaultGameApi(context);
    }

    /**
     * constructor.
     * @param context
     */
    private DefaultGameApi(Context context) {
        super(context);
        this.context = context;
        init();
    }
    
    private void init() {
        
    }
    
}
