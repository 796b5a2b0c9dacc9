package com.mirovik.sdaccountkey.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.help.HelpLoaderImpl;
import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpLoader;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of KeyVerificationFragment, creates its help loader and model, attaches the
 * button listeners and then loads the help tip.
 */
public final class KeyVerificationFragment_ extends KeyVerificationFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView;

    public KeyVerificationFragment_()
    {
        injector = new OnViewChangedNotifier();
    }

    private void initInjector(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        helpLoader = HelpLoaderImpl.create(getActivity());
        helpModel = LoginHelpLoader.create(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        tipText = (TextView)hasViews.findViewById(R.id.tvKvTip);
        contentLayout = (LinearLayout)hasViews.findViewById(R.id.llKvContent);
        statusLayout = (RelativeLayout)hasViews.findViewById(R.id.rlKvStatus);
        View firstButton = hasViews.findViewById(R.id.btnKvLogin);
        if(firstButton != null)
            firstButton.setOnClickListener(new KeyVerificationFragmentClickListenerE(this));
        View secondButton = hasViews.findViewById(R.id.btnKvGesture);
        if(secondButton != null)
            secondButton.setOnClickListener(new KeyVerificationFragmentClickListenerF(this));
        if(tipText != null)
            tipText.setOnClickListener(new KeyVerificationFragmentClickListenerG(this));
        if(statusLayout != null)
            statusLayout.setOnClickListener(new KeyVerificationFragmentStatusClickListener(this));
        showHelp();
    }

    @Override
    public View findViewById(int i)
    {
        if(rootView == null)
            return null;
        return rootView.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initInjector(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.txz_key_verification, viewgroup, false);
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
