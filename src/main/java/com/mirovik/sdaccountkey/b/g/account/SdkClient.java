/*
 * Public entry point to UserApi. The private constructor forces creation through create, which
 * keeps the context and runs an empty init step.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class SdkClient extends UserApi {
    private Context context17;

    private SdkClient(Context context) {
        super(context);
        this.context17 = context;
        init();
    }

    public static SdkClient create(Context context) {
        return new SdkClient(context);
    }

    private void init() {}

}
