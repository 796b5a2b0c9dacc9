/*
 * Screen for adding, changing or removing a gesture lock pattern, chosen by mode ("add", "modify"
 * or "remove", defaulting to "remove"). The pattern view reports each drawing to
 * onPatternDetected. In add mode it stores a first drawing and needs a matching second one before
 * submitting. In modify mode it first records and verifies the old pattern, then collects the new
 * one twice. In remove mode it sends the drawing straight to cancelGesture. refreshUi picks the
 * prompt from mode and the stored lists, showMessage restyles text, path and cells, and two Timers
 * run a one-second repeating task and a 300 ms feedback reset, both stopped in onPause.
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
import com.mirovik.sdaccountkey.net.gesture.GestureApi;
import com.quararex.GestureRecognition.DisplayMode;
import com.quararex.GestureRecognition.LockPatternSmallView;
import com.quararex.GestureRecognition.LockPatternView;
import com.quararex.GestureRecognition.PatternListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KeyLoginLockSetupActivity extends BaseActivity implements
        View.OnClickListener, PatternListener {

    protected LockPatternSmallView smallPatternView;

    protected LockPatternView lockPatternView;

    protected TextView infoText;

    private final int unusedCount = 0;
    // 密码尝试的次数
    int failedAttempts = 0;

    SendMessageTimerTask refreshTask = null;
    /**
     * While true with failedAttempts at 5 or more, every drawn pattern is ignored.
     */
    boolean lockedOut = false;
    /**
     * Set to 30 when the attempt limit is reached and the repeating task is started.
     */
    int lockoutSeconds = 0;
    /**
     * Holds the new pattern in add and modify mode and the drawing to cancel in remove mode;
     * whether it is empty decides which prompt refreshUi shows.
     */
    List pattern = new ArrayList();
    /**
     * Used only in modify mode: the current pattern, sent to verifyGesture and later passed with
     * the new one to updateGesture.
     */
    List oldPattern = new ArrayList();
    public static final int COLOR_NORMAL = Color.parseColor("#888888");
    public static final int COLOR_ERROR = Color.parseColor("#D41B24");
    /**
     * Timers are created lazily and nulled in onPause, because a cancelled java.util.Timer refuses
     * new tasks and must be rebuilt.
     */
    Timer refreshTimer;
    Timer feedbackTimer;
    TimerTask feedbackTask;
    /**
     * The last prompt, colour and style are kept so onPatternStart can replay them when a new
     * drawing begins.
     */
    private String infoMessage = "";
    private int infoColor = COLOR_NORMAL;
    private Boolean useErrorStyle = false;
    private Paint pathPaint;
    /**
     * Replaced from the "method" intent extra by the subclass when present.
     */
    protected String mode = "remove";
    GestureApi lockService;

    /**
     * COLOR_ERROR turns the path red and, when errorStyle is true (null counts as true), swaps all
     * three cell bitmaps to the error image. Any other colour restores the blue path and normal
     * bitmaps. With resetAfter true, a feedback reset follows 300 ms later.
     */
    final void showMessage(String message, int color, Boolean resetAfter,
                           Boolean errorStyle) {
        // The path paint is fetched once and cached, so lockPatternView must already be bound on
        // the first call.
        if (pathPaint == null)
            pathPaint = lockPatternView.getmPathPaint();
        if (errorStyle == null)
            errorStyle = true;

        infoText.setText(message);
        infoText.setTextColor(color);

        if (color == COLOR_ERROR) {
            pathPaint.setColor(getResources().getColor(R.color.red));
            if (errorStyle) {
                lockPatternView
                        .setmBitmapBtnTouched(R.drawable.v6_icon_draw_e);
                lockPatternView
                        .setmBitmapCircleGreen(R.drawable.v6_icon_draw_e);
                lockPatternView.setmBitmapCircleRed(R.drawable.v6_icon_draw_e);
            } else {
                lockPatternView
                        .setmBitmapBtnTouched(R.drawable.v6_icon_draw_on);
                lockPatternView
                        .setmBitmapCircleGreen(R.drawable.v6_icon_draw_on);
                lockPatternView.setmBitmapCircleRed(R.drawable.v6_icon_draw_on);
            }
        } else {
            pathPaint.setColor(getResources().getColor(R.color.common_bg_blue));
            lockPatternView.setmBitmapBtnTouched(R.drawable.v6_icon_draw_on);
            lockPatternView.setmBitmapCircleGreen(R.drawable.v6_icon_draw_on);
            lockPatternView.setmBitmapCircleRed(R.drawable.v6_icon_draw_on);
        }
        // resetAfter is auto-unboxed here, so every caller must pass true or false.
        if (resetAfter) {
            scheduleFeedbackReset();
        }
    }

    /**
     * In add mode the prompt is info_10 until a first drawing is stored, then info_9. Modify mode
     * first hides the preview and asks for the old pattern with info_11, then follows the add
     * rule. Remove mode hides the preview and sets info_11 only while oldPattern is empty. Only
     * add and modify schedule a feedback reset.
     */
    void refreshUi() {
        switch (mode) {
            case "add":
                smallPatternView.setVisibility(View.VISIBLE);
                if (pattern.isEmpty()) {
                    infoMessage = getString(R.string.lockpattern_info_10);
                } else {
                    infoMessage = getString(R.string.lockpattern_info_9);
                }
                showMessage(infoMessage, COLOR_NORMAL, true, null);
                break;
            case "modify":
                smallPatternView.setVisibility(View.VISIBLE);
                if (oldPattern.isEmpty()) {
                    smallPatternView.setVisibility(View.INVISIBLE);
                    infoMessage = getString(R.string.lockpattern_info_11);
                } else {
                    if (pattern.isEmpty()) {
                        infoMessage = getString(R.string.lockpattern_info_10);
                    } else {
                        infoMessage = getString(R.string.lockpattern_info_9);
                    }
                }
                showMessage(infoMessage, COLOR_NORMAL, true, null);
                break;
            case "remove":
                smallPatternView.setVisibility(View.INVISIBLE);
                if (oldPattern.isEmpty()) {
                    infoMessage = getString(R.string.lockpattern_info_11);
                }
                showMessage(infoMessage, COLOR_NORMAL, false, null);
                break;
        }
    }

    /**
     * Runs a new SendMessageTimerTask every 1000 ms after a 1000 ms delay, reusing the existing
     * Timer if there is one.
     */
    private void scheduleRefresh() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        refreshTask = new SendMessageTimerTask(this);
        refreshTimer.schedule(refreshTask, 1000, 1000);
    }

    /**
     * Runs UiThreadTimerTask once after 300 ms. Any exception from scheduling is logged, and the
     * reset is dropped.
     */
    final void scheduleFeedbackReset() {
        try {
            if (feedbackTimer == null) {
                feedbackTimer = new Timer();
            }
            feedbackTask = new UiThreadTimerTask(this);
            feedbackTimer.schedule(feedbackTask, 300l);
        } catch (Exception e) {
            Log.e("LockSetupActivity", "exception: ", e);
        }

    }


    /**
     * Each of the four requests below checks the network first and shows the same wait dialog.
     * Each sends patterns serialised by LockPatternView.patternToString, with its own callback
     * class; with no network, nothing is sent.
     */
    private void submitNewPattern() {
        if (chkNetworkValid()) {
            showDialogLoading(getString(R.string.ak_wait_2));
            lockService.setGesture(LockPatternView.patternToString(pattern),
                    new SetGesturePwdCallback(this));
        }
    }

    private void removePattern() {
        if (chkNetworkValid()) {
            showDialogLoading(getString(R.string.ak_wait_2));
            lockService.cancelGesture(LockPatternView.patternToString(pattern),
                    new CancelGesturePwdCallback(this));
        }
    }

    private void changePattern() {
        if (chkNetworkValid()) {
            showDialogLoading(getString(R.string.ak_wait_2));
            // updateGesture takes the new pattern first and the old one second.
            lockService.updateGesture(LockPatternView.patternToString(pattern),
                    LockPatternView.patternToString(oldPattern),
                    new ChangeGesturePwdCallback(this));
        }
    }

    private void verifyOldPattern() {
        if (chkNetworkValid()) {
            showDialogLoading(getString(R.string.ak_wait_2));
            lockService.verifyGesture(LockPatternView.patternToString(oldPattern),
                    new VerifyGestureCallback(this));
        }
    }

    /**
     * Must run after the views are bound. It makes this activity the pattern listener and replaces
     * the default title with one chosen by mode. It also turns on preview updates and shows the
     * first prompt.
     */
    protected void initActionBarAndPattern() {
        initBackOfActionBar();
        initTitleOfActionBar("设置手势密码");
        lockPatternView.setOnPatternListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            if (mode.equals("remove")) {
                mTitleTextView.setText("关闭手势密码");
            } else if (mode.equals("modify")) {
                mTitleTextView.setText("修改手势密码");
            } else if (mode.equals("add")) {
                mTitleTextView.setText("设置手势密码");
            }
        }
        smallPatternView.setIsRequireSmallatternChange(true);
        refreshUi();
    }

    @Override
    public void onPatternCellAdded(List pattern) {
        Log.d("LockSetupActivity", "onPatternCellAdded");
    }

    @Override
    public void onPatternStart() {
        Log.d("LockSetupActivity", "onPatternStart");
        // When a drawing starts, the stored prompt is shown again with its stored colour and
        // style, which clears a red error look left by a mismatch; without a stored prompt, info_7
        // is shown.
        if (com.quararex.whq.android.util.StringUtil.isNotEmpty(infoMessage)) {
            showMessage(infoMessage, infoColor, false, useErrorStyle);
        } else
            showMessage(getString(R.string.lockpattern_info_7), COLOR_NORMAL,
                    false, useErrorStyle);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPatternDetected(List pattern) {
        Log.d("LockSetupActivity", "onPatternDetected");
        // After 5 failed repeats, a drawing starts a 30-second countdown task unless lockedOut is
        // already true, in which case the drawing is dropped. The check comes before the length
        // test, so the drawing that starts the countdown is still processed.
        if (failedAttempts >= 5) {
            if (lockedOut) {
                return;
            }
            lockoutSeconds = Math.round(30f);
            scheduleRefresh();
        }
        // A drawing of fewer than 4 cells, such as a 3-cell L shape, is rejected with a toast and
        // the wrong-pattern display, and leaves failedAttempts unchanged.
        if (pattern.size() < 4) {
            Toast.makeText(this,
                    R.string.lockpattern_recording_incorrect_too_short,
                    Toast.LENGTH_LONG).show();
            lockPatternView.setDisplayMode(DisplayMode.Wrong);
        } else {
            infoColor = COLOR_NORMAL;
            switch (mode) {
                case "add":
                    // The first drawing is stored and shown in the small preview, and the prompt
                    // then asks for it to be repeated.
                    if (this.pattern.isEmpty()) {
                        this.pattern.addAll(pattern);
                        smallPatternView.setPattern(pattern);
                        refreshUi();
                        scheduleFeedbackReset();
                    } else {
                        // List.equals compares element by element in order, so the same cells
                        // drawn in another order count as a mismatch.
                        if (pattern.equals(this.pattern)) {
                            failedAttempts = 0;
                            submitNewPattern();
                        } else {
                            // On a mismatch, the stored pattern and both views are cleared so
                            // entry starts over from the first drawing. The error text is stored
                            // with the normal colour, so onPatternStart replays it without red
                            // styling.
                            this.pattern.clear();
                            smallPatternView.clearPattern();
                            smallPatternView.resetDisplay();
                            lockPatternView.clearPattern();
                            showMessage(getString(R.string.lockpattern_info_6),
                                    COLOR_ERROR, false, null);
                            infoColor = COLOR_NORMAL;
                            infoMessage = getString(R.string.lockpattern_info_6);
                            useErrorStyle = false;
                            scheduleFeedbackReset();
                            failedAttempts++;

                        }
                    }
                    break;
                case "remove":
                    // Remove mode needs a single drawing, which is passed straight to
                    // cancelGesture.
                    if (pattern != null) {
                        this.pattern.addAll(pattern);
                        removePattern();
                    }
                    break;
                case "modify":
                    // The first drawing in modify mode is taken as the current pattern and sent to
                    // verifyGesture before any new pattern is collected.
                    if (oldPattern.isEmpty()) {
                        oldPattern.addAll(pattern);
                        verifyOldPattern();
                    } else {
                        if (this.pattern.isEmpty()) {
                            this.pattern.addAll(pattern);
                            smallPatternView.setPattern(pattern);
                            refreshUi();
                            scheduleFeedbackReset();
                        } else {
                            // A matching repeat sends the change; unlike add mode, this branch
                            // does not reset failedAttempts.
                            if (pattern.equals(this.pattern)) {
                                changePattern();
                                refreshUi();
                            } else {
                                this.pattern.clear();
                                smallPatternView.clearPattern();
                                smallPatternView.resetDisplay();
                                lockPatternView.clearPattern();
                                showMessage(getString(R.string.lockpattern_info_6),
                                        COLOR_ERROR, true, null);
                                infoColor = COLOR_NORMAL;
                                infoMessage = getString(R.string.lockpattern_info_6);
                                useErrorStyle = false;
                                scheduleFeedbackReset();
                                failedAttempts++;
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onPatternCleared() {
        Log.d("LockSetupActivity", "onPatternCleared");
        // Lifting the finger clears the small preview as well as the main view.
        smallPatternView.clearPattern();
        smallPatternView.resetDisplay();
    }

    @Override
    public void onPause() {
        Log.d("LockSetupActivity", "onPause start ...");
        super.onPause();
        // Cancelling and nulling both tasks and timers stops the countdown and the feedback reset
        // while paused. purge drops the cancelled entries, and the null fields make the next
        // schedule build new Timers.
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
        if (feedbackTask != null) {
            feedbackTask.cancel();
            feedbackTask = null;
        }
        if (feedbackTimer != null) {
            feedbackTimer.cancel();
            feedbackTimer.purge();
            feedbackTimer = null;
        }
    }

    @Override
    public void onResume() {
        Log.d("LockSetupActivity", "onResume start ...");
        super.onResume();
    }

    Handler handler = new CountdownHandler(this);
}
