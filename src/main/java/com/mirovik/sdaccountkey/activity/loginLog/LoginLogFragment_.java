package com.mirovik.sdaccountkey.activity.loginLog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.LoginRecordApiInstance;
import com.quararex.whq.android.view.xlistview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of LoginLogFragment, creates its record service and then sets up the list.
 */
public final class LoginLogFragment_ extends LoginLogFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView;

    public LoginLogFragment_()
    {
        injector = new OnViewChangedNotifier();
    }

    private void initInjector(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loginRecordApi = LoginRecordApiInstance.create(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        listView = (XListView)hasViews.findViewById(R.id.lvLoginLog);
        emptyView = hasViews.findViewById(R.id.tvLoginLogEmpty);
        if(emptyView != null)
            emptyView.setOnClickListener(new LoginLogFragmentClickListener(this));
        initViews();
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
            rootView = layoutinflater.inflate(R.layout.txz_login_log, viewgroup, false);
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
