/*
 * Subclass that binds the slider and text views of the phone-number confirmation screen and then
 * starts it. onCreate swaps in this instance's notifier, registers the activity, runs the parent
 * onCreate and restores the previous notifier. setContentView then notifies the listener, and
 * onViewChanged fills the five fields before calling initView. No request manager is injected,
 * because the parent builds a new LoginConfirmRequest inside confirmLogin.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.SlidButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 
 * 确认账号登陆输入密码
 */
public final class PushSlideMobileAccountLogin_ extends PushSlideMobileAccountLogin
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public PushSlideMobileAccountLogin_() {
    }

    private void initInjection(Bundle bundle) {
        // Registration goes to viewHelper, which is the current notifier while onCreate has it
        // swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        slider = ((SlidButton) view.findViewById(R.id.confirm_sliding_unlock_view));
        accountText = ((TextView) view.findViewById(R.id.account_textview));
        codeText = ((TextView) view.findViewById(R.id.code_textview));
        appText = ((TextView) view.findViewById(R.id.app_textview));
        counterText = ((TextView) view.findViewById(R.id.counter_textview));

        // initView uses the slider and the text views, so it runs only after all five lookups.
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewHelper;
        previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        	initInjection(savedInstanceState);
        	super.onCreate(savedInstanceState);
        	OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Setting the layout last triggers onViewChanged, which in turn runs initView.
        setContentView(R.layout.push_mobile_account_slider_login);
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

		// Checks for API below 5, then the parent override checks for API below 7.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && paramInt == KeyEvent.KEYCODE_BACK
				&& paramKeyEvent.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}
}
