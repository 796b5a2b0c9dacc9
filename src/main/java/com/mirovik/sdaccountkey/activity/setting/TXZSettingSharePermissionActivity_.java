/*
 * Generated activity subclass that hooks view injection into the share-permission screen's
 * lifecycle. onCreate sets up a private notifier and then sets the layout. Each setContentView
 * override then fires notifyViewChanged, which calls back onViewChanged.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Build;
import android.view.KeyEvent;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that binds shareSwitch from the layout and then calls initShareState (client
 * id and authorization listener, then initViews), so initViews never runs before the switch is
 * assigned.
 */
public final class TXZSettingSharePermissionActivity_ extends com.mirovik.sdaccountkey.activity.setting.TXZSettingSharePermissionActivity implements HasViews, OnViewChangedListener {

    public TXZSettingSharePermissionActivity_() {
        super();
    }

    private void inject(android.os.Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews injector) {
        shareSwitch = ((com.mirovik.sdaccountkey.util.view.SlipButton) injector.findViewById(R.id.btn_share_permission_weibo));
        initShareState();
    }

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // This instance's notifier is installed while inject and super.onCreate run, so
        // registerOnViewChangedListener attaches the activity to it. The previous notifier is
        // restored right afterwards, so later registrations elsewhere do not land here.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
        // The layout is set only after the notifier is restored. The overridden setContentView
        // then reaches onViewChanged through injectionHelper, so the switch is found only once the
        // content exists.
        setContentView(R.layout.txz_share_permission);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // onBackPressed arrived with Eclair, so on older platforms an unrepeated back press is
        // routed to it by hand. The event still goes to the superclass in every case.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each setContentView variant notifies after the content is in place. Calling any of them
     * again would rebind the switch and rerun initShareState.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }
}
