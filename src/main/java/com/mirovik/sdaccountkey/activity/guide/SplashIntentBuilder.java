package com.mirovik.sdaccountkey.activity.guide;

import android.content.Context;
import android.support.v4.app.Fragment;

public class SplashIntentBuilder extends org.a.a.a.a
{

	private Fragment fragment;

	public SplashIntentBuilder(Context context)
	{
		super(context, AkSplashActivity_.class);
	}

	@Override
	public void a(int requestCode)
	{
		// When a fragment is set, that fragment receives the result; otherwise the base builder
		// starts the activity.
		if (this.fragment != null)
		{
			this.fragment.startActivityForResult(this.b, requestCode);
		}
		else
		{
			super.a(requestCode);
		}
	}
}
