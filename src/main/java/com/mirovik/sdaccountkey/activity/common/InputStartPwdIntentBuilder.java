package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.a.a.a.a;

/**
 * 启动密码输入页面的Builder
 *
 */
public class InputStartPwdIntentBuilder extends a {
	
    private Fragment fragment;

    public InputStartPwdIntentBuilder(Context context) {
        super(context, InputStartPwdActivity_.class);
    }

    /**
     * A fragment, when set, starts the request so its result returns to it; otherwise the
     * superclass handles it.
     */
    @Override
    public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

}
