/*
 * Shows a pushed login confirmation for a numeric account id and confirms it when the user draws a
 * gesture pattern. initView reads the ticket, message and id from the launching intent and starts
 * a task that runs once per second. It then fills the app, account and code text from the message
 * and builds a screen-waking wake lock, which onResume acquires and onDestroy releases. The
 * pattern listener callbacks reject patterns of fewer than four cells and send longer ones through
 * mobileLoginManager with confirm set to true. The view fields and mobileLoginManager must be
 * assigned before initView runs; the underscore subclass assigns them.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.net.gesture.GestureApi;
import com.mirovik.sdaccountkey.loginconfirm.LoginConfirmRequest;
import com.quararex.GestureRecognition.LockPatternView;
import com.quararex.GestureRecognition.PatternListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 手势且id为数字形式
 */
public class PushGestureSndaAccountLogin extends BaseActivity implements
		PatternListener {
	// state machine state
	private static final int STATE_INIT = 1;

	static final String TAG = PushGestureSndaAccountLogin.class
			.getSimpleName();

	protected TextView appLabel;
	protected TextView appText;
	protected TextView codeLabel;
	protected TextView codeText;
	protected TextView accountLabel;
	protected TextView accountText;
	protected TextView label1;
	protected TextView label2;
	protected TextView counterText;
	protected TextView rightButton;
	protected LockPatternView lockPatternView;

	/**
	 * Assigned by the subclass's initInjection before onCreate; confirmLogin calls it without a
	 * null check.
	 */
	protected LoginConfirmRequest mobileLoginManager;
	GestureApi loginManager;
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;

	protected TextView validateTitle;

	// 倒计时定时器
	private Timer countdownTimer;
	private Timer dismissTimer;

	// 当前剩余时间
	private long delay;
	int delaySeconds;

	// state machine
	int state = STATE_INIT;

	// counter ui刷新消息
	Handler handler = new PushSndaHandler(PushGestureSndaAccountLogin.this);

	// counter timer task
	private TimerTask refreshTask = new PushSndaCountdownTask(this);

	/**
	 * Replaced from the intent extras "t", "m" and "s"; getString returns null for a missing key,
	 * so these can become null after a push.
	 */
	private String ticket = "";
	private String message = "";
	private String sdId = "";

	/**
	 * Runs only after every view field is bound, because parseMessage writes into the text views
	 * and onResume needs the wake lock created here.
	 */
	protected void initView() {
		handleIntent(getIntent());

		initTitleOfActionBar("一键验证");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText( "取消");
		accountLabel.setText("登录账号 : ");
		
		// The resource is read as milliseconds and Long.parseLong throws NumberFormatException if
		// it is not a plain integer; e.g. 30000 gives delaySeconds 30, and 1500 gives 1 by integer
		// division.
		delay = Long.parseLong(getResources().getString(
				R.string.confirm_dismiss_delay));
		delaySeconds = (int) (delay / 1000);
		lockPatternView.setOnPatternListener(this);

		rightButton.setOnClickListener(new PushSndaConfirmClickListener(this));

		// init timer
		startTimer();

		parseMessage(message);

		// turn on display of screen
		 powerManager = (PowerManager)
		 getSystemService(Context.POWER_SERVICE);
		 // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire and ON_AFTER_RELEASE keeps it lit
		 // briefly after release; the lock is only created here and first acquired in onResume.
		 wakeLock = this.powerManager.newWakeLock(
		 PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE
		 | PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
		 "wakescreen");
		 // With reference counting off, one release frees the lock however many times onResume
		 // acquired it, so the single release in onDestroy is enough.
		 wakeLock.setReferenceCounted(false);

	}
	
	
	@Override
	public void onPatternCellAdded(List pattern) {
		Log.d(TAG, "onPatternCellAdded");
	}
	
	@Override
	public void onPatternStart() {
		Log.d(TAG, "onPatternStart");
		// Starting a new pattern restores the grey title and blue path, undoing the red style left
		// by a too-short attempt.
		validateTitle.setText(R.string.gesture_pwd_title);
		validateTitle.setTextColor(getResources().getColor(R.color.common_grey));
		lockPatternView.getmPathPaint().setColor(getResources().getColor(R.color.common_bg_blue));
		lockPatternView.setmBitmapBtnTouched(R.drawable.v6_icon_draw_on);
		lockPatternView.setmBitmapCircleGreen(R.drawable.v6_icon_draw_on);
		lockPatternView.setmBitmapCircleRed(R.drawable.v6_icon_draw_on);
	}
	
	@Override
	public void onPatternDetected(List pattern) {
		Log.d(TAG, "onPatternDetected");
		// Short patterns are rejected without any request: three cells turns the path and cells
		// red and shows the too-short message, while four or more go on to verifyPattern.
		if(pattern.size()<4){
			lockPatternView.getmPathPaint().setColor(getResources().getColor(R.color.red));
			lockPatternView.setmBitmapBtnTouched(R.drawable.v6_icon_draw_e);
			lockPatternView.setmBitmapCircleGreen(R.drawable.v6_icon_draw_e);
			lockPatternView.setmBitmapCircleRed(R.drawable.v6_icon_draw_e);
			validateTitle.setText(R.string.lockpattern_recording_incorrect_too_short);
			validateTitle.setTextColor(getResources().getColor(R.color.red));
		}else{
			verifyPattern(pattern);
		}
	}
	
	@Override
	public void onPatternCleared() {
		Log.d(TAG, "onPatternCleared");
	}

	/**
	 * login confirm
	 * 
	 * @param activity
	 * @param confirm
	 * @param pattern
	 */
	final void confirmLogin(Context activity, boolean confirm,String pattern) {
		// The flag is written only when absent, so after the first confirmation it stays true.
		if (!PrefUtils.containsKey("ak_pushlogin_used", activity)) {
			PrefUtils.putBoolean("ak_pushlogin_used", true,activity);
		}
		if (CommonUtils.isDebugEnabled())
			Log.d("tag", "开始confirmLogin");
		
		// ticket and sdId hold whatever the latest intent supplied; the callback receives the same
		// confirm flag that is sent.
		mobileLoginManager.confirmLogin(this.ticket, confirm, this.sdId,
				pattern, new LoginResultCallback(this, confirm));

	}

	private void handleIntent(Intent intent) {
		if (intent == null) {
			Log.w(TAG, "parameters is null.");
		} else {
			Bundle data = intent.getExtras();

			if (data != null) {
				// A null intent or missing extras leave the previous values, which start as empty
				// strings.
				this.ticket = data.getString("t");
				this.message = data.getString("m");
				this.sdId = data.getString("s");
				// The ticket is masked in the log, while the message and id are written as they
				// are.
				Log.d(TAG, "ticket[" + (ticket == null ? "null" : "***")
						+ "] msg[" + message + "] sdid[" + sdId + "]");
			}
		}
	}

	private void parseMessage(String message2) {
		if (message2 == null || "".equals(message2)) {
			Log.e(TAG, "msg is null.");
		} else {
			Log.d(TAG, "msg before replace is : " + message2);

			// Each label phrase becomes a "-" separator and the rest is deleted, e.g. "您正在登录Game,
			// 请确认是否本人操作。登录账号：user1登录确认码：5678请比对电脑上的登录确认码是否一致" becomes "Game-user1-5678".
			message2 = message2.replace("\r", "").replace("\n", "")
					.replace("\t", "").replace("您正在登录", "")
					.replace(", 请确认是否本人操作。登录账号：", "-")
					.replace("登录确认码：", "-")
					.replace("请比对电脑上的登录确认码是否一致", "");

			Log.d(TAG, "msg after replace is : " + message2);

			String[] bodys = message2.split("-");
			// Parts are positional; with fewer than three the views keep their current text, and
			// any parts after the third are ignored.
			if (bodys == null || bodys.length < 3) {
				Log.e(TAG, "msg bodys is null or length less than 3.");
			} else {
				appText.setText(bodys[0]);
				accountText.setText(bodys[1]);
				codeText.setText(bodys[2]);
			}
		}
	}
	private void verifyPattern(List pattern) {
		// When the inherited network check fails, no dialog is shown and nothing is sent from
		// here.
		if( chkNetworkValid()){
			showDialogLoading(getString(R.string.ak_wait_2));
			// The drawn cells are encoded by LockPatternView.patternToString and sent with confirm
			// set to true.
			String inputStr = LockPatternView.patternToString(pattern);
			confirmLogin(PushGestureSndaAccountLogin.this,true,inputStr);
		}
	}

	private void startTimer() {

		// The null check means initView and onNewIntent schedule the task at most once per timer;
		// it first runs immediately, then every 1000 ms.
		if (countdownTimer == null) {
			countdownTimer = new Timer();

			// 每秒刷新一次
			countdownTimer.schedule(refreshTask, 0, 1000);
		}
	}

	/**
	 * 忘记手势密码
	 */
	protected void forgotPassword() {
		// finish only marks the activity to close, so the event log and startActivity below still
		// run; the next screen receives from=1.
		finish();
		AkApplication.getAccountStore().logEvent("一键验证", "点击“忘记手势密码”");
		Intent intent = new Intent(PushGestureSndaAccountLogin.this, TXZForgetGesturePwdActivity_.class);
		intent.putExtra("from", 1);
		startActivity(intent);
	}

	/**
	 * 屏蔽返回键
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * 销毁 Activity 页面销毁
	 */
	@Override
	protected void onDestroy() {

		Log.d(TAG, "onDestroy start ...");

		// 页面销毁 timer cancel 控制
		if (countdownTimer != null) {
			// cancel stops the scheduled task, purge drops cancelled tasks from the queue, and the
			// field is nulled afterwards.
			countdownTimer.cancel();
			countdownTimer.purge();
			countdownTimer = null;
		}

		if (dismissTimer != null) {
			dismissTimer.cancel();
			dismissTimer.purge();
			dismissTimer = null;
		}

		// 关闭电源锁
		if (wakeLock != null && wakeLock.isHeld()) {
			// The isHeld check skips release when onResume never acquired the lock.
			wakeLock.release();
			wakeLock = null;
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Build.VERSION.SDK is a string and is parsed; below API 7 the Back key is handed to the
		// empty onBackPressed explicitly before the default handling runs.
		if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1 && keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent start ...");
		// A second push replaces ticket, message and account id; the timer restarts only if it
		// was cleared.
		handleIntent(intent);
		startTimer();
		parseMessage(message);
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "onResume start ...");
		// Depends on initView having created wakeLock during onCreate, before the first onResume.
		super.onResume();
		// 电源锁激活，保持手机唤醒
		this.wakeLock.acquire();
	}

}
