package com.mirovik.sdaccountkey.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.HomeAccountSlipButton;
import com.quararex.whq.android.view.progressWheel.ProgressWheel;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of HomeAccountNewFragment and attaches its card clicks once the view exists.
 */
public final class HomeAccountNewFragment_ extends HomeAccountNewFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void initInjector(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        itemOne = hasViews.findViewById(R.id.ivItemOne);
        itemTwo = hasViews.findViewById(R.id.ivItemTwo);
        itemThree = hasViews.findViewById(R.id.ivItemThree);
        itemFour = hasViews.findViewById(R.id.ivItemFour);
        itemFive = hasViews.findViewById(R.id.ivItemFive);
        itemSix = hasViews.findViewById(R.id.ivItemSix);
        itemSeven = hasViews.findViewById(R.id.ivItemSeven);
        itemEight = hasViews.findViewById(R.id.ivItemEight);
        cardA = hasViews.findViewById(R.id.tvCardA);
        cardB = hasViews.findViewById(R.id.tvCardB);
        cardOne = hasViews.findViewById(R.id.tvCardOne);
        cardTwo = hasViews.findViewById(R.id.tvCardTwo);
        cardThree = hasViews.findViewById(R.id.tvCardThree);
        cardFour = hasViews.findViewById(R.id.tvCardFour);
        nameText = (TextView)hasViews.findViewById(R.id.tvScanName);
        codeText = (TextView)hasViews.findViewById(R.id.tvScanCode);
        hintView = (TextView)hasViews.findViewById(R.id.tvScanHint);
        subtitleView = (TextView)hasViews.findViewById(R.id.tvScanSubtitle);
        statusText = (TextView)hasViews.findViewById(R.id.tvSafetyStatus);
        progressView = (ProgressWheel)hasViews.findViewById(R.id.pwScan);
        safetySwitch = (HomeAccountSlipButton)hasViews.findViewById(R.id.sbSafetySwitch);
        if(cardOne != null)
            cardOne.setOnClickListener(new HomeAccountNewFragmentClickListenerE(this));
        if(cardTwo != null)
            cardTwo.setOnClickListener(new HomeAccountNewFragmentClickListenerF(this));
        if(cardB != null)
            cardB.setOnClickListener(new HomeAccountNewFragmentNoAccountManageClickListener(this));
        if(cardThree != null)
            cardThree.setOnClickListener(new HomeAccountNewFragmentClickListenerG(this));
        if(cardFour != null)
            cardFour.setOnClickListener(new HomeAccountNewFragmentClickListenerH(this));
        setupViews();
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
            rootView = layoutinflater.inflate(R.layout.txz_home_account_new, viewgroup, false);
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
}
