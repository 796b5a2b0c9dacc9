package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;

import org.a.a.a_2;

public final class LockIntroActivity_
    extends LockIntroActivity
    implements org.a.a.b.a, org.a.a.b.b
{

    private final org.a.a.b.c injector = new org.a.a.b.c();

    public static LockIntroIntentBuilder createIntent(Context context)
    {
        return new LockIntroIntentBuilder(context);
    }

    private void injectDependencies(Bundle bundle)
    {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    /**
     * This screen has no view fields to fill, so only initViews runs here.
     */
    @Override
    public void a(org.a.a.b.a onViewInjectedListener)
    {
        initViews();
    }

    /**
     * setContentView comes after super.onCreate, so initViews runs only once the base activity is
     * set up.
     */
    @Override
    public void onCreate(Bundle bundle)
    {
        org.a.a.b.c activityinjector = org.a.a.b.c.a(injector);
        injectDependencies(bundle);
        super.onCreate(bundle);
        org.a.a.b.c.a(activityinjector);
        setContentView(R.layout.gusturelock_intro);
    }

    /**
     * Key code 4 is KEYCODE_BACK. A first press while a_2.a() is below 5 calls onBackPressed, and
     * super.onKeyDown still runs.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        if (a_2.a() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        injector.a((org.a.a.b.a) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.a((org.a.a.b.a) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.a((org.a.a.b.a) this);
    }
}
