/*
 * Annotation-generated subclass of the promotion screen. It copies the msgContent and
 * loginPromotion extras into message and promotion before the parent onCreate runs, and again
 * whenever setIntent is called. It then sets the txz_login_promotion layout. createBuilder returns
 * a builder for launching the screen from a Context.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.UserAccount;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TxzLoginPromotionActivity_ extends TxzLoginPromotionActivity implements HasViews {

    /**
     * Fired after each setContentView; this class registers no listener of its own with it.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();



    public static TxzLoginPromotionActivityBuilder createBuilder(Context context) {
        return new TxzLoginPromotionActivityBuilder(context);
    }

    private void injectExtras() {
        // getIntent() is used without a null check; only missing extras are handled.
        Bundle b = getIntent().getExtras();
        if (b == null) {
            return;
        }
        // A missing key leaves the current value, so an intent without msgContent keeps the
        // previous message, or the empty default.
        if (b.containsKey("msgContent")) {
            message = b.getString("msgContent");
        }
        // The extra is cast to UserAccount; a null value leaves promotion null, and the screen
        // then closes on focus.
        if (b.containsKey("loginPromotion")) {
            promotion = (UserAccount) b.getSerializable("loginPromotion");
        }
    }

    private void initAnnotations(Bundle savedInstanceState) {
        // The extras are injected before the parent onCreate, so both fields are filled before any
        // focus event.
        this.injectExtras();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old notifier is saved so it can be restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);

        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored.
        setContentView(R.layout.txz_login_promotion);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key below SDK 5 is forwarded to onBackPressed by hand.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR &&
                keyCode == KeyEvent.KEYCODE_BACK &&
                event.getRepeatCount() == 0) {
            onBackPressed();

        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        annotationHelper.notifyViewChanged(this);
    }


    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);

        annotationHelper.notifyViewChanged(this);
    }


    @Override
    public void setIntent(Intent newIntent) {
        // The extras are re-read from the new intent. Because shown stays true after the first
        // focus gain, a dialog that has already been shown is not rebuilt with the new values.
        super.setIntent(newIntent);
        this.injectExtras();
    }

}
