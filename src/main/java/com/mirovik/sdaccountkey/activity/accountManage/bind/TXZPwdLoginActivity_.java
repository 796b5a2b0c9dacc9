/*
 * Wires the password login screen through AndroidAnnotations. onCreate makes this activity's
 * notifier current, registers the activity, runs the parent onCreate, then restores the previous
 * notifier and sets the layout. Each setContentView variant then notifies, so onViewChanged looks
 * up the password and username inputs and calls onPageSetup. Views are bound only after a content
 * view is set. Every later setContentView call binds them again and reruns onPageSetup.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZPwdLoginActivity_ extends TXZPwdLoginActivity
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
        // onPageSetup runs only after both inputs are assigned, so the setup code can use them.
        onPageSetup();
    }

    public void onCreate(Bundle bundle)
    {
        // The previous notifier is saved so it can be put back after super.onCreate; the
        // registration in inject goes to the injector only while it is current.
        OnViewChangedNotifier activityinjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(activityinjector);
        setContentView(R.layout.txz_pwdlogin_layout);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // onBackPressed exists only from API level 5, so older platforms route the first press of
        // the back key to it by hand; repeated presses are ignored.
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
