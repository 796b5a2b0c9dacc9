package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.GestureRecognition.DisplayMode;
import com.quararex.GestureRecognition.LockPatternView;
import com.quararex.GestureRecognition.PatternListener;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.codec.Base64;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 网页请求的手势密码验证：绘制已保存的手势，通过后以RESULT_OK返回(带回mode和url)；
 * 连续输错5次锁定30秒。未设置手势密码时直接通过
 */
public class LockCheckActivity extends BaseActivity implements PatternListener {

    protected int mode;
    protected String url;
    protected String title;

    protected TextView errorText;
    protected LockPatternView lockPatternView;
    private List savedPatternCells;
    /**
     * 连续输错的次数
     */
    int attemptCount = 0;
    /**
     * 锁定前允许输错的次数，即lockpattern_error_retry的第一个参数
     */
    int totalSeconds = 5;
    /**
     * 锁定的剩余秒数
     */
    int remainingSeconds = 0;
    Timer countdownTimer;
    TimerTask countdownTask;
    Handler handler = new LockCheckHandler(this);

    protected void initViews() {
        initBackOfActionBar();
        initTitleOfActionBar(StringUtil.isNotEmpty(title) ? title : "验证手势密码");
        lockPatternView.setOnPatternListener(this);
        savedPatternCells = LockPatternView.stringToPattern(
                Base64.decodeToString(PrefUtils.getString2("gusturelock_key", null, null)));
        showError(getString(R.string.lockpattern_info_4), LockSetupActivity.GRAY_COLOR);
        if (savedPatternCells.isEmpty()) {
            returnChecked();
        }
    }

    private void showError(String text, int color) {
        errorText.setText(text);
        errorText.setTextColor(color);
        errorText.setVisibility(View.VISIBLE);
    }

    private void returnChecked() {
        Intent data = new Intent();
        data.putExtra("mode", mode);
        data.putExtra("url", url);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onPatternDetected(List pattern) {
        Log.d("LockCheckActivity", "onPatternDetected");
        // 锁定期间不验证
        if (remainingSeconds > 0) {
            lockPatternView.clearPattern();
            return;
        }
        if (pattern.equals(savedPatternCells)) {
            returnChecked();
            return;
        }
        lockPatternView.setDisplayMode(DisplayMode.Wrong);
        attemptCount++;
        if (attemptCount >= totalSeconds) {
            remainingSeconds = 30;
            showError(getString(R.string.lockpattern_error_retry, totalSeconds, remainingSeconds),
                    LockSetupActivity.RED_COLOR);
            if (countdownTimer == null) {
                countdownTimer = new Timer();
            }
            countdownTask = new LockCheckTimerTask(this);
            countdownTimer.schedule(countdownTask, 1000, 1000);
        } else {
            showError(getString(R.string.lockpattern_error_count, totalSeconds - attemptCount),
                    LockSetupActivity.RED_COLOR);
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

    @Override
    protected void onDestroy() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }
}
