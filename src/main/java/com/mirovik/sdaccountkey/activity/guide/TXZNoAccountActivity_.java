/*
 * Subclass that connects TXZNoAccountActivity to AndroidAnnotations view injection. onCreate
 * installs its own notifier and reads the "data" extra into intentData. Every setContentView
 * variant then notifies listeners, which calls initViews once the layout exists. An intent
 * delivered through setIntent refreshes intentData as well.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZNoAccountActivity_ extends TXZNoAccountActivity
		implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

	private void bindInjector(Bundle savedInstanceState) {
		readIntentExtras();
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}

	private void readIntentExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null && extras_.containsKey("data")) {
			// intentData is overwritten only when the key is present; otherwise it keeps its empty
			// default.
			intentData = extras_.getString("data");
		}
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping notifiers makes the registration in bindInjector go to this activity's own
		// injector; the previous notifier is restored after super.onCreate.
		OnViewChangedNotifier injectorPrev = OnViewChangedNotifier.replaceNotifier(injector);
		bindInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(injectorPrev);
		// Setting the layout triggers onViewChanged(...) and thus initViews, so the views exist only after
		// this line.
		setContentView(R.layout.txz_load_guid_no_account);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below ECLAIR, a first back key press is sent to onBackPressed. The super call runs in
		// every case.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each setContentView variant notifies, so calling any of them again would run initViews
		// again.
		injector.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injector.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		injector.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// This does not rerun initViews, so a new data value reaches the views only if initViews
		// runs again.
		readIntentExtras();
	}
}
