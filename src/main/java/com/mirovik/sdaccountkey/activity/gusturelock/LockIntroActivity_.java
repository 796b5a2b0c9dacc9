/*
 * Wires LockIntroActivity to the intro layout. onCreate registers this activity with its own
 * OnViewChangedNotifier and then sets the content view. Each setContentView variant notifies that
 * notifier, so onViewChanged calls initViews; no views or extras are injected.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LockIntroActivity_
    extends LockIntroActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Returns a LockIntroIntentBuilder bound to the given context, used to start this screen.
     */
    public static LockIntroIntentBuilder createIntent(Context context)
    {
        return new LockIntroIntentBuilder(context);
    }

    private void injectDependencies(Bundle bundle)
    {
        // Registration happens while injector is the current notifier, so this activity receives
        // its own view-change notices.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews onViewInjectedListener)
    {
        // initViews runs once per setContentView call, so replacing the content runs it again.
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier activityinjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(bundle);
        super.onCreate(bundle);
        // The earlier notifier is put back before the layout is set; the notification still
        // reaches injector through the overrides below.
        OnViewChangedNotifier.replaceNotifier(activityinjector);
        setContentView(R.layout.gusturelock_intro);
    }

    /**
     * A first back press while SdkVersionHelper.getSdkInt() is below 5 calls onBackPressed, and super.onKeyDown still
     * runs.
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
        // Notifying after super.setContentView means the new layout already exists when initViews
        // runs.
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
