/*
 * Handles the detail-info response for RecommendGameAssistantDetailActivity. The progress dialog
 * is hidden for every response. Only when the code is 0 is the first list entry stored as the
 * activity's gameInfo and copied into its views.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class DetailInfoCallback implements ListCallback {
	
	final RecommendGameAssistantDetailActivity activity;
	
	DetailInfoCallback(RecommendGameAssistantDetailActivity recommendapphome2activity) {
		activity = recommendapphome2activity;
	}
	
	@Override
	public void onResponse(int i, String s, List list) {
		activity.hideProgressDialog();
		if (i == 0) {
			// A null or empty list keeps whatever gameInfo the activity already held, so the views
			// below are filled from that earlier record if there is one.
			if (list != null && list.size() > 0)
				activity.gameInfo = (RecommendInfo) list.get(0);
			if (activity.gameInfo != null) {
				
				activity.showContent();
				activity.titleView.setText(activity.gameInfo.getToolName());
				// The count goes through the activity's formatCount before the downloads suffix is
				// appended.
				activity.downloadCountView.setText((new StringBuilder()).append(activity.formatCount(activity.gameInfo.getDownloadCount())).append("次下载").toString());
				activity.sizeView.setText(activity.gameInfo.getSize());
				activity.summaryView.setText(activity.gameInfo.getIntro());
				
				activity.nameView.setText(activity.gameInfo.getToolName());
				activity.sizeInfoView.setText((new StringBuilder()).append("大小：").append(activity.gameInfo.getSize()).toString());
				activity.versionView.setText((new StringBuilder()).append("版本：").append(activity.gameInfo.getVersion()).toString());
				activity.developerView.setText((new StringBuilder()).append("开发者：").append(activity.gameInfo.getDeveloper()).toString());
				activity.descriptionView.setText(activity.gameInfo.getContent());
				
				// The icon is loaded by the shared image loader with the plain display options,
				// and after that the error view is hidden.
				activity.imageLoader.displayImage(activity.gameInfo.getGameLogo(), activity.iconView, DisplayOptions.plainOptions, null);
				activity.showErrorView(false);
			}
		}
	}
}
