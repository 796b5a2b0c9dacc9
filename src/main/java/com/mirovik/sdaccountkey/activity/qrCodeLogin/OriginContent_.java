/*
 * Loads the scanned text from the launching intent into OriginContent and shows it once the layout
 * is set. loadExtras copies the code2x_key extra into code2x, both during onCreate and whenever
 * setIntent replaces the intent. After registration and the parent onCreate, setContentView
 * inflates xcode_origin_content and notifies the listener, whose onViewChanged calls showContent.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.keyapp.main.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OriginContent_ extends OriginContent
    implements HasViews, OnViewChangedListener
{

    public OriginContent_()
    {
        helper_ = new OnViewChangedNotifier();
    }

    public static OriginContentIntentBuilder createBuilder(Context context)
    {
        return new OriginContentIntentBuilder(context);
    }

    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // With no extras or no such key, code2x keeps its previous value, which is empty on first
        // creation. The value is read with getString, so the caller must have put it as a String.
        if(null != bundle && bundle.containsKey("code2x_key"))
            code2x = bundle.getString("code2x_key");
    }

    private void registerHelper(Bundle bundle)
    {
        // Extras are loaded before super.onCreate, so code2x is already set when the later
        // setContentView triggers showContent.
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier activityinjector = OnViewChangedNotifier.replaceNotifier(helper_);
        registerHelper(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(activityinjector);
        setContentView(R.layout.xcode_origin_content);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only the first non-repeated back press triggers onBackPressed. super.onKeyDown still runs
        // afterwards.
        if(SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && (KeyEvent.KEYCODE_BACK == i && 0 == keyevent.getRepeatCount()))
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews onviewinjectedlistener)
    {
        showContent();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        helper_.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        helper_.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        helper_.notifyViewChanged((HasViews) this);
    }

    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // This refreshes code2x from the new intent, but the TextView already on screen changes
        // only when showContent runs again.
        loadExtras();
    }

    private final OnViewChangedNotifier helper_;
}
