package com.mirovik.sdaccountkey.activity.recommend;

import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.DownloadCountApi;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.download.AppInfo;
import com.mirovik.sdaccountkey.download.DownloadManager;
import com.mirovik.sdaccountkey.game.api.GameApi;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfoFactory;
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
 * Activity_游戏工具详情：图标、名称、大小、版本、开发者、简介、详情和截图；下载、更新、打开、分享。
 * 在截图上松手可让截图铺满屏幕(collapse)或恢复(expand)。
 */
public class RecommendGameAssistantDetailActivity extends BaseActivity
{
	static DisplayImageOptions pageImageOptions = DisplayOptions.defaultOptions;

	protected RecommendScrollView scrollView;
	protected ImageView gameLogoView;
	protected TextView titleView;
	protected TextView pageIndexView;
	protected TextView downloadSizeView;
	protected RelativeLayout arrowAreaLayout;
	protected ImageView leftButton;
	protected TextView versionView;
	protected TextView downloadingView;
	protected TextView downloadView;
	protected TextView detailTitleView;
	protected TextView sizeView;
	protected TextView developerView;
	protected LinearLayout touchLayout;
	protected TextView detailIntroView;
	protected TextView contentView;
	protected TextView openAppView;
	protected TextView downloadCountView;
	protected RecommendViewPager viewPager;
	protected DrawerLayout drawerLayout;
	protected TextView updateView;

	/**
	 * 回调里使用的视图，在initView中指向上面绑定的视图
	 */
	ImageView iconView;
	TextView nameView;
	TextView summaryView;
	TextView sizeInfoView;
	TextView descriptionView;
	View headerView;
	View bottomLayout;

	String gameId;
	String toolId;
	GameApi gameApi;
	DownloadCountApi downloadCountClient;
	RecommendInfoFactory recommendInfoFactory;

	RecommendInfo gameInfo;
	ImageLoader imageLoader = ImageLoader.getInstance();
	@SuppressWarnings("rawtypes")
	List pageViews = new ArrayList();
	BannerPagerAdapter pagerAdapter;

	/**
	 * 截图是否铺满屏幕；disableRangeHeight为截图未铺满时滚动视图中不滚动的高度(截图底边)
	 */
	boolean collapsed = false;
	float disableRangeHeight = 0;
	int pagerHeight;

