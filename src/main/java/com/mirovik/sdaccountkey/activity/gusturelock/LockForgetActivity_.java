/*
 * Wires LockForgetActivity to its layout. onCreate creates the SmsGestureClient and registers this
 * activity with its own OnViewChangedNotifier, then sets the content view; the resulting
 * notification binds the info text and both pattern views and calls initViews. Every
 * setContentView variant sends that notification, so the views are rebound and initViews runs
 * again each time the content is replaced.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.gesture.SmsGestureClient;
import com.quararex.GestureRecognition.LockPatternSmallView;
import com.quararex.GestureRecognition.LockPatternView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LockForgetActivity_
    extends LockForgetActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void injectDependencies(Bundle bundle)
    {
        // Called while injector is installed as the current notifier, so the listener is added to
        // this activity's injector and not to another one.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // smsGestureClient is in place before super.onCreate runs and before any view is bound.
        smsGestureClient = SmsGestureClient.create(this);
    }

    @Override
    public void onViewChanged(HasViews onViewInjectedListener)
    {
        infoText = (TextView)onViewInjectedListener.findViewById(R.id.lock_info);
        smallPatternView = (LockPatternSmallView)onViewInjectedListener.findViewById(R.id.lock_small_pattern);
        lockPatternView = (LockPatternView)onViewInjectedListener.findViewById(R.id.lock_pattern);
        // initViews runs only after all three views are found, so it can use them.
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier activityinjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(bundle);
        super.onCreate(bundle);
        // The previous notifier is restored before setContentView; the override notifies injector
        // directly, so onViewChanged still fires.
        OnViewChangedNotifier.replaceNotifier(activityinjector);
        setContentView(R.layout.gusture_forget_lock_setup);
    }

    /**
     * Only the first back press calls onBackPressed here, not auto-repeats, and only while SdkVersionHelper.getSdkInt()
     * is below 5. super.onKeyDown still runs either way.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged((HasViews) this);
    }
}
