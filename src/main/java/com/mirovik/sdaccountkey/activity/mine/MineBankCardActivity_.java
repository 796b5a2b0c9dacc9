package com.mirovik.sdaccountkey.activity.mine;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.b.g.account.BankCardClient;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that creates the bank card client, binds the mine_card views and their
 * clicks, then calls initViews, which loads the cards.
 */
public final class MineBankCardActivity_ extends MineBankCardActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.mine_card);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		bankCardClient = new BankCardClient(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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
	public void onViewChanged(HasViews hasViews) {
		listView = (ListView) hasViews.findViewById(R.id.lvBankCard);
		emptyView = hasViews.findViewById(R.id.llCardEmpty);
		View addView = hasViews.findViewById(R.id.btnAddCard);
		if (addView != null) {
			addView.setOnClickListener(new BankCardAddClickListener(this));
		}
		View backView = hasViews.findViewById(R.id.iv_leftbtn_box);
		if (backView != null) {
			backView.setOnClickListener(new BankCardBackClickListener(this));
		}
		View refreshView = hasViews.findViewById(R.id.iv_rightbtn_box);
		if (refreshView != null) {
			refreshView.setOnClickListener(new BankCardRefreshClickListener(this));
		}
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
}
