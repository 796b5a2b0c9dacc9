/*
 * Subclass of TXZWoaPhoneRegisterActivity that wires views, click listeners, intent extras and
 * activity results into the base class. onCreate registers this instance with its own notifier,
 * reads the intent extras, runs the superclass onCreate, then sets the layout. Setting the layout
 * triggers onViewChanged, which looks up the views, attaches OpenCountryListListener and
 * GetCodeClickListener, and calls initViews. onActivityResult routes two request codes to the base
 * handlers.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZWoaPhoneRegisterActivity_ extends TXZWoaPhoneRegisterActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void initInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read before super.onCreate, so result, forResult and from are already set
        // when the base onCreate runs.
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 30005 goes to handleCountryResult and 30006 to handleRegisterResult. Other
        // codes stop after the superclass has seen them.
        switch (requestCode) {
            case 30005:
                handleCountryResult(resultCode, data);
                return;
            case 30006:
                handleRegisterResult(resultCode, data);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.injector);
        initInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.txz_woa_phone_register);
    }

    @Override
    public void onViewChanged(HasViews views) {
        this.getVerifyCodeText = (TextView) views.findViewById(R.id.tvGetVerifyCode);
        this.scrollView = (ScrollView) views.findViewById(R.id.scroll);
        this.verifyCodeEdit = (EditText) views.findViewById(R.id.etVerifyCode);
        this.selectCountryLayout = (RelativeLayout) views.findViewById(R.id.layoutSelectCountry);
        this.phoneEdit = (EditText) views.findViewById(R.id.etPhoneNum);
        this.countryText = (TextView) views.findViewById(R.id.tvCountry);
        this.remainTimeText = (TextView) views.findViewById(R.id.tvVerifyCodeRemainTime);
        // Listeners are attached only when the view exists in the layout, so a missing id does not
        // throw.
        if (this.selectCountryLayout != null) {
            this.selectCountryLayout.setOnClickListener(new OpenCountryListListener(this));
        }
        if (this.getVerifyCodeText != null) {
            this.getVerifyCodeText.setOnClickListener(new GetCodeClickListener(this));
        }
        // initViews runs last, after every field above has been looked up.
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, the first back press with no repeat calls onBackPressed, and the key
        // still goes on to super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads its extras. Keys absent from the new intent keep their
        // previous field values.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    /**
     * Each extra is copied only when its key is present, so an absent key leaves its field
     * unchanged. A null extras bundle changes nothing.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("result")) {
                this.result = extras_.getInt("result");
            }
            if (extras_.containsKey("startAcvitityForResult")) {
                this.forResult = extras_.getBoolean("startAcvitityForResult");
            }
            if (extras_.containsKey("from")) {
                this.from = extras_.getInt("from");
            }
        }
    }
}
