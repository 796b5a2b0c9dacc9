/*
 * Subclass that fills TXZAccountSecurityDetailsActivity's fields from the launching Intent and
 * from the layout through AndroidAnnotations' OnViewChangedNotifier. onCreate reads the extras
 * first; then each setContentView call notifies onViewChanged, which looks up the views, attaches
 * the click listeners and calls initLockList, so switchLocked and the list are set before the page
 * is built. createIntentBuilder gives the builder used to start this activity.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;

import java.util.List;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZAccountSecurityDetailsActivity_
        extends TXZAccountSecurityDetailsActivity
        implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * The Intent builder - to help build Intents to start this Activity with
     * the expected parameters
     */
    public static SecurityDetailsIntentBuilder createIntentBuilder(Context context) {

        return new SecurityDetailsIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate, so listeners registered during it
        // go to viewInjector, and the previous notifier is restored afterwards.
        OnViewChangedNotifier lastInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        setInjected(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(lastInjector);
        setContentView(R.layout.account_security_detail_list);
    }

    private void setInjected(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        injectExtras();
    }

    /**
     * Only keys that are present overwrite the fields: a missing "switchLocked" keeps the default
     * true, and a missing list leaves the field null.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("switchLocked")) {
                switchLocked = extras_.getBoolean("switchLocked");
            }
            if (extras_.containsKey("mSwitchAccountLockList")) {
                switchAccountLockList = (List)extras_.getSerializable("mSwitchAccountLockList");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged((HasViews)this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((HasViews)this);
    }

    @Override
    public void setContentView(
            View view,
            android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((HasViews)this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new Intent re-reads the extras but does not rebuild the page, since initLockList runs
        // only from onViewChanged.
        super.setIntent(newIntent);
        injectExtras();
    }


    @Override
    public void onViewChanged(final HasViews hasViews) {


        // Runs after every setContentView overload, so setting the content again rebinds the views
        // and reruns initLockList, which makes a new adapter and AccountApiClient.
        lockListView = ((ListView)hasViews.findViewById(R.id.lvRecordList));
        resultView = ((TextView)hasViews.findViewById(R.id.tag2));
        titleView = ((TextView)hasViews.findViewById(R.id.tvPageTitle));
        switchLockButton = ((Button)hasViews.findViewById(R.id.btnSwitchLockStatus));
        lockStatusOkButton = ((Button)hasViews.findViewById(R.id.btnLockStatusOk));
        listHintView = ((TextView)hasViews.findViewById(R.id.tag3));

        {
            // Each listener is attached only when the layout contains its view.
            if (switchLockButton != null) {
                switchLockButton.setOnClickListener(new SecurityDetailsFirstClickListener(this));
            }
        }

        {
            View view = hasViews.findViewById(R.id.ivClose);
            if (view != null) {
                view.setOnClickListener(new SecurityDetailsSecondClickListener(this));
            }
        }

        initLockList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms below SDK 5 do not call onBackPressed themselves for the back key, so it is
        // routed here.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
