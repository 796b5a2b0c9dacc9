package com.mirovik.sdaccountkey.activity.gusturelock;

import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.InputStartPwdActivity;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.GestureRecognition.DisplayMode;
import com.quararex.GestureRecognition.LockPatternView;
import com.quararex.GestureRecognition.PatternListener;
import com.quararex.whq.android.util.codec.Base64;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动密码(手势)解锁界面：应用回到前台时由BaseActivity.chkStartPwd打开。
 * 绘制已保存的手势后回到原页面，连续输错5次锁定30秒，返回键退出应用
 */
public class LockActivity extends BaseActivity implements PatternListener {

    protected TextView infoText;
    protected LockPatternView lockPatternView;
    /**
     * 已保存的手势
     */
    private List savedPatternCells;
    /**
     * 连续输错的次数
     */
    int failedAttempts = 0;
    /**
     * 锁定前允许输错的次数
     */
    int maxAttempts = 5;
    /**
     * 锁定的剩余秒数
     */
    int remainingAttempts = 0;
    Timer lockTimer;
    TimerTask lockTask;
    Handler handler = new LockActivityHandler(this);

    protected void initViews() {
        initTitleOfActionBar("验证启动密码");
        lockPatternView.setOnPatternListener(this);
        savedPatternCells = LockPatternView.stringToPattern(
                Base64.decodeToString(PrefUtils.getString2("gusturelock_key", null, null)));
        showRetryText(null);
    }

    /**
     * 显示锁定倒计时；null表示锁定结束，恢复输入
     */
    private void showRetryText(String text) {
        if (text == null) {
            infoText.setText(R.string.lockpattern_info_4);
            infoText.setTextColor(LockSetupActivity.GRAY_COLOR);
            lockPatternView.enableInput();
        } else {
            infoText.setText(text);
            infoText.setTextColor(LockSetupActivity.RED_COLOR);
        }
    }

    // Lets the countdown handler show its text.
    static void access$4200(LockActivity activity, String text) {
        activity.showRetryText(text);
    }

    /**
     * 锁定30秒：每秒由LockActivityHandler倒数一次
     */
    private void startLockout() {
        lockPatternView.disableInput();
        remainingAttempts = 30;
        showRetryText(getString(R.string.lockpattern_error_retry, maxAttempts, remainingAttempts));
        if (lockTimer == null) {
            lockTimer = new Timer();
        }
        lockTask = new LockActivityTimerTask(this);
        lockTimer.schedule(lockTask, 1000, 1000);
    }

    @Override
    public void onPatternDetected(List pattern) {
        Log.d("LockActivity", "onPatternDetected");
        if (pattern.equals(savedPatternCells)) {
            InputStartPwdActivity.unlockTime = System.currentTimeMillis();
            finish();
        } else {
            lockPatternView.setDisplayMode(DisplayMode.Wrong);
            failedAttempts++;
            if (failedAttempts >= maxAttempts) {
                startLockout();
            } else {
                showRetryText(getString(R.string.lockpattern_error_count, maxAttempts - failedAttempts));
            }
        }
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List pattern) {
    }

    /**
     * 未解锁时返回即退出应用
     */
    @Override
    public void onBackPressed() {
        AkApplication.finishAllActivities(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (lockTask != null) {
            lockTask.cancel();
            lockTask = null;
        }
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }
        super.onDestroy();
    }
}
