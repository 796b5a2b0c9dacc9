/*
 * Shows a list of game series. initView sets up the action bar, shows a loading dialog, starts
 * loadSeries and puts a RecommendSeriesAdapter over seriesList into an XListView, with
 * pull-to-load and pull-to-refresh both off. loadSeries either shows the no-network state or asks
 * the game API for topics with a SeriesDataCallback; reload just repeats it.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.game.api.GameApi;
import com.mirovik.sdaccountkey.b.g.log.LogClient;
import com.quararex.whq.android.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity_游戏s系列Activity
 */
public class RecommendGameSeriesActivity extends BaseActivity
{	
	/**
	 * txz_游戏s系列Activity数据集合
	 */
	@SuppressWarnings("rawtypes")
	List seriesList = new ArrayList(0);
	/**
	 * txz_游戏s系列Activity适配器
	 */
	@SuppressWarnings("rawtypes")
	RecommendSeriesAdapter seriesAdapter;
	/**
	 * txz_游戏s系列Activity列表
	 */
	protected XListView listView;
	/**
	 * txz_游戏s系列Activity无数据图标
	 */
	protected ImageView noDataIcon;
	/**
	 * txz_游戏s系列Activity无数据标题
	 */
	protected TextView noDataTitle;
	/**
	 * txz_游戏s系列Activity无数据布局
	 */
	protected LinearLayout noDataLayout;
	/**
	 * txz_游戏s系列Activity接口
	 */
	GameApi recommendApi;
	
	/**
	 * 显示无数据页面
	 * @param iconResId【int】：图标
	 * @param titleStr【String】：标题
	 */
	final void showNoData(int iconResId, String titleStr)
	{
		// Sets only the icon and title; callers must make noDataLayout visible themselves.
		noDataIcon.setImageResource(iconResId);
		noDataTitle.setText(titleStr);
	}
	/**
	 * 刷新界面
	 */
	final void reload()
	{
		loadSeries();
	}
	
	/**
	 * 加载推荐页面数据
	 */
	private void loadSeries()
	{
		// Without network the dialog is closed, the no-network state is shown and no request is
		// made.
		if(!chkNetworkValid())
		{
			hideProgressDialog();
			noDataLayout.setVisibility(View.VISIBLE);
			showNoData(R.drawable.v6_no_net,getResources().getString(R.string.recom_no_net_title));
			return;
		}
		recommendApi.fetchTopic("", new SeriesDataCallback(this));
	}

	/**
	 * 初始化界面
	 */
	protected void initView() 
	{
		initTitleOfActionBar("游戏系列");
		initBackOfActionBar();
		showDialogLoading("正在加载...");
		// The fetch starts before the adapter below is created and set on the list.
		loadSeries();
		seriesAdapter = new RecommendSeriesAdapter(this,seriesList);
		listView.setAdapter(seriesAdapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(new SeriesListListener(this));
		new LogClient(this).logStep("Recommend_Serials_Homepage");
	}
    
}
