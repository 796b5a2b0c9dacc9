package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.keyapp.main.R;
import com.quararex.qrcode.view.ViewfinderView;

import ext.sdk.runtime.hook.activity.ActivityHook;

/**
 * Concrete scanner screen that other screens launch. The view fields are bound in a(...) below,
 * and initViews is called from there rather than from onCreate.
 */
public final class Code2xScan_ extends Code2xScan
    implements org.a.a.b.a, org.a.a.b.b
{

    public Code2xScan_()
    {
        helper_ = new org.a.a.b.c();
    }

    public static ScanIntentBuilder createBuilder(Context context)
    {
        return new ScanIntentBuilder(context);
    }

    public static ScanIntentBuilder createBuilder(Fragment fragment)
    {
        return new ScanIntentBuilder(fragment);
    }

    private void registerHelper(Bundle bundle)
    {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    public void onCreate(Bundle bundle)
    {
        org.a.a.b.c activityinjector = org.a.a.b.c.a(helper_);
        registerHelper(bundle);
        // helper_ is handed to the injector before super.onCreate. The previous injector is put
        // back right after, so the nesting stays balanced.
        super.onCreate(bundle);
        ActivityHook.attach(this);
        org.a.a.b.c.a(activityinjector);
        // setContentView comes last, because each override passes this activity to helper_ only
        // once the layout is attached.
        setContentView(R.layout.code2xscan);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // 4 is KEYCODE_BACK. A repeat count of 0 limits this to the first press, not held-key
        // repeats; super.onKeyDown still runs afterwards.
        if(org.a.a.a_2.a() < 5 && (4 == i && 0 == keyevent.getRepeatCount()))
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void a(org.a.a.b.a onviewinjectedlistener)
    {
        // viewfinderView is assigned before initViews, so getViewfinderView returns the view once
        // camera and scanner setup starts.
        viewfinderView = (ViewfinderView)onviewinjectedlistener.findViewById(R.id.viewfinder_view);
        initViews();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        helper_.a((org.a.a.b.a) this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        helper_.a((org.a.a.b.a) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        helper_.a((org.a.a.b.a) this);
    }

    private final org.a.a.b.c helper_;
}
