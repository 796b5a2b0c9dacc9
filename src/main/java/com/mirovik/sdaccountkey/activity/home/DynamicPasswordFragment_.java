package com.mirovik.sdaccountkey.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.MessageApiImpl;
import com.mirovik.sdaccountkey.help.HelpLoaderImpl;
import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpLoader;
import com.quararex.whq.android.view.progressWheel.ProgressWheel;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of DynamicPasswordFragment, creates its services, attaches the refresh and help
 * listeners and then runs initView.
 */
public final class DynamicPasswordFragment_ extends DynamicPasswordFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView;

    public DynamicPasswordFragment_()
    {
        injector = new OnViewChangedNotifier();
    }

    private void initInjector(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        messageApi = MessageApiImpl.newInstance(getActivity());
        helpLoader = HelpLoaderImpl.create(getActivity());
        accountInfo = LoginHelpLoader.create(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        progressWheel = (ProgressWheel)hasViews.findViewById(R.id.pwDynamicPwd);
        tipText = (TextView)hasViews.findViewById(R.id.tvDpTip);
        titleText = (TextView)hasViews.findViewById(R.id.tvDpTitle);
        peopleLayout = (LinearLayout)hasViews.findViewById(R.id.llDpPeople);
        handImage = (ImageView)hasViews.findViewById(R.id.ivDpHand);
        digit1Image = (ImageView)hasViews.findViewById(R.id.ivDpDigit1);
        digit2Image = (ImageView)hasViews.findViewById(R.id.ivDpDigit2);
        digit3Image = (ImageView)hasViews.findViewById(R.id.ivDpDigit3);
        digit4Image = (ImageView)hasViews.findViewById(R.id.ivDpDigit4);
        digit5Image = (ImageView)hasViews.findViewById(R.id.ivDpDigit5);
        digit6Image = (ImageView)hasViews.findViewById(R.id.ivDpDigit6);
        View refreshText = hasViews.findViewById(R.id.tvDpRefresh);
        if(refreshText != null)
            refreshText.setOnClickListener(new CancelClickListener(this));
        View refreshIcon = hasViews.findViewById(R.id.ivDpRefresh);
        if(refreshIcon != null)
            refreshIcon.setOnClickListener(new CancelRepeatClickListener(this));
        if(tipText != null)
            tipText.setOnClickListener(new ConfirmClickListener(this));
        if(peopleLayout != null)
            peopleLayout.setOnClickListener(new ConfirmRepeatClickListener(this));
        initView();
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
            rootView = layoutinflater.inflate(R.layout.txz_dynami_password, viewgroup, false);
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
