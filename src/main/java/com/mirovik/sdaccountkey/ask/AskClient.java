/*
 * Wraps AskApi construction in a static factory; the constructor keeps the context in its own
 * field, then runs the empty init step.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

public final class AskClient extends AskApi {
    private Context context2;

    private AskClient(Context ctx) {
        super(ctx);
        this.context2 = ctx;
        init();
    }

    public static AskClient newInstance(Context ctx) {
        return new AskClient(ctx);
    }

    private void init() {
    }
}
