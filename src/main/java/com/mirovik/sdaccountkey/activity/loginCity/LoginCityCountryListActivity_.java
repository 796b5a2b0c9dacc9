package com.mirovik.sdaccountkey.activity.loginCity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.CityListApi;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.SideBarTow;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

/**
 * Binds views and intent extras into the fields of LoginCityCountryListActivity, then runs
 * setupViews.
 */
public final class LoginCityCountryListActivity_ extends LoginCityCountryListActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public static LoginCityCountryListIntentBuilder intentBuilder(Context context) {
        return new LoginCityCountryListIntentBuilder(context);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        cityListApi = CityListApi.create(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("sndaId")) {
                sndaId = extras_.getString("sndaId");
            }
            if (extras_.containsKey("permitLoginCityList")) {
                permitList = (List) extras_.getSerializable("permitLoginCityList");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cityListView = (PinnedHeaderListView) hasViews.findViewById(R.id.city_pinnedheaderlistview);
        sideBar = (SideBarTow) hasViews.findViewById(R.id.citySideBar);
        dialogText = (TextView) hasViews.findViewById(R.id.tvCityDialog);
        View v = hasViews.findViewById(R.id.btnCitySave);
        if (v != null) {
            v.setOnClickListener(new CountryListFirstClickListener(this));
        }
        v = hasViews.findViewById(R.id.tv_rightbtn);
        if (v != null) {
            v.setOnClickListener(new CountryListSecondClickListener(this));
        }
        v = hasViews.findViewById(R.id.btnCityClear);
        if (v != null) {
            v.setOnClickListener(new CountryListOtherClickListener(this));
        }
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.login_city_country_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readIntentExtras();
    }
}
