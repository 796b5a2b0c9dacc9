/*
 * Creates permissionService and binds the switch and its row for the parent page. onCreate makes
 * its own notifier current while init_ registers this listener, runs the parent's onCreate,
 * restores the previous notifier and then sets the layout. Each setContentView override notifies,
 * so onViewChanged binds both views and then calls initView, which needs them. No intent extras
 * are read here.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.SdkClient;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZPersonalGaskPermissionActivity_ extends
		TXZPersonalGaskPermissionActivity implements HasViews,
		OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is kept so that it can be restored after the parent's onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout triggers onViewChanged, and with it initView.
		setContentView(R.layout.txz_personal_gask_permission);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView call reruns onViewChanged, so the listeners would be attached
		// again.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The service exists before the parent's onCreate runs.
		permissionService = SdkClient.create(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Both views are bound before initView, which registers listeners on them.
		slipButton = (SlipButton) hasViews.findViewById(R.id.btn_personal_gask);
		permissionLayout = (RelativeLayout) hasViews
				.findViewById(R.id.layout_personal_gask_permission);
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int sdkInt = SdkVersionHelper.getSdkInt();
		// Below API level 5 onBackPressed is not dispatched by the platform for the back key.
		if (sdkInt < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Entry point for building the intent that opens this page.
	 */
	public static GaskPermissionIntentBuilder intentBuilder(Context context) {
		return new GaskPermissionIntentBuilder(context);
	}
}
