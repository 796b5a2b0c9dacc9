/*
 * Main screen with four bottom tabs, each a FrameLayout holding one fragment: login, account,
 * recommend and mine at indexes 0 to 3. initTabs fills the frame and fragment lists and adds the
 * fragments. selectTab shows one frame, gives its fragment a visible hint and sets the bottom
 * icons. onResume starts AkConnectService, resolves the tab to show from requestedTab and the
 * static pendingTab, selects it and checks for an app update.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.loginLog.LoginLogFragment;
import com.mirovik.sdaccountkey.activity.mine.MineHomeFragment_;
import com.mirovik.sdaccountkey.activity.recommend.RecommendNewHomeFragment_;
import com.mirovik.sdaccountkey.activity.update.UpdateHelper;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.b.g.account.GameActivityApi;
import com.mirovik.sdaccountkey.b.g.account.MessageApi;
import com.mirovik.sdaccountkey.net.gesture.GestureApi;
import com.mirovik.sdaccountkey.help.HelpLoader;
import com.mirovik.sdaccountkey.net.serverip.ServerIpApi;
import com.mirovik.sdaccountkey.service.AkConnectService;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.MetaDataUtil;
import com.quararex.woa.android.OpenAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TXZMainActivity extends BaseActivity {
	
	private static final String TAG = TXZMainActivity.class.getSimpleName();
	protected FrameLayout contentFrame1;
	protected FrameLayout contentFrame2;
	protected FrameLayout contentFrame3;
	protected FrameLayout contentFrame4;
	protected ImageView tabIcon1;
	protected ImageView tabIcon2;
	protected ImageView tabIcon3;
	protected ImageView tabIcon4;
	protected ImageView noticeIcon;
	protected ImageView badgeIcon;
	/**
	 * One-shot tab request. onResume copies any value of 0 or more into selectedTab and resets
	 * this to -1.
	 */
	public static int pendingTab = -1;
	HelpLoader accountPresenter;
	private BaseFragment accountFragment;
	private BaseFragment loginFragment;
	private BaseFragment recommendFragment;
	private BaseFragment mineFragment;
	
	/**
	 * When 1, onResume turns it into a request for the login tab's log page and then sets it back
	 * to 0.
	 */
	protected int requestedTab;
	/**
	 * Time of the last back press that showed the hint; 0 until the first press.
	 */
	private long lastBackPressTime;
	private ArrayList tabIcons;
	private ArrayList tabFrames;
	private ArrayList tabFragments;
	private Map extraValues;
	/**
	 * Tab last shown. It is kept across resumes, so a resume without a request reselects the same
	 * tab.
	 */
	private int selectedTab;
	
	boolean loginRequested;
	boolean updateChecked;
	

	public TXZMainActivity() {
		this.requestedTab = 0;
		this.lastBackPressTime = 0L;
		this.tabIcons = new ArrayList(0);
		this.tabFrames = new ArrayList(0);
		this.tabFragments = new ArrayList(0);
		this.extraValues = new HashMap();
		this.selectedTab = 0;
		this.loginRequested = false;
		this.updateChecked = false;
	}

	private void selectTab(int tabIndex) {
		// An index past the last frame falls back to 0. initTabs must have filled tabFrames first,
		// since get(0) needs at least one frame.
		if (tabIndex >= tabFrames.size())
			tabIndex = 0;
		selectedTab = tabIndex;
		// Every frame is hidden first, so exactly one ends up visible.
		Iterator iterator = tabFrames.iterator();
		do {
			if (!iterator.hasNext())
				break;
			FrameLayout framelayout = (FrameLayout) iterator.next();
			if (framelayout != null)
				framelayout.setVisibility(View.GONE);
		} while (true);
		FrameLayout framelayout1 = (FrameLayout) tabFrames.get(tabIndex);
		if (framelayout1 != null)
			framelayout1.setVisibility(View.VISIBLE);

		BaseFragment fragment = (BaseFragment) tabFragments.get(tabIndex);
		if (fragment != null)
			fragment.setUserVisibleHint(true);
		// The icons are not in frame order: tabIcon2 marks index 0 (login) and tabIcon1 marks
		// index 1 (account), while 2 and 3 map to tabIcon3 and tabIcon4. All four are reset to
		// their plain images before one is switched on, and badgeIcon is visible only for index 3.
		tabIcon1.setImageResource(R.drawable.v5_icon_1);
		tabIcon2.setImageResource(R.drawable.v5_icon_2);
		tabIcon3.setImageResource(R.drawable.v5_icon_3);
		tabIcon4.setImageResource(R.drawable.v5_icon_4);
		switch (tabIndex) {
		case 0:
			tabIcon2.setImageResource(R.drawable.v5_icon_2_on);
			badgeIcon.setVisibility(View.GONE);
			break;

		case 1:
			tabIcon1.setImageResource(R.drawable.v5_icon_1_on);
			badgeIcon.setVisibility(View.GONE);
			break;

		case 2:
			tabIcon3.setImageResource(R.drawable.v5_icon_3_on);
			badgeIcon.setVisibility(View.GONE);
			break;

		case 3:
			tabIcon4.setImageResource(R.drawable.v5_icon_4_on);
			badgeIcon.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Returns before the result arrives; the result goes to TXZMainActivityLoadListener.
	 */
	final void loadLoginState() {
		(new MessageApi(this))
				.getUnreadMessageCount(new TXZMainActivityLoadListener(this));
	}

	/* package */final void checkNotice() {
		(new GameActivityApi(this)).getUnreadActivityCount("",new TXZMainActivityProgressCallback(this));
	}

	private void checkAppUpdate() {
		UpdateHelper.checkUpdateFromMenu(this,new TXZMainActivityUpdateCallback(this));
	}

	protected void onAccountTabClick() {
		AkApplication.getAccountStore().trackEvent("账号", "点击“账号”菜单");
		selectTab(1);
	}

	protected void onLoginTabClick() {
		AkApplication.getAccountStore().trackEvent("登录", "点击“登录”菜单");
		selectTab(0);
	}

	protected void onRecommendTabClick() {
		AkApplication.getAccountStore().trackEvent("推荐", "点击“推荐”菜单");
		selectTab(2);
	}

	protected void onMineTabClick() {
		AkApplication.getAccountStore().trackEvent("我的", "点击“我的”菜单");
		selectTab(3);
	}

	// Back must be pressed twice within two seconds to leave the app.
	public boolean dispatchKeyEvent(KeyEvent keyevent) {
		boolean flag = false;
		// Back-down events are handled here and never reach super; all other events pass through.
		if (keyevent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
			long l1 = System.currentTimeMillis();
			// Example: a first press at 10000 ms, with the stored time at 0, shows the toast and
			// stores 10000. A press at 11500 is 1500 apart and closes all activities. A press at
			// 13000 would be 3000 apart, so it shows the toast again and restarts the window.
			if (l1 - lastBackPressTime > 2000L) {
				lastBackPressTime = l1;
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			} else {
				AkApplication.finishAllActivities(this);
			}
		} else {
			flag = super.dispatchKeyEvent(keyevent);
		}
		return flag;
	}

	protected void initTabs() {
		mShadeBgImageView = (ImageView) findViewById(R.id.ivShadowImage);

		tabIcons.clear();
		tabIcons.add(tabIcon1);
		tabIcons.add(tabIcon2);
		tabIcons.add(tabIcon3);
		tabIcons.add(tabIcon4);
		tabFrames.clear();
		tabFrames.add(contentFrame1);
		tabFrames.add(contentFrame2);
		tabFrames.add(contentFrame3);
		tabFrames.add(contentFrame4);
		tabFragments.clear();
		// Each fragment gets the launch intent's extras and is added to its container in its own
		// transaction. They are added in tabFrames order, so index i in both lists names one tab.
		loginFragment = new HomeLoginsFragment_();
		loginFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.add(R.id.layoutFrame1, loginFragment).addToBackStack(null)
				.commitAllowingStateLoss();
		tabFragments.add(loginFragment);
		accountFragment = new HomeAccountsFragment_();
		accountFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.add(R.id.layoutFrame2, accountFragment).addToBackStack(null)
				.commitAllowingStateLoss();
		tabFragments.add(accountFragment);
		recommendFragment = new RecommendNewHomeFragment_();
		recommendFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.add(R.id.layoutFrame3, recommendFragment).addToBackStack(null)
				.commitAllowingStateLoss();
		tabFragments.add(recommendFragment);
		mineFragment = new MineHomeFragment_();
		mineFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.add(R.id.layoutFrame4, mineFragment).addToBackStack(null)
				.commitAllowingStateLoss();
		tabFragments.add(mineFragment);

		OpenAPI.init(this);
	}

	/**
	 * Results are forwarded to the mine and account fragments only.
	 */
	protected void onActivityResult(int i, int j, Intent intent) {
		super.onActivityResult(i, j, intent);
		if (mineFragment != null)
			mineFragment.onActivityResult(i, j, intent);
		if (accountFragment != null)
			accountFragment.onActivityResult(i, j, intent);
	}

	protected void onCreate(Bundle bundle) {
		Log.d(TAG,"onCreate start ...");
		super.onCreate(bundle);
		String s = "vesion_name:" + CommonUtils.getUserAgentTag()
				+ ", vesion_code:" + AppLauncher.getVersionCode(this)
				+ ", application_channel:"
				+ MetaDataUtil.getMetaData(this, "APPLICATION_CHANNEL");
		Log.i(TAG, (new StringBuilder("APPINFO ")).append(s).toString());
		Log.i(TAG,
				(new StringBuilder("DisplayMetrics: ")).append(
						getmDisplayMetrics().toString()).toString());
		(new GestureApi(this)).getGestureStatus(null);
		(new ServerIpApi(this)).requestServerIps(null);
	}

	protected void onResume() {
		super.onResume();
		// Started on every resume, not only the first.
		startService(new Intent(this, AkConnectService.class));
		// Example: with requestedTab 1, pendingTab becomes 0 and
		// HomeLoginsFragment.pendingTabIndex becomes 3, and LoginLogFragment.requestedMode is set
		// to 1. selectTab(0) then calls setUserVisibleHint(true) on the login fragment, which
		// moves its pager to page 3.
		if (requestedTab == 1) {
			pendingTab = 0;
			HomeLoginsFragment.pendingTabIndex = 3;
			LoginLogFragment.requestedMode = 1;
			requestedTab = 0;
		}

		if (pendingTab >= 0) {
			selectedTab = pendingTab;
			pendingTab = -1;
		}

		selectTab(selectedTab);
		// Runs on every resume; the result goes to TXZMainActivityUpdateCallback.
		checkAppUpdate();
	}


}
