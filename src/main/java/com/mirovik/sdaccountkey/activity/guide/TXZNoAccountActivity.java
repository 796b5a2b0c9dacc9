/*
 * Guide screen shown when the phone has no bound account. Each time it resumes, it checks the list
 * from loadAccountList and then the server list, and moves to the existing-account screen when
 * either has entries. The user picks between adding an existing account and opening a new one
 * through two exclusive flags set by click listeners. The next button sends that choice to OpenAPI
 * password login, or to a server request whose reply arrives through NoAccountHandler.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountBaseActivity;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZPwdLoginActivity_;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.woa.android.OpenAPI;

import java.util.List;

/**
 * 手机上没有密保时的引导界面：可选择添加已有密保或开启新密保
 * 
 */
public class TXZNoAccountActivity extends TXZAccountBaseActivity {
	private Context context;
	protected String intentData = "";
	private RelativeLayout addAccountLayout, newAccountLayout;
	/**
	 * These are package-visible so the choice listeners can move the chosen marker between them.
	 */
	ImageView addAccountIcon, newAccountIcon;
	private TextView nextButton;
	/**
	 * initViews starts with the new option chosen, and the two listeners always set these flags to
	 * opposite values.
	 */
	boolean addAccountChosen;
	boolean newAccountChosen;
	private final int successCode = -16027057;

	/**
	 * 已有绑定的密保，进入已有密保界面
	 */
	void openExistAccount() {
		Intent intent = new Intent(this, TXZExistAccountActivity_.class);
		startActivity(intent);
		finish();
	}

	final void loginWithOpenApi() {
		// accountId, inherited from the base activity, is reset before password login starts.
		accountId = "";
		OpenAPI.init(context);
		// This screen is not finished here, so it stays beneath the login screen and onResume runs
		// again on return.
		Intent intent = new Intent(AkApplication.getInstance(),
				TXZPwdLoginActivity_.class);
		startActivity(intent);
	}

	final void checkAccountBinding() {
		showDialogLoading(getString(R.string.common_loading));
		// SendResultCallback hides this loading dialog when the reply arrives.
		accountApi.openNewAccount(new SendResultCallback(this));
	}

	protected void initViews() {
		context = this;
		addAccountChosen = false;
		newAccountChosen = true;
		// The handler must exist before checkAccountBinding runs, because SendResultCallback posts
		// its result to it.
		handler = new NoAccountHandler(this);
		initBackOfActionBar();
		initTitleOfActionBar("绑定通行证账号");
		TextView tipsView = (TextView) findViewById(R.id.load_guid_no_account_tip);
		String dynamicTip = getResources().getString(
				R.string.load_guid_no_account_tip_pre)
				+ PrefUtils.getString2("ak_main_phonenum", "",
						context);
		tipsView.setText(dynamicTip
				+ getResources().getString(
						R.string.load_guid_no_account_tip_post));
		addAccountIcon = (ImageView) findViewById(R.id.add_account);
		addAccountLayout = (RelativeLayout) findViewById(R.id.add_account_layout);
		addAccountLayout.setOnClickListener(new AddAccountClickListener(this));
		newAccountIcon = (ImageView) findViewById(R.id.new_account);
		newAccountLayout = (RelativeLayout) findViewById(R.id.new_account_layout);
		newAccountIcon.setBackgroundResource(R.drawable.v5_chosen);
		newAccountLayout.setOnClickListener(new NewAccountClickListener(this));
		// intentData comes from the "data" extra, read in TXZNoAccountActivity_ before initViews
		// runs; SplashNavCallback passes "1".
		if (intentData.length() > 0 && "1".equals(intentData)) { // 来自于AkSplashActivity
			newAccountLayout.setVisibility(View.GONE);
		}

		nextButton = (TextView) findViewById(R.id.load_guid_next);
		nextButton.setOnClickListener(new NextClickListener(this));
		nextButton.setEnabled(true);
		nextButton.setClickable(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This check runs on every resume, including the return from password login, so a newly
		// bound account moves the user on.
		List accountList = loadAccountList();
		if (accountList == null || accountList.isEmpty()) {
			showDialogLoading(getString(R.string.ak_wait));
			accountApi.fetchAccountList(new AccountListCallback(this));
		} else {
			openExistAccount();
		}
	}
}
