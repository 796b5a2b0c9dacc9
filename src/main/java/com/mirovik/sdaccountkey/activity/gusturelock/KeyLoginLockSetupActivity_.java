/*
 * Concrete subclass that binds the setup layout and supplies the gesture service and mode.
 * onCreate installs its own notifier and registers itself. It creates the GestureClient and reads
 * the "method" extra into mode, then runs the parent onCreate and restores the previous notifier
 * before inflating the layout. Each setContentView overload then fires onViewChanged, which finds
 * the three pattern views and calls initActionBarAndPattern. setIntent reads the extras again so a
 * new intent can change mode.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.gesture.GestureClient;
import com.quararex.GestureRecognition.LockPatternSmallView;
import com.quararex.GestureRecognition.LockPatternView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KeyLoginLockSetupActivity_
        extends KeyLoginLockSetupActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * The settings screen opens this screen with newBuilder(this).withMethod("modify").start().
     */
    public static KeyLoginLockSetupIntentBuilder newBuilder(Context context) {
        return new KeyLoginLockSetupIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews views) {
        lockPatternView = ((LockPatternView) views.findViewById(R.id.lock_pattern));
        smallPatternView = ((LockPatternSmallView) views.findViewById(R.id.lock_small_pattern));
        infoText = ((TextView) views.findViewById(R.id.lock_info));

        // This call comes last because initActionBarAndPattern uses all three views, and its
        // showMessage call reads the path paint from lockPatternView.
        initActionBarAndPattern();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with SdkVersionHelper.getSdkInt() below 5, calls
        // onBackPressed here. The event still reaches the superclass.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Mode and service are set before super.onCreate, so both are ready before the layout is
        // bound and the first prompt is chosen.
        this.lockService = GestureClient.create(this);
        readExtras();

    }

    /**
     * Without a "method" extra, mode keeps its current value ("remove" by default). If the key is
     * present but maps to null, mode becomes null.
     */
    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("method")) {
            mode = bundle.getString("method");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Inflating here fires onViewChanged through the override below, so the views, title and
        // first prompt are ready when onCreate returns.
        setContentView(R.layout.gusturelock_key_login_setup);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only mode is refreshed here; the title and prompt chosen in initActionBarAndPattern stay
        // until the views are bound again.
        super.setIntent(newIntent);
        readExtras();
    }
}
