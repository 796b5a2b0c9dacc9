/*
 * Intent builder for AkSplashActivity_. startForResult goes through the fragment when one is set,
 * so the result returns to that fragment; otherwise it uses the base builder's context-based
 * start.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SplashIntentBuilder extends ActivityIntentBuilder<SplashIntentBuilder>
{

	private Fragment fragment;

	public SplashIntentBuilder(Context context)
	{
		super(context, AkSplashActivity_.class);
	}

	@Override
	public void startForResult(int requestCode)
	{
		if (this.fragment != null)
		{
			this.fragment.startActivityForResult(this.intent, requestCode);
		}
		else
		{
			super.startForResult(requestCode);
		}
	}
}
