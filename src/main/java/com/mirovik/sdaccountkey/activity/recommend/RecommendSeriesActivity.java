package com.mirovik.sdaccountkey.activity.recommend;

import android.widget.ListView;

import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.game.api.GameApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity_一个游戏系列(专题)的游戏列表
 */
public class RecommendSeriesActivity extends BaseActivity
{
	/**
	 * 专题名称和id，由生成类从intent读出
	 */
	String topicName;
	String topicId;

	@SuppressWarnings("rawtypes")
	List seriesItems = new ArrayList(0);
	@SuppressWarnings("rawtypes")
	RecommendMobileGamesAdapter seriesAdapter;

	protected ListView listView;
	GameApi recommendApi;

	/**
	 * 初始化界面
	 */
	protected void initView()
	{
		initBackOfActionBar();
		initTitleOfActionBar(topicName);
		seriesAdapter = new RecommendMobileGamesAdapter(this, seriesItems, true);
		seriesAdapter.setItemClickListener(new SeriesActivityItemListener(this));
		listView.setAdapter(seriesAdapter);
		if (chkNetworkValid())
		{
			recommendApi.fetchTopic(topicId, new SeriesListCallback(this));
		}
	}
}
