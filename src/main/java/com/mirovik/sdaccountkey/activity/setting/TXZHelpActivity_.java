/*
 * Wires the help screen. readType copies the "type" extra into type during init_, before the base
 * onCreate, and again whenever setIntent replaces the intent. After the help layout is inflated,
 * each setContentView overload notifies, so onViewChanged binds wvHelp and calls initViews, which
 * picks the page from type.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mirovik.sdaccountkey.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZHelpActivity_
    extends TXZHelpActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void readType() {
        Bundle extras = getIntent().getExtras();
        // Without extras or without the key, type keeps its prior value, which is 0 on first
        // creation and matches no help case.
        if (extras != null && extras.containsKey("type")) {
            type = extras.getInt("type");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in init_ goes to the notifier current at that moment, so this
        // activity's notifier is swapped in first and restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.txz_help);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readType();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // wvHelp must be bound before initViews, which configures and loads it.
        wvHelp = ((WebView) hasViews.findViewById(R.id.content));
        initViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Rereads type from the new intent; the page is not reloaded here.
        readType();
    }

}
