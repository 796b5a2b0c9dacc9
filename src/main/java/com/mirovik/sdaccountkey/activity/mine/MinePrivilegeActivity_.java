package com.mirovik.sdaccountkey.activity.mine;

import android.content.Context;
import android.content.Intent;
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

/**
 * Generated subclass that fills in the services, the "gameid" extra and the views for
 * MinePrivilegeActivity.
 */
public final class MinePrivilegeActivity_ extends MinePrivilegeActivity implements org.a.a.b.a, org.a.a.b.b
{

	private final org.a.a.b.c	injectionHelper	= new org.a.a.b.c();
	/**
	 * The services must exist before initViews runs, because initViews starts both list requests
	 * through privilegeManager.
	 */
	private void injectFields(Bundle bundle)
	{
		org.a.a.b.c.a((org.a.a.b.b) this);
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
		if ((extras_i != null) && extras_i.containsKey("gameid")) {
			this.gameId = extras_i.getString("gameid");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// This activity's helper is active during injection and super.onCreate, then the previous
		// helper is restored.
		org.a.a.b.c previous = org.a.a.b.c.a(this.injectionHelper);
		injectFields(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.a.a.b.c.a(previous);
		// The content view is set last. The override below binds the views and then calls
		// initViews.
		setContentView(R.layout.mine_privilege);
	}

	@Override
	public void setIntent(Intent newIntent)
	{
		super.setIntent(newIntent);
		// Re-reads "gameid" from a new intent. Lists that are already loaded are not requested
		// again here.
		this.injectExtras();
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		// Each setContentView variant binds views through a(), which ends in initViews, so every
		// call restarts loading.
		injectionHelper.a((org.a.a.b.a) this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		injectionHelper.a((org.a.a.b.a) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		injectionHelper.a((org.a.a.b.a) this);
	}

	@Override
	public void a(org.a.a.b.a view)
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
		// onBackPressed is called only on the first back press and only when org.a.a.a_2.a() is
		// below 5. The event is still passed to super.
		if ((org.a.a.a_2.a() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			this.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
}
