package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.gask.adapter.GaskArticleAdapter;
import com.mirovik.sdaccountkey.ask.AskApi;
import com.mirovik.sdaccountkey.ask.MessageListClient;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.quararex.whq.android.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请我回答的问题：每页20条，下拉刷新、上拉加载，没有时显示空白提示。
 */
public class GaskInvitedListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	List questions = new ArrayList();
	List questionIds = new ArrayList();
	BaseAdapter adapter;
	XListView listView;
	View emptyView;
	int nextPage = 0;
	// 打开详情的问题id，返回时刷新这一条
	int detailLoading = 0;

	// 视图注入完成后调用
	protected void initViews() {
		initBackOfActionBar();
		initTitleOfActionBar(getString(R.string.gask_menu_invited));
		emptyView = findViewById(R.id.gask_invited_empty);
		listView = (XListView) findViewById(R.id.gask_invited_listview);
		adapter = new GaskArticleAdapter(this, questions);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new InvitedListRefreshListener(this));
		listView.setOnItemClickListener(this);
		showDialogLoading(getString(R.string.common_loading));
		loadPage(0);
	}

	private void loadPage(int page) {
		new MessageListClient(this).loadMessages(new InvitedListLoadCallback(this, page), page, 20, "");
	}

	final void loadNextPage() {
		loadPage(nextPage);
	}

	final void refreshList() {
		loadPage(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof Question) {
			Question question = (Question) item;
			detailLoading = question.getId();
			GaskHelper.openMessageDetail(this, question, "");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (detailLoading != 0) {
			new AskApi(this).loadArticle(new InvitedDetailUpdateListener(this), GameConfig.getGameId(), "", detailLoading);
		}
	}
}
