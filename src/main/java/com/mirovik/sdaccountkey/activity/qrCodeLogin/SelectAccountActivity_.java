/*
 * Reads the scanned Code2x from the intent into SelectAccountActivity and starts handling it once
 * the layout is set. loadExtras runs inside onCreate before super.onCreate, and again on
 * setIntent. After the notifier is restored, setContentView with select_account notifies the
 * listener, whose onViewChanged calls handleCode.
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
import com.quararex.qrcode.Code2x;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectAccountActivity_ extends SelectAccountActivity
    implements HasViews, OnViewChangedListener
{

    public SelectAccountActivity_()
    {
        helper_ = new OnViewChangedNotifier();
    }

    public static SelectAccountIntentBuilder createBuilder(Context context)
    {
        return new SelectAccountIntentBuilder(context);
    }

    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // The extra is read as a Serializable and cast to Code2x. Without the key, code2x keeps
        // its previous value, which is null on first creation.
        if(null != bundle && bundle.containsKey("code2x_key"))
            code2x = (Code2x)bundle.getSerializable("code2x_key");
    }

    private void registerHelper(Bundle bundle)
    {
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    public void onCreate(Bundle bundle)
    {
        // helper_ is the current notifier only during registration and super.onCreate, so the
        // listener binds to this instance's notifier.
        OnViewChangedNotifier activityinjector = OnViewChangedNotifier.replaceNotifier(helper_);
        registerHelper(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(activityinjector);
        setContentView(R.layout.select_account);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On platforms before ECLAIR, the first non-repeated back press is routed to
        // onBackPressed. SelectAccountActivity.onKeyDown still handles the key afterwards.
        if(SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && (KeyEvent.KEYCODE_BACK == i && 0 == keyevent.getRepeatCount()))
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews onviewinjectedlistener)
    {
        // handleCode either shows a dialog or launches processing and finishes this activity.
        handleCode();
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
        // A new intent refreshes code2x, but this does not run handleCode again.
        loadExtras();
    }

    private final OnViewChangedNotifier helper_;
}
