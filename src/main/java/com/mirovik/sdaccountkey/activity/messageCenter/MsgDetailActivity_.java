/*
 * Wires MsgDetailActivity to its layout. onCreate registers it for view-change notifications,
 * reads the serialized message from the data extra and then inflates txz_msg_detail. Each
 * setContentView overload notifies the private notifier, whose callback binds the web view and the
 * more icon and then calls init. The notifier is current only around super.onCreate, so the
 * registration lands on this instance's notifier.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.PushMessage;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MsgDetailActivity_ extends MsgDetailActivity implements HasViews, OnViewChangedListener {

	/** 视图变化通知器 */
	private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

	/** 生成意图辅助类 **/
	public static MsgDetailIntentBuilder intentBuilder(Context context) {
		return new MsgDetailIntentBuilder(context);
	}

	/**
	 * 读取 intent 中的消息数据
	 */
	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		// Without a data extra the field keeps its previous value; init later replaces it with an
		// empty message if it is still null.
		if (extras != null && extras.containsKey("data")) {
			data = (PushMessage) extras.getSerializable("data");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier oldViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
		injectState(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(oldViewHelper);
		setContentView(R.layout.txz_msg_detail);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewHelper.notifyViewChanged(this);
	}

	private void injectState(Bundle state) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readIntentExtras();
	}

	@Override
	public void onViewChanged(HasViews provider) {
		mMoreImageView = (ImageView) provider.findViewById(R.id.iv_rightbtn_box);
		wvContent = (WebView) provider.findViewById(R.id.webcontent_area);
		// init runs only after wvContent is assigned, because its setup and content loading use
		// the web view.
		init();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 低版本系统下手动处理返回键
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readIntentExtras();
	}
}
