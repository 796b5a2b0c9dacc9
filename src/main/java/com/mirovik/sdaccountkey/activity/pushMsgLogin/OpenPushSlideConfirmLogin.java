package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.model.account.AccountInfo;
import com.mirovik.sdaccountkey.model.account.KeyValue;
import com.mirovik.sdaccountkey.openconfirm.OpenConfirmRequest;
import com.mirovik.sdaccountkey.util.view.SlidButton;
import com.quararex.whq.android.util.StringUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滑动一键验证登录页（未设置手势密码时）
 */
public class OpenPushSlideConfirmLogin extends BaseActivity {

	static final String TAG = OpenPushSlideConfirmLogin.class.getSimpleName();

	/** Filled from the "confirmDisplayContent" extra. */
	protected AccountInfo displayContent;
	protected OpenConfirmRequest pushLoginManager;
	protected TextView accountTextView;
	protected TextView appTextView;
	protected TextView codeTextView;
	protected TextView accountLabelView;
	protected TextView appLabelView;
	protected TextView codeLabelView;
	protected TextView label1View;
	protected TextView label2View;
	protected SlidButton slider;

	Handler uiHandler = new OpenPushSlideConfirmHandler(this);
	private Timer dismissTimer;
	private TimerTask dismissTask = new OpenPushSlideCountdownTask(this);

	/** 距离自动关闭的秒数 */
	int dismissDelay;

	private PowerManager.WakeLock wakeLock;

	String contentFirst;
	String contentSecond;

	/**
	 * 同意或拒绝本次验证请求
	 */
	final void confirmLogin(Context context, boolean confirm) {
		if (!PrefUtils.containsKey("ak_pushlogin_used", context)) {
			PrefUtils.putBoolean("ak_pushlogin_used", true, context);
		}
		pushLoginManager.confirm(displayContent.getAccount(), confirm, "",
				new OpenPushSlideLoginCallback(this, confirm));
	}

	/**
	 * 拒绝本次验证请求
	 */
	protected void onForgetClicked() {
		if (!isFinishing()) {
			showDialogLoading(getString(R.string.common_progress_submit));
			confirmLogin(this, false);
		}
	}

	/**
	 * Items map by position as on the gesture form: 0 app, 1 account, 2 code, 3 and 4 free labels.
	 */
	private void refreshConfirmDisplay() {
		if (displayContent != null) {
			List<KeyValue> keyValues = displayContent.getItems();
			int len = keyValues.size();
			if (len >= 1 && keyValues.get(0) != null) {
				appLabelView.setText(keyValues.get(0).getKey());
				appTextView.setText(keyValues.get(0).getValue());
			}
			if (len >= 2 && keyValues.get(1) != null) {
				accountLabelView.setText(keyValues.get(1).getKey());
				accountTextView.setText(keyValues.get(1).getValue());
			}
			if (len >= 3 && keyValues.get(2) != null) {
				codeLabelView.setText(keyValues.get(2).getKey());
				codeTextView.setText(keyValues.get(2).getValue());
			}
			showLabel(label1View, len >= 4 ? keyValues.get(3) : null);
			showLabel(label2View, len >= 5 ? keyValues.get(4) : null);
			initTitleOfActionBar(displayContent.getName());
			contentFirst = displayContent.getType();
			contentSecond = displayContent.getPhone();
		}
	}

	private void showLabel(TextView label, KeyValue kv) {
		if (kv == null || (!StringUtil.isNotEmpty(kv.getKey()) && !StringUtil.isNotEmpty(kv.getValue()))) {
			label.setVisibility(View.GONE);
		} else {
			label.setText(kv.getKey() + kv.getValue());
		}
	}

	private void startDismissTimer() {
		if (dismissTimer == null) {
			dismissTimer = new Timer();
			dismissTimer.schedule(dismissTask, 0, 1000);
		}
	}

	protected void initConfirmView() {
		initTitleOfActionBar("一键验证");
		dismissDelay = (int) (Long.parseLong(getResources().getString(R.string.confirm_dismiss_delay)) / 1000);
		slider.resetBtn();
		slider.setOnSlipListener(new OpenPushSlideOpenListener(this));

		startDismissTimer();
		refreshConfirmDisplay();

		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "wakescreen");
		wakeLock.setReferenceCounted(false);
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		if (dismissTimer != null) {
			dismissTimer.cancel();
			dismissTimer.purge();
			dismissTimer = null;
		}
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The generated subclass reads the new intent's extras again in setIntent.
		setIntent(intent);
		startDismissTimer();
		refreshConfirmDisplay();
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		wakeLock.acquire();
	}
}
