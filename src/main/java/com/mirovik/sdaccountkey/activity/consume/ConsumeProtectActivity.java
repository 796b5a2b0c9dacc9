package com.mirovik.sdaccountkey.activity.consume;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectInfo;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.consumeprotect.ConsumeProtectApi;
import com.mirovik.sdaccountkey.net.consumeprotect.ConsumeProtectClient;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.quararex.whq.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费保护账号列表：首行为"SPECIAL"说明行，其后一组账号；点击账号进入该账号的消费保护
 */
public class ConsumeProtectActivity extends BaseActivity implements ListCallback {

	private ConsumeProtectApi protectApi;
	private final List accounts = new ArrayList();
	private final List sectionNames = new ArrayList();
	private final List sectionStarts = new ArrayList();
	private AccountSectionAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consume_protect_activity);
		initBackOfActionBar();
		initTitleOfActionBar("消费保护");
		protectApi = ConsumeProtectClient.create(this);
		PinnedHeaderListView listView = (PinnedHeaderListView) findViewById(R.id.lvConsumeProtect);
		adapter = new AccountSectionAdapter(this, accounts, sectionNames, sectionStarts);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(adapter);
		listView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.consume_protect_head_view, listView, false));
	}

	/**
	 * 每次回到本页都重新读取，账号详情中的修改随之显示
	 */
	@Override
	protected void onResume() {
		super.onResume();
		showDialogLoading(getString(R.string.common_loading));
		protectApi.getAccountList(this);
	}

	@Override
	public void onResponse(int code, String msg, List items) {
		hideProgressDialog();
		if (code != 0) {
			ToastUtil.showToast(this, msg + "[错误码：" + code + "]");
			return;
		}
		accounts.clear();
		sectionNames.clear();
		sectionStarts.clear();
		ConsumeProtectInfo head = new ConsumeProtectInfo();
		head.setDisplayName("SPECIAL");
		accounts.add(head);
		sectionNames.add("SPECIAL");
		sectionStarts.add(0);
		if (!items.isEmpty()) {
			accounts.addAll(items);
			sectionNames.add("账号列表");
			sectionStarts.add(1);
		}
		adapter.notifyDataSetChanged();
	}
}
