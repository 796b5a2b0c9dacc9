/*
 * Builds the intent that opens the GaskExpList_ activity, with the catalog and current user as
 * extras.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.community.UserInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GaskExpListIntentBuilder extends ActivityIntentBuilder {

    public GaskExpListIntentBuilder(Context context) {
        super(context, GaskExpList_.class);
    }

    public GaskExpListIntentBuilder setCurUser(UserInfo curUser) {
        return (GaskExpListIntentBuilder) super.extra("curUser", curUser);
    }

    @Override
    public void startForResult(int requestCode) {
        // With a fragment set, the result is returned to that fragment; otherwise the base builder
        // starts the activity from its context.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    /**
     * Stored under the extra key catalog, the same key that GaskQuestionList_'s builder is given
     * through setCatalog.
     */
    public GaskExpListIntentBuilder setCatalog(int catelog) {
        return (GaskExpListIntentBuilder) super.extra("catalog", catelog);
    }

    private Fragment fragment;
}
