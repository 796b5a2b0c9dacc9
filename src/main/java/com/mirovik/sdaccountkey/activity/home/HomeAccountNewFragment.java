package com.mirovik.sdaccountkey.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.accountManage.AccountLockActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountBaseActivity;
import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountSecurityDetailsActivity_;
import com.mirovik.sdaccountkey.activity.common.TXZLockAniActivity;
import com.mirovik.sdaccountkey.activity.consume.ConsumeProtectActivity;
import com.mirovik.sdaccountkey.activity.loginCity.LoginCityProtectActivity_;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.util.view.HomeAccountSlipButton;
import com.quararex.whq.android.view.progressWheel.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号首页：检测时逐个显示已绑定的账号（进度转到350度为止），然后显示功能卡片；安全开关一键冻结或解冻所有账号和点券，
 * 逐个显示各账号的结果，未成功的账号在TXZAccountSecurityDetailsActivity中列出
 */
public class HomeAccountNewFragment extends BaseFragment {

	protected View itemOne, itemTwo, itemThree, itemFour, itemFive, itemSix, itemSeven, itemEight;
	protected View cardA, cardB, cardOne, cardTwo, cardThree, cardFour;
	protected TextView nameText, codeText, hintView, subtitleView, statusText;
	protected ProgressWheel progressView;
	protected HomeAccountSlipButton safetySwitch;

	Animation nameInAnimation;
	Animation codeInAnimation;
	final List accountList = new ArrayList();
	final List accountItems = new ArrayList();
	int itemIndex;
	int currentIndex;
	boolean waiting;
	int animationProgress;
	PollingThread pollingThread;
	final Handler uiHandler = new HomeAccountHandler(this);
	boolean pendingRefresh;
	boolean lockEnabled;
	AccountApiClient lockManager;
	// 检测或冻结的动画进行中
	private boolean busy;

	protected void setupViews() {
		lockManager = new AccountApiClient(getActivity());
		nameInAnimation = slideIn();
		nameInAnimation.setAnimationListener(new DelayedAnimationEndListener(this));
		codeInAnimation = slideIn();
		safetySwitch.setOnChangedListener(new SafetySwitchListener(this));
		showSafetyState();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (busy) {
			pendingRefresh = true;
		} else {
			startScan();
		}
	}

	@Override
	public void onDestroy() {
		pollingThread = null;
		super.onDestroy();
	}

	private void startScan() {
		busy = true;
		accountList.clear();
		resetCardState();
		resetViews();
		animationProgress = 0;
		progressView.setProgress(0);
		progressView.setVisibility(View.VISIBLE);
		hintView.setVisibility(View.VISIBLE);
		hintView.setText("正在检测账号安全");
		subtitleView.setVisibility(View.INVISIBLE);
		safetySwitch.setEnabled(false);
		lockManager.getAccountListForGrade(new AccountListCallback(this));
	}

	/**
	 * score为各账号中最低的安全评分
	 */
	void loadAccounts(int score, int index) {
		itemIndex = index;
		subtitleView.setText("安全评分 " + score + "分");
		subtitleView.setVisibility(View.VISIBLE);
		lockManager.getAccountList(new HomeAccountQueryCallback(this));
	}

	/**
	 * 账号和锁状态已写入缓存：逐个显示账号名，进度由轮询线程推进
	 */
	void onAccountsLoaded() {
		accountList.clear();
		accountList.addAll(TXZAccountBaseActivity.loadAccountList());
		accountItems.clear();
		accountItems.addAll(accountList);
		lockEnabled = Constants.isTestMode;
		showSafetyState();
		waiting = false;
		pollingThread = new PollingThread(this);
		pollingThread.start();
		nameText.setVisibility(View.VISIBLE);
		codeText.setVisibility(View.VISIBLE);
		nameText.startAnimation(nameInAnimation);
	}

	void pollAccountState() {
		if (animationProgress < 350) {
			animationProgress += 10;
			progressView.setProgress(animationProgress);
		}
	}

	void hideLoading() {
		pollingThread = null;
		busy = false;
		resetViews();
		safetySwitch.setEnabled(true);
		if (accountList.isEmpty()) {
			progressView.setVisibility(View.VISIBLE);
			progressView.startAnimation(fadeOut(new PartialFadeInListener(this)));
		} else {
			progressView.setVisibility(View.GONE);
			showCards();
		}
	}

	/**
	 * 检测或冻结结束：进度淡出后依次显示卡片
	 */
	void finishSequence() {
		pollingThread = null;
		busy = false;
		resetViews();
		safetySwitch.setEnabled(true);
		progressView.setVisibility(View.VISIBLE);
		progressView.startAnimation(fadeOut(accountList.isEmpty() ? new PartialFadeInListener(this)
				: new StaggeredFadeInListener(this)));
	}

	boolean canToggleSafety() {
		return !busy && !accountList.isEmpty();
	}

	void applySafetyChange(boolean lock) {
		busy = true;
		lockEnabled = lock;
		safetySwitch.setEnabled(false);
		statusText.setText(lock ? "安全开关：正在冻结账号和点券" : "安全开关：正在解冻账号和点券");
		Intent intent = new Intent(getActivity(), TXZLockAniActivity.class);
		intent.putExtra("startUnlocked", lock);
		startActivity(intent);
		// 卡片淡出后（ResetAnimationListener）提交开关
		View shown = cardOne.getVisibility() == View.VISIBLE ? cardOne : cardA;
		shown.startAnimation(fadeOut(new ResetAnimationListener(this)));
	}

