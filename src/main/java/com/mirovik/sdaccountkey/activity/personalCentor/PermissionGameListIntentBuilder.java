/*
 * Builds the intent for TXZPersonalGamePermissionActivity_, attaching the two game lists as string
 * extras and starting the screen for a result.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PermissionGameListIntentBuilder extends
        ActivityIntentBuilder {
    private Fragment fragment;

    public PermissionGameListIntentBuilder(Context context) {
        super(context, com.mirovik.sdaccountkey.activity.personalCentor.TXZPersonalGamePermissionActivity_.class);
    }

    public PermissionGameListIntentBuilder setAllLoginGameList(
            String s) {
        // The cast requires super.extra to return this same builder.
        return (PermissionGameListIntentBuilder) super.extra(
                "AllLoginGameList", s);
    }

    /**
     * Same routing as the other builders: through the fragment when it is non-null, so the result
     * reaches that fragment, and otherwise through the context.
     */
    public void startForResult(int i) {
        if (fragment != null)
            fragment.startActivityForResult(intent, i);
        else
            super.startForResult(i);
    }

    /**
     * Stores the list under the "LoginGameList" key and can be chained like setAllLoginGameList.
     */
    public PermissionGameListIntentBuilder setLoginGameList(String s) {
        return (PermissionGameListIntentBuilder) super.extra(
                "LoginGameList", s);
    }
}
