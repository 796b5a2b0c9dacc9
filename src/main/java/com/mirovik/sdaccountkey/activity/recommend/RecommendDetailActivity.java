package com.mirovik.sdaccountkey.activity.recommend;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.DownloadCountApi;
import com.mirovik.sdaccountkey.b.g.account.GameFocusApi;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.download.AppInfo;
import com.mirovik.sdaccountkey.download.DownloadManager;
import com.mirovik.sdaccountkey.game.api.ActivityApi;
import com.mirovik.sdaccountkey.game.api.GameApi;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.settings.FileUtils;
import com.mirovik.sdaccountkey.share.ShareHelper;
import com.mirovik.sdaccountkey.util.view.RecommendScrollView;
import com.mirovik.sdaccountkey.util.view.RecommendViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity_游戏详情(旧版)：返回、点赞、分享、下载、启动游戏、更多；截图可全屏；简介和礼包两个标签页
 */
public class RecommendDetailActivity extends BaseActivity
{
	static DisplayImageOptions imageOptions = DisplayOptions.defaultOptions;

	protected View headerView;
	protected View footerView;
	protected View detailLayout;
	protected RecommendScrollView scrollView;
	protected RecommendViewPager picPager;
	protected TextView picIndexView;
	protected TextView tvHeaderName;
	protected TextView tvHeaderDownloadCount;
	protected TextView tvHeaderSize;
	protected TextView tvIntro;
	protected ImageView ivGameLogo;
	protected ImageView ivLike;
	protected TextView firstTab;
	protected TextView secondTab;
	protected ViewPager tabPager;
	protected TextView errorView;

	/**
	 * 回调里的别名和标签页中的视图，在initView中取得
	 */
	ImageView likeImageView;
	TextView downloadCountText;
	TextView tvName;
	TextView tvSize;
	TextView tvVersion;
	TextView tvDeveloper;
	TextView tvContent;
	ListView packageListView;
	View emptyPackageView;

	String gameId;
	RecommendInfo recommendInfo = new RecommendInfo();
	RecommendInfo gameInfo;
	GameApi gameApi;
	ActivityApi activityApi;
	DownloadCountApi downloadCountClient;
	ImageLoader imageLoader = ImageLoader.getInstance();

	@SuppressWarnings("rawtypes")
	List pageViews = new ArrayList();
	BannerPagerAdapter picPagerAdapter;
	@SuppressWarnings("rawtypes")
	List packageList = new ArrayList(0);
	PackageListAdapter packageAdapter;

	/**
	 * 截图是否全屏；pagerHeight为截图平常的高度，也是平常不滚动的区域
	 */
	boolean isFullScreen = false;
	int pagerHeight;

