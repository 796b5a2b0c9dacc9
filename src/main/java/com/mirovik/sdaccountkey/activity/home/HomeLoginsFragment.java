/*
 * Hosts KeyVerificationFragment_, DynamicPasswordFragment_, QrScanningFragment_ and
 * LoginLogFragment_ in a ViewPager and keeps the base class's top tab row in step with it.
 * setupPager builds tab holders and page fragments in the same order, so one index names the same
 * feature in both. The fourth tab's icons carry a flag image depending on the login log state.
 * That state comes from a single LoginRecordApi request per instance and from onStatusChanged
 * calls made by the log page. pendingTabIndex lets other classes choose the page opened the next
 * time this fragment becomes visible.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.loginLog.LoginLogFragment;
import com.mirovik.sdaccountkey.activity.loginLog.LoginLogFragment_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.QrScanningFragment_;
import com.mirovik.sdaccountkey.b.g.account.LoginRecordApi;
import com.mirovik.sdaccountkey.help.HelpLoader;
import com.mirovik.sdaccountkey.util.view.PullUpRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeLoginsFragment extends HomeBaseTopTabsFragment implements LoginLogFragment.StatusListener {
	
	/**
	 * -1 means no request. TXZMainActivity sets it to 3 to open the log page. setUserVisibleHint
	 * reads it and resets it to -1, so each request is applied once.
	 */
	public static int pendingTabIndex = -1;
	
	protected RelativeLayout oneKeyVerifyLayout;
	protected RelativeLayout dynamicPwdLayout;
	protected RelativeLayout scanLayout;
	protected RelativeLayout loginLogLayout;
	protected ViewPager viewPager;
	
	
	LoginRecordApi loginChecker;
	private BaseFragment keyVerificationFragment;
	private BaseFragment dynamicPasswordFragment;
	private BaseFragment loginLogFragment;
	private BaseFragment scanningFragment;
	private HomeLoginsPagerAdapter pagerAdapter;
	HelpLoader verifyHelper;
	LinearLayout contentLayout;
	PullUpRelativeLayout pullUpLayout;
	
	/**
	 * Receives the page index taken from pendingTabIndex. setupPager makes the label of this tab
	 * visible.
	 */
	private int selectedIndex = 0 ;
	private Map cache = new HashMap();
	private List fragments = new ArrayList();
	
	/**
	 * Held per instance, so each new instance requests the status again.
	 */
	boolean loginStatusRequested = false;
	/**
	 * Last known log state for the fourth tab. It stays false until onStatusChanged or the
	 * request's listener sets it.
	 */
	boolean loginLogEnabled;
	
	boolean initialHighlight;
	/**
	 * Passed to selectTab, together with initialHighlight, at the end of setupPager.
	 */
	int initialTab = 0;
	
	/**
	 * Ignored until buildTabs has added all four holders. tabIndex must then be 0 to 3.
	 */
	private void showTabBadge(int tabIndex){
		if (tabs != null && tabs.size() >= 4) {
			TabIconHolder holder = (TabIconHolder) tabs.get(tabIndex);
			holder.getLabel().setVisibility(View.VISIBLE);
		}
	}	
	
	/**
	 * Each holder starts in the state selectTab gives when tab 0 is selected: the first shows its
	 * big icon and the others their right small icons, matching currentTab starting at 0. The four
	 * layouts must be set before this runs.
	 */
	private void buildTabs() {
		tabs.clear();
		TabIconHolder holder = createTab(oneKeyVerifyLayout, "一键验证",
				R.drawable.v6_icon_check_on, R.drawable.v6_icon_check);
		updateTab(holder, false, true, false);
		tabs.add(holder);

		holder = createTab(dynamicPwdLayout, "动态密码",
				R.drawable.v6_icon_pwd_on, R.drawable.v6_icon_pwd);
		updateTab(holder, false, false, true);
		tabs.add(holder);

		holder = createTab(scanLayout, "扫一扫", R.drawable.v6_icon_code_on,
				R.drawable.v6_icon_code);
		updateTab(holder, false, false, true);
		tabs.add(holder);

		// The first call here sends the request and returns the current value at once. The flag
		// images therefore appear at build time only if the state was already known; later changes
		// go through setLoginLogFlag.
		if (checkLoginLogEnabled())
			holder = createTab(loginLogLayout, "登录日志",
					R.drawable.v6_icon_log_on_flag, R.drawable.v6_icon_log_flag);
		else
			holder = createTab(loginLogLayout, "登录日志",
					R.drawable.v6_icon_log_on, R.drawable.v6_icon_log);

		updateTab(holder, false, false, true);
		tabs.add(holder);
	}	
	
	// Requests the login log state only once; later calls return the cached value.
	private boolean checkLoginLogEnabled() {
		if (loginStatusRequested)
			return loginLogEnabled;
		else {
			loginStatusRequested = true;
			loginChecker
					.getUnreadRecordCount(new HomeLoginsFragmentLoadListener(this));

			return loginLogEnabled;
		}
	}
	
	/**
	 * Swaps all three images of the fourth tab so the flag shows in whichever position the tab is
	 * in. Before buildTabs has added four holders, this does nothing.
	 */
	public void setLoginLogFlag(boolean hasFlag) {
		if (tabs != null && tabs.size() >= 4) {
			TabIconHolder holder = (TabIconHolder) tabs.get(3);

			if (!hasFlag) {
				holder.getFirstIcon().setImageResource(R.drawable.v6_icon_log_on);
				holder.getSecondIcon().setImageResource(R.drawable.v6_icon_log);
				holder.getThirdIcon().setImageResource(R.drawable.v6_icon_log);
			} else {
				holder.getFirstIcon().setImageResource(
						R.drawable.v6_icon_log_on_flag);
				holder.getSecondIcon().setImageResource(
						R.drawable.v6_icon_log_flag);
				holder.getThirdIcon().setImageResource(
						R.drawable.v6_icon_log_flag);
			}
		}
	}	
	
	/**
	 * The login log page reports here once its records are marked read.
	 */
	@Override
	public void onStatusChanged(boolean hasUnread) {
		// Stored first so that checkLoginLogEnabled, which returns this field once its request has
		// been sent, reports the new state.
		loginLogEnabled = hasUnread;
		setLoginLogFlag(hasUnread);
	}

	/**
	 * Expected to run once per instance: fragments is only appended to here, and the adapter is
	 * built from that list.
	 */
	protected void setupPager() {
		buildTabs();
		
		showTabBadge(selectedIndex);
		
		pullUpLayout.setShowTitle(true);
		
		keyVerificationFragment = new KeyVerificationFragment_();
		fragments.add(keyVerificationFragment);
		
		dynamicPasswordFragment = new DynamicPasswordFragment_();
		fragments.add(dynamicPasswordFragment);
		
		scanningFragment = new QrScanningFragment_();
		fragments.add(scanningFragment);
		
		loginLogFragment = new LoginLogFragment_();
		((LoginLogFragment)loginLogFragment).setParentFragment(this);
		fragments.add(loginLogFragment);
		
		pagerAdapter = new HomeLoginsPagerAdapter(getChildFragmentManager() , fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// Set after the initial setCurrentItem(0), so that first page choice does not reach the
		// listener.
		viewPager.setOnPageChangeListener(new HomeLoginsPageChangeListener(this));
		
		// With four pages, a limit of 4 keeps every page's fragment alive while another one is
		// shown.
		viewPager.setOffscreenPageLimit(4);
		
		// currentTab is still 0 here, so an initialTab other than 0 runs the animations from tab 0
		// while the pager itself stays on page 0.
		selectTab(initialTab , initialHighlight);
		
		pullUpLayout.setCallBack(new HomeLoginsFragmentPullUpCallback(this));
	}
	


	protected void selectVerifyPage() {
		viewPager.setCurrentItem(0);
	}
	
	protected void selectDynamicPage(){
		viewPager.setCurrentItem(1);
	}
	
	protected void selectScanPage() {
		viewPager.setCurrentItem(2);
	}

	protected void selectLogPage() {
		viewPager.setCurrentItem(3);
	}

	@Override
	public void onResume() {
		super.onResume();
		// After the first request, this only returns the stored value.
		checkLoginLogEnabled();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser  ){
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			// Consumes the one-shot page request. viewPager must already exist, because it is used
			// without a null check.
			if(pendingTabIndex >=0){
				selectedIndex = pendingTabIndex;
				pendingTabIndex = -1;
				viewPager.setCurrentItem(selectedIndex);
			}
			
			// A new layout listener is added on each visible call.
			contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HomeLoginsFragmentLayoutListener(this));
			
			checkLoginLogEnabled();
		}
	}
	
}
