/*
 * Builds intents that open the generated RecommendGameAssistantActivity_. When a fragment is set,
 * startForResult goes through it so the result returns to that fragment; otherwise it uses the
 * base builder.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RecommendIntentBuilder extends ActivityIntentBuilder {

	private Fragment fragment;

	public RecommendIntentBuilder(Context context) {
		super(context, RecommendGameAssistantActivity_.class);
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
