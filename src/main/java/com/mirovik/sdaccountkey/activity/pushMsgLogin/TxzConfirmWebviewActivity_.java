/*
 * Annotation-generated subclass of the confirm web view screen. onCreate swaps in its own
 * notifier, registers itself, runs the parent onCreate, restores the old notifier and sets the
 * txz_push_confirm_webview layout. Each setContentView override fires the notifier, and
 * onViewChanged then assigns mWebView and calls init, which loads the page.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TxzConfirmWebviewActivity_
        extends TxzConfirmWebviewActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered during onCreate and is fired after every setContentView.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews host) {
        // mWebView is assigned before init, since init passes it to initWebview and sets its
        // background.
        mWebView = ((WebView) host.findViewById(R.id.wv_content));
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old notifier is saved so it can be put back right after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);

        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what leads, through the notifier, to init and loadUrl.
        setContentView(R.layout.txz_push_confirm_webview);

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
        // The notifier fires only once the content is attached, so the lookups in onViewChanged
        // find the new views.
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
