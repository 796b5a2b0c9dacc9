/*
 * Wraps ConsumeProtectApi behind a private constructor and a create factory. The stored context
 * and the empty init add nothing beyond the base constructor.
 */
package com.mirovik.sdaccountkey.net.consumeprotect;

import android.content.Context;

public final class ConsumeProtectClient extends ConsumeProtectApi {
    private Context appContext;

    private ConsumeProtectClient(Context context) {
        super(context);
        appContext = context;
        init();
    }

    public static ConsumeProtectClient create(Context context) {
        return new ConsumeProtectClient(context);
    }

    private void init() {
    }
}
