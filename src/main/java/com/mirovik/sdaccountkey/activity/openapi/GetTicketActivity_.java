/*
 * AndroidAnnotations subclass of GetTicketActivity that copies intent extras into the inherited
 * fields and notifies view listeners whenever content is set. onCreate injects packageName,
 * accountType, appSign and appId before calling super.onCreate, so the base class starts its login
 * with those values. setIntent injects them again when a new intent replaces the old one.
 */
package com.mirovik.sdaccountkey.activity.openapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GetTicketActivity_ extends GetTicketActivity implements HasViews {

    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the span of onCreate, so views set during it report
        // to this instance, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectorHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Below API level 5 the back key is forwarded to onBackPressed by hand, for the first
        // press only and not for repeats.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int resourceId) {
        super.setContentView(resourceId);
        injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    private void initFromBundle(Bundle savedInstanceState) {
        injectExtras();
    }

    private void injectExtras() {
        Bundle args = getIntent().getExtras();
        // Only keys that are present override fields, so a missing key keeps the base default,
        // e.g. appId stays 293.
        if (args != null) {
            if (args.containsKey("packageName")) {
                packageName = args.getString("packageName");
            }
            if (args.containsKey("accountType")) {
                accountType = args.getInt("accountType");
            }
            if (args.containsKey("appSign")) {
                appSign = args.getString("appSign");
            }
            if (args.containsKey("appId")) {
                appId = args.getInt("appId");
            }
        }
    }
}
