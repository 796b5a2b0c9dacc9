/*
 * A final, Context-bound LoginJumpApi that callers obtain through the static create factory,
 * because its constructor is private.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class LoginJumpApiInstance extends LoginJumpApi{
    private Context context;

    private LoginJumpApiInstance(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static LoginJumpApiInstance create(Context context) {
        return new LoginJumpApiInstance(context);
    }

    private void init() {

    }
}
