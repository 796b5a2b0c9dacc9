package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.keyapp.main.R;

public final class OriginContent_ extends OriginContent
    implements org.a.a.b.a, org.a.a.b.b
{

    public OriginContent_()
    {
        helper_ = new org.a.a.b.c();
    }

    public static OriginContentIntentBuilder createBuilder(Context context)
    {
        return new OriginContentIntentBuilder(context);
    }

    private void loadExtras()
    {
        // code2x is left unchanged when there is no extras bundle or the key is absent.
        Bundle bundle = getIntent().getExtras();
        if(null != bundle && bundle.containsKey("code2x_key"))
            code2x = bundle.getString("code2x_key");
    }

    private void registerHelper(Bundle bundle)
    {
        // Extras are read before super.onCreate. This makes code2x hold the passed content by the
        // time showContent runs from a(...).
        loadExtras();
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    public void onCreate(Bundle bundle)
    {
        org.a.a.b.c activityinjector = org.a.a.b.c.a(helper_);
        registerHelper(bundle);
        super.onCreate(bundle);
        org.a.a.b.c.a(activityinjector);
        setContentView(R.layout.xcode_origin_content);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // 4 is KEYCODE_BACK, and only its first non-repeated press triggers onBackPressed.
        // super.onKeyDown still runs afterwards.
        if(org.a.a.a_2.a() < 5 && (4 == i && 0 == keyevent.getRepeatCount()))
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void a(org.a.a.b.a onviewinjectedlistener)
    {
        showContent();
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

    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // A new intent replaces code2x, but showContent is not re-run, so the TextView keeps the
        // old text.
        loadExtras();
    }

    private final org.a.a.b.c helper_;
}
