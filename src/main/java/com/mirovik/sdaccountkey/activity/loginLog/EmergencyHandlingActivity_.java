package com.mirovik.sdaccountkey.activity.loginLog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.model.PostRecord;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Supplies the account service, the data extra and the views to EmergencyHandlingActivity, then
 * runs setupViews.
 */
public final class EmergencyHandlingActivity_ extends EmergencyHandlingActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static EmergencyHandlingIntentBuilder intentBuilder(Context context) {
        return new EmergencyHandlingIntentBuilder(context);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        accountService = new AccountApiClient(this);
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("data")) {
            loginLog = (PostRecord) extras.getSerializable("data");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pendingView = hasViews.findViewById(R.id.llEmergencyPending);
        actionView = hasViews.findViewById(R.id.llEmergencyAction);
        View v = hasViews.findViewById(R.id.btnEmergencyBack);
        if (v != null) {
            v.setOnClickListener(new EmergencyBackClickListener(this));
        }
        v = hasViews.findViewById(R.id.btnEmergencyRetry);
        if (v != null) {
            v.setOnClickListener(new EmergencyRetryClickListener(this));
        }
        v = hasViews.findViewById(R.id.btnEmergencySubmit);
        if (v != null) {
            v.setOnClickListener(new EmergencySubmitClickListener(this));
        }
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.txz_emergency_handling);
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
