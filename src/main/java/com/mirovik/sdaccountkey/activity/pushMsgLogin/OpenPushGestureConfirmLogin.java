/*
 * Shows a pending login request and lets the user approve it by drawing a gesture. The generated
 * subclass fills displayContent from the intent, binds the views and then calls initConfirmView,
 * which starts a once-per-second countdown task, lays the request's items onto the labels and
 * creates a screen wake lock. A pattern of at least four cells, drawn while the network check
 * passes, is sent as a string with force set through pushLoginManager.confirm, and the reply goes
 * to OpenPushGestureLoginCallback. The wake lock is held between onResume and onPause, and
 * onDestroy stops the timers.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.mirovik.sdaccountkey.model.account.AccountInfo;
import com.mirovik.sdaccountkey.model.account.KeyValue;
import com.mirovik.sdaccountkey.net.gesture.GestureApi;
import com.mirovik.sdaccountkey.openconfirm.OpenConfirmRequest;
import com.quararex.GestureRecognition.LockPatternView;
import com.quararex.GestureRecognition.PatternListener;
import com.quararex.whq.android.util.StringUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 手势一键验证登录页
 */
public class  OpenPushGestureConfirmLogin extends BaseActivity implements PatternListener{

	static final String TAG = OpenPushGestureConfirmLogin.class.getSimpleName();

	int confirmState = 1;

	/**
	 * The request on screen, read from the "confirmDisplayContent" extra by the generated
	 * subclass; while it is null, refreshConfirmDisplay changes nothing.
	 */
	protected AccountInfo displayContent;
	protected OpenConfirmRequest pushLoginManager;
    protected GestureApi pushLoginSession;
    protected TextView accountTextView;
    protected TextView appTextView;
    protected TextView codeTextView;
    protected TextView rightButton;
    protected LockPatternView patternView;
    
    protected TextView validateTitleView;
    protected TextView label1View;
    protected TextView label2View;
    protected TextView accountLabelView;
    protected TextView appLabelView;
    protected TextView codeLabelView;
    
    Handler uiHandler = new LoginFinishHandler(this);
    private Timer refreshTimer;
    private Timer purgeTimer;
    /**
     * Countdown length in milliseconds, parsed from R.string.confirm_dismiss_delay in
     * initConfirmView.
     */
    private long dismissDelay;

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    /**
     * Type and phone of the current request, set on each refreshConfirmDisplay; null until a
     * non-null displayContent is shown.
     */
    String contentFirst;
    String contentSecond;
    
    /**
     * 确认登录
     * @param context
     * @param force
     */
    final void performPushLogin(Context context, boolean force, String gesture){
    	// The flag is written only the first time, so later confirmations leave the stored value
    	// alone.
    	if(!PrefUtils.containsKey("ak_pushlogin_used", context)){
    		PrefUtils.putBoolean("ak_pushlogin_used", true, context);
    	}
    	if(CommonUtils.isDebugEnabled()){
    		Log.d("tag", "开始confirmLogin");
    	}
        // Both branches make the same call with force as the second argument, and the callback
        // also receives force.
        if(force){
            pushLoginManager.confirm(displayContent.getAccount(), true,
                    gesture , new OpenPushGestureLoginCallback(this, force));
        }else{
            pushLoginManager.confirm(displayContent.getAccount(), false, 
                    gesture ,new OpenPushGestureLoginCallback(this, force));
        }
    }

    /**
     * 处理图案的提交信息
     */
    private void submitPattern(List pattern){
        // Checked before the loading dialog appears, so an offline attempt sends nothing and opens
        // no dialog.
        if (!chkNetworkValid()) {
            return;
        }        
        showDialogLoading(getString(R.string.ak_wait_2));
        performPushLogin(OpenPushGestureConfirmLogin.this, true, LockPatternView.patternToString(pattern));
    }

    private void refreshConfirmDisplay() {
		// Items are placed by position: 0 fills the app row, 1 the account row, 2 the code row,
		// and 3 and 4 the two free labels. With two items, only app and account change and the
		// rest keep their previous text; null entries are skipped in the same way.
		if (displayContent != null) {
            List<KeyValue> keyValues = displayContent.getItems();
			if (keyValues != null) {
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
				if (len >= 4 && keyValues.get(3) != null) {
					// The label is hidden only when both key and value are empty; otherwise key
					// and value are joined with no separator, so key "A" and value "B" give "AB".
					if(!StringUtil.isNotEmpty(keyValues.get(3).getKey()) && !StringUtil.isNotEmpty(keyValues.get(3).getValue())){
						label1View.setVisibility(View.GONE);
					}else{
						label1View.setText(keyValues.get(3).getKey() + keyValues.get(3).getValue());
					}
				}
				if (len >= 5 && keyValues.get(4) != null) {
					if(!StringUtil.isNotEmpty(keyValues.get(4).getKey()) && !StringUtil.isNotEmpty(keyValues.get(4).getValue())){
						label2View.setVisibility(View.GONE);
					}else{
						label2View.setText(keyValues.get(4).getKey() + keyValues.get(4).getValue());
					}
				}
			}
			// Replaces the fixed title set in initConfirmView with the request's name.
			initTitleOfActionBar(displayContent.getName());

			contentFirst = displayContent.getType();
			contentSecond = displayContent.getPhone();
		}
    }

