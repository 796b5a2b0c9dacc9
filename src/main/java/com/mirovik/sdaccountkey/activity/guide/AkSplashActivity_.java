/*
 * Copies launch extras into the inherited fields accountType, pluginUrl, appId and pluginName, and
 * calls notifyViewChanged on its own notifier after each content view is set. onCreate swaps that
 * notifier in around super.onCreate and reads the extras before the parent's onCreate runs, so the
 * parent sees the fields already set. It then restores the previous notifier. setIntent re-reads
 * the extras, so a new intent overwrites the fields. intentBuilder gives callers a
 * SplashIntentBuilder for starting this screen.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AkSplashActivity_ extends AkSplashActivity
    implements HasViews
{
    /**
     * Becomes the current notifier only while onCreate runs. Each setContentView overload notifies
     * it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static SplashIntentBuilder intentBuilder(Context context) {
        return new SplashIntentBuilder(context);
    }

    private void setupSplashImage() {
    	// With no extras at all, every field keeps its previous value.
    	Bundle bundle = getIntent().getExtras();

        if (null == bundle) {
        	return;
        }

        // Each key is read only if present, so a missing key leaves its field unchanged instead of
        // resetting it to 0 or null.
        if (bundle.containsKey("plugin_account_type")) {
        	accountType = bundle.getInt("plugin_account_type");
		}

		if (bundle.containsKey("plugin_url")) {
			pluginUrl = bundle.getString("plugin_url");
		}


		if (bundle.containsKey("plugin_pid")) {
			appId = bundle.getInt("plugin_pid");
		}

		if (bundle.containsKey("plugin_name")) {
			pluginName = bundle.getString("plugin_name");
		}
	}


    /**
     * The saved-state bundle is ignored; after a restore, the fields are reloaded from getIntent()
     * extras.
     */
    private void restoreExtras(Bundle param) {
    	this.setupSplashImage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        // Must come before super.onCreate so the parent's creation code already sees the extras in
        // the fields.
        restoreExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the framework does not call onBackPressed itself, so a first, non-repeated
        // back press calls it here.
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

    @Override
    public void setIntent(Intent intent) {
        // Keys absent from the new intent keep their old field values.
        super.setIntent(intent);
        setupSplashImage();
    }
}
