package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.support.v4.app.Fragment;

public class PrivacyIntentBuilder extends org.a.a.a.a {
	private Fragment fragment;

    public PrivacyIntentBuilder(Context context) {
        super(context, TXZPrivaceActivity_.class);
    }

    public PrivacyIntentBuilder withUrl(String url) {
        return (PrivacyIntentBuilder) super.a("url", url);
    }
	@Override
	public void a(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(b, requestCode);
		} else {
			super.a(requestCode);
		}
	}
}
