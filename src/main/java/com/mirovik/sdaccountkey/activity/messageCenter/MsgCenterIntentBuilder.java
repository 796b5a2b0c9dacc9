/*
 * Builds intents that open the message center through its generated subclass; startForResult goes
 * through a held fragment when one is set and otherwise uses the default builder behaviour.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MsgCenterIntentBuilder extends  ActivityIntentBuilder {

    private Fragment fragment;

    public MsgCenterIntentBuilder(Context context) {
        super(context, MsgCenterActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
