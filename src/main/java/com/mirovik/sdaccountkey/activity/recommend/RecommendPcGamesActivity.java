package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.game.api.GameApi;
import com.quararex.whq.android.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity_推荐端游列表：与手游列表同一形式，每页10个
 */
public class RecommendPcGamesActivity extends BaseActivity
{
	/**
	 * 上拉加载时请求的页码
	 */
	static int pageIndex = 1;

	@SuppressWarnings("rawtypes")
	List gameList = new ArrayList(0);
	@SuppressWarnings("rawtypes")
	RecommendMobileGamesAdapter gameAdapter;

	protected XListView listView;
	protected LinearLayout emptyView;
	protected ImageView emptyIcon;
	protected TextView emptyTitle;
	GameApi recommendApi;

	/**
	 * 显示无数据页面的图标和标题；调用方自己显示emptyView
	 */
	final void showEmptyView(int iconResId, String titleStr)
	{
		emptyIcon.setImageResource(iconResId);
		emptyTitle.setText(titleStr);
	}

	/**
	 * 加载一页端游
	 */
	final void loadPage(int page)
	{
		if (!chkNetworkValid())
		{
			hideProgressDialog();
			emptyView.setVisibility(View.VISIBLE);
			showEmptyView(R.drawable.v6_no_net, getResources().getString(R.string.recom_no_net_title));
			return;
		}
		recommendApi.fetchGameList("", page, 10, "2", "all", new PcGamesListCallback(this, page));
	}

	/**
	 * 初始化界面
	 */
	protected void initView()
	{
		initBackOfActionBar();
		initTitleOfActionBar("端游");
		showDialogLoading("正在加载...");
		loadPage(1);
		gameAdapter = new RecommendMobileGamesAdapter(this, gameList, true);
		gameAdapter.setItemClickListener(new PcGamesActivityOpenCallback(this));
		listView.setAdapter(gameAdapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new PcGamesListViewListener(this));
	}
}
