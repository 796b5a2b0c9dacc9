package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.loginconfirm.LoginConfirmRequest;
import com.quararex.GestureRecognition.LockPatternView;
import com.quararex.GestureRecognition.PatternListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 手势且账号为手机号码形式
 */
public class PushGestureMobileAccountLogin extends BaseActivity implements
		PatternListener {

	static final String TAG = PushGestureMobileAccountLogin.class
			.getSimpleName();

	protected TextView appText;
	protected TextView codeText;
	protected TextView accountLabel;
	protected TextView accountText;
	protected TextView counterText;
	protected TextView rightButton;
	protected TextView validateTitle;
	protected LockPatternView lockPatternView;

	protected LoginConfirmRequest mobileLoginManager;
	private PowerManager.WakeLock wakeLock;

	// 倒计时定时器
	private Timer countdownTimer;

	// 当前剩余秒数
	int countdownSeconds;

	// 已提交的手势次数，失败3次后关闭
	int retryCount = 1;

	// counter ui刷新消息
	Handler uiHandler = new PushMobileLoginHandler(this);

	// counter timer task
	private TimerTask countdownTask = new PushMobileCountdownTask(this);

	private String ticket = "";
	private String message = "";

	protected void initView() {
		handleIntent(getIntent());

		initTitleOfActionBar("一键验证");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("取消");
		accountLabel.setText("手机号码 : ");

		// confirm_dismiss_delay is in milliseconds, e.g. "60000" gives 60 seconds.
		countdownSeconds = (int) (Long.parseLong(getResources().getString(
				R.string.confirm_dismiss_delay)) / 1000);
		lockPatternView.setOnPatternListener(this);
		rightButton.setOnClickListener(new PushMobileConfirmClickListener(this));

		startTimer();
		parseMessage(message);

		// turn on display of screen
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE
				| PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "wakescreen");
		wakeLock.setReferenceCounted(false);
	}

	@Override
	public void onPatternStart() {
		Log.d(TAG, "onPatternStart");
		validateTitle.setText(R.string.gesture_pwd_title);
		validateTitle.setTextColor(getResources().getColor(R.color.common_grey));
		lockPatternView.getmPathPaint().setColor(getResources().getColor(R.color.common_bg_blue));
		lockPatternView.setmBitmapBtnTouched(R.drawable.v6_icon_draw_on);
		lockPatternView.setmBitmapCircleGreen(R.drawable.v6_icon_draw_on);
		lockPatternView.setmBitmapCircleRed(R.drawable.v6_icon_draw_on);
	}

	@Override
	public void onPatternCleared() {
		Log.d(TAG, "onPatternCleared");
	}

	@Override
	public void onPatternCellAdded(List pattern) {
		Log.d(TAG, "onPatternCellAdded");
	}

	@Override
	public void onPatternDetected(List pattern) {
		Log.d(TAG, "onPatternDetected");
		// Patterns of fewer than four cells are rejected on the device and never sent.
		if (pattern.size() < 4) {
			lockPatternView.getmPathPaint().setColor(getResources().getColor(R.color.red));
			lockPatternView.setmBitmapBtnTouched(R.drawable.v6_icon_draw_e);
			lockPatternView.setmBitmapCircleGreen(R.drawable.v6_icon_draw_e);
			lockPatternView.setmBitmapCircleRed(R.drawable.v6_icon_draw_e);
			validateTitle.setText(R.string.lockpattern_recording_incorrect_too_short);
			validateTitle.setTextColor(getResources().getColor(R.color.red));
		} else if (chkNetworkValid()) {
			showDialogLoading(getString(R.string.ak_wait_2));
			confirmLogin(this, true, LockPatternView.patternToString(pattern));
		}
	}

	/**
	 * login confirm
	 */
	final void confirmLogin(Context activity, boolean confirm, String pattern) {
		if (!PrefUtils.containsKey("ak_pushlogin_used", activity)) {
			PrefUtils.putBoolean("ak_pushlogin_used", true, activity);
		}
		mobileLoginManager.confirmPhoneLogin(this.ticket, confirm, pattern,
				new PushMobileLoginCallback(this, confirm));
	}

	private void handleIntent(Intent intent) {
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
			// "您正在登录A, 请确认是否本人操作。手机号码：B登录确认码：C" becomes "A-B-C".
			message2 = message2.replace("\r", "").replace("\n", "")
					.replace("\t", "").replace("您正在登录", "")
					.replace(", 请确认是否本人操作。手机号码：", "-")
					.replace("登录确认码：", "-")
					.replace("请比对电脑上的登录确认码是否一致", "");

			String[] bodys = message2.split("-");
			if (bodys.length < 3) {
				Log.e(TAG, "msg bodys is null or length less than 3.");
			} else {
				appText.setText(bodys[0]);
				accountText.setText(bodys[1]);
				codeText.setText(bodys[2]);
			}
		}
	}

	private void startTimer() {
		if (countdownTimer == null) {
			countdownTimer = new Timer();
			// 每秒刷新一次
			countdownTimer.schedule(countdownTask, 0, 1000);
		}
	}

	/**
	 * 忘记手势密码
	 */
	protected void forgotPassword() {
		finish();
		AkApplication.getAccountStore().sendEvent("一键验证", "点击“忘记手势密码”");
		Intent intent = new Intent(this, TXZForgetGesturePwdActivity_.class);
		intent.putExtra("from", 1);
		startActivity(intent);
	}

	/**
	 * 屏蔽返回键
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer.purge();
			countdownTimer = null;
		}
		// 关闭电源锁
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		handleIntent(intent);
		startTimer();
		parseMessage(message);
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 电源锁激活，保持手机唤醒
		this.wakeLock.acquire();
	}
}
