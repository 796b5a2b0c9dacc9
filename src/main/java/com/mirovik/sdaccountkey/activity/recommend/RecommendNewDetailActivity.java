package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.b.g.account.DownloadCountApi;
import com.mirovik.sdaccountkey.b.g.account.GameActivityApi;
import com.mirovik.sdaccountkey.b.g.account.GameFocusApi;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.download.AppInfo;
import com.mirovik.sdaccountkey.download.DownloadManager;
import com.mirovik.sdaccountkey.game.api.ActivityApi;
import com.mirovik.sdaccountkey.game.api.GameApi;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.settings.FileUtils;
import com.mirovik.sdaccountkey.share.ShareHelper;
import com.mirovik.sdaccountkey.util.view.RecommendNewScrollView;
import com.mirovik.sdaccountkey.util.view.RecommendViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity_游戏详情：头部、截图与视频、简介和礼包两个标签页、点赞、下载量、下载、打开、分享及专区入口。
 * 在截图上松手可展开截图(隐藏标题栏和标签栏)或收起。
 */
public class RecommendNewDetailActivity extends BaseActivity
{
	static DisplayImageOptions pageImageOptions = DisplayOptions.defaultOptions;

	protected View titleBar;
	protected TextView titleText;
	protected RecommendNewScrollView scrollView;
	protected RecommendViewPager picPager;
	protected LinearLayout dotLayout;
	protected LinearLayout contentLayout;
	protected ImageView logoImage;
	protected TextView downloadCountText;
	protected TextView sizeText;
	protected TextView introText;
	protected ImageView likeIcon;
	protected View tabBar;
	protected TextView introTab;
	protected TextView giftTab;
	protected View countIndicator;
	protected ViewPager tabPager;
	protected View pullUpHintView;

	/**
	 * 两个标签页中的视图，在initView中由recommend_tab_1_content/recommend_tab_2_content取得
	 */
	TextView nameText;
	TextView detailSizeText;
	TextView versionText;
	TextView developerText;
	TextView contentText;
	ListView packageListView;
	View emptyView;

	String gameId;
	RecommendInfo gameInfo;
	GameApi gameApi;
	ActivityApi activityApi;
	DownloadCountApi downloadCountClient;
	ImageLoader imageLoader = ImageLoader.getInstance();

	@SuppressWarnings("rawtypes")
	List pageViews = new ArrayList();
	BannerPagerAdapter pagerAdapter;
	@SuppressWarnings("rawtypes")
	List packageList = new ArrayList(0);
	RecommendPackageAdapter packageAdapter;

	/**
	 * 截图是否展开；collapsedRangeY为收起时截图底边的屏幕纵坐标，其上松手会展开
	 */
	boolean isExpanded = false;
	float collapsedRangeY;

