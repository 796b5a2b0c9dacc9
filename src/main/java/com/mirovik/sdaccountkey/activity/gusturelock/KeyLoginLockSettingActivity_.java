/*
 * Concrete subclass that binds the settings layout to the parent's fields and supplies the gesture
 * service. onCreate swaps in this activity's notifier, registers itself as listener and creates
 * the GestureClient. It then runs the parent onCreate and restores the previous notifier before
 * inflating the layout. Every setContentView overload then fires onViewChanged, which looks up the
 * views, wires the two row click listeners and calls initActionBarAndSwitch. Because the service
 * is created in onCreate, it exists before onResume runs queryLockStatus.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.gesture.GestureClient;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KeyLoginLockSettingActivity_
        extends KeyLoginLockSettingActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public static KeyLoginLockSettingIntentBuilder newBuilder(Fragment fragment) {
        return new KeyLoginLockSettingIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews views) {
        keyBlockDisplayText = ((TextView) views.findViewById(R.id.tvKeyBlockDis));
        resetSettingLayout = ((RelativeLayout) views.findViewById(R.id.llReSetting));
        passwordSettingLayout = ((RelativeLayout) views.findViewById(R.id.llPwdSetting));
        gestureBlockSwitch = ((SlipButton) views.findViewById(R.id.gesture_block_btn));

        // Each row gets a listener only if the layout contains it, so a layout lacking either row
        // still binds.
        if (passwordSettingLayout != null) {
            passwordSettingLayout.setOnClickListener(new ResetClickListener(this));
        }
        if (resetSettingLayout != null) {
            resetSettingLayout.setOnClickListener(new ChangeClickListener(this));
        }
        // Runs after the lookups because it attaches a listener to gestureBlockSwitch, which stays
        // null until found above.
        initActionBarAndSwitch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with SdkVersionHelper.getSdkInt() below 5, calls
        // onBackPressed here. The event is still passed on to the superclass.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.keyLoginService = GestureClient.create(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, so the static registration in
        // injectDependencies lands on viewInjector, and the old notifier is put back after
        // super.onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Inflating here fires onViewChanged through the override below, so views are bound by the
        // end of onCreate, before onResume.
        setContentView(R.layout.txz_gesture_setting);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds the fields and reruns initActionBarAndSwitch.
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
}
