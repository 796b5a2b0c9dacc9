/*
 * Detail button handler for the promotion screen. It hides the dialog and packs the promotion's
 * URL, title, account type and app id into a JsBridgeUrl with path ghome_openDetailUrl. It then
 * opens CommonNavigationActivity_ with that model and finishes the promotion activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;

class PromotionDetailClickListener implements View.OnClickListener {

	final TxzLoginPromotionActivity activity;
	
		PromotionDetailClickListener(TxzLoginPromotionActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View button) {

			activity.hideDialogNow();
			JsBridgeUrl jsBridgeModel =  new JsBridgeUrl();
			jsBridgeModel.setPath("ghome_openDetailUrl");
			jsBridgeModel.getParams().put("encodeUrl", activity.promotion.getEncodeUrl());
			jsBridgeModel.getParams().put("pageTitle", activity.promotion.getPageTitle());

			// Concatenating with an empty string turns the account type into text for the params
			// map, so 2 becomes "2".
			jsBridgeModel.getParams().put("accountType", ""+activity.promotion.getAccountType());
			jsBridgeModel.getParams().put("appId", activity.promotion.getAppId());

			jsBridgeModel.getParams().put("closeNeedConfirm", "1");

			Intent intent = new Intent(activity,CommonNavigationActivity_.class);
			intent.putExtra("navigationModel", jsBridgeModel);
			activity.startActivity(intent);
			activity.finish();
		}
	}