	/**
	 * 初始化界面
	 */
	protected void initView()
	{
		@SuppressWarnings("rawtypes")
		List tabViews = new ArrayList();
		View introPage = getLayoutInflater().inflate(R.layout.recommend_tab_1_content, null);
		View giftPage = getLayoutInflater().inflate(R.layout.recommend_tab_2_content, null);
		tabViews.add(introPage);
		tabViews.add(giftPage);
		nameText = (TextView) introPage.findViewById(R.id.tvTabName);
		detailSizeText = (TextView) introPage.findViewById(R.id.tvTabSize);
		versionText = (TextView) introPage.findViewById(R.id.tvTabVersion);
		developerText = (TextView) introPage.findViewById(R.id.tvTabDeveloper);
		contentText = (TextView) introPage.findViewById(R.id.tvTabContent);
		packageListView = (ListView) giftPage.findViewById(R.id.lvTabGifts);
		emptyView = giftPage.findViewById(R.id.tvTabGiftsEmpty);

		packageAdapter = new RecommendPackageAdapter(this, this, packageList);
		packageListView.setAdapter(packageAdapter);
		packageListView.setOnItemClickListener(new GiftItemClickListener(this));
		tabPager.setAdapter(new DetailTabPagerAdapter(this, tabViews));
		tabPager.setOnPageChangeListener(new DetailPageChangeListener(this));
		picPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setCursorPoint(position);
			}
		});
		likeIcon.setOnClickListener(this);
		scrollView.setScrollDownOrUpActionCallback(new DetailScrollListener(this));
		selectIntroTab();

		setLoading(true);
		showDialogLoading("正在加载...");
		gameApi.fetchGameDetail(gameId, new DetailGameInfoCallback(this));
		gameApi.fetchGameMedias(gameId, new DetailPicsCallback(this));
		activityApi.fetchActivityList(gameId, new DetailDataListener(this));
		new GameActivityApi(this).getUnreadActivityCount(gameId, new DetailCountCallback(this));
	}

	/**
	 * 详情到达后：按安装情况显示下载或打开，截图底边以上为点按展开的区域
	 */
	final void onGameLoaded()
	{
		updateButtons();
		int[] location = new int[2];
		picPager.getLocationOnScreen(location);
		collapsedRangeY = location[1] + picPager.getHeight();
		if (!isExpanded) {
			scrollView.setScrollDisableYRange(0, collapsedRangeY);
		}
	}

	final void setLoading(boolean loading)
	{
		scrollView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * 截图下方的圆点，当前页高亮
	 */
	final void setCursorPoint(int position)
	{
		dotLayout.removeAllViews();
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(i == position ? R.drawable.v5_icon_dot_on : R.drawable.v5_icon_dot);
			dot.setPadding(4, 0, 4, 0);
			dotLayout.addView(dot);
		}
	}

	final void selectIntroTab()
	{
		introTab.setSelected(true);
		giftTab.setSelected(false);
		tabPager.setCurrentItem(0);
	}

	final void selectGiftTab()
	{
		introTab.setSelected(false);
		giftTab.setSelected(true);
		tabPager.setCurrentItem(1);
	}

	/**
	 * 展开截图：内容区下移，标题栏和标签栏淡出
	 */
	final void expand()
	{
		if (isExpanded) {
			return;
		}
		Animation hide = new AlphaAnimation(1f, 0f);
		hide.setDuration(300);
		hide.setAnimationListener(new DetailHideViewsAnimationListener(this));
		titleBar.startAnimation(hide);
		Animation down = new TranslateAnimation(0, 0, 0, getmDisplayMetrics().heightPixels - collapsedRangeY);
		down.setDuration(300);
		down.setAnimationListener(new DetailExpandAnimationListener(this));
		contentLayout.startAnimation(down);
	}

	final void onExpandEnd()
	{
		contentLayout.setVisibility(View.GONE);
	}

	/**
	 * 收起截图：内容区回到截图下方，标题栏和标签栏淡入
	 */
	final void collapse()
	{
		contentLayout.setVisibility(View.VISIBLE);
		titleBar.setVisibility(View.VISIBLE);
		tabBar.setVisibility(View.VISIBLE);
		Animation show = new AlphaAnimation(0f, 1f);
		show.setDuration(300);
		show.setAnimationListener(new DetailShowViewsAnimationListener(this));
		titleBar.startAnimation(show);
		Animation up = new TranslateAnimation(0, 0, getmDisplayMetrics().heightPixels - collapsedRangeY, 0);
		up.setDuration(300);
		up.setAnimationListener(new DetailCollapseAnimationListener(this));
		contentLayout.startAnimation(up);
	}

	final void onCollapseEnd()
	{
		scrollView.scrollTo(0, 0);
	}

	final void refreshFocusState()
	{
		gameApi.fetchGameDetail(gameId, new DetailLikeCallback(this));
	}

	/**
	 * 下载量，同RecommendDetailActivity.formatDownloadCount
	 */
	final String formatDownloadCount(String count)
	{
		return RecommendDetailActivity.formatDownloadCount(count);
	}

	/**
	 * 点赞
	 */
	@Override
	public void onClick(View v)
	{
		if (v == likeIcon) {
			new GameFocusApi(this).requestGameFocus(gameId, "add", new DetailResultCallback(this));
		} else {
			super.onClick(v);
		}
	}

	void onBackClick()
	{
		finish();
	}

	void onDownloadClick()
	{
		if (gameInfo == null) {
			return;
		}
		if (StringUtil.isBlank(gameInfo.getDownloadUrl())) {
			ToastUtil.showToast(this, "无法下载");
			return;
		}
		AppInfo task = DownloadManager.getAppInfo(gameInfo.getDownloadUrl());
		if (task == null) {
			task = new AppInfo();
			task.setAppDownloadingFileName(gameInfo.getDisplayName() + "-" + gameInfo.getVersion() + ".tmp");
			task.setAppIntro(gameInfo.getIntro());
			task.setAppName(gameInfo.getGameName());
			task.setDownloadUrl(gameInfo.getDownloadUrl());
			task.setLocalSaveFilePath(FileUtils.ensureAppDir() + "/" + gameInfo.getDisplayName() + "-"
					+ gameInfo.getVersion() + ".apk");
			task.setNotifyId(DownloadManager.nextNotifyId());
			task.setPackageName(gameInfo.getDisplayName());
			task.setVersionName(gameInfo.getVersion());
		}
		DownloadManager.startDownloadService(this, task);
		downloadCountClient.requestDownloadCount(gameId, "add", new DetailDownloadCountCallback(this));
	}

	void onOpenGameClick()
	{
		if (gameInfo != null) {
			AppLauncher.launch(this, gameInfo.getDisplayName());
		}
	}

	void onShareClick()
	{
		if (gameInfo == null) {
			return;
		}
		ShareHelper.title = gameInfo.getGameName();
		ShareHelper.content = gameInfo.getIntro();
		ShareHelper.link = gameInfo.getShareUrl();
		ShareHelper.imageUrl = gameInfo.getGameLogo();
		new ShareHelper(this).share();
	}

	void onForumClick()
	{
		openArea("论坛");
	}

	void onNewsClick()
	{
		openArea("新闻");
	}

	void onStrategyClick()
	{
		openArea("攻略");
	}

	/**
	 * 在网页容器中打开游戏专区(area_url)
	 */
	private void openArea(String title)
	{
		if (gameInfo == null || StringUtil.isBlank(gameInfo.getTag())) {
			return;
		}
		Intent intent = new Intent(this, CommonHtmlContainerActivity_.class);
		intent.putExtra("plugin_url", gameInfo.getTag());
		intent.putExtra("plugin_name", title);
		startActivity(intent);
	}

	/**
	 * 已安装时显示打开，否则显示下载
	 */
	private void updateButtons()
	{
		boolean installed;
		try {
			installed = getPackageManager().getPackageInfo(gameInfo.getDisplayName(), 0) != null;
		} catch (Exception e) {
			installed = false;
		}
		findViewById(R.id.tvNewDetailDownload).setVisibility(installed ? View.GONE : View.VISIBLE);
		findViewById(R.id.tvNewDetailOpenGame).setVisibility(installed ? View.VISIBLE : View.GONE);
	}
}
