/*
 * Subclass that fills GaskQuestionList's fields from intent extras and starts loading once the
 * layout is set. onCreate copies the extras and registers this object with its notifier before the
 * parent onCreate runs. setContentView then notifies it, and onViewChanged calls loadContent. As a
 * result, catalog, userId, isSelf, curUser and searchKeyword are all set before any view or
 * request reads them.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.community.UserInfo;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GaskQuestionList_ extends GaskQuestionList implements
		HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	public static GaskQuestionListBuilder createBuilder(final Context context) {
		return new GaskQuestionListBuilder(context);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Makes helper the current notifier so that the registration inside initInjection lands on
		// it, then restores the previous notifier after the parent onCreate.
		OnViewChangedNotifier localHelper = OnViewChangedNotifier.replaceNotifier(helper);
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(localHelper);
		setContentView(R.layout.gask_main);
	}

	private void injectExtras() {
		// Each value is copied only when its key is present, so missing keys keep their current
		// values. The static searchKeyword can still hold a keyword from an earlier launch.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("keyword")) {
				searchKeyword = extras.getString("keyword");
			}
			if (extras.containsKey("userId")) {
				userId = extras.getInt("userId");
			}
			if (extras.containsKey("curUser")) {
				curUser = (UserInfo) extras.getSerializable("curUser");
			}
			if (extras.containsKey("isSelf")) {
				isSelf = extras.getBoolean("isSelf");
			}
			if (extras.containsKey("catalog")) {
				catalog = extras.getInt("catalog");
			}
		}
	}

	@Override
	public void onViewChanged(final HasViews view) {
		loadContent();
	}

	private void initInjection(final Bundle savedInstanceState) {
		injectExtras();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Re-reads the extras of the new intent, but does not reload the list.
		super.setIntent(newIntent);
		injectExtras();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Platforms below API 5 do not route the back key to onBackPressed, so a first,
		// non-repeated press is forwarded by hand.
		int state = SdkVersionHelper.getSdkInt();
		if ((state < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Every setContentView form notifies the helper, so any of them leads to onViewChanged and
	 * loadContent.
	 */
	@Override
	public void setContentView(final int layoutResID) {
		super.setContentView(layoutResID);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view,
			final android.view.ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		helper.notifyViewChanged(this);
	}
}
