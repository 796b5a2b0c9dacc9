package com.mirovik.sdaccountkey.activity.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.LoginRecordApiInstance;
import com.mirovik.sdaccountkey.help.HelpLoaderImpl;
import com.mirovik.sdaccountkey.util.view.PullUpRelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of HomeLoginsFragment, creates its services and attaches the four tab listeners
 * once the view exists, then builds the pager.
 */
public final class HomeLoginsFragment_ extends HomeLoginsFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView;

    public HomeLoginsFragment_()
    {
        injector = new OnViewChangedNotifier();
    }

    private void initInjector(Bundle bundle)
    {
        // The services exist before any view, so setupPager can ask for the unread flag.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loginChecker = LoginRecordApiInstance.create(getActivity());
        verifyHelper = HelpLoaderImpl.create(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        oneKeyVerifyLayout = (RelativeLayout)hasViews.findViewById(R.id.rlTabVerify);
        dynamicPwdLayout = (RelativeLayout)hasViews.findViewById(R.id.rlTabDynamicPwd);
        scanLayout = (RelativeLayout)hasViews.findViewById(R.id.rlTabScan);
        loginLogLayout = (RelativeLayout)hasViews.findViewById(R.id.rlTabLoginLog);
        viewPager = (ViewPager)hasViews.findViewById(R.id.vpLogins);
        contentLayout = (LinearLayout)hasViews.findViewById(R.id.llLoginsTop);
        pullUpLayout = (PullUpRelativeLayout)hasViews.findViewById(R.id.pullUpLogins);
        if(oneKeyVerifyLayout != null)
            oneKeyVerifyLayout.setOnClickListener(new HomeLoginsFragmentClickListenerE(this));
        if(dynamicPwdLayout != null)
            dynamicPwdLayout.setOnClickListener(new HomeLoginsFragmentClickListenerF(this));
        if(scanLayout != null)
            scanLayout.setOnClickListener(new HomeLoginsFragmentClickListenerG(this));
        if(loginLogLayout != null)
            loginLogLayout.setOnClickListener(new HomeLoginsFragmentClickListenerH(this));
        setupPager();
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
            rootView = layoutinflater.inflate(R.layout.txz_home_logins, viewgroup, false);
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
