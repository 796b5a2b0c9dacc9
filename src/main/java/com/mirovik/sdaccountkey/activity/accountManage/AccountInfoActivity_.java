/*
 * Wires AccountInfoActivity to its layout through the AndroidAnnotations notifier. onCreate
 * installs this activity's notifier, registers this class as listener and creates accountService,
 * runs the parent onCreate, restores the previous notifier, then sets the content view. Each
 * setContentView override fires the notifier, and onViewChanged binds every view field and calls
 * initData.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.DeviceInitializer;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountInfoActivity_ extends AccountInfoActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity; registration in initInjection targets whichever notifier is current,
     * which is why onCreate swaps this one in first.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before any content view is set, so it exists when initData starts its requests.
        accountService = DeviceInitializer.create(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in the layout, since initData and bindListeners use these fields
        // without null checks, leftButton being the one exception.
        rightButton = (ImageView) hasViews.findViewById(R.id.iv_rightbtn_box);
        leftButton = (ImageView) hasViews.findViewById(R.id.iv_leftbtn_box);
        scoreUnit = (TextView) hasViews.findViewById(R.id.tvScoreUnit);
        nickName = (TextView) hasViews.findViewById(R.id.tvnNickName);
        static_key_block_btn = (SlipButton) hasViews.findViewById(R.id.static_key_block_btn);
        staticPwdSetDesc = (TextView) hasViews.findViewById(R.id.static_pwd_set_dis);
        account_block_btn = (SlipButton) hasViews.findViewById(R.id.account_block_btn);
        consumeBlockDesc = (TextView) hasViews.findViewById(R.id.tvConsumeBlockDis);
        accountBlockDesc = (TextView) hasViews.findViewById(R.id.tvAccountBlockDis);
        titleName = (TextView) hasViews.findViewById(R.id.tv_titlename);
        statusBgLayout = (RelativeLayout) hasViews.findViewById(R.id.layoutStatusBg);
        safeScoreValue = (TextView) hasViews.findViewById(R.id.tvSafeItemScoreValue);
        accountName = (TextView) hasViews.findViewById(R.id.account_name);
        staticKeyBlockDesc = (TextView) hasViews.findViewById(R.id.static_key_block_desc);
        tvDq = (TextView) hasViews.findViewById(R.id.tvDq);
        accountBlockLayout = (RelativeLayout) hasViews.findViewById(R.id.account_block_layout);
        securityScoreHelpLayout = (RelativeLayout) hasViews.findViewById(R.id.layoutSecurityScoreHelp);
        consumeBlockLayout = (RelativeLayout) hasViews.findViewById(R.id.consume_block_layout);
        rootLayout = (LinearLayout) hasViews.findViewById(R.id.layoutRoot);
        consume_block_btn = (SlipButton) hasViews.findViewById(R.id.consume_block_btn);
        staticKeyBlockLayout = (RelativeLayout) hasViews.findViewById(R.id.static_key_block_layout);
        staticPwdSetLayout = (RelativeLayout) hasViews.findViewById(R.id.staticpwd_set_layout);
        staticKeyBlockDis = (TextView) hasViews.findViewById(R.id.tvStaticKeyBlockDis);
        // initData runs only after all fields are assigned, and again each time a setContentView
        // override fires.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after the parent onCreate, so only registrations made
        // in between go to this activity's notifier.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout here triggers notifyViewChanged, which leads to onViewChanged and
        // initData.
        setContentView(R.layout.txz_account_info2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below ECLAIR a first, non-repeated back press is routed to onBackPressed;
        // the key event is still passed to the superclass.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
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
