/*
 * Builds an intent for AccountLockActivity_ from a support Fragment, using the fragment's activity
 * as the context. It starts that activity for a result through the fragment, so the result returns
 * to the fragment.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AccountLockIntentBuilder
    extends ActivityIntentBuilder
{

    public AccountLockIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), AccountLockActivity_.class);
        this.fragment = fragment;
    }

    private Fragment fragment;

    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}
