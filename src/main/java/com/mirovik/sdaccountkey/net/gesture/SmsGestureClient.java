/*
 * Wraps SmsGestureApi behind a private constructor and a create factory. The stored context and
 * the empty init add nothing beyond the base constructor.
 */
package com.mirovik.sdaccountkey.net.gesture;

import android.content.Context;

public final class SmsGestureClient extends SmsGestureApi {
    private Context appContext;

    private SmsGestureClient(Context context) {
        super(context);
        appContext = context;
        init();
    }

    public static SmsGestureClient create(Context context) {
        return new SmsGestureClient(context);
    }

    private void init() {
    }
}
