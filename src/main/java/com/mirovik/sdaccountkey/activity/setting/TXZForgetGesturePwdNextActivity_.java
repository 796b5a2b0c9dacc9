/*
 * Wires the second recovery step. init_ registers this class as view listener and creates
 * accountLoader and securityManager before the base onCreate, and the next-step layout is inflated
 * afterwards. Each setContentView overload notifies, so onViewChanged binds the password field,
 * the account row and the account number text, makes the row open switchAccount and calls
 * initViews. The order matters because initViews immediately queries the account list through
 * accountLoader.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovik.sdaccountkey.R;
import com.mirovik.sdaccountkey.b.g.account.SingletonMessageClient;
import com.mirovik.sdaccountkey.net.gesture.SmsGestureClient;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZForgetGesturePwdNextActivity_
    extends TXZForgetGesturePwdNextActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier around init_ and the base onCreate makes the
        // registration land on it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.txz_forget_gesture_pwd_next);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both clients must exist before setContentView triggers initViews and loadAccounts.
        accountLoader = SingletonMessageClient.create(this);
        securityManager = SmsGestureClient.create(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below Eclair does the first back press go to onBackPressed; the base handler still
        // gets every key.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        staticPwdEdit = ((EditText) hasViews.findViewById(R.id.etStaticPwd));
        accountSelectLayout = ((RelativeLayout) hasViews.findViewById(R.id.rlAccountSelect));
        accountNumText = ((TextView) hasViews.findViewById(R.id.tvAccountNum));
        // Without the row in the layout there is no way to reach switchAccount from here.
        if (accountSelectLayout != null) {
            accountSelectLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    switchAccount();
                }

            }
            );
        }
        initViews();
    }

}
