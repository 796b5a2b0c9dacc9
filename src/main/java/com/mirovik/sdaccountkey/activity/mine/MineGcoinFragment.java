package com.mirovik.sdaccountkey.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZPwdLoginActivity_;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.quararex.woa.android.OpenAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 点券宝（虽名为Fragment，实为Activity）：首行为账号总数和明细入口，其下每个账号显示点券余额，可充值、转账；可添加账号、刷新
 */
public class MineGcoinFragment extends BaseActivity {

	/**
	 * 列表数据：首项为 "SPECIAL" 总览行，其后每项一个账号
	 */
	static List gcoinItems = new ArrayList();

	protected PinnedHeaderListView listView;

	protected AccountApiClient accountApi;

	GcoinPinnedHeaderAdapter adapter;

	private List sections = new ArrayList();

	private List sectionPositions = new ArrayList();

	protected void initViews() {
		initBackOfActionBar();
		initTitleOfActionBar("点券宝");
		// 刷新按钮的点击由生成的子类绑定
		ImageView refreshView = (ImageView) findViewById(R.id.iv_rightbtn_box);
		refreshView.setImageResource(R.drawable.txz_html_refresh_selector);
		refreshView.setVisibility(View.VISIBLE);

		TextView pinnedHeader = new TextView(this);
		pinnedHeader.setText(R.string.mine_gcoin_section);
		pinnedHeader.setBackgroundColor(0xffeeeeee);
		pinnedHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		listView.setPinnedHeaderView(pinnedHeader);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 充值、转账或添加账号返回后余额和账号都可能变化
		loadAccounts();
	}

	private void loadAccounts() {
		if (chkNetworkValid()) {
			showDialogLoading(getString(R.string.common_loading));
			accountApi.getAccountListForGrade(new GcoinQueryCallback(this));
		}
	}

	/**
	 * 账号段最后一行的位置，即账号数（第0行为总览行）
	 */
	final int getSectionPosition(List accounts) {
		return accounts.size();
	}

	/**
	 * 总览行自成第0段，账号从第1行起为第1段
	 */
	final void bindItems(List items) {
		sections.clear();
		sectionPositions.clear();
		sections.add("");
		sectionPositions.add(Integer.valueOf(0));
		if (items.size() > 1) {
			sections.add(getString(R.string.mine_gcoin_section));
			sectionPositions.add(Integer.valueOf(1));
		}
		adapter = new GcoinPinnedHeaderAdapter(this, items, sections, sectionPositions);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(adapter);
	}

	final void updateViews() {
		listView.configureHeaderView(listView.getFirstVisiblePosition());
	}

	final void onQueryResult(int status, String msg, List accounts) {
		if (accounts == null || accounts.size() == 0) {
			CommonUtils.showToast(this, "您还没有绑定账号");
		}
	}

	final void onAddAccountClick() {
		OpenAPI.init(this);
		startActivity(new Intent(this, TXZPwdLoginActivity_.class));
	}

	final void onRefreshClick() {
		loadAccounts();
	}
}
