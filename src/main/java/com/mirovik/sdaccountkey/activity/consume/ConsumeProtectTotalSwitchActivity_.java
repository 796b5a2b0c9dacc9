package com.mirovik.sdaccountkey.activity.consume;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.consumeprotect.ConsumeProtectClient;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsumeProtectTotalSwitchActivity_
    extends ConsumeProtectTotalSwitchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void onCreateInit(Bundle savedInstanceState) {
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        protectApi = ConsumeProtectClient.create(this);
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey("account")) {
            account = extras_.getString("account");
        }
        if (extras_.containsKey("status")) {
            status = extras_.getInt("status");
        }
        if (extras_.containsKey("sndaId")) {
            sndaId = extras_.getString("sndaId");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        accountText = (TextView) hasViews.findViewById(R.id.tvAccountName);
        totalSwitch = (SlipButton) hasViews.findViewById(R.id.sbTotalSwitch);
        gameLayout = (LinearLayout) hasViews.findViewById(R.id.llConsumeGames);
        gameListView = (ListView) hasViews.findViewById(R.id.lvConsumeGames);
        gameTitleText = (TextView) hasViews.findViewById(R.id.tvConsumeGameTitle);
        settingText = (TextView) hasViews.findViewById(R.id.tvConsumeSetting);
        View close = hasViews.findViewById(R.id.ivClose);
        if (close != null) {
            close.setOnClickListener(new CloseClickListener(this));
        }
        if (settingText != null) {
            settingText.setOnClickListener(new StartClickListener(this));
        }
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousContext_ = OnViewChangedNotifier.replaceNotifier(injector);
        onCreateInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext_);
        setContentView(R.layout.consume_protect_total_switch_activity);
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
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

}
