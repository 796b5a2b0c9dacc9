package com.mirovik.sdaccountkey.activity.recommend;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.game.api.DefaultGameApi;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that creates the game API, inflates recommend_home_fragment and binds the
 * banner, the list and the four entry buttons before initViews runs.
 */
public final class RecommendNewHomeFragment_
    extends RecommendNewHomeFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public RecommendNewHomeFragment_() {
    }

    private void injectDependencies(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        packageService = DefaultGameApi.create(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bannerPager = (ViewPager) hasViews.findViewById(R.id.vpHomeBanner);
        dotLayout = (LinearLayout) hasViews.findViewById(R.id.llHomeDots);
        packageListView = (ListView) hasViews.findViewById(R.id.lvHomeList);
        View view = hasViews.findViewById(R.id.tvHomeMobileGames);
        if (view != null)
            view.setOnClickListener(new HomeMobileGamesClickListener(this));
        View view1 = hasViews.findViewById(R.id.tvHomePcGames);
        if (view1 != null)
            view1.setOnClickListener(new HomePcGamesClickListener(this));
        View view2 = hasViews.findViewById(R.id.tvHomeMoreGifts);
        if (view2 != null)
            view2.setOnClickListener(new HomeMoreGiftsClickListener(this));
        View view3 = hasViews.findViewById(R.id.tvHomeMoreActivities);
        if (view3 != null)
            view3.setOnClickListener(new HomeMoreActivitiesClickListener(this));
        // Runs last, because initViews uses the views bound above.
        initViews();
    }

    @Override
    public View findViewById(int i) {
        if (rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (rootView == null)
            rootView = layoutinflater.inflate(R.layout.recommend_home_fragment, viewgroup, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        annotationHelper.notifyViewChanged(this);
    }

}
