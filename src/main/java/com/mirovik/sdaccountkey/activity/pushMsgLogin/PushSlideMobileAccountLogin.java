/*
 * Shows a pushed login request for a phone-number account, with a slider and a reject image as its
 * controls. initView reads the ticket and message from the intent and starts a one-second
 * countdown task and a 100 ms tick task. It also fills the app, phone and code text from the
 * message and creates a screen-waking wake lock. The slide and reject listeners get this activity,
 * and confirmLogin sends the decision through a new LoginConfirmRequest. onResume acquires the
 * wake lock, and onDestroy cancels both timers and releases it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.loginconfirm.LoginConfirmRequest;
import com.mirovik.sdaccountkey.util.view.SlidButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 确认账号登陆输入密码
 */
public class PushSlideMobileAccountLogin extends BaseActivity {
	private static final String TAG = PushSlideMobileAccountLogin.class
			.getSimpleName();

	// 当前剩余时间
	int remaining;

	// 当前剩余时间
	private long delay;
	int delaySeconds;

	protected TextView appText;
	protected TextView accountText;
	protected TextView codeText;
	protected TextView counterText;
	protected SlidButton slider;

	/**
	 * countdownTimer runs countdownTask every 1000 ms and refreshTimer runs refreshTask every 100
	 * ms; both are created lazily in startTimers.
	 */
	private Timer countdownTimer;
	private Timer refreshTimer;

	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;

	/**
	 * Set from the extras "t" and "m"; a missing key makes the field null.
	 */
	String ticket = "";
	private String message = "";
	private String sdId = "";

	boolean isActive = true;

	// state machine
	int state = 1;

	// counter UI刷新消息
	Handler handler = new PushSlideMobileCountdownHandler(this);

	// counter timer task
	private TimerTask countdownTask = new PushSlideMobileCountdownTask(this);

	private TimerTask refreshTask = new TickTask(this);

	/**
	 * Sends the ticket parameter rather than the field, builds a new LoginConfirmRequest on each
	 * call and passes an empty string as the third argument; the used flag is written only when
	 * absent.
	 */
	final void confirmLogin(Context activity, String ticket, boolean confirm) {
		if (!PrefUtils.containsKey("ak_pushlogin_used",
				activity)) {
			PrefUtils.putBoolean("ak_pushlogin_used", true,
					activity);
		}
		LoginConfirmRequest confirmRequest = new LoginConfirmRequest(this);
		confirmRequest.confirmPhoneLogin(ticket, confirm, "",
				new MobileLoginResultCallback(this, confirm));
	}

	private void handleIntent(Intent intent) {
		// A null intent or missing extras leave ticket and message as they were.
		if (intent != null) {
			Bundle data = intent.getExtras();
			if (data != null) {
				this.ticket = data.getString("t");
				this.message = data.getString("m");
			}
		}
	}

	private void parseMessage(String message2) {
		if (message2 == null || "".equals(message2)) {
			Log.e(TAG, "msg is null.");
		} else {
			Log.d(TAG, "msg before replace is : " + message2);

			// Works like the numeric-account screens, but the phone-number label is the separator,
			// e.g. "您正在登录Game, 请确认是否本人操作。手机号码：N登录确认码：1234" becomes "Game-N-1234".
			message2 = message2.replace("\r", "").replace("\n", "")
					.replace("\t", "").replace("您正在登录", "")
					.replace(", 请确认是否本人操作。手机号码：", "-")
					.replace("登录确认码：", "-")
					.replace("请比对电脑上的登录确认码是否一致", "");

			Log.d(TAG, "msg after replace is : " + message2);

			String[] bodys = message2.split("-");
			// With fewer than three parts the views keep their current text.
			if (bodys == null || bodys.length < 3) {
				Log.e(TAG, "msg bodys is null or length less than 3.");
			} else {
				appText.setText(bodys[0]);
				accountText.setText(bodys[1]);
				codeText.setText(bodys[2]);
			}
		}
	}

	private void startTimers() {
		// Each timer is created and scheduled only while its field is null, so onNewIntent adds no
		// second schedule; both tasks first run immediately.
		if (countdownTimer == null) {
			countdownTimer = new Timer();
			// 每秒刷新一次
			countdownTimer.schedule(countdownTask, 0, 1000);
		}

		if (refreshTimer == null) {
			refreshTimer = new Timer();
			// 每0.1秒刷新一次
			refreshTimer.schedule(refreshTask, 0, 100);
		}
	}

	protected void initView() {
		handleIntent(getIntent());
		((TextView) findViewById(R.id.account_textview)).setText("手机号码 : ");

		// Read as milliseconds; e.g. 30000 gives delaySeconds 30.
		delay = Long.parseLong(getResources().getString(
				R.string.confirm_dismiss_delay));
		delaySeconds = (int) (delay / 1000);
		// The slider is reset before its listener is attached and before the timers start.
		slider.resetBtn();
		slider.setOnSlipListener(new SlideOpenListener(this));

		((ImageView) findViewById(R.id.reject_imageview)).setOnClickListener(new MobileLoginClickListener(this));
		startTimers();

		// If the message splits into three parts, this overwrites the label text just written into
		// the same account_textview.
		parseMessage(message);

		// turn on display of screen
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Reference counting stays at its default here, so onResume checks isHeld before
		// acquiring, which keeps the count at one for the single release in onDestroy.
		wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE
				| PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "wakescreen");

	}

	/** 销毁 Activity 页面销毁 */
	@Override
	protected void onDestroy() {

		// 页面销毁 timer cancel 控制
		if (countdownTimer != null) {
			// Both timers are cancelled before the wake lock is released and super.onDestroy runs.
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}

		// 关闭电源锁
		if (wakeLock != null && wakeLock.isHeld()) {
			// Released only when held, so a lock that was never acquired is left alone.
			wakeLock.release();
			wakeLock = null;
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API 7 the Back key is passed to onBackPressed before the default handling.
		if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.d(TAG, "onnewintent start ...");
		// Replaces ticket and message from the new push; startTimers does nothing while both
		// timers exist, and parseMessage refreshes the three fields.
		handleIntent(intent);
		startTimers();
		parseMessage(message);
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {

		Log.d(TAG, "onResume start ...");

		// wakeLock must already exist from initView, which runs during onCreate.
		super.onResume();

		// 电源锁激活，保持手机唤醒
		if (!this.wakeLock.isHeld()) {
			this.wakeLock.acquire();
		}
	}
}
