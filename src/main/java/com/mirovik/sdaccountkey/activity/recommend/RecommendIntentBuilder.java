package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

public class RecommendIntentBuilder extends org.a.a.a.a {

	private Fragment fragment;

	public RecommendIntentBuilder(Context context) {
		super(context, RecommendGameAssistantActivity_.class);
	}

	@Override
	public void a(int requestCode) {
		// When a fragment is set, the fragment starts the activity so the result comes back to it;
		// otherwise the parent class handles the call.
		if (fragment != null) {
			fragment.startActivityForResult(b, requestCode);
		} else {
			super.a(requestCode);
		}
	}
}
