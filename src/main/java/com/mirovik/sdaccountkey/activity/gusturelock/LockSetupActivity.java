/*
 * Screen for setting, changing and checking the gesture start password, driven by step. Step 0
 * checks a drawn pattern against the saved one, 1 records a first pattern, 3 asks for it again,
 * and 4 either saves it or shows a mismatch. initPatternView loads the saved pattern and calls
 * handleStep, which prepares the screen for the current step; onPatternDetected judges each drawn
 * pattern and moves step on. Misses in step 0 are counted in preferences with a timestamp. Five
 * misses cause drawn patterns to be ignored for 30 seconds, with a Timer-driven countdown started
 * from onPatternDetected or, after a resume, from checkLockout.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.setting.TXZSetStartPwdActivity_;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.GestureRecognition.DisplayMode;
import com.quararex.GestureRecognition.LockPatternView;
import com.quararex.GestureRecognition.PatternListener;
import com.quararex.whq.android.util.codec.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动密码(手势)的设置与验证界面
 */
public class LockSetupActivity extends BaseActivity implements  View.OnClickListener, PatternListener {
    /**
     * 设置手势密码时用来提示的文字的颜色
     */
    public static final int GRAY_COLOR =  Color.parseColor("#888888");
    /**
     * Error color: showInfo compares the color it is given with this exact value to switch the
     * pattern to its error look and schedule a clear.
     */
    public static final int RED_COLOR =  Color.parseColor("#D41B24");
    private final int defaultStep = 0;
    /**
     * 存储第一次输入的手势密码
     */
    private List choosePattern;
    /**
     * 存储用户当前手势密码
     */
    private String savedPattern;
    /**
     * 存储用户当前手势密码的List形式
     */
    private List savedPatternCells;
    /**
     * Current step: 0 verify, 1 record the first pattern, 3 confirm it, 4 show the outcome; no
     * case handles 2. The constructor sets it to 1, and LockSetupActivity_ may replace it from the
     * intent.
     */
    protected int step;
    private boolean patternMatched = false;
    /**
     * 密码错误次数
     */
    int errorCount = 0;
    /**
     * 倒计时任务
     */
    CountdownTask countdownTask = null;
    /**
     * 剩余秒数
     */
    int remainingSeconds = 0;
    /**
     * 倒计时定时器
     */
    Timer countdownTimer;
    Timer clearTimer;
    TimerTask clearTask;
    protected TextView infoText;
    protected LockPatternView lockPatternView ;
    /**
     * Receives the message 0 that CountdownTask sends from the Timer thread each second.
     */
    Handler handler = new LockSetupHandler(this);

    /**
     * Static, so it is shared by every instance: a pattern was saved (set here and by the start
     * password screens).
     */
    public static boolean finishedSuccessfully = false;

    public LockSetupActivity() {
        super();
        step = 1;
    }

