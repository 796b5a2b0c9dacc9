/*
 * Forwards a click on the download view to RecommendNewDetailActivity_.onDownloadClick, using the
 * activity reference given at construction.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

class DetailDownloadClickListener implements View.OnClickListener {
	final RecommendNewDetailActivity_ activity;

	DetailDownloadClickListener(RecommendNewDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onDownloadClick();
	}
}
