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
 * Binds this activity to txz_ecardlogin_layout. onCreate swaps in this activity's own
 * OnViewChangedNotifier while super.onCreate runs, then puts the previous notifier back. Every
 * setContentView override notifies that registry, which calls onViewChanged, and onViewChanged
 * assigns all the view fields and then calls onPageSetup. As a result, onPageSetup only runs after
 * the layout exists.
 */
public final class TXZEcardLoginActivity_ extends TXZEcardLoginActivity implements HasViews, OnViewChangedListener {
	
	private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was current before. Registering inside this
		// window attaches this activity as a listener of viewRegistry.
		OnViewChangedNotifier previousRegistry = OnViewChangedNotifier.replaceNotifier(viewRegistry);
		registerInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		
		// Restoring the previous notifier keeps other registrations from being attached to this
		// activity.
		OnViewChangedNotifier.replaceNotifier(previousRegistry);
		// This call ends in onViewChanged and therefore in onPageSetup.
		setContentView(R.layout.txz_ecardlogin_layout);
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
		// Below ECLAIR, a first back press (repeat count 0) calls onBackPressed and then still
		// falls through to super.onKeyDown. On newer SDKs the event is only passed to super.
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
		// The e-card inputs use the project's own EditText type, while the username and password
		// inputs use the platform EditText.
		ecardInput3=(com.mirovik.sdaccountkey.util.view.EditText)view.findViewById(R.id.ecard_input_3);
		ecardLabel3=(TextView)view.findViewById(R.id.ecard_label_3);
		ecardLabel2=(TextView)view.findViewById(R.id.ecard_label_2);
		ecardInput2=(com.mirovik.sdaccountkey.util.view.EditText)view.findViewById(R.id.ecard_input_2);
		ecardLabel1=(TextView)view.findViewById(R.id.ecard_label_1);
		ecardInput1=(com.mirovik.sdaccountkey.util.view.EditText)view.findViewById(R.id.ecard_input_1);
		
		// Called last because onPageSetup reads every field assigned above.
		onPageSetup();
	}
	
	private void registerInjector(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}
	
}
