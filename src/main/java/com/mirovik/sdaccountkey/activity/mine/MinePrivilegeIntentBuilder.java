/*
 * Builds intents that open MinePrivilegeActivity_, adding a game id extra and starting for a
 * result from a fragment when one is set, else from the context.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MinePrivilegeIntentBuilder extends ActivityIntentBuilder {
    private Fragment fragment;

    public MinePrivilegeIntentBuilder(Context context) {
        super(context, MinePrivilegeActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            super.startForResult(requestCode);
    }

    public MinePrivilegeIntentBuilder withGameId(String gameId) {
        // The cast holds because extra returns this same builder.
        return (MinePrivilegeIntentBuilder) super.extra("gameid", gameId);
    }

}