	/**
	 * 初始化界面
	 */
	protected void initView()
	{
		likeImageView = ivLike;
		downloadCountText = tvHeaderDownloadCount;
		@SuppressWarnings("rawtypes")
		List tabViews = new ArrayList();
		View introPage = getLayoutInflater().inflate(R.layout.recommend_tab_1_content, null);
		View giftPage = getLayoutInflater().inflate(R.layout.recommend_tab_2_content, null);
		tabViews.add(introPage);
		tabViews.add(giftPage);
		tvName = (TextView) introPage.findViewById(R.id.tvTabName);
		tvSize = (TextView) introPage.findViewById(R.id.tvTabSize);
		tvVersion = (TextView) introPage.findViewById(R.id.tvTabVersion);
		tvDeveloper = (TextView) introPage.findViewById(R.id.tvTabDeveloper);
		tvContent = (TextView) introPage.findViewById(R.id.tvTabContent);
		packageListView = (ListView) giftPage.findViewById(R.id.lvTabGifts);
		emptyPackageView = giftPage.findViewById(R.id.tvTabGiftsEmpty);

		packageAdapter = new PackageListAdapter(this, this, packageList);
		packageListView.setAdapter(packageAdapter);
		packageListView.setOnItemClickListener(new ActivityItemClickListener(this));
		tabPager.setAdapter(new ImagePagerAdapter(this, tabViews));
		tabPager.setOnPageChangeListener(new PageChangeListener(this));
		picPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				changeIndicator(position);
			}
		});
		pagerHeight = picPager.getLayoutParams().height;
		scrollView.setScrollDisableYRange(0f, pagerHeight);
		scrollView.setScrollInDisableRangeUpActionCallback(new ScrollRangeUpCallback(this));
		selectFirstTab();
		loadData();
	}

	private void loadData()
	{
		if (!chkNetworkValid()) {
			showErrorView(true);
			return;
		}
		showDialogLoading("正在加载...");
		gameApi.fetchGameDetail(gameId, new DetailDataCallback(this));
		gameApi.fetchGameMedias(gameId, new PicPagesCallback(this));
		activityApi.fetchActivityList(gameId, new DetailListCallback(this));
	}

	final void showContent()
	{
		scrollView.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.VISIBLE);
	}

	final void showErrorView(boolean show)
	{
		errorView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * 下载量，满一万以"万"计，例如 "25300" 为 "2万"
	 */
	static String formatDownloadCount(String count)
	{
		int n = GameDateFormatter.toInt(count);
		return n >= 10000 ? (n / 10000) + "万" : String.valueOf(n);
	}

	final String getDownCountString(String count)
	{
		return formatDownloadCount(count);
	}

	/**
	 * 截图页码，例如 "1/5"
	 */
	final void changeIndicator(int position)
	{
		picIndexView.setText((position + 1) + "/" + pageViews.size());
	}

	final void selectFirstTab()
	{
		firstTab.setSelected(true);
		secondTab.setSelected(false);
		tabPager.setCurrentItem(0);
	}

	final void selectSecondTab()
	{
		firstTab.setSelected(false);
		secondTab.setSelected(true);
		tabPager.setCurrentItem(1);
	}

	/**
	 * 截图全屏：头部和底部淡出，截图动画结束后铺满(FullScreenAnimationListener)
	 */
	final void enterFullScreen()
	{
		Animation hide = new AlphaAnimation(1f, 0f);
		hide.setDuration(300);
		hide.setAnimationListener(new HideViewsAnimationListener(this));
		headerView.startAnimation(hide);
		Animation pager = new AlphaAnimation(1f, 0.5f);
		pager.setDuration(300);
		pager.setAnimationListener(new FullScreenAnimationListener(this));
		picPager.startAnimation(pager);
	}

	/**
	 * 截图恢复：头部和底部淡入
	 */
	final void exitFullScreen()
	{
		headerView.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.VISIBLE);
		Animation show = new AlphaAnimation(0f, 1f);
		show.setDuration(300);
		show.setAnimationListener(new ShowViewsAnimationListener(this));
		headerView.startAnimation(show);
		Animation pager = new AlphaAnimation(0.5f, 1f);
		pager.setDuration(300);
		pager.setAnimationListener(new RestoreAnimationListener(this));
		picPager.startAnimation(pager);
	}

	final void applyFullScreenLayout()
	{
		ViewGroup.LayoutParams params = picPager.getLayoutParams();
		params.height = getmDisplayMetrics().heightPixels;
		picPager.setLayoutParams(params);
	}

	final void applyNormalLayout()
	{
		ViewGroup.LayoutParams params = picPager.getLayoutParams();
		params.height = pagerHeight;
		picPager.setLayoutParams(params);
	}

	/**
	 * 点赞成功后重新取详情以刷新点赞图标
	 */
	final void onOperationSuccess()
	{
		gameApi.fetchGameDetail(gameId, new LikeStatusCallback(this));
	}

	void onBackClick()
	{
		finish();
	}

	void onLikeClick()
	{
		new GameFocusApi(this).requestGameFocus(gameId, "add", new DetailOperationCallback(this));
	}

	void onShareClick()
	{
		ShareHelper.title = recommendInfo.getGameName();
		ShareHelper.content = recommendInfo.getIntro();
		ShareHelper.link = recommendInfo.getShareUrl();
		ShareHelper.imageUrl = recommendInfo.getGameLogo();
		new ShareHelper(this).share();
	}

	void onDownloadClick()
	{
		if (StringUtil.isBlank(recommendInfo.getDownloadUrl())) {
			ToastUtil.showToast(this, "无法下载");
			return;
		}
		AppInfo task = DownloadManager.getAppInfo(recommendInfo.getDownloadUrl());
		if (task == null) {
			task = new AppInfo();
			task.setAppDownloadingFileName(recommendInfo.getDisplayName() + "-" + recommendInfo.getVersion() + ".tmp");
			task.setAppIntro(recommendInfo.getIntro());
			task.setAppName(recommendInfo.getGameName());
			task.setDownloadUrl(recommendInfo.getDownloadUrl());
			task.setLocalSaveFilePath(FileUtils.ensureAppDir() + "/" + recommendInfo.getDisplayName() + "-"
					+ recommendInfo.getVersion() + ".apk");
			task.setNotifyId(DownloadManager.nextNotifyId());
			task.setPackageName(recommendInfo.getDisplayName());
			task.setVersionName(recommendInfo.getVersion());
		}
		DownloadManager.startDownloadService(this, task);
		downloadCountClient.requestDownloadCount(gameId, "add", new DownloadCountCallback(this));
	}

	void onStartGameClick()
	{
		AppLauncher.launch(this, recommendInfo.getDisplayName());
	}

	/**
	 * 更多：底部菜单，其中的分享分享本游戏
	 */
	void onMoreClick()
	{
		ShareHelper.title = recommendInfo.getGameName();
		ShareHelper.content = recommendInfo.getIntro();
		ShareHelper.link = recommendInfo.getShareUrl();
		ShareHelper.imageUrl = recommendInfo.getGameLogo();
		addShareBtn2BottomMenu();
		showBottomMenu();
	}
}
