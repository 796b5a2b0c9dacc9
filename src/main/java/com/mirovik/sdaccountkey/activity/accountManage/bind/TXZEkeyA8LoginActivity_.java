package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds this activity to txz_ekeya8login_layout. onCreate installs this activity's own notifier
 * only while super.onCreate runs, then restores the previous one. Each setContentView override
 * notifies that notifier, which calls onViewChanged, and onViewChanged fills the view fields and
 * then calls onPageSetup.
 */
public final class TXZEkeyA8LoginActivity_ extends TXZEkeyA8LoginActivity implements HasViews, OnViewChangedListener {
	
	private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The activity registers as a listener while viewRegistry is current, so only this
		// registry calls it back.
		OnViewChangedNotifier previousRegistry = OnViewChangedNotifier.replaceNotifier(viewRegistry);
		registerInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		
		// Putting the previous notifier back keeps later registrations elsewhere from being
		// attached here.
		OnViewChangedNotifier.replaceNotifier(previousRegistry);
		// This call triggers onViewChanged and therefore onPageSetup.
		setContentView(R.layout.txz_ekeya8login_layout);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewRegistry.notifyViewChanged((HasViews) this);
	}
	
	@Override
	public void setContentView(View childView) {
		super.setContentView(childView);
		viewRegistry.notifyViewChanged((HasViews) this);
	}
	
	@Override
	public void setContentView(View childView, ViewGroup.LayoutParams params) {
		super.setContentView(childView, params);
		viewRegistry.notifyViewChanged((HasViews) this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below ECLAIR, a first back press calls onBackPressed and then still reaches
		// super.onKeyDown. Otherwise the event is only delegated.
		if (Build.VERSION_CODES.ECLAIR > SdkVersionHelper.getSdkInt()) {
			if (((keyCode != KeyEvent.KEYCODE_BACK)) || (event.getRepeatCount() != 0)) {
				return super.onKeyDown(keyCode, event);
			}
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onViewChanged(HasViews view) {
		usernameInput=(EditText)view.findViewById(R.id.bind_account_username_input);
		passwordInput=(EditText)view.findViewById(R.id.bind_account_pwd_login_input);
		// Here the challenge input is a platform EditText, matching the field type declared in the
		// parent class.
		ekeyInput=(EditText)view.findViewById(R.id.ekey_input);
		ekeyLabel=(TextView)view.findViewById(R.id.ekey_label);
		
		// Runs only after every field above is assigned.
		onPageSetup();
	}
	
	private void registerInjector(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}
	
}
