package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;

import org.a.a.a_2;

public final class TXZEkeyA8LoginActivity_ extends TXZEkeyA8LoginActivity implements org.a.a.b.a, org.a.a.b.b {
	
	private final org.a.a.b.c viewRegistry = new org.a.a.b.c();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The returned value is passed back to the same static call after super.onCreate; keep the
		// pair around it.
		org.a.a.b.c previousRegistry = org.a.a.b.c.a(viewRegistry);
		registerInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		
		org.a.a.b.c.a(previousRegistry);
		setContentView(R.layout.txz_ekeya8login_layout);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Runs only after super.setContentView has attached the layout, as in every overload.
		viewRegistry.a((org.a.a.b.a) this);
	}
	
	@Override
	public void setContentView(View childView) {
		super.setContentView(childView);
		viewRegistry.a((org.a.a.b.a) this);
	}
	
	@Override
	public void setContentView(View childView, ViewGroup.LayoutParams params) {
		super.setContentView(childView, params);
		viewRegistry.a((org.a.a.b.a) this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (5 > a_2.a()) {
			// A first, non-repeated BACK press calls onBackPressed and then still reaches
			// super.onKeyDown. Other keys or repeats go straight to super.
			if (((keyCode != KeyEvent.KEYCODE_BACK)) || (event.getRepeatCount() != 0)) {
				return super.onKeyDown(keyCode, event);
			}
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void a(org.a.a.b.a view) {
		// These fields are filled before onPageSetup, which reads them. An id missing from the
		// layout leaves its field null.
		usernameInput=(EditText)view.findViewById(R.id.bind_account_username_input);
		passwordInput=(EditText)view.findViewById(R.id.bind_account_pwd_login_input);
		ekeyInput=(EditText)view.findViewById(R.id.ekey_input);
		ekeyLabel=(TextView)view.findViewById(R.id.ekey_label);
		
		onPageSetup();
		onPageSetup();
	}
	
	private void registerInjector(Bundle savedInstanceState) {
		org.a.a.b.c.a((org.a.a.b.b) this);
	}
	
}
