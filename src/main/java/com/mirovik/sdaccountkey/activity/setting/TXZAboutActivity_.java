/*
 * Adds view wiring to the about screen. onCreate makes this class's notifier current, registers
 * itself as its listener, runs the base onCreate, restores the previous notifier and then inflates
 * the about layout. Every setContentView overload forwards to the base and then notifies, so
 * onViewChanged runs after each content change, attaching the privacy click handler and calling
 * initLayout.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mirovik.sdaccountkey.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZAboutActivity_ extends com.mirovik.sdaccountkey.activity.setting.TXZAboutActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so the swap must come before init_
        // and be undone after the base onCreate, leaving other screens' notifiers untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.txz_setting_about);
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
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on platforms older than Eclair is the first, non-repeated back press routed to
        // onBackPressed here; the event still goes on to the base handler.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View privacyView = hasViews.findViewById(R.id.setting_about_privace);
        if (privacyView != null) {
            privacyView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openPrivacy();
                }

            }
            );
        }
        // initLayout runs only after the views are looked up, so the name text view it fills is
        // already in the content.
        initLayout();
    }

}
