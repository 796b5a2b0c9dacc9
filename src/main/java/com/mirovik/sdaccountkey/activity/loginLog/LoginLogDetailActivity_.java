package com.mirovik.sdaccountkey.activity.loginLog;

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
import com.mirovik.sdaccountkey.b.g.account.LoginRecordApiInstance;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Supplies the services, the dataIndex extra and the views to LoginLogDetailActivity, then runs
 * setupViews.
 */
public final class LoginLogDetailActivity_ extends LoginLogDetailActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static LoginLogDetailIntentBuilder intentBuilder(Context context) {
        return new LoginLogDetailIntentBuilder(context);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        logService = LoginRecordApiInstance.create(this);
        cityService = CityListApi.create(this);
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("dataIndex")) {
            dataIndex = extras.getInt("dataIndex");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        accountText = (TextView) hasViews.findViewById(R.id.tvDetailAccount);
        appText = (TextView) hasViews.findViewById(R.id.tvDetailApp);
        timeText = (TextView) hasViews.findViewById(R.id.tvDetailTime);
        ipText = (TextView) hasViews.findViewById(R.id.tvDetailIp);
        locationText = (TextView) hasViews.findViewById(R.id.tvDetailLocation);
        noticeText = (TextView) hasViews.findViewById(R.id.tvDetailNotice);
        tipText = (TextView) hasViews.findViewById(R.id.tvDetailTip);
        View v = hasViews.findViewById(R.id.btnSelfLogin);
        if (v != null) {
            v.setOnClickListener(new DetailSelfLoginClickListener(this));
        }
        v = hasViews.findViewById(R.id.btnCorrectPlace);
        if (v != null) {
            v.setOnClickListener(new DetailCorrectClickListener(this));
        }
        v = hasViews.findViewById(R.id.btnAddPlace);
        if (v != null) {
            v.setOnClickListener(new DetailAddPlaceClickListener(this));
        }
        v = hasViews.findViewById(R.id.btnNotSelf);
        if (v != null) {
            v.setOnClickListener(new LoginLogDetailClickListener(this));
        }
        if (locationText != null) {
            locationText.setOnClickListener(new DetailLoadClickListener(this));
        }
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.txz_login_detail);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }
}
