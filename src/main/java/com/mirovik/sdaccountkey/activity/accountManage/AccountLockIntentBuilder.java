package com.mirovik.sdaccountkey.activity.accountManage;

import android.support.v4.app.Fragment;

public class AccountLockIntentBuilder
    extends org.a.a.a.a
{

    public AccountLockIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), AccountLockActivity_.class);
        this.fragment = fragment;
    }

    private Fragment fragment;

    @Override
    public void a(int requestCode) {
        // Starting through the fragment delivers the result to its onActivityResult. Otherwise the
        // base class starts it.
        if (fragment!= null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

}
