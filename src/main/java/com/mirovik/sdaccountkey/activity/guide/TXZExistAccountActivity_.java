/*
 * Runs setupViews once the exist-account layout is in place. onCreate installs its own notifier,
 * registers this activity as a listener on it, runs the parent's onCreate, restores the previous
 * notifier and then sets the layout. The resulting notification calls onViewChanged, which runs
 * setupViews, so findViewById there finds the layout's views.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZExistAccountActivity_ extends TXZExistAccountActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void bindInjector(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just made injector. It
        // must run before the previous notifier is restored.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews container) {
        // Called after every setContentView, so replacing the content view runs setupViews again
        // and builds a new adapter.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        bindInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Set after the notifier swap. injector still holds this listener, so this call triggers
        // setupViews.
        setContentView(R.layout.txz_load_guid_exist_account_layout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

}
