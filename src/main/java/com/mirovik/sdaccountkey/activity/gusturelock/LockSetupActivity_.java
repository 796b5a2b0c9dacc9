/*
 * Wires LockSetupActivity to the gusturelock_setup layout. Before super.onCreate, onCreate reads
 * the step extra and registers this activity with its own OnViewChangedNotifier. It then sets the
 * content view, whose notification binds the pattern and info views and calls initPatternView.
 * Each setContentView variant notifies again, and setIntent rereads the step extra.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.quararex.GestureRecognition.LockPatternView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LockSetupActivity_
    extends LockSetupActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Returns a LockSetupIntentBuilder for the given context; its withStep sets the extra that
     * injectExtras reads.
     */
    public static LockSetupIntentBuilder createIntent(Context context)
    {
        return new LockSetupIntentBuilder(context);
    }

    private void injectDependencies(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read before super.onCreate, so step already holds the requested value when
        // initPatternView runs.
        injectExtras();
    }

    private void injectExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // Without a step extra, step keeps the value 1 set by the constructor.
        if(bundle != null && bundle.containsKey("step"))
            step = bundle.getInt("step");
    }

    @Override
    public void onViewChanged(HasViews onViewInjectedListener)
    {
        lockPatternView = (LockPatternView)onViewInjectedListener.findViewById(R.id.lock_pattern);
        infoText = (TextView)onViewInjectedListener.findViewById(R.id.lock_info);
        // initPatternView needs both views, so it is called only after they are bound.
        initPatternView();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier activityinjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(activityinjector);
        setContentView(R.layout.gusturelock_setup);
    }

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

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Only step changes here; neither initPatternView nor handleStep is rerun, so the screen
        // shows the new step only when handleStep next runs.
        injectExtras();
    }
}
