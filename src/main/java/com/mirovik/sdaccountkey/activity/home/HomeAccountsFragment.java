package com.mirovik.sdaccountkey.activity.home;

import android.widget.LinearLayout;

import com.mirovik.sdaccountkey.util.view.PullUpRelativeLayout;

/**
 * Accounts tab of the main screen: a row of four top tabs over the accounts pages, which slides up
 * with the pull-up layout.
 */
public class HomeAccountsFragment extends HomeBaseTopTabsFragment {

	/**
	 * Top tab to open the next time this fragment becomes visible; -1 means none. Static so
	 * another screen can set it before this fragment exists.
	 */
	public static int pendingTabIndex = -1;

	LinearLayout contentLayout;
	PullUpRelativeLayout pullUpLayout;
	boolean pulledUp;

	protected void setupTabs() {
		pullUpLayout.setCallBack(new HomeAccountsFragmentPullUpCallback(this));
	}

	protected void onFirstTabClick() {
		selectTab(0, pulledUp);
	}

	protected void onSecondTabClick() {
		selectTab(1, pulledUp);
	}

	protected void onThirdTabClick() {
		selectTab(2, pulledUp);
	}

	protected void onFourthTabClick() {
		selectTab(3, pulledUp);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (pendingTabIndex >= 0) {
				selectTab(pendingTabIndex, pulledUp);
				pendingTabIndex = -1;
			}
			contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
					new HomeAccountsFragmentLayoutListener(this));
		}
	}
}
