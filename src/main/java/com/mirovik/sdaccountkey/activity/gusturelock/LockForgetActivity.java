package com.mirovik.sdaccountkey.activity.gusturelock;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.net.gesture.SmsGestureApi;
import com.quararex.GestureRecognition.DisplayMode;
import com.quararex.GestureRecognition.LockPatternSmallView;
import com.quararex.GestureRecognition.LockPatternView;
import com.quararex.GestureRecognition.PatternListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 找回手势密码的最后一步：短信和安全密码验证通过后，绘制两次新手势，提交服务器重设
 */
public class LockForgetActivity extends BaseActivity implements PatternListener {

    protected SmsGestureApi smsGestureClient;
    protected TextView infoText;
    protected LockPatternSmallView smallPatternView;
    protected LockPatternView lockPatternView;
    Timer forgetTimer;
    TimerTask forgetTask;
    /**
     * 第一次绘制的新手势
     */
    private List pattern = new ArrayList();

    protected void initViews() {
        initBackOfActionBar();
        initTitleOfActionBar("重设手势密码");
        lockPatternView.setOnPatternListener(this);
        smallPatternView.setIsRequireSmallatternChange(true);
        showInfo(getString(R.string.lockpattern_info_10), KeyLoginLockSetupActivity.COLOR_NORMAL);
    }

    private void showInfo(String text, int color) {
        infoText.setText(text);
        infoText.setTextColor(color);
    }

    /**
     * 300毫秒后清除当前图案
     */
    private void scheduleClear() {
        if (forgetTimer == null) {
            forgetTimer = new Timer();
        }
        forgetTask = new LockForgetTimerTask(this);
        forgetTimer.schedule(forgetTask, 300);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPatternDetected(List pattern) {
        Log.d("LockForgetActivity", "onPatternDetected");
        if (pattern.size() < 4) {
            Toast.makeText(this, R.string.lockpattern_recording_incorrect_too_short, Toast.LENGTH_LONG).show();
            lockPatternView.setDisplayMode(DisplayMode.Wrong);
        } else if (this.pattern.isEmpty()) {
            this.pattern.addAll(pattern);
            smallPatternView.setPattern(pattern);
            showInfo(getString(R.string.lockpattern_info_9), KeyLoginLockSetupActivity.COLOR_NORMAL);
            scheduleClear();
        } else if (pattern.equals(this.pattern)) {
            if (chkNetworkValid()) {
                showDialogLoading(getString(R.string.ak_wait_2));
                smsGestureClient.resetGesture(LockPatternView.patternToString(this.pattern),
                        new ForgetGestureCallback(this));
            }
        } else {
            this.pattern.clear();
            smallPatternView.clearPattern();
            smallPatternView.resetDisplay();
            lockPatternView.setDisplayMode(DisplayMode.Wrong);
            showInfo(getString(R.string.lockpattern_info_6), KeyLoginLockSetupActivity.COLOR_ERROR);
            scheduleClear();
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
    public void onPause() {
        super.onPause();
        if (forgetTask != null) {
            forgetTask.cancel();
            forgetTask = null;
        }
        if (forgetTimer != null) {
            forgetTimer.cancel();
            forgetTimer = null;
        }
    }
}
