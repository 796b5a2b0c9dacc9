/*
 * Lists recommended mobile games. initView sets the action bar and back icon, shows a loading
 * dialog and requests page 1. It then puts a RecommendMobileGamesAdapter over gameItems into the
 * list, and item clicks go to a MobileGamesItemCallback. loadPage either shows the no-network
 * state or calls fetchGameList with a MobileGamesLoadCallback. Pull-to-refresh is on and
 * pull-to-load is off, and MobileGamesListListener receives the list events.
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
 * Activity_推荐手s游戏列表Activity
 */
public class RecommendMobileGamesActivity extends BaseActivity
{	
	
	/**
	 * 类名
	 */
	private static final String TAG = RecommendMobileGamesActivity.class.getSimpleName();
	
	/**
	 * 当前页面
	 */
	static int currentPage = 1;
	
	/**
	 * txz_推荐手s游戏列表数据集合
	 */
	@SuppressWarnings("rawtypes")
	List gameItems = new ArrayList(0);
	/**
	 * txz_推荐手s游戏列表适配器
	 */
	@SuppressWarnings("rawtypes")
	RecommendMobileGamesAdapter mobileAdapter;
	/**
	 * txz_推荐手s游戏列表无数据图标
	 */
	protected ImageView noDataIcon;
	/**
	 * txz_推荐手s游戏列表列表
	 */
	protected XListView gameList;
	/**
	 * txz_推荐手s游戏列表无数据标题
	 */
	protected TextView noDataTitle;
	/**
	 * txz_推荐手s游戏列表返回图标
	 */
	protected ImageView backIcon;
	/**
	 * txz_推荐手s游戏列表无数据布局
	 */
	protected LinearLayout noDataLayout;
	/**
	 * txz_推荐手s游戏列表推荐接口
	 */
	GameApi recommendApi;
	
	/**
	 * 按钮点击
	 */
	private ItemClickCallback itemClickListener = new MobileGamesItemCallback(this);

	/**
	 * 显示无数据页面
	 * @param iconResId【int】：图标
	 * @param titleStr【String】：标题
	 */
	final void showNoData(int iconResId, String titleStr)
	{
		// Sets only the icon and title; making noDataLayout visible is up to the caller.
		noDataIcon.setImageResource(iconResId);
		noDataTitle.setText(titleStr);
	}
	/**
	 * 加载推荐页面数据
	 * @param pageIndex【int】：页面索引
	 */
	final void loadPage(int pageIndex)
	{
		// With no network the dialog is closed, the no-network state is shown and no fetch is made
		// for pageIndex.
		if(!chkNetworkValid())
		{
			hideProgressDialog();
			noDataLayout.setVisibility(View.VISIBLE);
			showNoData(R.drawable.v6_no_net,getResources().getString(R.string.recom_no_net_title));
			return;
		}
		// The callback receives the same pageIndex that the request was made for.
		recommendApi.fetchGameList("", pageIndex, 10, "1", "all", new MobileGamesLoadCallback(this, pageIndex));
	}

	/**
	 * 初始化界面
	 */
	protected void initView() 
	{
		initBackOfActionBar();
		initTitleOfActionBar("手游");
		showDialogLoading("正在加载...");
		// Loading starts before the adapter exists; the adapter over gameItems is created just
		// below.
		loadPage(1);
		mobileAdapter = new RecommendMobileGamesAdapter(this, gameItems,true);
		mobileAdapter.setItemClickListener(itemClickListener);
		backIcon.setImageResource(R.drawable.v5_icon_back);
		gameList.setAdapter(mobileAdapter);
		gameList.setPullLoadEnable(false);
		// Only pull-to-refresh is enabled, and its events go to the MobileGamesListListener set
		// below.
		gameList.setPullRefreshEnable(true);
		gameList.setXListViewListener(new MobileGamesListListener(this));
		new LogClient(this).logStep("Recommend_Mobile_Homepage");
	}
    @Override
    protected void onResume() {
    	// Adds nothing beyond the base onResume.
    	super.onResume();
    }
    
}
