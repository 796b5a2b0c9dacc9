/*
 * Adds view binding to SecurityServiceFragment. It inflates txz_security_service when the parent
 * returns no view. Once the view exists, it looks up the icon and lock layouts by id, attaches a
 * click listener to each lock layout that was found, and calls setupViews. onCreate makes this
 * instance's notifier current and registers the fragment with it, and onViewCreated fires that
 * notifier, which calls onViewChanged. findViewById reads from rootView, which onDestroyView
 * clears.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SecurityServiceFragment_ extends SecurityServiceFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView;

    public SecurityServiceFragment_()
    {
        injector = new OnViewChangedNotifier();
    }

    private void initInjector(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        locationNewIcon = (ImageView)hasViews.findViewById(R.id.ivLocationNew);
        consumeLockLayout = (RelativeLayout)hasViews.findViewById(R.id.rlConsumeLock);
        accountLockLayout = (LinearLayout)hasViews.findViewById(R.id.llAccountLock);
        loginLockLayout = (RelativeLayout)hasViews.findViewById(R.id.rlLoginLock);
        consumeNewIcon = (ImageView)hasViews.findViewById(R.id.ivConsumeNew);
        // setupViews runs only after all five fields have been assigned, including any left null.
        if(loginLockLayout != null)
            loginLockLayout.setOnClickListener(new SecurityServiceFragmentClickListenerG(this));
        if(consumeLockLayout != null)
            consumeLockLayout.setOnClickListener(new SecurityServiceFragmentClickListenerF(this));
        if(accountLockLayout != null)
            accountLockLayout.setOnClickListener(new SecurityServiceFragmentClickListenerE(this));
        setupViews();
    }

    @Override
    public View findViewById(int i)
    {
        View view;
        // Returns null before onCreateView and after onDestroyView.
        if(rootView == null)
            view = null;
        else
            view = rootView.findViewById(i);
        return view;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The static current notifier is replaced by injector only while initInjector and
        // super.onCreate run, then restored. This makes the registration land on this instance's
        // notifier.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initInjector(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A view from the parent takes precedence; the layout is inflated only when the parent
        // returns null.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.txz_security_service, viewgroup, false);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        injector.notifyViewChanged(this);
    }

    private final OnViewChangedNotifier injector;
}
