/*
 * Annotation-generated subclass of the slide account login screen that wires its views and its
 * request helper. onCreate puts its own notifier in place, registers itself and creates
 * loginManager, and only then runs the parent onCreate. It then restores the previous notifier and
 * sets the layout. Each setContentView override fires the notifier, which calls onViewChanged to
 * look up every view, attach the reject listener and call initView.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.loginconfirm.LoginConfirmRequestImpl;
import com.mirovik.sdaccountkey.util.view.SlidButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushSlideSndaAccountLogin_
        extends PushSlideSndaAccountLogin
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered while it is the current notifier during onCreate. It is fired
     * after every setContentView.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void initFromBundle(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // loginManager is assigned before the parent onCreate runs, so it already exists during
        // that call.
        loginManager = LoginConfirmRequestImpl.create(this);
    }

    @Override
    public void onViewChanged(HasViews host) {
        // Runs after the layout is attached. Each field gets whatever findViewById returns; only
        // the reject view is null-checked before use.
        accountText = ((TextView) host.findViewById(R.id.account_textview));
        codeText = ((TextView) host.findViewById(R.id.code_textview));
        codeLabel = ((TextView) host.findViewById(R.id.tvAppLabel));
        accountLabel = ((TextView) host.findViewById(R.id.tvLabel2));
        rightButton = ((TextView) host.findViewById(R.id.tvCodeLabel));
        label1 = ((TextView) host.findViewById(R.id.tvTitle));
        slider = ((SlidButton) host.findViewById(R.id.confirm_sliding_unlock_view));
        appLabel = ((TextView) host.findViewById(R.id.tvAccountLabel));
        appText = ((TextView) host.findViewById(R.id.app_textview));
        label2 = ((TextView) host.findViewById(R.id.tvLabel1));
        counterText = ((TextView) host.findViewById(R.id.counter_textview));
        View rejectView = host.findViewById(R.id.reject_imageview);
        if (rejectView != null) {
            rejectView.setOnClickListener(new RejectClickListener(this));
        }
        // initView is called last, so it sees every field assigned above.
        initView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier that was current, so it can be put back once the
        // parent onCreate has run. Registrations made in between go to viewHelper.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);

        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored; the setContentView overrides still
        // fire viewHelper directly.
        setContentView(R.layout.push_snda_account_slider_login);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the platform does not route the back key to onBackPressed, so that is done
        // here.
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
        // The notifier fires only after the content is attached, so findViewById in onViewChanged
        // can reach the new views.
        viewHelper.notifyViewChanged(this);
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        viewHelper.notifyViewChanged(this);
    }


    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);

        viewHelper.notifyViewChanged(this);
    }

}
