/*
 * Sets up the about screen: initLayout keeps this activity as the context that openPrivacy uses to
 * launch the privacy screen, adds the action-bar back button and title, and shows a version label
 * built from the user-agent tag with every "a." removed.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.widget.TextView;

import com.mirovik.sdaccountkey.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;

public class TXZAboutActivity extends BaseActivity {
	
	private Context activity;
	
	protected void initLayout() {
		activity = this;
		initAboutViews();

	}
	
	private void initAboutViews() {
		
		initBackOfActionBar();
		initTitleOfActionBar("关于");
		TextView tv = (TextView) findViewById(R.id.name_textview);
		tv.setText("极管家Android" +
				CommonUtils.getUserAgentTag().replace("a.", "") + "版");
	}
	
	protected void openPrivacy(){
		TXZPrivaceActivity_.createIntent(activity).start();
	}
}
