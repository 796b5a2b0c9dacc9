package com.mirovik.sdaccountkey.activity.gask;

import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.gask.adapter.LogItemAdapter;
import com.mirovik.sdaccountkey.ask.UserExpApi;
import com.mirovik.sdaccountkey.community.PagingInfo;
import com.mirovik.sdaccountkey.community.UserInfo;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.quararex.whq.android.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物与经验：用户等级、经验和G蛋，下面是G经、G蛋的收支记录（每页20条）。
 */
public class GaskExpList extends BaseActivity {

	// 列表类型（extra catalog，8）
	protected int listType = 8;
	protected UserInfo curUser;

	XListView expListView;
	List expList = new ArrayList();
	BaseAdapter adapter;
	// 已加载的记录数
	int loadedCount = 0;
	private TextView levelText;
	private TextView expText;
	private TextView moneyText;

	// 视图注入完成后调用
	protected void initViews() {
		initBackOfActionBar();
		initTitleOfActionBar(getString(R.string.gask_menu_exp));
		levelText = (TextView) findViewById(R.id.gask_exp_level);
		expText = (TextView) findViewById(R.id.gask_exp_value);
		moneyText = (TextView) findViewById(R.id.gask_exp_money);
		expListView = (XListView) findViewById(R.id.gask_exp_listview);
		adapter = new LogItemAdapter(this, expList, R.layout.gask_exp_listitem);
		expListView.setAdapter(adapter);
		expListView.setPullRefreshEnable(true);
		expListView.setPullLoadEnable(false);
		expListView.setXListViewListener(new ExpListRefreshListener(this));
		showDialogLoading(getString(R.string.common_loading));
		new UserExpApi(this).getUserInfo(new ExpDetailCallback(this), GameConfig.getGameId(), askUserId());
		loadPage(1, 0);
	}

	private int askUserId() {
		return curUser != null && curUser.getUserId() > 0 ? curUser.getUserId() : GameConfig.getUserId();
	}

	private void loadPage(int loadType, int pageIndex) {
		new UserExpApi(this).getUserLog(new ExpListLoadCallback(this, loadType), GameConfig.getGameId(),
				pageIndex, 20, askUserId());
	}

	final void loadMore() {
		// 20 per page: with 40 loaded, page 2 is requested.
		loadPage(3, loadedCount / 20);
	}

	final void refresh() {
		loadPage(2, 0);
	}

	final void updatePagingInfo(PagingInfo info) {
		levelText.setText(info.getNickName() + "  " + info.getLevelName());
		expText.setText(getString(R.string.gask_exp_value, info.getExp(), info.getNextExp()));
		moneyText.setText(getString(R.string.gask_exp_money, info.getMoney()));
	}
}
