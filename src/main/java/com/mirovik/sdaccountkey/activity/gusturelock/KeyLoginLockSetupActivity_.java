package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.gesture.GestureClient;
import com.quararex.GestureRecognition.LockPatternSmallView;
import com.quararex.GestureRecognition.LockPatternView;

import org.a.a.a_2;

public final class KeyLoginLockSetupActivity_
        extends KeyLoginLockSetupActivity
        implements org.a.a.b.a, org.a.a.b.b {

    private final org.a.a.b.c viewInjector = new org.a.a.b.c();

    public static KeyLoginLockSetupIntentBuilder newBuilder(Context context) {
        return new KeyLoginLockSetupIntentBuilder(context);
    }

    @Override
    public void a(org.a.a.b.a views) {
        lockPatternView = ((LockPatternView) views.findViewById(R.id.lock_pattern));
        smallPatternView = ((LockPatternSmallView) views.findViewById(R.id.lock_small_pattern));
        infoText = ((TextView) views.findViewById(R.id.lock_info));

        initActionBarAndPattern();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. Only the first press, with a_2.a() below 5, calls
        // onBackPressed here. The event still reaches the superclass.
        if (a_2.a() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * readExtras runs before super.onCreate, so mode is already set when view binding later calls
     * initActionBarAndPattern.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b) this);
        this.lockService = GestureClient.getInstance(this);
        readExtras();

    }

    /**
     * Without a "method" extra, mode stays "remove". A key mapped to null sets mode to null.
     */
    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("method")) {
            mode = bundle.getString("method");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.b.c previousInjector = org.a.a.b.c.a(viewInjector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(previousInjector);
        // Setting the layout triggers view binding, and with it initActionBarAndPattern, through
        // the overridden setContentView.
        setContentView(R.layout.gusturelock_key_login_setup);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a((org.a.a.b.a) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a((org.a.a.b.a) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a((org.a.a.b.a) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent rereads the method extra. The title and prompts are not rebuilt
        // here.
        super.setIntent(newIntent);
        readExtras();
    }
}
