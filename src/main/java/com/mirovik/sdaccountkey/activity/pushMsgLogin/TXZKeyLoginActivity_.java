/*
 * Annotation-generated subclass of the key login screen. onCreate swaps in its own notifier,
 * registers itself, runs the parent onCreate, restores the old notifier and then sets the
 * txz_key_login2 layout. Each setContentView override fires the notifier, and onViewChanged then
 * calls loadIconsAndViews. The createBuilder methods return a builder for launching this screen
 * from a Context or a support Fragment.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZKeyLoginActivity_
        extends TXZKeyLoginActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives this activity's registration during onCreate and is fired after each
     * setContentView.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();


    public static TXZKeyLoginActivityBuilder createBuilder(Context context) {
        return new TXZKeyLoginActivityBuilder(context);
    }

    public static TXZKeyLoginActivityBuilder createBuilder(Fragment supportFragment) {
        return new TXZKeyLoginActivityBuilder(supportFragment);
    }

    private void initAnnotations(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, which is annotationHelper at this
        // point in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews host) {
        // The icons and views are loaded here, after the layout is attached, so the lookups in
        // initViews can find their views.
        loadIconsAndViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored right after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);

        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. The override below fires annotationHelper, which starts
        // loadIconsAndViews.
        setContentView(R.layout.txz_key_login2);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the back key is forwarded to onBackPressed by hand.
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
        // The notifier fires after the content is attached; firing before it would let
        // findViewById miss the views.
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

}
