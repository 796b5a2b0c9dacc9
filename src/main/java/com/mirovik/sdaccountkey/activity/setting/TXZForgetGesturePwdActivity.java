/*
 * Runs the first step of recovering a forgotten gesture password. initViews shows the stored phone
 * number masked and read-only, fetchSecurityInfo asks securityManager to send an SMS code,
 * startCountdown hides the resend button for 60 seconds, and submitVerifyCode checks the entered
 * code with verifySms. countdownTimer, countdownTask and verifyTask are shared state that
 * cancelTimers and cancelVerifyTask clear before submitting and on destroy.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovik.sdaccountkey.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.gesture.SmsGestureApi;
import com.mirovik.sdaccountkey.util.text.MaskUtil;

import java.util.Timer;

public class TXZForgetGesturePwdActivity extends BaseActivity {

	private static final String TAG = TXZForgetGesturePwdActivity.class.getSimpleName();

	/**
	 * These defaults (-1, false and 1) stay unless the starting intent carries the matching
	 * extras.
	 */
	protected int fromSource = -1;

	protected boolean startForResult = false;

	protected int resultType = 1;

	protected EditText verifyCodeEdit;

	protected EditText phoneNumEdit;

	protected TextView getCodeButton;

	protected TextView remainTimeText;

	protected SmsGestureApi securityManager;

	private Timer countdownTimer = null;

	private ResendCodeTimerTask countdownTask = null;

	CodeCountdownTask verifyTask = null;

	String getContextInfo(Context context) {
		return null;
	}

	/**
	 * 渲染"重新获取验证码"按钮上的等待时间
	 */
	final void renderRemainSeconds(){
		// Each tick drops one second: starting from 60 the first tick shows 59", and the sixtieth
		// tick reaches 0, which shows the button again and stops the timer.
		remainSeconds--;
		//重置状态按钮
		if(remainSeconds <= 0){
			getCodeButton.setVisibility(View.VISIBLE);
			remainTimeText.setVisibility(View.GONE);
			cancelTimers();
		}
		else{
			remainTimeText.setText(remainSeconds + secondsSuffix);
		}
	}

	final void submitVerifyCode(){
		// Stopping the countdown and any running verify task first means no older tick or task
		// touches the views while this code is checked; an empty code is rejected with error 2019
		// before any request is sent.
		cancelTimers();
		cancelVerifyTask();

		getCodeButton.setVisibility(View.VISIBLE);
		remainTimeText.setVisibility(View.GONE);

		Editable editable = verifyCodeEdit.getEditableText();
		String code = editable.toString();
		if(code.length() <= 0){
			verifyCodeEdit.getEditableText().clear();
			showErrMsgDialog(ErrorCodes.ERROR_CODE_2019, "输入的验证码位数不正确", false);
		}
		else{
			showDialogLoading(getString(R.string.ak_wait));
			securityManager.verifySms(code,new ForgetPwdVerifyCallback(this));
		}
	}

	final void cancelVerifyTask() {
		if (verifyTask != null){
			verifyTask.setKeepRunning(false);
			verifyTask.cancel(true);
			verifyTask = null;
		}
	}

	private void cancelTimers() {
		if (countdownTimer != null) {
			// cancel stops the timer thread and purge drops cancelled tasks; nulling both fields
			// makes a repeated call do nothing.
			countdownTimer.cancel();
			countdownTimer.purge();
			countdownTimer = null;
		}
		if (countdownTask!=null){
			countdownTask.cancel();
			countdownTask=null;
		}
	}

	/*
	 * 60s后按钮可重新使用
	 */
	final void startCountdown() {
		
		remainSeconds = 60;
		getCodeButton.setVisibility(View.GONE);
		remainTimeText.setVisibility(View.VISIBLE);
		remainTimeText.setText(remainSeconds + secondsSuffix);
		countdownTimer = new Timer();
		countdownTask = new ResendCodeTimerTask(this);
		// The first tick comes after one second, then one per second.
		countdownTimer.schedule(countdownTask, 1000,1000);
	}

	protected void initViews() {

		initBackOfActionBar();
		initTitleOfActionBar("忘记手势密码");
		initConfirmOfActionBar("下一步", new ForgetPwdBackClickListener(this));

		//显示手机号
		String phoneNum = LoginManager.getStoredPhoneNumber();
		phoneNumEdit.setText(MaskUtil.mask(phoneNum));
		phoneNumEdit.setEnabled(false);

		getCodeButton.setVisibility(View.VISIBLE);
		remainTimeText.setVisibility(View.GONE);
	}

	protected void fetchSecurityInfo() {
		securityManager.sendSms(new ForgetPwdSendCodeCallback(this));
	}

	@Override
	protected void onDestroy() {
		// Timers and the verify task stop before the base onDestroy, so none keeps running past
		// the activity.
		cancelTimers();
		cancelVerifyTask();
		super.onDestroy();
	}

	private final int maxRetries = 10;
	long lastSendTime = 0;
	private int remainSeconds = 60;
	private final String secondsSuffix = "\"";
	Handler updateHandler = new ForgetPwdTimeoutHandler(this);
}
