package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.b.g.account.GameActivityApi;
import com.mirovik.sdaccountkey.game.api.GameApi;
import com.mirovik.sdaccountkey.model.GameEventInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐页：自动轮播的广告图册、最新列表，以及手游、端游、游戏助手、游戏系列四个入口
 */
public class RecommendNewHomeFragment extends BaseFragment
{
	static final String TAG = RecommendNewHomeFragment.class.getSimpleName();

	/**
	 * 广告图册
	 */
	protected ViewPager bannerPager;
	/**
	 * 图册下方的圆点
	 */
	protected LinearLayout dotLayout;
	/**
	 * 最新列表
	 */
	protected ListView packageListView;

	@SuppressWarnings("rawtypes")
	List bannerImages = new ArrayList();
	@SuppressWarnings("rawtypes")
	List dotViews = new ArrayList();
	@SuppressWarnings("rawtypes")
	List adList = new ArrayList(0);
	@SuppressWarnings("rawtypes")
	List packageList = new ArrayList(0);
	RecommendMobileGamesAdapter packageAdapter;

	/**
	 * 图册是否自动轮播；loopThread每5秒翻一页，isLoop为false时线程自行结束
	 */
	volatile boolean isLoop = false;
	Thread loopThread;
	Handler loopHandler = new HomeBannerHandler(this);

	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * 推荐接口，由生成类注入
	 */
	GameApi packageService;
	boolean isLoading = false;

	/**
	 * 初始化界面
	 */
	protected void initViews()
	{
		packageAdapter = new RecommendMobileGamesAdapter(getActivity(), packageList, true);
		packageAdapter.setItemClickListener(new HomeFragmentEmptyCallback(this));
		packageListView.setAdapter(packageAdapter);
		bannerPager.setOnTouchListener(new HomeBannerTouchListener(this));
		refreshData();
	}

	/**
	 * 先取广告，广告结果回来后再取最新列表(HomeAdsDataListener)
	 */
	protected void refreshData()
	{
		if (isLoading) {
			return;
		}
		isLoading = true;
		showDialogLoading("正在加载...");
		new GameActivityApi(getActivity()).getActBannerList("", new HomeAdsDataListener(this));
	}

	/**
	 * isLoop为true且没有轮播线程时启动一个；为false时线程在下一次检查时退出
	 */
	final void updateLoopState()
	{
		if (isLoop && loopThread == null) {
			loopThread = new Thread(new HomeBannerAutoScrollRunnable(this));
			loopThread.start();
		}
	}

	/**
	 * 打开广告对应的活动页面
	 */
	final void gotoActActivity(GameEventInfo info)
	{
		Intent intent = new Intent(getActivity(), CommonHtmlContainerActivity_.class);
		intent.putExtra("accountType", 2);
		intent.putExtra("appId", info.getGameId());
		intent.putExtra("plugin_url", info.getUrl());
		intent.putExtra("plugin_name", StringUtil.isNotBlank(info.getTitle()) ? info.getTitle() : "活动");
		startActivity(intent);
	}

	void onMobileGamesClick()
	{
		RecommendMobileGamesActivity_.intentBuilder(getActivity()).start();
	}

	void onPcGamesClick()
	{
		RecommendPcGamesActivity_.intentBuilder(getActivity()).start();
	}

	void onMoreGiftsClick()
	{
		RecommendGameAssistantActivity_.intentBuilder(getActivity()).start();
	}

	void onMoreActivitiesClick()
	{
		RecommendGameSeriesActivity_.intentBuilder(getActivity()).start();
	}

	@Override
	public void onDestroy()
	{
		isLoop = false;
		super.onDestroy();
	}
}
