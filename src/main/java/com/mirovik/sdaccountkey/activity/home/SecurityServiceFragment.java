package com.mirovik.sdaccountkey.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.accountManage.AccountLockActivity_;
import com.mirovik.sdaccountkey.activity.consume.ConsumeProtectActivity;
import com.mirovik.sdaccountkey.activity.loginCity.LoginCityProtectActivity_;
import com.mirovik.sdaccountkey.settings.PrefUtils;

/**
 * 安全服务：账号锁、消费保护、登录地保护。后两项在第一次进入前显示"新"标记
 */
public class SecurityServiceFragment extends BaseFragment {

	protected ImageView locationNewIcon;
	protected ImageView consumeNewIcon;
	protected LinearLayout accountLockLayout;
	protected RelativeLayout consumeLockLayout;
	protected RelativeLayout loginLockLayout;

	protected void setupViews() {
		consumeNewIcon.setVisibility(PrefUtils.getBoolean2("ak_consume_protect_opened", false, getActivity())
				? View.GONE : View.VISIBLE);
		locationNewIcon.setVisibility(PrefUtils.getBoolean2("ak_login_city_protect_opened", false, getActivity())
				? View.GONE : View.VISIBLE);
	}

	// 账号锁
	protected void onFirstButtonClick() {
		AkApplication.getAccountStore().sendEvent("安全服务", "账号锁");
		AccountLockActivity_.builder(this).start();
	}

	// 消费保护
	protected void onSecondButtonClick() {
		AkApplication.getAccountStore().sendEvent("安全服务", "消费保护");
		PrefUtils.putBoolean("ak_consume_protect_opened", true, getActivity());
		consumeNewIcon.setVisibility(View.GONE);
		startActivity(new Intent(getActivity(), ConsumeProtectActivity.class));
	}

	// 登录地保护
	protected void onThirdButtonClick() {
		AkApplication.getAccountStore().sendEvent("安全服务", "登录地保护");
		PrefUtils.putBoolean("ak_login_city_protect_opened", true, getActivity());
		locationNewIcon.setVisibility(View.GONE);
		LoginCityProtectActivity_.intentBuilder(this).start();
	}
}
