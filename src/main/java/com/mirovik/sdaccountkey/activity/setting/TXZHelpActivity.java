/*
 * Shows a help page picked by type. initViews adds the back button and a tinted right icon,
 * prepares wvHelp, hides it and attaches HelpWebViewClient, then chooses the title and page. Types
 * 2, 3, 5 and 6 show a loading dialog and load a page, type 1 only sets a title, and type 4 or any
 * other value leaves the title empty and loads nothing.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mirovik.sdaccountkey.R;
import com.mirovik.sdaccountkey.activity.BaseWebviewActivity;

import java.util.Timer;

public class TXZHelpActivity extends BaseWebviewActivity {

	static final String TAG =TXZHelpActivity.class.getSimpleName();

	public static final int HELP_LOGIN = 6;
	private static final int HELP_SOFT = 4;

	private static final int HELP_GASK = 5;

	/**
	 * 二维码使用帮助页
	 */
	public static final int HELP_XCODE = 2;



	public static final int HELP_PUSHLOGIN = 3;
	
	
	private static final int HELP_DK = 1;

	protected int type;

	protected WebView wvHelp;


	protected void initViews() {

		initBackOfActionBar();
		ImageView ivRight = (ImageView) findViewById(R.id.iv_rightbtn_part);
		if (ivRight != null) {
			// 0xff3699dc is ARGB: the alpha byte ff makes the color fully opaque.
			ivRight.setBackgroundColor(0xff3699dc);
			ivRight.setVisibility(View.VISIBLE);
		}

		String barTitle = "";
		initWebview(wvHelp);
		wvHelp.setVisibility(View.INVISIBLE);
		// The client is set before any loadUrl, so it sees every load of this page.
		wvHelp.setWebViewClient(new HelpWebViewClient(this));
		switch (type) {
			case HELP_PUSHLOGIN:
				barTitle = "一键验证使用帮助";
				showDialogLoading(getString(R.string.common_loading));
				wvHelp.loadUrl("http://help.app.example/ff/static/v6_help_key.html");
				break;
			case HELP_SOFT:
				break;
			case HELP_DK:
				barTitle = "动态密码使用帮助";
				break;
			case HELP_GASK:
				barTitle = "G问使用帮助";
				showDialogLoading(getString(R.string.common_loading));
				wvHelp.loadUrl("http://download.app.example/cdn/appFile/help/GaskHelp.html");
				break;
			case HELP_XCODE:
				barTitle = "二维码使用帮助";
				showDialogLoading(getString(R.string.common_loading));
				wvHelp.loadUrl("http://help.app.example/ff/static/v6_help_code.html");
				break;
			case HELP_LOGIN:
				barTitle="登录帮助";
				showDialogLoading(getString(R.string.common_loading));
				wvHelp.loadUrl("http://help.app.example/ff/static/v6_Help_pwd.html");
				break;
		}
		
		// Runs after the switch so the title matches the chosen case; it stays empty when no case
		// set it.
		initTitleOfActionBar(barTitle);
	}

	boolean bFinish = false;
	Timer timer;
	boolean mIsError = false;
	private final int HANDLER_LOAD_OK = 0;
	private final int HANDLER_LOAD_TIMEOUT = 1;
	Handler updateUIHandler = new HelpTimeoutHandler(this);


}
