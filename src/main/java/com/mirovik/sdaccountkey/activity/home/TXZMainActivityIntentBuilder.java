/*
 * Intent builder targeting TXZMainActivity_. Its startForResult launches through the held fragment
 * when one is set, and otherwise uses the base builder.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class TXZMainActivityIntentBuilder extends ActivityIntentBuilder
{
	private Fragment fragment;

	public TXZMainActivityIntentBuilder(Context context)
	{
		super(context, TXZMainActivity_.class);
	}

	@Override
	public void startForResult(final int requestCode)
	{
		if (fragment != null)
		{
			// Starting from the support fragment delivers the result to that fragment's
			// onActivityResult instead of the activity's.
			fragment.startActivityForResult(intent, requestCode);
		} else
		{
			super.startForResult(requestCode);
		}
	}


}
