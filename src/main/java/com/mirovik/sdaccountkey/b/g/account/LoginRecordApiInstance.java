/*
 * A final, Context-bound LoginRecordApi that can only be created through the static create
 * factory, because its constructor is private. It keeps its own reference to the context.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

/**
 * Implementation of getting login record.
 */
public final class LoginRecordApiInstance extends LoginRecordApi {
    private Context context;

    private LoginRecordApiInstance(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static LoginRecordApiInstance create(Context context) {
        return new LoginRecordApiInstance(context);
    }

    private void init() {

    }
}