	/**
	 * 开关已提交，accountList为各账号最新的锁状态：逐个显示结果，未成功的账号另页列出
	 */
	void refreshAccountList() {
		showSafetyState();
		List failed = new ArrayList();
		for (Object o : accountList) {
			GameDownloadInfo account = (GameDownloadInfo) o;
			if (!isDone(account)) {
				failed.add(account);
			}
		}
		if (!failed.isEmpty()) {
			TXZAccountSecurityDetailsActivity_.createIntentBuilder(getActivity()).setSwitchLocked(lockEnabled)
					.setSwitchAccountLockList(failed).start();
		}
		currentIndex = 0;
		if (accountList.isEmpty()) {
			finishSequence();
		} else {
			playAnimationChain(slideOut(), slideIn(), fadeIn(), fadeIn(), fadeIn());
		}
	}

	// 登录锁和点券锁都已是开关要求的状态
	private boolean isDone(GameDownloadInfo account) {
		int flag = lockEnabled ? 1 : 0;
		return account.getLoginLock() == flag && account.getConsumeLock() == flag;
	}

	/**
	 * 显示第currentIndex个账号的结果，HomeAccountTransitionListener接着播放结束动画或收尾
	 */
	void playAnimationChain(Animation moveOut, Animation moveIn, Animation markOne, Animation markTwo,
			Animation markThree) {
		if (currentIndex >= accountList.size()) {
			return;
		}
		GameDownloadInfo account = (GameDownloadInfo) accountList.get(currentIndex);
		currentIndex++;
		nameText.setVisibility(View.VISIBLE);
		codeText.setVisibility(View.VISIBLE);
		nameText.setText(account.getDisplayName());
		codeText.setText(isDone(account) ? (lockEnabled ? "已冻结" : "已解冻") : (lockEnabled ? "冻结未成功" : "解冻未成功"));
		itemOne.setVisibility(View.VISIBLE);
		itemTwo.setVisibility(View.VISIBLE);
		itemThree.setVisibility(View.VISIBLE);
		itemFour.setVisibility(View.VISIBLE);
		itemFive.setVisibility(View.VISIBLE);
		Animation step = fadeIn();
		step.setAnimationListener(new HomeAccountTransitionListener(this, moveOut, moveIn, markOne, markTwo,
				markThree, fadeIn()));
		itemFive.startAnimation(step);
	}

	void playFinalAnimations(Animation markOne, Animation markTwo, Animation markThree, Animation next) {
		itemSix.setVisibility(View.VISIBLE);
		itemSeven.setVisibility(View.VISIBLE);
		itemEight.setVisibility(View.VISIBLE);
		itemSix.startAnimation(markOne);
		itemSeven.startAnimation(markTwo);
		next.setAnimationListener(new AnimationChainListener(this, slideOut(), slideIn(), fadeIn(), fadeIn(),
				fadeIn()));
		itemEight.startAnimation(markThree);
		itemFour.setVisibility(View.VISIBLE);
		itemFour.startAnimation(next);
	}

	void resetViews() {
		itemOne.setVisibility(View.GONE);
		itemTwo.setVisibility(View.GONE);
		itemThree.setVisibility(View.GONE);
		itemFour.setVisibility(View.GONE);
		itemFive.setVisibility(View.GONE);
		itemSix.setVisibility(View.GONE);
		itemSeven.setVisibility(View.GONE);
		itemEight.setVisibility(View.GONE);
		nameText.setText("");
		codeText.setText("");
	}

	void resetCardState() {
		View[] cards = { cardA, cardB, cardOne, cardTwo, cardThree, cardFour };
		for (View card : cards) {
			card.clearAnimation();
			card.setVisibility(View.GONE);
		}
	}

	void showCards() {
		boolean none = accountList.isEmpty();
		cardA.setVisibility(none ? View.VISIBLE : View.GONE);
		cardB.setVisibility(none ? View.VISIBLE : View.GONE);
		cardOne.setVisibility(none ? View.GONE : View.VISIBLE);
		cardTwo.setVisibility(none ? View.GONE : View.VISIBLE);
		cardThree.setVisibility(none ? View.GONE : View.VISIBLE);
		cardFour.setVisibility(none ? View.GONE : View.VISIBLE);
	}

	void runPendingRefresh() {
		busy = false;
		startScan();
	}

	private void showSafetyState() {
		safetySwitch.setNowChoose(lockEnabled);
		statusText.setText(lockEnabled ? "安全开关：账号和点券已冻结" : "安全开关：一键冻结账号和点券");
	}

	// 账号锁
	protected void onFirstButtonClick() {
		AccountLockActivity_.builder(this).start();
	}

	// 账号管理（绑定、新建通行证）
	protected void onSecondButtonClick() {
		if (getParentFragment() instanceof HomeAccountsFragment) {
			((HomeAccountsFragment) getParentFragment()).onSecondTabClick();
		}
	}

	// 消费保护
	protected void onThirdButtonClick() {
		startActivity(new Intent(getActivity(), ConsumeProtectActivity.class));
	}

	// 登录地保护
	protected void onFourthButtonClick() {
		LoginCityProtectActivity_.intentBuilder(this).start();
	}

	private static Animation slideIn() {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
		animation.setDuration(500L);
		return animation;
	}

	private static Animation slideOut() {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -50.0F);
		animation.setDuration(500L);
		return animation;
	}

	private static Animation fadeIn() {
		Animation animation = new AlphaAnimation(0.0F, 1.0F);
		animation.setDuration(500L);
		return animation;
	}

	private static Animation fadeOut(Animation.AnimationListener listener) {
		Animation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(listener);
		return animation;
	}
}
