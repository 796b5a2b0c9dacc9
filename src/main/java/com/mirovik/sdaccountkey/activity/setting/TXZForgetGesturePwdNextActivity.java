/*
 * Runs the second recovery step. initViews sets up the action bar and loads the account list
 * behind a loading dialog, and switchAccount logs an event and shows a popup over accountList. The
 * confirm button leads to submitStaticPwd, which checks the static password for accountId through
 * securityManager. Both accountId and accountList start empty.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.text.Editable;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.mine.AccountSelectPopup;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.b.g.account.AccountRequest;
import com.mirovik.sdaccountkey.net.gesture.SmsGestureApi;

import java.util.ArrayList;
import java.util.List;

public class TXZForgetGesturePwdNextActivity extends BaseActivity {

	protected RelativeLayout accountSelectLayout;

	protected TextView accountNumText;

	protected EditText staticPwdEdit;

	protected SmsGestureApi securityManager;

	protected AccountRequest accountLoader;


	/**
	 * 提交静态密码等信息
	 */
	final void submitStaticPwd(){
		Editable editable = staticPwdEdit.getEditableText();
		String pwd = editable.toString();
		// An empty password is cleared and reported with error 2019; no request is sent.
		if(pwd.length() <= 0){
			staticPwdEdit.getEditableText().clear();
			showErrMsgDialog(ErrorCodes.ERROR_CODE_2019, "输入的静态密码位数不正确", false);
		}
		else{
			// verifySPasd gets accountId as it stands, which is the empty string until something
			// assigns it.
			securityManager.verifySPasd(accountId, pwd,new ForgetPwdNextVerifyCallback(this));
		}
	}


	protected void initViews() {
		initBackOfActionBar();
		initConfirmOfActionBar("确定", new ForgetPwdNextSubmitClickListener(this));
		initTitleOfActionBar("忘记手势密码");
		loadAccounts();
	}

	private void loadAccounts() {
		showDialogLoading("正在加载");
		accountLoader.queryAccountList(new AccountListCallback(this));
	}

	protected void switchAccount(){
		AkApplication.getAccountStore().sendEvent("一键验证", "忘记手势密码-切换账号");
		AccountSelectPopup select = new AccountSelectPopup(this, accountList);
		select.showAccountPopup(new AccountInfoCallback(this));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// hideProgressDialog runs after the base onDestroy, so a loading dialog left open by
		// loadAccounts is dismissed.
		hideProgressDialog();
	}

	List accountList = new ArrayList();
	String accountId = "";
	static final String TAG = TXZForgetGesturePwdNextActivity.class.getSimpleName();
}
