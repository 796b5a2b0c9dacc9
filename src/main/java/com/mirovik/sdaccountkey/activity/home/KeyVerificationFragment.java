package com.mirovik.sdaccountkey.activity.home;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.KeyLoginLockSettingActivity_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TXZKeyLoginActivity_;
import com.mirovik.sdaccountkey.help.HelpLoader;
import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpContent;
import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpModel;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.quararex.whq.android.util.StringUtil;

/**
 * First page of the logins tab: one-key verification. A help tip (entry 1 of the help data) pops
 * up over the status figure; the buttons open the one-key login state, the gesture password that
 * guards it, and the help page.
 */
public class KeyVerificationFragment extends BaseFragment {

	protected TextView tipText;
	protected LinearLayout contentLayout;
	protected RelativeLayout statusLayout;

	HelpLoader helpLoader;
	protected LoginHelpModel helpModel;

	/**
	 * Without an active network the help is not requested and a fixed tip is shown.
	 */
	protected void showHelp() {
		if (CommonUtils.getActiveNetworkType() == null) {
			tipText.setText("怎么使用一键验证？\r\n戳我！！");
			startTipAnimation();
		} else {
			helpLoader.loadHelpData(new KeyVerificationCallback(this));
		}
	}

	/**
	 * The status figure moves in, then the tip shows and the content pulses
	 * (KeyVerificationAnimationListener). The help answer may come after the page is gone.
	 */
	void startTipAnimation() {
		if (getActivity() != null) {
			Animation statusAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_people_bottom_in);
			Animation tipAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tv_dialog_show);
			Animation contentAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_heart_amp);
			statusAnim.setAnimationListener(new KeyVerificationAnimationListener(this, tipAnim, contentAnim));
			statusLayout.startAnimation(statusAnim);
		}
	}

	/**
	 * One-key login: whether this phone is connected to receive login confirmations.
	 */
	protected void onFirstButtonClick() {
		TXZKeyLoginActivity_.createBuilder(this).start();
	}

	/**
	 * The gesture password asked before a one-key login is confirmed.
	 */
	protected void onSecondButtonClick() {
		KeyLoginLockSettingActivity_.newBuilder(this).start();
	}

	/**
	 * Help page of the loaded tip. With no content yet nothing opens.
	 */
	protected void onThirdButtonClick() {
		AkApplication.getAccountStore().sendEvent("登录", "进入“一键验证”帮助");
		LoginHelpContent content = helpModel.getContent();
		if (content != null) {
			String accountType = content.getAccountType();
			CommonHtmlContainerActivity_.builder(this)
					.setAccountType(StringUtil.isEmpty(accountType) ? 0 : Integer.parseInt(accountType))
					.setPluginUrl(content.getUrl())
					.setPluginName(StringUtil.isNotEmpty(content.getTitle()) ? content.getTitle() : "一键验证帮助")
					.start();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			AkApplication.getAccountStore().sendEvent("登录", "点击“一键验证”页签");
		}
	}
}
