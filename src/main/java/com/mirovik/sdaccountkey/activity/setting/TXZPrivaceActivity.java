/*
 * Shows a help or agreement page in a WebView with back, forward and refresh controls. onCreate
 * reads the intent extras, picks a layout from the "from" value and sets the action-bar title by
 * matching the URL. It then wires the buttons, prepares the WebView and loads the URL behind a
 * loading dialog. The view fields are assigned when the content view is set, so setContentView
 * must come before initViews and initWebview.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.activity.BaseWebviewActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;

/** 显示协议与帮助网页的页面 */
public class TXZPrivaceActivity extends BaseWebviewActivity {

	private Context ctx;
	/** 来源标记，2时显示标题并隐藏前进后退按钮 */
	private int from = -1;
	/** WEB */
	protected WebView mWebView;

	// 以下是使用带有返回和刷新的头部文件所需要添加的
	/** 返回 */
	protected ImageView mBackImageView;
	/** 前进 */
	protected ImageView mNextImageView;
	/** 后退 */
	protected ImageView mPreImageView;
	/** 刷新 */
	protected ImageView mRefreshImageView;
	/** 标题 */
	protected TextView mTitleTextView;
	
    protected ImageView mBlankImageView2;
    protected ImageView mBlankImageView3;
	/** URL */
	protected String url = "http://download.vendor.example/cdn/appFile/help/ServiceProtocol.html";
	/** 标题 */
	private String title = "";

	private void initViews() {
		((RelativeLayout) findViewById(R.id.bg)).setBackgroundColor(Color.WHITE);
		mBackImageView.setOnClickListener(this);
		mPreImageView.setOnClickListener(this);
		mNextImageView.setOnClickListener(this);
		mRefreshImageView.setOnClickListener(this);
	}

	/** 获取传递参数 */
	@Override
	protected void getParameters() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}
		// url keeps its current value when the "url" key is absent. from becomes 0 when the "from"
		// key is absent, but stays -1 if there were no extras at all; both cases take the default
		// layout branch in onCreate.
		url = bundle.getString("url", url);
		from = bundle.getInt("from", 0);
		title = bundle.getString("title");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getParameters();
		// Values 1 and 2 both use the bare HTML container. Any other value uses the policy layout
		// with an action bar, whose title is chosen by comparing url with two fixed page addresses
		// and falls back to the help title.
		if (from == 1) {
			setContentView(R.layout.common_html_container);
		} else if (from == 2) {
			setContentView(R.layout.common_html_container);
		} else {
			setContentView(R.layout.txz_privace_policy);
			initBackOfActionBar();
            if ("http://download.vendor.example/cdn/appFile/help/ServiceProtocol.html".equals(url)) {
                initTitleOfActionBar(getString(R.string.privace_policy_title));
            } else if ("http://cdn.vendor.example/cdn/appFile/help/Gaskexpertintroduction.html".equals(url)) {
                initTitleOfActionBar(getString(R.string.personal_expert_intro_title));
            } else {
				initTitleOfActionBar(getString(R.string.setting_help));
			}
		}
		ctx = this;
		initViews();
		initWebview(mWebView);

		// When from is 2, the page title from the extras goes in the header, the forward and back
		// arrows are hidden, and the two blank images take their place.
		if (from == 2) {
			mTitleTextView.setText(title);
			mTitleTextView.setVisibility(View.VISIBLE);
			mPreImageView.setVisibility(View.GONE);
			mNextImageView.setVisibility(View.GONE);
			mBlankImageView2.setVisibility(View.VISIBLE);
			mBlankImageView3.setVisibility(View.VISIBLE);
		}

		showDialogLoading(getString(R.string.common_loading));
		mWebView.loadUrl(this.url);
	}

	@Override
	protected void onDestroy() {
		hideProgressDialog();
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_imageview:
			finish();
			break;
		case R.id.pre_imageview:
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				CommonUtils
						.showToast(ctx, "已是最一页，无法后退");
			}
			break;
		case R.id.next_imageview:
			if (mWebView.canGoForward()) {
				mWebView.goForward();
			} else {
				CommonUtils.showToast(ctx,
						"已是最后一页,无法前进");
			}
			break;
		case R.id.refresh_imageview:
			mWebView.reload();
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The key-up is still passed to super, but true is returned regardless, which marks every
		// key-up as handled.
		super.onKeyUp(keyCode, event);
		return true;
	}

}
