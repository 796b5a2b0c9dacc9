package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.support.v4.app.Fragment;

public class PermissionGameListIntentBuilder extends
        org.a.a.a.a {
    private Fragment fragment;

    public PermissionGameListIntentBuilder(Context context) {
        super(context, com.mirovik.sdaccountkey.activity.personalCentor.TXZPersonalGamePermissionActivity_.class);
    }

    /**
     * Puts the string under the "AllLoginGameList" extra. The key must match the one the started
     * activity reads.
     */
    public PermissionGameListIntentBuilder setAllLoginGameList(
            String s) {
        // The cast requires super.a to return this same builder.
        return (PermissionGameListIntentBuilder) super.a(
                "AllLoginGameList", s);
    }

    public void a(int i) {
        if (fragment != null)
            fragment.startActivityForResult(b, i);
        else
            super.a(i);
    }

    /**
     * Puts the string under the "LoginGameList" extra, and returns this builder so calls can be
     * chained.
     */
    public PermissionGameListIntentBuilder setLoginGameList(String s) {
        return (PermissionGameListIntentBuilder) super.a(
                "LoginGameList", s);
    }
}
