/*
 * Adds intent-extra loading and view-ready notification to TXZSetStaticKeyActivity through
 * AndroidAnnotations. onCreate reads the extras, registers this activity with its own
 * OnViewChangedNotifier and then sets the layout. Each setContentView overload notifies that
 * notifier, which calls onViewChanged and so initViews. setIntent rereads the extras, so a new
 * intent updates the id, name and unbind flag.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.accountkey.app.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZSetStaticKeyActivity_
    extends TXZSetStaticKeyActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void onCreateInit(Bundle savedInstanceState) {
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Only keys that are present overwrite fields, so missing extras keep the superclass defaults
     * or earlier values; a null bundle changes nothing.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey("newName")) {
            newName = extras_.getString("newName");
        }
        if (extras_.containsKey("mNeedUnbind")) {
            needUnbind = extras_.getBoolean("mNeedUnbind");
        }
        if (extras_.containsKey("id")) {
            accountId = extras_.getString("id");
        }
    }

    @Override
    public void onViewChanged(HasViews listener) {
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injector is made current only while onCreateInit registers this listener, so the
        // registration lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousContext_ = OnViewChangedNotifier.replaceNotifier(injector);
        onCreateInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext_);
        // Setting the layout after super.onCreate triggers initViews through the injector once the
        // views exist.
        setContentView(R.layout.txz_setpwd_layout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, calls onBackPressed, and the event still
        // reaches super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the view is set lets initViews find its widgets; every overload does the
        // same.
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
