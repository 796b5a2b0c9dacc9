/*
 * Supplies what the parent page expects: permissionService, the two game-list strings from the
 * intent extras, and the views found in the layout. onCreate makes its own notifier current while
 * init_ registers this listener, reads the extras, runs the parent's onCreate, restores the
 * previous notifier and then sets the layout. Each setContentView override notifies, which calls
 * onViewChanged to bind the views and run initData. The extras are read before the layout is set
 * because initData uses both strings.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.SdkClient;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZPersonalGamePermissionActivity_ extends
		TXZPersonalGamePermissionActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is kept so that it can be restored once registration and the
		// parent's onCreate are done.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout last triggers onViewChanged, and with it initData, after the extras
		// are already in the fields.
		setContentView(R.layout.txz_personal_game_permission);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Any later setContentView call also reruns onViewChanged, so initData and initView run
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

	@Override
	public void setIntent(Intent newIntent) {
		// The extras are re-read into the string fields, but initData is not rerun, so an existing
		// list keeps its old items.
		super.setIntent(newIntent);
		injectExtras_();
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		permissionService = SdkClient.create(this);
		injectExtras_();
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			// A missing key leaves the field as it was, so an intent without "LoginGameList" keeps
			// the earlier value.
			if (extras_.containsKey("AllLoginGameList")) {
				allLoginGameList = extras_.getString("AllLoginGameList");
			}
			if (extras_.containsKey("LoginGameList")) {
				loginGameList = extras_.getString("LoginGameList");
			}
		}
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// All four views are bound before initData, because initView and updateListVisibility use
		// them.
		noGameText = (TextView) hasViews.findViewById(R.id.tv_no_game);
		permissionLayout = (RelativeLayout) hasViews
				.findViewById(R.id.layout_personal_gask_permission);
		slipButton = (SlipButton) hasViews.findViewById(R.id.btn_personal_gask);
		gameListView = (ListView) hasViews.findViewById(R.id.game_listview);
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int sdkInt = SdkVersionHelper.getSdkInt();
		// Below API level 5 the platform does not call onBackPressed itself for the back key, so it
		// is called here.
		if (sdkInt < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Entry point for building the intent that opens this page.
	 */
	public static PermissionGameListIntentBuilder intentBuilder(Context context) {
		return new PermissionGameListIntentBuilder(context);
	}
}
