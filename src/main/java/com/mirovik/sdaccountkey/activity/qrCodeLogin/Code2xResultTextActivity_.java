/*
 * Subclass that ties the text result screen to its intent and layout. onCreate installs its own
 * view-change notifier, reads the Code2xInfo extra stored under code2x_key and registers itself.
 * It then runs the base onCreate, restores the previous notifier and sets the xcode_result_text
 * layout. Each setContentView overload fires the notifier, whose onViewChanged runs loadCode, so
 * every layout change shows the text again from code2x.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;
import com.quararex.qrcode.Code2xInfo;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Code2xResultTextActivity_ extends Code2xResultTextActivity
implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

	public static ResultTextIntentBuilder builder(Context context) {
		return new ResultTextIntentBuilder(context);
	}

	private void initInjection(Bundle savedInstanceState) {
		loadIntentExtras();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	private void loadIntentExtras() {
		// Without the extra, code2x keeps its previous value, which is null on first creation, and
		// loadCode would then fail calling getContent.
		Bundle extras = getIntent().getExtras();
		if ((extras != null) && (extras.containsKey("code2x_key")))
			this.code2x = ((Code2xInfo) extras.getSerializable("code2x_key"));
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		loadCode();
	}

	public void onCreate(Bundle savedInstanceState) {
		// holder must be current while initInjection registers this listener, and the previous
		// notifier is restored before the layout is set.
		OnViewChangedNotifier parentHolder = OnViewChangedNotifier.replaceNotifier(this.holder);
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(parentHolder);
		setContentView(R.layout.xcode_result_text);
	}

	/**
	 * super.onKeyDown is the parent's handler, which consumes every key, restarts the scanner and
	 * finishes this screen, so on the oldest SDKs a first back press runs onBackPressed and then
	 * that handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK level 5, a first non-repeated press of the back key is routed to onBackPressed.
		if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		this.holder.notifyViewChanged(this);
	}

	public void setContentView(View view) {
		super.setContentView(view);
		this.holder.notifyViewChanged(this);
	}

	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.holder.notifyViewChanged(this);
	}

	/**
	 * A new intent only replaces code2x and does not redraw the screen by itself.
	 */
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);

		loadIntentExtras();
	}
}
