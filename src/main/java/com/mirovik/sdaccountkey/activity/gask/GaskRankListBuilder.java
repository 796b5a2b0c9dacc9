/*
 * Fluent intent builder for GaskRankList_ that passes a single catalog extra.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GaskRankListBuilder extends ActivityIntentBuilder {
	private Fragment fragment;

	public GaskRankListBuilder(Context context) {
		super(context, GaskRankList_.class);
	}

	@Override
	public void startForResult(int requestCode) {
		// With a non-null fragment the start goes through it, so the result reaches that fragment;
		// otherwise the parent builder starts it.
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}

	public GaskRankListBuilder setCatalog(int catalog) {
		return (GaskRankListBuilder) super.extra("catalog", catalog);
	}
}
