/*
 * Subclass that reads the catalog extra into GaskRankList before creation and calls loadContent
 * once the layout is set. onCreate registers this object with its own notifier while the parent
 * onCreate runs. Every setContentView form then notifies it, which leads to onViewChanged.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GaskRankList_ extends GaskRankList implements
		HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	public static GaskRankListBuilder createBuilder(final Context context) {
		return new GaskRankListBuilder(context);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Swaps in helper so the registration in initInjection attaches to it, then restores the
		// previous notifier once the parent onCreate returns.
		OnViewChangedNotifier localHelper = OnViewChangedNotifier.replaceNotifier(helper);
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(localHelper);
		setContentView(R.layout.gask_main_list_noscroll);
	}

	private void injectExtras() {
		// Only catalog is read; without it the field keeps its default of 9.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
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
		// A new intent updates catalog but does not reload the rankings.
		super.setIntent(newIntent);
		injectExtras();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Forwards a first back press to onBackPressed on platforms below API 5, which do not do
		// this themselves.
		int state = SdkVersionHelper.getSdkInt();
		if ((state < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Setting the layout this way also notifies the helper, which runs loadContent.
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