    /**
     * 显示提示文本
     * @param text
     */
    final void showInfo(String text, int color){
        LockPatternView lockPattern = lockPatternView;
        infoText.setText(text);
        infoText.setTextColor(color);

        Paint paint = lockPattern.getmPathPaint();
        if(color == RED_COLOR){
            paint.setColor(getResources().getColor(R.color.red));
            lockPattern.setmBitmapBtnTouched(R.drawable.v6_icon_draw_e);
            lockPattern.setmBitmapCircleGreen(R.drawable.v6_icon_draw_e);
            lockPattern.setmBitmapCircleRed(R.drawable.v6_icon_draw_e);
            // Every red message also schedules clearing the pattern after 500 ms.
            scheduleClear();
        }else{
            paint.setColor(getResources().getColor(R.color.common_bg_blue));
            lockPattern.setmBitmapBtnTouched(R.drawable.v6_icon_draw_on);
            lockPattern.setmBitmapCircleGreen(R.drawable.v6_icon_draw_on);
            lockPattern.setmBitmapCircleRed(R.drawable.v6_icon_draw_on);
        }
    }
    /**
     * 根据当前步骤设置相应要求
     */
    void handleStep(){
        switch(step){
            case 0:
                /*验证模式*/
                showInfo(getString(R.string.lockpattern_info_4), GRAY_COLOR);
                // Step 0 compares against the saved pattern in list form, so savedPatternCells is
                // built here from the decoded string.
                savedPatternCells = LockPatternView.stringToPattern(savedPattern);
                break;
            case 1:
                /*设置启动密码*/
                if(savedPattern != null){
                    showInfo(getString(R.string.lockpattern_info_5), GRAY_COLOR);
                }else{
                    showInfo(getString(R.string.lockpattern_info_2), GRAY_COLOR);
                }
                // Returning to step 1 drops any first pattern and match result, so the next
                // drawing starts a fresh choice.
                choosePattern = null;
                patternMatched = false;
                lockPatternView.clearPattern();
                lockPatternView.enableInput();
                break;
            case 3:
                /*再次输入密码以验证*/
                showInfo(getString(R.string.lockpattern_info_3), GRAY_COLOR);
                lockPatternView.clearPattern();
                lockPatternView.enableInput();
                break;
            case 4:
                /*验证输入的密码*/
                if(patternMatched) {
                    lockPatternView.disableInput();
                    // The chosen pattern is stored as Base64 of its string form under
                    // gusturelock_key, the key that initPatternView decodes on the next start.
                    PrefUtils.putString("gusturelock_key", Base64.encode(LockPatternView.patternToString(choosePattern)), null);
                    finishedSuccessfully = true;

                    LockSetupActivity.this.finish();
                }else{
                    lockPatternView.setDisplayMode(DisplayMode.Wrong);
                    lockPatternView.enableInput();
                    showInfo(getString(R.string.lockpattern_info_6), RED_COLOR);
                    scheduleClear();
                }
                break;
        }
    }
    private void startCountdown(){
        // The Timer is reused if present, but a fresh CountdownTask is made each time, since a
        // TimerTask can be scheduled only once.
        if (countdownTimer == null){
            countdownTimer = new Timer();
        }
        countdownTask = new CountdownTask(this);
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }
    private void checkLockout(){
        // If the default 0L comes back, the interval equals the whole clock value and no lockout
        // applies.
        long lastTime =  PrefUtils.getLong2("gusturelock_timestamp",0L,null);
        long intervalTime = System.currentTimeMillis() - lastTime;
        if( intervalTime <= 30000){
            // Outside the 30-second window the stored count is not loaded, and errorCount keeps
            // its in-memory value.
            errorCount =  PrefUtils.getInt2("gusturelock_count",0,null);
            if(errorCount >= 5){
                // The division is done in integers before rounding: 12,600 ms elapsed leaves
                // 17,400 ms, shown as 17 seconds.
                remainingSeconds = Math.round((30000 - intervalTime)/1000);
                showInfo(getString(R.string.lockpattern_error_retry,5,remainingSeconds), RED_COLOR);
                startCountdown();
            }
        }
    }

