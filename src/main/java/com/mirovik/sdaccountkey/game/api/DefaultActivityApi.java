/*
 * Final subclass of ActivityApi that can only be obtained through the static create factory, since
 * its constructor is private. It keeps the context in its own field and runs an empty init hook
 * after the superclass constructor.
 */
package com.mirovik.sdaccountkey.game.api;

import android.content.Context;

public final class DefaultActivityApi extends ActivityApi {
    
    private Context context;

    public static DefaultActivityApi create(Context context) {
        return new DefaultActivityApi(context);
    }

    /**
     * constructor.
     * @param context
     */
    private DefaultActivityApi(Context context) {
        super(context);
        this.context = context;
        init();
    }
    
    private void init() {
        
    }
    
}
