package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.model.PostRecord;

/**
 * For a login that was not the user's (extra data, the record): locks logins to that account.
 * pendingView offers the lock while it is not on; actionView tells what happened once it is.
 */
public class EmergencyHandlingActivity extends BaseActivity {

	PostRecord loginLog;
	AccountApiClient accountService;

	protected View pendingView;
	protected View actionView;

	protected void setupViews() {
		initBackOfActionBar();
		initTitleOfActionBar("紧急处理");
		queryLockState();
	}

	private void queryLockState() {
		accountService.getFirstAccountSwitch(loginLog.getAccountId(), new EmergencyQueryListener(this));
	}

	protected void goBack() {
		finish();
	}

	protected void retry() {
		queryLockState();
	}

	/**
	 * Turns the account's login lock (lock type 1) on.
	 */
	protected void submit() {
		accountService.setAccountFlag1(loginLog.getAccountId(), true, new EmergencyHandlingListener(this));
	}
}
