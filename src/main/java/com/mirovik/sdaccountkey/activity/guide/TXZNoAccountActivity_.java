package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;

import org.a.a.a_2;

/**
 * Reads intent extras and runs initViews each time a content view is set.
 */
public final class TXZNoAccountActivity_ extends TXZNoAccountActivity
		implements org.a.a.b.a, org.a.a.b.b {
	private final org.a.a.b.c injector = new org.a.a.b.c();

	private void bindInjector(Bundle savedInstanceState) {
		readIntentExtras();
		org.a.a.b.c.a((org.a.a.b.b) this);
	}

	private void readIntentExtras() {
		Bundle extras_ = getIntent().getExtras();
		// Without a "data" extra, intentData stays empty and the new-account option stays visible.
		if (extras_ != null && extras_.containsKey("data")) {
			intentData = extras_.getString("data");
		}
	}

	@Override
	public void a(org.a.a.b.a hasViews) {
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate and setContentView, because initViews, which runs
		// from setContentView, checks intentData.
		org.a.a.b.c injectorPrev = org.a.a.b.c.a(injector);
		bindInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.a.a.b.c.a(injectorPrev);
		// Setting the layout triggers a(...) and thus initViews, so the views exist only after
		// this line.
		setContentView(R.layout.txz_load_guid_no_account);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (a_2.a() < 5) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injector.a((org.a.a.b.a) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injector.a((org.a.a.b.a) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		injector.a((org.a.a.b.a) this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Keeps intentData current when a new intent arrives. Views that are already built are not
		// updated.
		readIntentExtras();
	}
}
