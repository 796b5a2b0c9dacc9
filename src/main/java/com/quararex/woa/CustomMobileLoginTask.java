package com.quararex.woa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quararex.woa.android.callback.CustomMobileLoginCallBack;

import java.util.Date;

/**
 * Makes one login attempt. On success, unless skipRefresh is set, a session request follows in the
 * background, before handleResult saves the records.
 */
public class CustomMobileLoginTask extends BaseLoginTask {

	private Context context;
	private String account;
	String password;
	String sessionToken;
	CustomMobileLoginCallBack customCallBack;
	private Handler mainHandler;
	private boolean skipRefresh;
	private LoginRecord successRecord = null;
	private LoginRecord resultRecord = null;

	public CustomMobileLoginTask(Context context, boolean isGuideLogin,
			String account, String pwd, CustomMobileLoginCallBack callBack,
			boolean skipRefresh) {
		this.context = context;
		this.account = account;
		this.password = pwd;
		this.customCallBack = callBack;
		this.skipRefresh = skipRefresh;
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Only acts when loginType is 15. It appends "04" and leaves the type unchanged.
	 */
	private void appendSuffix(LoginRecord lr) {
		if (lr != null && LoginState.loginType == 15) {
			lr.setCode(lr.getCode() + "04");
		}
	}

	private LoginResult loginOnce() {
		StepTimer session = StepTimer.create().start();
		LoginResult loginResult = LoginClient.login(
				context, password, account, "", skipRefresh, false);
		session.stop();
		// The result data is recorded only for a nonzero code; a success records "".
		this.resultRecord = new LoginRecord(this.context, LoginState.loginType,
				"120", session.getStartTime(), loginResult.code, session.getElapsedTime(),
				(loginResult.code != 0 ? loginResult.data : ""));
		return loginResult;
	}

	/**
	 * The token is stored only on status 0. The record then carries whatever sessionToken holds.
	 */
	private void retryLogin() {
		NetworkUtils.reset();
		LoginResult loginResult = LoginClient.requestSession(
				context, password, account, false);
		int status = loginResult.code;
		if (status == 0) {
			String token = loginResult.data;
			this.sessionToken = token;
		}
		this.mainHandler
		.post(new CompleteRunnable(this, status));

		if (LoginState.loginType != 15) {
			Date endTime = new Date();
			long executionTime = endTime.getTime()
					- LoginState.startTime.getTime();
			successRecord = new LoginRecord(this.context, LoginState.loginType,
					"0", LoginState.startTime.getTime(), status, executionTime, 1,
					StringUtils.toRecordValue(sessionToken));
		}
	}

	/**
	 * Without a network, it posts a FailRunnable and returns -10801019 without calling login.
	 */
	protected LoginResult runLogin(String... arg0) {
		LoginResult loginResult;
		if (!NetworkUtils.isNetworkAvailable()) {
			mainHandler.post(new FailRunnable(this));
			loginResult = new LoginResult(-10801019);
		}
		else{
			loginResult = loginOnce();
			if (!skipRefresh && loginResult.code == 0) {
				retryLogin();
			}
		}
		return loginResult;
	}

	protected void handleResult(LoginResult loginResult) {
		super.onPostExecute(loginResult);
		NetworkUtils.reset();
		if (successRecord != null) {
			RecordStore.save(context, successRecord);
		}
		if (resultRecord != null) {
			appendSuffix(resultRecord);
			RecordStore.save(context, resultRecord);
		}
		RecordStore.flush(context, null);
		// A failure or skipRefresh goes straight to the callback. Otherwise retryLogin has reported
		// through a CompleteRunnable.
		if (skipRefresh || loginResult.code != 0) {
			customCallBack.callBack(loginResult.code, loginResult.data, null, null);
		}
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		return runLogin((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((LoginResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