    private void startRefreshTimer(){
		// Guards against scheduling refreshTask twice, which java.util.Timer rejects with
		// IllegalStateException; onNewIntent depends on this while the timer is already running.
		// The task runs at once and then every 1000 ms.
		if (refreshTimer == null) {
			refreshTimer = new Timer();
			refreshTimer.schedule(refreshTask, 0, 1000);
		}
	}

    private TimerTask refreshTask = new OpenPushGestureCountdownTask(this);

    /**
     * 页面控件初始化
     */
	protected void initConfirmView(){
		initTitleOfActionBar("一键验证");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("取消");
		accountLabelView.setText("登录账号 : ");
		// Long.parseLong throws NumberFormatException if the resource is not a plain number;
		// "60000" gives dismissSeconds 60, and any remainder under 1000 ms is dropped by the
		// integer division.
		dismissDelay = Long.parseLong(getResources().getString(R.string.confirm_dismiss_delay));
		dismissSeconds = (int) (dismissDelay / 1000);
        patternView.setOnPatternListener(this);
		rightButton.setOnClickListener(new OpenPushGestureConfirmClickListener(this));

        startRefreshTimer();
		refreshConfirmDisplay();

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Only created here. It is acquired in onResume and released in onPause, so this method
        // must run before the first onResume.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK| PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.ON_AFTER_RELEASE, "wakescreen");
	}

    /** 距离倒计时结束的秒数 */
    int dismissSeconds;

    @Override
    public void onPatternCellAdded(List pattern) {
        Log.d(TAG, "onPatternCellAdded");
    }
    
    /**
     * Undoes the error look that onPatternDetected sets for a too-short pattern, returning the
     * title, its color, the path color and all three cell bitmaps to the normal state.
     */
    @Override
    public void onPatternStart() {
        Log.d(TAG, "onPatternStart");
        // 清除错误的标记
        validateTitleView.setText(R.string.gesture_pwd_title);
        validateTitleView.setTextColor(getResources().getColor(R.color.common_grey));
        patternView.getmPathPaint().setColor(this.getResources().getColor(R.color.common_bg_blue));
        
        patternView.setmBitmapBtnTouched(R.drawable.v6_icon_draw_on);
        patternView.setmBitmapCircleGreen(R.drawable.v6_icon_draw_on);
        patternView.setmBitmapCircleRed(R.drawable.v6_icon_draw_on);
    }
    @Override
    public void onPatternDetected(List pattern) {
        Log.d(TAG, "onPatternDetected");
        
        // Patterns under four cells are rejected here: three cells show the too-short error and
        // send nothing, while four or more go to submitPattern.
        if(pattern.size() < 4){
            patternView.getmPathPaint().setColor(this.getResources().getColor(R.color.red));
            patternView.setmBitmapBtnTouched(R.drawable.v6_icon_draw_e);
            patternView.setmBitmapCircleGreen(R.drawable.v6_icon_draw_e);
            patternView.setmBitmapCircleRed(R.drawable.v6_icon_draw_e);
            validateTitleView.setText(R.string.lockpattern_recording_incorrect_too_short);
            validateTitleView.setTextColor(this.getResources().getColor(R.color.red));
        }
        else {
            submitPattern(pattern);
        }
    }
    @Override
    public void onPatternCleared() {
        Log.d(TAG, "onPatternCleared");
    }
    protected void onForgetGestureClicked(){
        // finish only marks the activity to close, so the event is still logged and the
        // forgot-password screen is started with "from" set to 1.
        finish();
        AkApplication.getAccountStore().logEvent("一键验证", "点击“忘记手势密码”");
    	Intent intent = new Intent(this, TXZForgetGesturePwdActivity_.class);
		intent.putExtra("from", 1);
		startActivity(intent);
    }
    /**
     * Left empty so the back key does not close the confirmation screen.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    protected void onDestroy() {
    	Log.d(TAG, "onDestroy start ...");
    	// Cancelling and dropping the timers stops the countdown task from running against a
    	// destroyed activity.
    	if(refreshTimer != null){
    		refreshTimer.cancel();
    		refreshTimer.purge();
    		refreshTimer = null;
    	}
    	if(purgeTimer != null){
    		purgeTimer.cancel();
    		purgeTimer.purge();
    		purgeTimer = null;
    	}
        if(wakeLock != null && wakeLock.isHeld()){
            wakeLock.release();
            wakeLock = null;
        }        
    	super.onDestroy();
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Build.VERSION.SDK is a string and is parsed here. Only below ECLAIR_MR1 is back routed
		// by hand to the empty onBackPressed, and super.onKeyDown runs in every case.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.ECLAIR_MR1) {
	        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	            onBackPressed();	        	
	        }
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent start ...");
		// The generated subclass reads the new intent's extras again in setIntent. An instance that
		// is already running keeps its timer, because one is created only if none exists, and it
		// redraws from the new displayContent.
		setIntent(intent);
        startRefreshTimer();
		refreshConfirmDisplay();
		super.onNewIntent(intent);
	}
	@Override
	protected void onResume() {
		Log.d(TAG, "onResume start ...");
        super.onResume();
        // Paired with the release in onPause. ACQUIRE_CAUSES_WAKEUP turns the screen on as the
        // activity resumes, and ON_AFTER_RELEASE keeps it lit briefly after release.
        wakeLock.acquire();
    }
	@Override
	protected void onPause() {
        if(wakeLock != null && wakeLock.isHeld()){
            wakeLock.release();
        }
        super.onPause();
    }
}
