/*
 * Extends the scanning activity and wires its layout and view lookup through an
 * OnViewChangedNotifier. onCreate swaps in this instance's notifier, registers itself as the
 * listener, runs the parent onCreate, restores the previous notifier, then sets the code2xscan
 * layout. Every setContentView overload notifies the listener, whose onViewChanged binds
 * viewfinderView and then calls initViews. The static createBuilder methods return an intent
 * builder for starting the activity from a Context or a support Fragment.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.keyapp.main.R;
import com.quararex.qrcode.view.ViewfinderView;

import ext.sdk.runtime.hook.activity.ActivityHook;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Code2xScan_ extends Code2xScan
    implements HasViews, OnViewChangedListener
{

    public Code2xScan_()
    {
        helper_ = new OnViewChangedNotifier();
    }

    public static ScanIntentBuilder createBuilder(Context context)
    {
        return new ScanIntentBuilder(context);
    }

    public static ScanIntentBuilder createBuilder(Fragment fragment)
    {
        return new ScanIntentBuilder(fragment);
    }

    private void registerHelper(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    public void onCreate(Bundle bundle)
    {
        // helper_ is the current notifier only while the listener registers and the parent
        // onCreate runs, so the listener attaches to helper_. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier activityinjector = OnViewChangedNotifier.replaceNotifier(helper_);
        registerHelper(bundle);
        super.onCreate(bundle);
        ActivityHook.attach(this);
        OnViewChangedNotifier.replaceNotifier(activityinjector);
        // The layout is set after the notifier is restored, and it still reaches helper_ because
        // the override calls helper_.notifyViewChanged directly; this is what triggers
        // onViewChanged.
        setContentView(R.layout.code2xscan);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // A repeat count of 0 limits this to the first back press, not held-key repeats;
        // super.onKeyDown still runs afterwards.
        if(SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && (KeyEvent.KEYCODE_BACK == i && 0 == keyevent.getRepeatCount()))
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews onviewinjectedlistener)
    {
        // viewfinderView is assigned before initViews so that getViewfinderView and
        // drawViewfinder, which read this field, see the bound view once scanning starts.
        viewfinderView = (ViewfinderView)onviewinjectedlistener.findViewById(R.id.viewfinder_view);
        initViews();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        helper_.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        helper_.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        helper_.notifyViewChanged((HasViews) this);
    }

    private final OnViewChangedNotifier helper_;
}
