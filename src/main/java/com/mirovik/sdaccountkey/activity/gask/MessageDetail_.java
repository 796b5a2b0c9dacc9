/*
 * Subclass of MessageDetail that prepares services and binds the list view around the parent's
 * creation. Before the parent onCreate, it registers with its notifier and creates two AskClient
 * instances. Setting the layout then notifies it, and onViewChanged binds listView before calling
 * initViews, so initViews can rely on both.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.ask.AskClient;
import com.quararex.whq.android.view.xlistview.XListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageDetail_ extends MessageDetail implements
		HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// The helper is current only during registration and the parent onCreate, then the
		// previous notifier is restored.
		OnViewChangedNotifier localHelper = OnViewChangedNotifier.replaceNotifier(helper);
		initServices(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(localHelper);
		setContentView(R.layout.gask_message_detail);
	}

	@Override
	public void onViewChanged(final HasViews view) {
		// listView must be bound before initViews runs.
		listView = (XListView) view.findViewById(R.id.gask_message_list_listview);
		initViews();
	}

	private void initServices(final Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Separate AskClient instances go to questionApi and replyApi before the parent onCreate
		// runs.
		questionApi = AskClient.newInstance(this);
		replyApi = AskClient.newInstance(this);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Below API 5, a first back press is forwarded to onBackPressed by hand.
		int state = SdkVersionHelper.getSdkInt();
		if ((state < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Every setContentView form notifies the helper, so each one leads to onViewChanged.
	 */
	@Override
	public void setContentView(final int layoutResID) {
		super.setContentView(layoutResID);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view,
			final android.view.ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		helper.notifyViewChanged(this);
	}
}
