package com.mirovik.sdaccountkey.activity.loginCity;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.LoginCityProtectApi;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound accounts with their login-city protection ("允许在N个地址登录" or "未开启保护"); a row
 * opens LoginCityProtectDetailedActivity.
 */
public class LoginCityProtectActivity extends BaseActivity {

	LoginCityProtectApi protectService;
	protected PinnedHeaderListView protectListView;

	List protectItems = new ArrayList();
	private LoginCityProtectAdapter adapter;

	protected void setupViews() {
		initBackOfActionBar();
		initTitleOfActionBar("登录地保护");
		// One list without sections.
		adapter = new LoginCityProtectAdapter(this, protectItems, new ArrayList(), new ArrayList());
		protectListView.setAdapter(adapter);
		protectListView.setOnScrollListener(adapter);
	}

	/**
	 * Reloads on every return, so a change made on the detail screen shows.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		showDialogLoading(getString(R.string.common_loading));
		protectService.getAccountList(new ProtectListLoadListener(this));
	}

	void refreshList() {
		adapter.notifyDataSetChanged();
	}
}
