/*
 * Subclass that binds views and dependencies for the gesture confirmation screen and then starts
 * it. onCreate installs this instance's notifier and calls initInjection, which registers the
 * activity and creates loginManager and mobileLoginManager. It then runs the parent onCreate and
 * restores the previous notifier. setContentView inflates the layout and notifies the listener, so
 * onViewChanged looks up each view and finally calls initView, which depends on those fields.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.gesture.GestureClient;
import com.mirovik.sdaccountkey.loginconfirm.LoginConfirmRequestImpl;
import com.quararex.GestureRecognition.LockPatternView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 
 * 手势且id为数字形式
 */
public final class PushGestureSndaAccountLogin_ extends PushGestureSndaAccountLogin
    implements HasViews, OnViewChangedListener
{


    /**
     * Holds the listener registered in initInjection; each setContentView overload below fires it
     * after the content is set.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public PushGestureSndaAccountLogin_() {
    }

    private void initInjection(Bundle bundle) {
        // The static register call adds this activity to the notifier that is current at the time,
        // which is viewHelper because onCreate swaps it in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loginManager=GestureClient.create(this);
        // Both managers exist before super.onCreate and before the layout is set, so confirmLogin
        // can use mobileLoginManager as soon as a pattern is drawn.
        mobileLoginManager=LoginConfirmRequestImpl.create(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
    	
        appText = ((TextView) view.findViewById(R.id.app_textview));
        
        appLabel = ((TextView) view.findViewById(R.id.tvAppLabel));
        
        accountText = ((TextView) view.findViewById(R.id.account_textview));
        
        accountLabel = ((TextView) view.findViewById(R.id.tvAccountLabel));
        
        codeText = ((TextView) view.findViewById(R.id.code_textview));
        
        rightButton = ((TextView) view.findViewById(R.id.tv_rightbtn));
        
        label2 = ((TextView) view.findViewById(R.id.tvLabel2));
        
        counterText = ((TextView) view.findViewById(R.id.counter_textview));
        
        lockPatternView = ((LockPatternView) view.findViewById(R.id.lock_pattern));
        
        codeLabel = ((TextView) view.findViewById(R.id.tvCodeLabel));
        
        validateTitle = ((TextView) view.findViewById(R.id.tvValidateTitle));
        
        label1 = ((TextView) view.findViewById(R.id.tvLabel1));

        // The forgot-password view may be absent from the layout, so its click listener is
        // attached only when the view is found.
        View tvToMain = view.findViewById(R.id.tvForgotPwd);
        if(tvToMain!=null)
        	tvToMain.setOnClickListener(new LoginClickListener(this));
        
        // Called last because initView writes into the text views and the pattern view bound
        // above.
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewHelper;
        previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        	initInjection(savedInstanceState);
        	super.onCreate(savedInstanceState);
        	// Restoring the previous notifier does not stop notifications, because the
        	// setContentView overrides call viewHelper directly.
        	OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.push_snda_account_gesture_login);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {

		// Checks for API below 5 and then calls the parent override, which repeats the check with
		// an API 7 cutoff; the handler it calls is empty either way.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && paramInt == KeyEvent.KEYCODE_BACK
				&& paramKeyEvent.getRepeatCount() == 0) {
			onBackPressed();
		}

		return super.onKeyDown(paramInt, paramKeyEvent);
	}
}
