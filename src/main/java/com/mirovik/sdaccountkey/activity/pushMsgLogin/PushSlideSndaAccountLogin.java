/*
 * Shows a pushed login request for a numeric account id and sends a decision when the slider
 * listener fires. initView reads the ticket, message and id from the intent, hides two labels and
 * starts a one-second countdown task. It also fills the app, account and code text from the
 * message and creates a screen-waking wake lock without reference counting. submitLogin shows a
 * progress dialog and calls confirmLogin, which refuses an empty id with an error dialog and
 * otherwise sends the request through loginManager. onResume acquires the wake lock, and onDestroy
 * cancels the timer and releases it.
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
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.loginconfirm.LoginConfirmRequest;
import com.mirovik.sdaccountkey.util.view.SlidButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 滑动解锁且id为数字形式
 */
public class PushSlideSndaAccountLogin extends BaseActivity {

    // state
    boolean submitting;

    // 当前剩余时间
    private long delay;
    int delaySeconds;

    static final String TAG = PushSlideSndaAccountLogin.class
            .getSimpleName();

    protected TextView appText;
    protected TextView accountText;
    protected TextView codeText;
    protected TextView counterText;
    protected TextView accountLabel;
    protected TextView appLabel;
    protected TextView codeLabel;
    protected TextView label1;
    
    protected TextView label2;
    protected TextView rightButton;
    protected SlidButton slider;

    /**
     * Not assigned in this class; it must be set before confirmLogin reaches its send branch.
     */
    protected LoginConfirmRequest loginManager;
    // 倒计时定时器
    private Timer countdownTimer;
    private Timer dismissTimer;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    // counter ui刷新消息
    Handler handler = new CountdownHandler(this);

    // counter timer task
    private TimerTask countdownTask = new CountdownTask(this);
    /**
     * Filled from the extras "t", "m" and "s"; getString returns null for a missing key.
     */
    String ticket = "";
    private String message = "";
    String sdId = "";

    final void confirmLogin(Context activity, String ticket, String sdId,
                            boolean confirm) {
        if (!PrefUtils.containsKey("ak_pushlogin_used",
                activity)) {
            PrefUtils.putBoolean("ak_pushlogin_used", true,
                    activity);
        }

        // Only the empty string is caught here: a push without extras leaves sdId at its initial
        // "" and shows the error dialog, while a null sdId goes on to the request.
        if ("".equals(sdId)) {
            showErrorDialog(activity, "数字账号解析错误,请稍后在试");

        } else {
            if (CommonUtils.isDebugEnabled())
                Log.d("tag", "开始confirmLogin");
            // An empty string goes where the gesture screen sends its pattern, and the callback
            // receives the confirm flag.
            loginManager.confirmLogin(ticket, confirm, sdId, "",
                    new SndaLoginResultCallback(this, confirm));
        }

    }

    private void handleIntent(Intent intent) {

        if (intent == null) {
            Log.w(TAG, "parameters is null.");
        } else {
            Bundle data = intent.getExtras();
            if (data != null) {
                this.ticket = data.getString("t");
                this.message = data.getString("m");
                this.sdId = data.getString("s");
                // The ticket is masked in the log; message and id are logged as they are.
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

            // Each label phrase becomes a "-" separator, e.g. "您正在登录Game,
            // 请确认是否本人操作。登录账号：user1登录确认码：5678" becomes "Game-user1-5678".
            message2 = message2.replace("\r", "").replace("\n", "")
                    .replace("\t", "").replace("您正在登录", "")
                    .replace(", 请确认是否本人操作。登录账号：", "-")
                    .replace("登录确认码：", "-")
                    .replace("请比对电脑上的登录确认码是否一致", "");

            Log.d(TAG, "msg after replace is : " + message2);

            String[] bodys = message2.split("-");
            // Fewer than three parts leaves the views unchanged; parts after the third are
            // ignored.
            if (bodys == null || bodys.length < 3) {
                Log.e(TAG, "msg bodys is null or length less than 3.");
            } else {
                appText.setText(bodys[0]);
                accountText.setText(bodys[1]);
                codeText.setText(bodys[2]);
            }
        }
    }

    private void startTimer() {
        // Scheduled only while the field is null, so onNewIntent does not add a second schedule;
        // the first run is immediate, then every 1000 ms.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(countdownTask, 0, 1000);
        }
    }

    protected void initView() {
        handleIntent(getIntent());

        // Both labels are hidden before the message fills the fields.
        label2.setVisibility(View.GONE);
        accountLabel.setVisibility(View.GONE);

        // Read as milliseconds; e.g. 30000 gives delaySeconds 30, and a non-integer value throws
        // NumberFormatException.
        delay = Long.parseLong(getResources().getString(
                R.string.confirm_dismiss_delay));
        delaySeconds = (int) (delay / 1000);
        // The slider is reset before its listener is attached and before the timer starts.
        slider.resetBtn();

        slider.setOnSlipListener(new SlipConfirmListener(this));
        startTimer();
        parseMessage(message);
        // turn on display of screen
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE
                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "wakescreen");
        // Without reference counting, onResume can acquire on every resume and the one release in
        // onDestroy still frees the lock.
        wakeLock.setReferenceCounted(false);

    }

    /**
     * 提交登录确认
     */
    protected void submitLogin() {
        // The flag is cleared before anything else; when the activity is already finishing, no
        // dialog is shown and no request is made, and otherwise confirm is passed as false.
        submitting = false;
        if (!isFinishing()) {
            showDialogLoading(getString(R.string.common_progress_submit));
            confirmLogin(PushSlideSndaAccountLogin.this, ticket, sdId, false);
        }
    }

    /** 屏蔽返回键 */
    @Override
    public void onBackPressed() {
    }

    /**
     * 销毁 Activity 页面销毁
     */
    @Override
    protected void onDestroy() {

        Log.d(TAG, "onDestroy start ...");

        // cancel stops the task and purge drops cancelled tasks before the field is nulled.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
            countdownTimer = null;
        }

        if (dismissTimer != null) {
            dismissTimer.cancel();
            dismissTimer.purge();
            dismissTimer = null;
        }

        // Released only when held, so a lock that was never acquired is left alone.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 7 the Back key goes to the empty onBackPressed before the default handling.
        if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent start ...");
        // A second push replaces ticket, message and account id; the timer restarts only if it was
        // cleared.
        handleIntent(intent);
        startTimer();
        parseMessage(message);
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume start ...");
        super.onResume();
        // Depends on initView having created wakeLock during onCreate, before the first onResume.
        wakeLock.acquire();
    }

}
