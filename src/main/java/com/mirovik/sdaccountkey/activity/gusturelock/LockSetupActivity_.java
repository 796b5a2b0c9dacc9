package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.quararex.GestureRecognition.LockPatternView;

import org.a.a.a_2;

public final class LockSetupActivity_
    extends LockSetupActivity
    implements org.a.a.b.a, org.a.a.b.b
{

    private final org.a.a.b.c injector = new org.a.a.b.c();

    public static LockSetupIntentBuilder createIntent(Context context)
    {
        return new LockSetupIntentBuilder(context);
    }

    /**
     * Runs before super.onCreate, so the "step" extra is applied before any view setup reads it.
     */
    private void injectDependencies(Bundle bundle)
    {
        org.a.a.b.c.a((org.a.a.b.b) this);
        injectExtras();
    }

    /**
     * Step changes only when the extra is present. Otherwise the constructor's value of 1 stays.
     */
    private void injectExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("step"))
            step = bundle.getInt("step");
    }

    /**
     * Both view fields must be assigned before initPatternView, which reads them.
     */
    @Override
    public void a(org.a.a.b.a onViewInjectedListener)
    {
        lockPatternView = (LockPatternView)onViewInjectedListener.findViewById(R.id.lock_pattern);
        infoText = (TextView)onViewInjectedListener.findViewById(R.id.lock_info);
        initPatternView();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        org.a.a.b.c activityinjector = org.a.a.b.c.a(injector);
        injectDependencies(bundle);
        super.onCreate(bundle);
        org.a.a.b.c.a(activityinjector);
        setContentView(R.layout.gusturelock_setup);
    }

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

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        injectExtras();
    }
}
