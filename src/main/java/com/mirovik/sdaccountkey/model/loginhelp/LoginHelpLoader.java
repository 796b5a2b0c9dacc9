/*
 * LoginHelpModel subclass built only through create, which stores the given Android Context on the
 * new instance and then runs its initialize step.
 */
package com.mirovik.sdaccountkey.model.loginhelp;

import android.content.Context;

public final class LoginHelpLoader extends LoginHelpModel {
    private Context context;

    private LoginHelpLoader(Context context) {
        this.context = context;
        initialize();
    }


    public static LoginHelpLoader create(Context context) {
        return new LoginHelpLoader(context);
    }

    private void initialize() {
    }
}
