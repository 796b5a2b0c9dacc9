/*
 * Shows the raw text of a scanned code. showContent logs it, sets up the action bar's back button
 * and title, and places code2x in a scrollable TextView.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.keyapp.main.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;

public class OriginContent extends BaseActivity {

	protected String code2x = "";
	private final String tag = "OriginContent";
	
	
	protected void showContent(){
		
		Log.d(tag,"m_code2x="+code2x);
		
		initBackOfActionBar();
		initTitleOfActionBar("二维码原始信息");
		TextView tvContent = (TextView) findViewById(R.id.tv_origin_content);
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		tvContent.setText(code2x);
	}
}
