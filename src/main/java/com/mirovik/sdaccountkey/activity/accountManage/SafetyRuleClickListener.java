/*
 * On each click, opens CommonHtmlContainerActivity_ from AccountInfoActivity on a fixed help page
 * about the safety-score rules, titled with that name.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;

class SafetyRuleClickListener implements View.OnClickListener {
	final AccountInfoActivity activity;

	SafetyRuleClickListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		CommonHtmlContainerActivity_
				.builder(activity)
				.setPluginUrl("http://cdn.helpcenter.example/cdn/appFile/help/safe_guild.html")
				.setPluginName("安全评分规则").start();
	}

}
