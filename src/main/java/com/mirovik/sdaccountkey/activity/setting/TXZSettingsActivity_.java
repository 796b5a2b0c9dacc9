/*
 * Generated subclass that connects the settings screen's views to its logic. onCreate registers
 * this activity with a private notifier. Setting the layout then triggers onViewChanged, which
 * binds the row layouts and the version text, attaches a listener to each row and to the logout
 * button, and finally calls initViews. newBuilder returns an intent builder for this screen.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZSettingsActivity_ extends com.mirovik.sdaccountkey.activity.setting.TXZSettingsActivity implements HasViews, OnViewChangedListener {

    public TXZSettingsActivity_() {
        super();
    }

    private void inject(android.os.Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews injector) {
        // Views are looked up by id on the injector. Any id missing from the layout leaves its
        // field null.
        pushTitleLayout = ((LinearLayout) injector.findViewById(R.id.layoutTitlePush));
        shareLayout = ((LinearLayout) injector.findViewById(R.id.layoutShare));
        appVersionText = ((TextView) injector.findViewById(R.id.tvAppVersion));
        pushLoginLayout = ((LinearLayout) injector.findViewById(R.id.layoutPushLogin));
        changePhoneLayout = ((LinearLayout) injector.findViewById(R.id.layoutChangePhoneNum));
        dynamicPrefixLayout = ((LinearLayout) injector.findViewById(R.id.layoutDynamicPwdPrefix));
        otherTitleLayout = ((LinearLayout) injector.findViewById(R.id.layoutTitleOther));
        pushMsgLayout = ((LinearLayout) injector.findViewById(R.id.layoutPushMsg));
        feedbackLayout = ((LinearLayout) injector.findViewById(R.id.layoutFeedBack));
        startPwdLayout = ((LinearLayout) injector.findViewById(R.id.layoutStartPwd));
        aboutLayout = ((LinearLayout) injector.findViewById(R.id.layoutAbout));
        clearCacheLayout = ((LinearLayout) injector.findViewById(R.id.layoutClearSdCard));
        helpLayout = ((LinearLayout) injector.findViewById(R.id.layoutHelp));
        appVersionLayout = ((LinearLayout) injector.findViewById(R.id.layoutChkAppVersion));
        // Listeners are attached only to rows that were found. initViews, however, uses every one
        // of these fields unguarded, so the layout must contain them all.
        if (feedbackLayout != null) {
            feedbackLayout.setOnClickListener(new SettingsRowMClickListener(this));
        }
        if (helpLayout != null) {
            helpLayout.setOnClickListener(new SettingsRowKClickListener(this));
        }
        if (pushLoginLayout != null) {
            pushLoginLayout.setOnClickListener(new SettingsRowDClickListener(this));
        }
        if (dynamicPrefixLayout != null) {
            dynamicPrefixLayout.setOnClickListener(new SettingsRowIClickListener(this));
        }
        if (clearCacheLayout != null) {
            clearCacheLayout.setOnClickListener(new SettingsRowBClickListener(this));
        }
        if (appVersionLayout != null) {
            appVersionLayout.setOnClickListener(new SettingsRowJClickListener(this));
        }
        if (pushMsgLayout != null) {
            pushMsgLayout.setOnClickListener(new SettingsRowCClickListener(this));
        }
        if (aboutLayout != null) {
            aboutLayout.setOnClickListener(new SettingsRowLClickListener(this));
        }
        if (shareLayout != null) {
            shareLayout.setOnClickListener(new SettingsRowFClickListener(this));
        }
        if (startPwdLayout != null) {
            startPwdLayout.setOnClickListener(new SettingsRowHClickListener(this));
        }
        if (changePhoneLayout != null) {
            changePhoneLayout.setOnClickListener(new SettingsRowGClickListener(this));
        }
        // The logout button is not stored in a field; it only receives its listener.
        View view_btnLogout = injector.findViewById(R.id.btnLogout);
        if (view_btnLogout != null) {
            view_btnLogout.setOnClickListener(new SettingsRowEClickListener(this));
        }
        // Called last, so initViews sees every field assigned and every row listener in place.
        initViews();
    }

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The private notifier is active only around inject and super.onCreate, the window in
        // which this activity's registration must land on injectionHelper.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
        // Setting the layout after the notifier is restored is what starts binding, through the
        // overridden setContentView below.
        setContentView(R.layout.txz_setting_home);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // On platforms before Eclair, an unrepeated back press is forwarded to onBackPressed by
        // hand. The superclass still receives the key afterwards.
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
        // Notification comes after the content is set, so the views exist when onViewChanged looks
        // them up. A second call would rebind the views and rerun initViews.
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

    /**
     * Wraps the context in the builder that starts this screen.
     */
    public static SettingsActivityIntentBuilder newBuilder(Context context) {
        return new SettingsActivityIntentBuilder(context);
    }
}
