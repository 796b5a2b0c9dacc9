/*
 * Builds intents that open the message detail screen through its generated subclass. setData
 * stores the message under the data extra that the screen reads back, and startForResult uses a
 * held fragment when one is set.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.model.PushMessage;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MsgDetailIntentBuilder extends  ActivityIntentBuilder {

    private Fragment fragment;

    public MsgDetailIntentBuilder(Context context) {
        super(context, MsgDetailActivity_.class);
    }

    public MsgDetailIntentBuilder setData(PushMessage data) {
        return (MsgDetailIntentBuilder) super.extra("data", data);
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
