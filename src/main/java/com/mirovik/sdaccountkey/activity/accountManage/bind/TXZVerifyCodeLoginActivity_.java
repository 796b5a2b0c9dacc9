/*
 * Binds the verify-code screen with AndroidAnnotations. onCreate makes its own notifier current
 * while registering this activity and running the parent onCreate, then restores the old notifier
 * and loads the layout. Every setContentView variant notifies after the view is set. That calls
 * onViewChanged, which looks up the password, username, code input and code image views before
 * onPageSetup. Calling setContentView again rebinds all four views and repeats the page setup.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZVerifyCodeLoginActivity_ extends TXZVerifyCodeLoginActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void inject(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewChanged(HasViews onviewchangednotifier)
    {
        passwordInput = (EditText)onviewchangednotifier.findViewById(R.id.bind_account_pwd_login_input);
        usernameInput = (EditText)onviewchangednotifier.findViewById(R.id.bind_account_username_input);
        codeInput = (EditText)onviewchangednotifier.findViewById(R.id.vcode_input);
        codeImage = (ImageView)onviewchangednotifier.findViewById(R.id.vcode_img);
        // The code input and image must be assigned before this call, because onPageSetup loads
        // the image into codeImage and gives codeInput to the submit listener.
        onPageSetup();
    }

    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier activityinjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(activityinjector);
        // The layout is set after the notifier is restored, and the notification still reaches
        // this activity because setContentView calls the injector field directly.
        setContentView(R.layout.txz_vcodelogin_layout);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Before API level 5 the first press of the back key calls onBackPressed by hand.
        if(SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged(this);
    }
}