	/**
	 * 初始化界面
	 */
	protected void initView()
	{
		initTitleOfActionBar("详情");
		leftButton.setImageResource(R.drawable.v5_icon_back);
		leftButton.setVisibility(View.VISIBLE);
		TextView shareView = (TextView) findViewById(R.id.tv_rightbtn);
		if (shareView != null) {
			shareView.setText("分享");
			shareView.setVisibility(View.VISIBLE);
		}
		iconView = gameLogoView;
		nameView = titleView;
		summaryView = detailIntroView;
		descriptionView = contentView;
		sizeInfoView = downloadSizeView;
		headerView = (View) gameLogoView.getParent();
		bottomLayout = (View) downloadSizeView.getParent();
		scrollView.setScrollInDisableRangeUpActionCallback(new ScrollUpCallback(this));
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicator(position);
			}
		});
		reload();
	}

	/**
	 * 重新加载工具详情和截图
	 */
	void reload()
	{
		if (!chkNetworkValid()) {
			showErrorView(true);
			return;
		}
		showDialogLoading("正在加载...");
		gameApi.fetchGameTools(gameId, toolId, new DetailInfoCallback(this));
		if (pagerAdapter == null) {
			gameApi.fetchGameMedias(gameId, new PicListCallback(this));
		}
	}

	void goBack()
	{
		finish();
	}

	void share()
	{
		if (gameInfo == null) {
			return;
		}
		ShareHelper.title = gameInfo.getToolName();
		ShareHelper.content = gameInfo.getIntro();
		ShareHelper.link = gameInfo.getDownloadSource();
		ShareHelper.imageUrl = gameInfo.getGameLogo();
		new ShareHelper(this).share();
	}

	/**
	 * 下载、更新、打开三个按钮
	 */
	@Override
	public void onClick(View v)
	{
		if (gameInfo == null) {
			super.onClick(v);
			return;
		}
		switch (v.getId()) {
			case R.id.tvDownload:
			case R.id.tvUpdate:
				if (StringUtil.isBlank(gameInfo.getDownloadUrl())) {
					ToastUtil.showToast(this, "无法下载");
					return;
				}
				DownloadManager.startDownloadService(this, getDownloadTask());
				downloadCountClient.requestDownloadCount(gameInfo.getGameId(), "add", null);
				updateButtons(true);
				break;
			case R.id.tvOpenApp:
				AppLauncher.launch(this, gameInfo.getDisplayName());
				break;
			default:
				super.onClick(v);
		}
	}

	/**
	 * 同一下载地址沿用下载管理中的任务，否则新建；文件名为 包名-版本
	 */
	private AppInfo getDownloadTask()
	{
		AppInfo task = DownloadManager.getAppInfo(gameInfo.getDownloadUrl());
		if (task == null) {
			task = new AppInfo();
			task.setAppDownloadingFileName(gameInfo.getDisplayName() + "-" + gameInfo.getVersion() + ".tmp");
			task.setAppIntro(gameInfo.getIntro());
			task.setAppName(gameInfo.getToolName());
			task.setDownloadUrl(gameInfo.getDownloadUrl());
			task.setLocalSaveFilePath(FileUtils.ensureAppDir() + "/" + gameInfo.getDisplayName() + "-"
					+ gameInfo.getVersion() + ".apk");
			task.setNotifyId(DownloadManager.nextNotifyId());
			task.setPackageName(gameInfo.getDisplayName());
			task.setVersionName(gameInfo.getVersion());
		}
		return task;
	}

	/**
	 * 只显示一个按钮：下载中、更新(已装版本较旧)、打开(已装)或下载
	 */
	private void updateButtons(boolean downloading)
	{
		downloadingView.setVisibility(View.GONE);
		downloadView.setVisibility(View.GONE);
		updateView.setVisibility(View.GONE);
		openAppView.setVisibility(View.GONE);
		if (downloading) {
			downloadingView.setVisibility(View.VISIBLE);
			return;
		}
		PackageInfo installed = null;
		try {
			installed = getPackageManager().getPackageInfo(gameInfo.getDisplayName(), 0);
		} catch (Exception e) {
			installed = null;
		}
		if (installed == null) {
			downloadView.setVisibility(View.VISIBLE);
		} else if (AppLauncher.needsUpdate(installed.versionName, gameInfo.getVersion())) {
			updateView.setVisibility(View.VISIBLE);
		} else {
			openAppView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 下载量，同RecommendDetailActivity.formatDownloadCount
	 */
	final String formatCount(String count)
	{
		return RecommendDetailActivity.formatDownloadCount(count);
	}

	/**
	 * 有数据时显示内容和按钮，并把截图所在高度设为不滚动区域
	 */
	final void showContent()
	{
		scrollView.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);
		updateButtons(false);
		disableRangeHeight = ((View) viewPager.getParent()).getTop() + viewPager.getBottom();
		if (!collapsed) {
			scrollView.setScrollDisableYRange(0f, disableRangeHeight);
		}
	}

	/**
	 * 加载失败时显示重试区域(点按重新加载)
	 */
	final void showErrorView(boolean show)
	{
		arrowAreaLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * 截图页码，例如 "1/5"
	 */
	final void updateIndicator(int position)
	{
		pageIndexView.setText((position + 1) + "/" + pageViews.size());
	}

	/**
	 * 截图铺满屏幕：先淡出头部，动画结束后换布局(CollapseAnimationListener)
	 */
	final void collapse()
	{
		Animation fadeOut = new AlphaAnimation(1f, 0f);
		fadeOut.setDuration(300);
		fadeOut.setAnimationListener(new FadeOutAnimationListener(this));
		headerView.startAnimation(fadeOut);
		Animation pagerAnim = new AlphaAnimation(1f, 0.5f);
		pagerAnim.setDuration(300);
		pagerAnim.setAnimationListener(new CollapseAnimationListener(this));
		viewPager.startAnimation(pagerAnim);
	}

	/**
	 * 截图恢复原大小，头部淡入
	 */
	final void expand()
	{
		headerView.setVisibility(View.VISIBLE);
		Animation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(300);
		fadeIn.setAnimationListener(new FadeInAnimationListener(this));
		headerView.startAnimation(fadeIn);
		Animation pagerAnim = new AlphaAnimation(0.5f, 1f);
		pagerAnim.setDuration(300);
		pagerAnim.setAnimationListener(new ExpandAnimationListener(this));
		viewPager.startAnimation(pagerAnim);
	}

	final void applyCollapsedLayout()
	{
		ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		pagerHeight = params.height;
		params.height = getmDisplayMetrics().heightPixels;
		viewPager.setLayoutParams(params);
	}

	final void applyExpandedLayout()
	{
		ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		params.height = pagerHeight;
		viewPager.setLayoutParams(params);
	}
}
