/*
 * Subclass that wires MinePrivilegeActivity. onCreate swaps in its own view-change notifier,
 * injects the two API clients and the gameid extra, runs the base onCreate, restores the previous
 * notifier, then sets the layout. Each setContentView triggers onViewChanged, which binds the four
 * views and calls initViews, so view lookup and loading start only after the layout exists.
 * setIntent runs extra injection again, so a new intent can change gameId.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.GameActivityApiImpl;
import com.mirovik.sdaccountkey.b.g.account.GameFocusClient;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MinePrivilegeActivity_ extends MinePrivilegeActivity implements HasViews, OnViewChangedListener
{

	private final OnViewChangedNotifier	injectionHelper	= new OnViewChangedNotifier();
	private void injectFields(Bundle bundle)
	{
		// This registration lands on injectionHelper only because onCreate has already made it the
		// current notifier.
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		this.privilegeManager = GameActivityApiImpl.newInstance(this);
		this.statsManager = GameFocusClient.create(this);

		this.injectExtras();
	}

	public static MinePrivilegeIntentBuilder builder(Context context)
	{
		return new MinePrivilegeIntentBuilder(context);
	}

	private void injectExtras()
	{
		Bundle extras_i = this.getIntent().getExtras();
		// Without a gameid extra, gameId keeps its current value, which starts as empty.
		if ((extras_i != null) && extras_i.containsKey("gameid")) {
			this.gameId = extras_i.getString("gameid");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The swap must happen before injectFields so this activity registers with
		// injectionHelper; the earlier notifier is put back after super.onCreate.
		OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
		injectFields(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previous);
		setContentView(R.layout.mine_privilege);
	}

	@Override
	public void setIntent(Intent newIntent)
	{
		super.setIntent(newIntent);
		this.injectExtras();
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		injectionHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		injectionHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		injectionHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onViewChanged(HasViews view)
	{
		this.nothingText = (TextView) view.findViewById(R.id.tvNothing);
		this.listView = (ListView) view.findViewById(R.id.lvPrivilege);
		this.nothingImage = (ImageView) view.findViewById(R.id.ivNothing);
		this.nothingLayout = (LinearLayout) view.findViewById(R.id.commonNothingBg);

		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// onBackPressed is called only on the first back press and only when SdkVersionHelper.getSdkInt() is
		// below 5. The event is still passed to super.
		if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			this.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
}
