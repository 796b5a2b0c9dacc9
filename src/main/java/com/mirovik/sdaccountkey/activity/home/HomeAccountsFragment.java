package com.mirovik.sdaccountkey.activity.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.accountManage.MultiAccountManagerFragment_;
import com.mirovik.sdaccountkey.activity.consume.ConsumeProtectActivity;
import com.mirovik.sdaccountkey.util.view.PullUpRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts tab of the main screen: a row of four top tabs over the accounts pages (account
 * safety, account management, security service; the fourth tab opens consume protection), which
 * slides up with the pull-up layout.
 */
public class HomeAccountsFragment extends HomeBaseTopTabsFragment {

	/**
	 * Top tab to open the next time this fragment becomes visible; -1 means none. Static so
	 * another screen can set it before this fragment exists.
	 */
	public static int pendingTabIndex = -1;

	protected RelativeLayout firstTabLayout;
	protected RelativeLayout secondTabLayout;
	protected RelativeLayout thirdTabLayout;
	protected RelativeLayout fourthTabLayout;
	protected ViewPager viewPager;
	LinearLayout contentLayout;
	PullUpRelativeLayout pullUpLayout;
	boolean pulledUp;
	private final List fragments = new ArrayList();

	protected void setupTabs() {
		tabs.clear();
		tabs.add(createTab(firstTabLayout, "账号安全", R.drawable.lay_icon_on, R.drawable.lay_icon));
		tabs.add(createTab(secondTabLayout, "账号管理", R.drawable.lay_icon_on, R.drawable.lay_icon));
		tabs.add(createTab(thirdTabLayout, "安全服务", R.drawable.lay_icon_on, R.drawable.lay_icon));
		tabs.add(createTab(fourthTabLayout, "消费保护", R.drawable.lay_icon_on, R.drawable.lay_icon));
		selectTab(0, pulledUp);
		pullUpLayout.setShowTitle(true);
		fragments.clear();
		fragments.add(new HomeAccountNewFragment_());
		fragments.add(new MultiAccountManagerFragment_());
		fragments.add(new SecurityServiceFragment_());
		viewPager.setAdapter(new HomeLoginsPagerAdapter(getChildFragmentManager(), fragments));
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position, pulledUp);
			}
		});
		pullUpLayout.setCallBack(new HomeAccountsFragmentPullUpCallback(this));
	}

	protected void onFirstTabClick() {
		viewPager.setCurrentItem(0);
	}

	protected void onSecondTabClick() {
		viewPager.setCurrentItem(1);
	}

	protected void onThirdTabClick() {
		viewPager.setCurrentItem(2);
	}

	protected void onFourthTabClick() {
		startActivity(new Intent(getActivity(), ConsumeProtectActivity.class));
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (pendingTabIndex >= 0) {
				// The pager makes its pages' fragments on its first layout, and a page shown before
				// its fragment exists fails; the post runs after that layout.
				final int page = pendingTabIndex;
				pendingTabIndex = -1;
				viewPager.post(new Runnable() {
					public void run() {
						viewPager.setCurrentItem(page);
					}
				});
			}
			contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
					new HomeAccountsFragmentLayoutListener(this));
		}
	}
}
