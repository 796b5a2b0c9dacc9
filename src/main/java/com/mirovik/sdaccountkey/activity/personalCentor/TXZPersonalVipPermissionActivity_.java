/*
 * Supplies the views and service of TXZPersonalVipPermissionActivity. registerInjector runs inside
 * onCreate while viewInjector is the current notifier; it registers this activity for view changes
 * and creates permissionService with SdkClient.create before super.onCreate. setContentView then
 * fires onViewChanged, which assigns the switch and row and calls onViewsReady. newIntentBuilder
 * is how the edit page opens this screen.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.SdkClient;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZPersonalVipPermissionActivity_
        extends TXZPersonalVipPermissionActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before the layout exists, so the service is ready by the time a switch change
        // can call saveVipPublic.
        permissionService = SdkClient.create(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are set before onViewsReady, whose initViews attaches listeners to vipSwitch.
        vipSwitch = ((SlipButton) hasViews.findViewById(R.id.btn_personal_vip));
        layout = ((RelativeLayout) hasViews.findViewById(R.id.layout_personal_vip_permission));
        onViewsReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.txz_personal_vip_permission);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR the back key is routed to onBackPressed by hand; super.onKeyDown runs
        // either way.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewInjector.notifyViewChanged(this);
    }

    /**
     * Returns a VipPermissionIntentBuilder bound to the given context; openVipPermission in the
     * edit page starts this screen through it.
     */
    public static VipPermissionIntentBuilder newIntentBuilder(Context context) {
        return new VipPermissionIntentBuilder(context);
    }

}
