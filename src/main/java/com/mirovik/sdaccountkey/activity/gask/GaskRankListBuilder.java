package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.a.a.a.a;

/**
 * Builder for GaskRankList_ carrying the catalog.
 */
public class GaskRankListBuilder extends a {
	private Fragment fragment;

	public GaskRankListBuilder(Context context) {
		super(context, GaskRankList_.class);
	}

	@Override
	public void a(int requestCode) {
		// With a fragment held, the launch goes through it, so the fragment receives the result.
		if (fragment != null) {
			fragment.startActivityForResult(b, requestCode);
		} else {
			super.a(requestCode);
		}
	}

	public GaskRankListBuilder setCatalog(int catalog) {
		return (GaskRankListBuilder) super.a("catalog", catalog);
	}
}
