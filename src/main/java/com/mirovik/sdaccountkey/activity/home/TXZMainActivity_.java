/*
 * Injecting subclass of TXZMainActivity. onCreate installs its own notifier, creates the help
 * presenter and reads extras before the parent's onCreate runs, then sets the layout. Each
 * setContentView override notifies viewInjector, which runs onViewChanged to bind views, attach
 * the four tab listeners and call initTabs. setIntent re-reads extras.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.help.HelpLoaderImpl;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZMainActivity_ extends TXZMainActivity implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during onCreate; notifyViewChanged on it triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Static entry point returning a builder that targets this class.
     */
    public static TXZMainActivityIntentBuilder createBuilder(Context context)
    {
        return new TXZMainActivityIntentBuilder(context);
    }

    /**
     * Runs before super.onCreate, so accountPresenter and requestedTab are already set when the parent's
     * onCreate runs.
     */
    private void initInjection(Bundle savedInstanceState)
    {
        // Registers with whichever notifier is currently installed, which onCreate has just
        // swapped to viewInjector. Called outside that window, this activity would register with
        // another notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        accountPresenter = HelpLoaderImpl.create(this);
        injectExtras_();
    }

    private void injectExtras_()
    {
        Bundle savedInstanceState = getIntent().getExtras();
        // requestedTab is replaced only when the key is present, so an intent without it keeps the
        // previous value.
        if (savedInstanceState != null && savedInstanceState.containsKey("gotoFirstLoginLogDetail"))
        {
            requestedTab = savedInstanceState.getInt("gotoFirstLoginLogDetail");
        }
    }

    @Override
    public void onViewChanged(HasViews injectable)
    {
        contentFrame3 = (FrameLayout) injectable.findViewById(R.id.layoutFrame3);
        badgeIcon = (ImageView) injectable.findViewById(R.id.ivLine);
        contentFrame1 = (FrameLayout) injectable.findViewById(R.id.layoutFrame1);
        tabIcon4 = (ImageView) injectable.findViewById(R.id.ivTabSetting);
        tabIcon2 = (ImageView) injectable.findViewById(R.id.ivTabLogin);
        noticeIcon = (ImageView) injectable.findViewById(R.id.ivHint);
        contentFrame4 = (FrameLayout) injectable.findViewById(R.id.layoutFrame4);
        tabIcon1 = (ImageView) injectable.findViewById(R.id.ivTabAccount);
        tabIcon3 = (ImageView) injectable.findViewById(R.id.ivTabRecommend);
        contentFrame2 = (FrameLayout) injectable.findViewById(R.id.layoutFrame2);
        // Each listener is attached only if its view was found, so a layout lacking an icon skips
        // that listener instead of throwing.
        if (tabIcon4 != null)
        {
            tabIcon4.setOnClickListener(new TXZMainActivityClickListenerD(this));
        }
        if (tabIcon3 != null)
        {
            tabIcon3.setOnClickListener(new TXZMainActivityClickListenerC(this));
        }
        if (tabIcon2 != null)
        {
            tabIcon2.setOnClickListener(new TXZMainActivityClickListenerB(this));
        }
        if (tabIcon1 != null)
        {
            tabIcon1.setOnClickListener(new TXZMainActivityClickListenerA(this));
        }
        // initTabs runs only after every view field is assigned and the listeners are set.
        initTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored right after super.onCreate, so any registrations
        // during the parent's onCreate also land in viewInjector.
        OnViewChangedNotifier.replaceNotifier(previous);
        // Even after restoring, the layout change reaches viewInjector through the overrides
        // below, which is what fires onViewChanged.
        setContentView(R.layout.txz_frameset);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // On SDKs older than Eclair, a first back key press goes to onBackPressed, and the event
        // is still passed to super afterwards.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
