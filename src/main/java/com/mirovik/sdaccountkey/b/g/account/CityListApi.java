/*
 * Gives a Context-bound LoginCityProtectApi that can only be obtained through the static create
 * factory, because its constructor is private.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

/**
 * Implementation of getting city list.
 */
public final class CityListApi extends LoginCityProtectApi {
    private Context context10;

    private CityListApi(Context context) {
        super(context);
        context10 = context;
        init();
    }

    public static CityListApi create(Context context) {
        return new CityListApi(context);
    }

    private void init() {
    }
}
