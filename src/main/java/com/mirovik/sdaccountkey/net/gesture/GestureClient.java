/*
 * Wraps GestureApi behind a private constructor and a create factory. The stored context and the
 * empty init add nothing beyond the base constructor.
 */
package com.mirovik.sdaccountkey.net.gesture;

import android.content.Context;

public final class GestureClient extends GestureApi {
    private Context appContext;

    private GestureClient(Context context) {
        super(context);
        appContext = context;
        init();
    }

    public static GestureClient create(Context context) {
        return new GestureClient(context);
    }

    private void init() {
    }
}