    /**
     * 500毫秒后清除当前图案
     */
    final void scheduleClear(){
        // Any exception from creating or scheduling the clear is logged and not rethrown.
        try{
            if (clearTimer == null){
                    clearTimer = new Timer();
            }
            if (clearTask == null) {
                clearTask = new LockSetupTimerTask(this);
            }
            // Runs once, 500 ms later; the same clearTask object is reused while the field is
            // non-null.
            clearTimer.schedule(clearTask, 500);
        }
        catch (Exception e){
            Log.e("LockSetupActivity", "exception: ", e);
        }
    }
    /**
     * 初始化界面(lockPatternView, mTitleTextView)
     */
    protected void initPatternView(){
        initBackOfActionBar();
        initTitleOfActionBar("设置启动密码");

        LockPatternView lockPatternView = this.lockPatternView;
        lockPatternView.setOnPatternListener(this);
        // savedPattern decides the titles and hints: a non-null value means a password already
        // exists.
        savedPattern = Base64.decodeToString(PrefUtils.getString2("gusturelock_key",null,null));

        // Step 0 gets the verify title; any other step gets the modify title when a pattern is
        // saved and the set title when none is.
        if (this.getIntent() != null) {
            if (step == 0) {
                mTitleTextView.setText("验证启动密码");

            } else {
                if (savedPattern != null) {
                    mTitleTextView.setText("修改启动密码");

                } else {
                    mTitleTextView.setText("设置启动密码");

                }
            }
        }
        // handleStep runs last, after the listener is set and savedPattern is loaded, since step 0
        // needs savedPattern.
        handleStep();
    }
    @Override
    public void onPause(){
        Log.d("LockSetupActivity", "onPause start ...");
        super.onPause();
        // A cancelled Timer cannot be reused, so both fields are set to null. On the next resume,
        // checkLockout starts a new countdown if the lockout is still running.
        if(countdownTask != null) {
            countdownTask.cancel();
            countdownTask =null;
        }
        if(countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
            countdownTimer = null;
        }
    }
    @Override
    public void onResume(){
        Log.d("LockSetupActivity", "onResume start ...");
        super.onResume();
        checkLockout();
    }
    /************************************************interface methods***************************************************/
    @Override
    public void onPatternDetected(
            List pattern) {
        Log.d("LockSetupActivity", "onPatternDetected");
        switch (step){
            case 0:
                /*验证模式*/
                if (errorCount >= 5){
                    long lastTime =  PrefUtils.getLong2("gusturelock_timestamp",0L,null);
                    long intervalTime = System.currentTimeMillis() - lastTime;
                    if( intervalTime > 30000){
                        errorCount = 0;
                    }else{
                        break;
                    }
                }

                if(pattern.equals(savedPatternCells)){
                    errorCount = 0;
                    // A correct pattern resets the stored count, so checkLockout finds no lockout
                    // later.
                    PrefUtils.putInt("gusturelock_count", errorCount, null);
                    showInfo(getString(R.string.lockpattern_info_2), GRAY_COLOR);

                    Intent intent = new Intent(LockSetupActivity.this, TXZSetStartPwdActivity_.class);
                    startActivity(intent);
                    finish();
                }else{
                    lockPatternView.setDisplayMode(DisplayMode.Wrong);
                    errorCount++;

                    PrefUtils.putInt("gusturelock_count", errorCount, null);
                    // The timestamp is updated on every miss, so the 30-second window runs from
                    // the latest one.
                    PrefUtils.putLong("gusturelock_timestamp", System.currentTimeMillis(), null);
                    // Example: the third miss gives errorCount 3, and the hint reports 5 - 3 = 2
                    // tries left; the fifth miss starts a 30-second countdown.
                    if(errorCount == 5){
                        remainingSeconds = Math.round(30);
                        showInfo(getString(R.string.lockpattern_error_retry,5, remainingSeconds), RED_COLOR);
                        startCountdown();
                    }else{
                        showInfo(getString(R.string.lockpattern_error_count, 5 - errorCount), RED_COLOR);
                    }
                    scheduleClear();
                }
                break;
            case 1:
                // Patterns of fewer than 4 cells are rejected with a toast, and step stays at 1.
                if(pattern.size() < 4){
                    Toast.makeText(LockSetupActivity.this, R.string.lockpattern_recording_incorrect_too_short, Toast.LENGTH_LONG).show();
                    lockPatternView.setDisplayMode(DisplayMode.Wrong);
                }else if(choosePattern == null){
                    // A copy of the list is stored, so the choice does not depend on the list
                    // object passed in.
                    choosePattern = new ArrayList<>(pattern);
                    Log.d("LockSetupActivity", "choosePattern recorded");
                    step = 3;
                    handleStep();
                }
                break;
            case 3:
                Log.d("LockSetupActivity", "comparing pattern with choosePattern");
                if(choosePattern.equals(pattern)){
                    Log.d("LockSetupActivity", "pattern matched");
                    patternMatched = true;
                }else{
                    patternMatched = false;
                }
                // step becomes 4 whether or not the patterns match; handleStep then saves the
                // pattern or reports the mismatch.
                step = 4;
                handleStep();
                break;
        }
    }

    @Override
    public void onPatternStart() {
        Log.d("LockSetupActivity", "onPatternStart");
        showInfo(getString(R.string.lockpattern_info_7), GRAY_COLOR);
    }

    @Override
    public void onPatternCleared() {
        Log.d("LockSetupActivity", "onPatternCleared");

    }

    @Override
    public void onPatternCellAdded(
            List pattern) {
        Log.d("LockSetupActivity", "onPatternCellAdded");
    }
}
